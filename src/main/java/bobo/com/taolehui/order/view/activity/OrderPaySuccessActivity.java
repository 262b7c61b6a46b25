/*
 * Pay-success screen in the MVP pattern. initPresenter builds the presenter with an OrderCommad,
 * and initData hands it the intent's OrderPaySuccessInfoExtra and the three bound views, which the
 * presenter fills. The two buttons only delegate navigation to the presenter, so the page's logic
 * lives there rather than in the activity.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderPaySuccessInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.OrderPaySuccessPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付成功的Activity: pay type, its icon and the amount; then home or the order detail.
 */
public class OrderPaySuccessActivity extends MvpActivity<OrderPaySuccessPresenter> implements OrderPaySuccessView {

	@BindView(R.id.iv_pay_type)
	ImageView iv_pay_type;
	@BindView(R.id.tv_pay_type)
	TextView tv_pay_type;
	@BindView(R.id.tv_pay_money)
	TextView tv_pay_money;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_pay_success;
	}

	@Override
	protected void initTitle() {
		getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.pay_success);
	}

	@Override
	protected void initPresenter() {
		mPresenter = new OrderPaySuccessPresenter(this, this, new OrderCommad(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		OrderPaySuccessInfoExtra extra = getIntentExtra(OrderPaySuccessInfoExtra.getExtraName());
		// The extra is passed on unchecked, so any null handling is up to showPageInfo.
		mPresenter.showPageInfo(extra, tv_pay_type, iv_pay_type, tv_pay_money);
	}

	/**
	 * Both ids share one handler, and a tap on any other id falls through the switch and does
	 * nothing.
	 */
	@OnClick({R.id.btn_main, R.id.btn_order})
	public void onClickViews(View v) {
		switch (v.getId()) {
			case R.id.btn_main:
				mPresenter.goToMainPage();
				break;
			case R.id.btn_order:
				mPresenter.goToOrderDetailPage();
				break;
		}
	}
}
