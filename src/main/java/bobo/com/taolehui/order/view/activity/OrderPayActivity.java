/*
 * Pay screen for a built order. The presenter renders the order from the intent extra and carries
 * out cancel and pay. This activity keeps at most one of three payment checkboxes selected and
 * passes the chosen type to the presenter. Submitting is refused when no box is checked. A
 * WXPayEvent result arrives later and is routed to the presenter's success or failure handling.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.event.WXPayEvent;
import bobo.com.taolehui.order.model.extra.OrderPayInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.OrderPayPresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderPayActivity extends MvpActivity<OrderPayPresenter> implements OrderPayView{

	@BindView(R.id.tv_staus)
	TextView tv_staus;
	@BindView(R.id.tv_shijian)
	TextView tv_shijian;
	@BindView(R.id.tv_money)
	TextView tv_money;
	@BindView(R.id.tv_username)
	TextView tv_username;
	@BindView(R.id.tv_mobile)
	TextView tv_mobile;
	@BindView(R.id.tv_address)
	TextView tv_address;
	@BindView(R.id.tv_orderid)
	TextView tv_orderid;
	@BindView(R.id.tv_xiadanshijian)
	TextView tv_xiadanshijian;
	@BindView(R.id.btn_cancle)
	Button btn_cancle;
	@BindView(R.id.tv_confirm_money)
	TextView tv_confirm_money ;
	@BindView(R.id.btn_submit_order)
	Button btn_submit_order;
	@BindView(R.id.cb_weixin)
	CheckBox cb_weixin;

	@BindView(R.id.cb_alipay)
	CheckBox cb_alipay;
	@BindView(R.id.cb_balance)
	CheckBox cb_balance;

	private OrderPayInfoExtra extra;

	@Override
	protected void initTitle() {
		getMyTitleBar()
				.setMode(MyTitleBar.Mode.BACK_TITLE)
				.setTitleText(R.string.pay_order);
	}

	@Override
	protected void initView() {
		// Needs mPresenter to exist already, so initPresenter must run before initView.
		mPresenter.setPayType(2);//默认使用余额支付
		cb_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the checked case acts. The setChecked(false) calls below re-enter the other
				// boxes' listeners with false, and those listeners then do nothing, so the boxes
				// never toggle each other back and forth.
				if (isChecked){
					mPresenter.setPayType(2);
					cb_alipay.setChecked(false);
					cb_weixin.setChecked(false);
				}
			}
		});

		cb_weixin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking this box selects type 4 and clears the other two boxes; unchecking it
				// leaves the presenter's type unchanged.
				if (isChecked){
					mPresenter.setPayType(4);
					cb_alipay.setChecked(false);
					cb_balance.setChecked(false);
				}
			}
		});

		cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Same exclusive pattern, with type 3.
				if (isChecked){
					mPresenter.setPayType(3);
					cb_weixin.setChecked(false);
					cb_balance.setChecked(false);
				}
			}
		});

	}

	@Override
	protected void initPresenter() {
		mPresenter = new OrderPayPresenter(this, this,new OrderCommad(this));
	}

	@Override
	protected void initData() {
		extra = (OrderPayInfoExtra) getIntentExtra(OrderPayInfoExtra.getExtraName());
		// When the built order's flag equals 1, the cancel button is hidden and only submit
		// remains.
		if (extra.getOrderBuildResponse().getFlagOrderPay() == 1){
			btn_cancle.setVisibility(View.GONE);
		}

		mPresenter.showPageInfo(extra,tv_shijian,tv_money,
				tv_username,tv_mobile,tv_address,tv_orderid,tv_xiadanshijian,tv_confirm_money,
				tv_staus,btn_submit_order);
	}

	@OnClick({R.id.btn_cancle, R.id.btn_submit_order})
	public void onClickViews(View view) {
		switch (view.getId()) {
			case R.id.btn_cancle:
				mPresenter.cancelOrder();
				break;
			case R.id.btn_submit_order:
				// Unchecking the selected box leaves all three boxes off while the presenter still
				// holds the last type, so this check is what blocks paying in that state.
				if(!checkPayType())return;
				mPresenter.goToPay();
				break;
		}

	}

	/**
	 * Returns false and shows a prompt only when all three boxes are unchecked.
	 */
	private boolean checkPayType() {
		if (!cb_weixin.isChecked() && !cb_alipay.isChecked() && !cb_balance.isChecked()){
			showToast(ResourceUtils.getString(R.string.check_pay));
			return false;
		}
	return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_pay_order;
	}





	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Presenter timers are cancelled once the screen is destroyed.
		mPresenter.cancelTimers();
	}

	@Subscribe
	public void onEvent(WXPayEvent event){
		if(event==null){return;}
		int payResult = event.getPayResult();
		if(payResult == 1){
			mPresenter.goToPaySuccessPage();
		}else{
			mPresenter.showPayFail();
		}
	}
}
