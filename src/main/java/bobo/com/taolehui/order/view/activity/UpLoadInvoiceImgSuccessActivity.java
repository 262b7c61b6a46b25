/*
 * Confirmation screen with two buttons. btn_main goes to the main page and btn_order to the order
 * detail page, both through UpLoadInvoiceImgSuccessPresenter. initData reads the OrderInfoExtra
 * from the launching intent and keeps it in a field, and the order button passes that stored extra
 * on. The detail page therefore gets whatever order the launching screen supplied.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.UpLoadInvoiceImgSuccessPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.OnClick;

/**
 * 上传发票成功的Activity
 */

public class UpLoadInvoiceImgSuccessActivity extends MvpActivity<UpLoadInvoiceImgSuccessPresenter>
        implements UpLoadInvoiceImgSuccessView {
    private OrderInfoExtra extra;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_invoiceimg;
    }


    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.line_down_pay)
                .hideLine();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UpLoadInvoiceImgSuccessPresenter(this, this, new OrderCommad(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Read once at startup; the same value serves every later btn_order tap.
        extra = (OrderInfoExtra) getIntentExtra(OrderInfoExtra.getExtraName());
    }

    @OnClick({R.id.btn_main, R.id.btn_order})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.btn_main:
                mPresenter.goToMainPage();
                break;
            case R.id.btn_order:
                mPresenter.goToOrderDetailPage(extra);
                break;
        }

    }
}
