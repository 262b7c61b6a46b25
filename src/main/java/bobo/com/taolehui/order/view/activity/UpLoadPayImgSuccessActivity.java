/*
 * Confirmation screen with two buttons. btn_main goes to the main page and btn_order to the order
 * detail page, both through UpLoadPayImgSuccessPresenter. It mirrors the invoice confirmation
 * screen and differs only in its layout and presenter; the title uses the same line_down_pay
 * string. The OrderInfoExtra read from the intent in initData is what btn_order hands to the
 * presenter.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.UpLoadPayImgSuccessPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.OnClick;

/**
 * 上传付款成功的Activity
 */

public class UpLoadPayImgSuccessActivity extends MvpActivity<UpLoadPayImgSuccessPresenter>
        implements UpLoadPayImgSuccessView {
    private OrderInfoExtra extra;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_payimg;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.line_down_pay)
                .hideLine();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UpLoadPayImgSuccessPresenter(this, this, new OrderCommad(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        extra = (OrderInfoExtra) getIntentExtra(OrderInfoExtra.getExtraName());
    }

    @OnClick({R.id.btn_main, R.id.btn_order})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.btn_main:
                mPresenter.goToMainPage();
                break;
            case R.id.btn_order:
                // Passes the extra captured in initData, which is whatever the launching intent
                // held under OrderInfoExtra's name.
                mPresenter.goToOrderDetailPage(extra);
                break;
        }

    }
}
