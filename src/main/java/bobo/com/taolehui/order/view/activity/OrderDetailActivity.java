/*
 * Shows one order's details. The order number arrives in an intent extra, and the presenter fills
 * every bound view, so this activity only connects views to presenter calls. Copy and cancel
 * clicks reuse the same order number, and destroying the screen stops the presenter's timers.
 * initData calls mPresenter, so it needs initPresenter to have run first.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.OrderDetailPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailActivity extends MvpActivity<OrderDetailPresenter>  implements OrderDetailView {

	@BindView(R.id.lv)
	 ListView lv;


	 @BindView(R.id.tv_staus)
	 TextView tv_staus;
	 @BindView(R.id.tv_shijian)
	 TextView tv_shijian;
	 @BindView(R.id.tv_money)
	 TextView tv_money;
	 @BindView(R.id.tv_username)
	 TextView tvUserName;
	 @BindView(R.id.tv_mobile)
	 TextView tvMobile;
	 @BindView(R.id.tv_address)
	 TextView tvAddress;
	 @BindView(R.id.btn_copy)
	 Button btn_copy;
	 @BindView(R.id.btn_cancle)
	 Button btn_cancle;
	 @BindView(R.id.btn_submit)
	 Button btn_submit;
	 @BindView(R.id.tv_confirm_money)
	 TextView tv_confirm_money;
	 @BindView(R.id.tv_shangpinhejijine)
	 TextView tv_shangpinhejijine;

	 @BindView(R.id.tv_yunfei)
	 TextView tv_yunfei;
	 @BindView(R.id.tv_fapiaotaitou)
	 TextView tv_fapiaotaitou ;
	 @BindView(R.id.tv_nashuibianhao)
	 TextView tv_nashuibianhao;
	 @BindView(R.id.tv_fapiaoneirong)
	 TextView tv_fapiaoneirong;
	 @BindView(R.id.tv_order_no)
	 TextView tv_order_no;
	 @BindView(R.id.tv_create_time)
	 TextView tv_create_time;

	 @BindView(R.id.tv_paytype)
	 TextView tv_paytype;
	 @BindView(R.id.tv_wufapiao)
	 TextView  tv_wufapiao;
	 @BindView(R.id.ll_fapiao)
	 LinearLayout ll_fapiao;

	 /**
	  * Starts empty, so the presenter and the click handlers get a non-null string even when no
	  * extra was passed.
	  */
	 private String order_no="";

	 private OrderInfoExtra extra;


	@Override
	protected void initTitle() {
		getMyTitleBar()
				.setMode(MyTitleBar.Mode.BACK_TITLE)
				.setTitleText(R.string.order_detail);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initPresenter() {
		mPresenter = new OrderDetailPresenter(this, this,new OrderCommad(this));
	}

	@Override
	protected void initData() {
		extra = (OrderInfoExtra) getIntentExtra(OrderInfoExtra.getExtraName());
		// Without an extra the order number stays empty, and showPageInfo is still called with it.
		if (extra!=null){
			order_no = extra.getOrderNo();
		}
		// Every bound view goes to the presenter, which owns all text and visibility logic; the
		// activity keeps no order data besides the number.
		mPresenter.showPageInfo(order_no,lv,tv_staus,tv_shijian,tv_money,tvUserName,tvMobile,tvAddress,
				btn_submit,tv_confirm_money,tv_shangpinhejijine,tv_yunfei,tv_fapiaotaitou,tv_nashuibianhao,tv_fapiaoneirong,
				tv_order_no,tv_create_time,tv_paytype,btn_cancle,tv_wufapiao,ll_fapiao);

	}

	@OnClick({R.id.btn_copy, R.id.btn_cancle})
	public void onClickViews(View view) {
		// Both buttons act on the order number captured in initData.
		switch (view.getId()) {
			case R.id.btn_copy:
				mPresenter.copyOrderNo(order_no);
				break;
			case R.id.btn_cancle:
				mPresenter.showCancelOrderBox(order_no);
				break;
		}


	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_order_detail;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Presenter timers are cancelled here so they do not outlive the screen.
		mPresenter.cancelTimers();
	}
}
