/*
 * Order confirmation screen. initData loads the extra's buy list into the adapter and has the
 * presenter fill the money views, then requests the address list; the default address then comes
 * back as a DefaultAddressEvent. Address and invoice choices arrive through the two @Subscribe
 * handlers, which store addressid and invoiceid next to their labels. On submit the activity does
 * no checks itself: it gathers the current state and passes it to goToPayPage.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.event.DefaultAddressEvent;
import bobo.com.taolehui.order.model.extra.ProductListExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.OrderSubmitPresenter;
import bobo.com.taolehui.order.view.adapter.BuyProductListAdapter;
import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.com.taolehui.user.model.event.InvoiceEvent;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 确认订单: the chosen cart lines, the delivery address (default one, or one picked on
 * ReceiverSelectActivity), the invoice, online (all_buy, pay type 1) or offline (checkBox1, pay
 * type 0) payment and the purchase agreement (checkBox2).
 */
public class OrderSubmitActivity extends MvpActivity<OrderSubmitPresenter> implements OrderSubmitView {

	@BindView(R.id.tv_add_address)
	TextView tv_add_address;
	@BindView(R.id.ll_receiver)
	LinearLayout ll_receiver;
	@BindView(R.id.tv_username)
	TextView tv_username;
	@BindView(R.id.tv_mobile)
	TextView tv_mobile;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.lv)
	ListView lv;
	@BindView(R.id.tv_invoice)
	TextView tv_invoice;
	@BindView(R.id.et_remark)
	EditText et_remark;
	@BindView(R.id.tv_blue)
	TextView tv_blue;
	@BindView(R.id.all_buy)
	CheckBox all_buy;
	@BindView(R.id.checkBox1)
	CheckBox checkBox1;
	@BindView(R.id.ll_membership_rule)
	LinearLayout ll_membership_rule;
	@BindView(R.id.tv_membership_rule)
	TextView tv_membership_rule;
	@BindView(R.id.v_line)
	View v_line;
	@BindView(R.id.tv_allmoney)
	TextView tv_allmoney;
	@BindView(R.id.checkBox2)
	CheckBox checkBox2;
	@BindView(R.id.tv_total)
	TextView tv_total;
	@BindView(R.id.btn_submit)
	Button btn_submit;

	/**
	 * Stays null when the intent has no ProductListExtra; submit then passes a null list, and the
	 * contract link passes null.
	 */
	private ProductListExtra extra;
	/**
	 * Null unless initData found an extra, hence the check in onDestroy.
	 */
	private BuyProductListAdapter adapter;
	/** 0 until an address is known. */
	private long addressid = 0;
	/** 0 means no invoice. */
	private long invoiceid = 0;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_order_submit;
	}

	@Override
	protected void initTitle() {
		getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.order_submit_title);
	}

	@Override
	protected void initPresenter() {
		mPresenter = new OrderSubmitPresenter(this, this, new OrderCommad(this));
	}

	@Override
	protected void initView() {
		// The two pay boxes act as one choice.
		all_buy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only a check clears the other box. Unchecking leaves both boxes unchecked, and
				// submit then reports that no pay type is chosen.
				if (isChecked) {
					// Setting the other box to false fires its listener with isChecked false,
					// which does nothing, so the two listeners never bounce back and forth.
					checkBox1.setChecked(false);
				}
			}
		});
		checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					all_buy.setChecked(false);
				}
			}
		});
	}

	@Override
	protected void initData() {
		extra = getIntentExtra(ProductListExtra.getExtraName());
		// Without an extra the list and money views stay empty, but the address list is still
		// requested below.
		if (extra != null) {
			adapter = new BuyProductListAdapter(this, extra.getBuyList());
			lv.setAdapter(adapter);
			mPresenter.SetShowMoney(extra.getBuyList(), tv_allmoney, tv_blue, tv_total, all_buy, checkBox1,
					ll_membership_rule, tv_membership_rule, v_line);
		}
		mPresenter.accountGetaddresslist();
	}

	@OnClick({R.id.ll_address, R.id.ll_invoice, R.id.ll_online_pay, R.id.tv_meb, R.id.tv_contract, R.id.btn_submit})
	public void onClickViews(View v) {
		switch (v.getId()) {
			case R.id.ll_address:
				mPresenter.goToSelectAddressPage();
				break;
			case R.id.ll_invoice:
				mPresenter.goToInvoicePage();
				break;
			case R.id.ll_online_pay:
				mPresenter.showTishi(all_buy);
				break;
			case R.id.tv_meb:
				mPresenter.goToMebPage();
				break;
			case R.id.tv_contract:
				mPresenter.goToServicePage(extra);
				break;
			case R.id.btn_submit:
				// The first argument is true if either box is checked. The pay type is 1 only for
				// all_buy, so checkBox1 alone and no choice both send 0, and only the first
				// argument tells them apart. For example, checkBox1 alone gives (true, agreement,
				// list, addressid, 0, invoiceid, remark). With nothing chosen, addressid and
				// invoiceid go as 0.
				mPresenter.goToPayPage(all_buy.isChecked() || checkBox1.isChecked(), checkBox2.isChecked(),
						extra == null ? null : extra.getBuyList(), addressid, all_buy.isChecked() ? 1 : 0,
						invoiceid, et_remark.getText().toString());
				break;
		}
	}

	/**
	 * The default address after loading, or the one picked on ReceiverSelectActivity; null means
	 * there is none yet.
	 */
	@Subscribe
	public void onEvent(DefaultAddressEvent event) {
		if (event == null) {
			return;
		}
		AddressListItem item = event.getItem();
		if (item == null) {
			// Reset so that submit sends 0 rather than an earlier id, and show the add-address
			// prompt in place of the receiver block.
			addressid = 0;
			tv_add_address.setVisibility(View.VISIBLE);
			ll_receiver.setVisibility(View.GONE);
			return;
		}
		addressid = item.getSeq_id();
		tv_add_address.setVisibility(View.GONE);
		ll_receiver.setVisibility(View.VISIBLE);
		tv_username.setText(item.getReceiver());
		tv_mobile.setText(item.getReceiver_telephone());
		// City name and street address are joined directly, with no space between them.
		tv_address.setText(item.getCity_name() + item.getAddress());
	}

	/**
	 * The invoice saved on InvoiceActivity.
	 */
	@Subscribe
	public void onEvent(InvoiceEvent event) {
		// Ignored when the event or its params are null, so the previous invoice stays.
		if (event == null || event.getParams() == null) {
			return;
		}
		invoiceid = event.getParams().getId();
		// The label joins title and content with one space, so title A with content B shows as "A
		// B".
		tv_invoice.setText(event.getParams().getInvoice_title() + " " + event.getParams().getInvoice_content());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the adapter's timers when the screen is destroyed; the null check covers the
		// no-extra case.
		if (adapter != null) {
			adapter.cancelAllTimers1();
		}
	}
}
