/*
 * Backs the shared web view page. On creation it reads the WebViewExtra passed in the intent and
 * tells the activity whether to hide its title bar. It can also open an order's detail page when
 * given an order id.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;

import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.user.model.extra.WebViewExtra;
import bobo.com.taolehui.user.view.activity.CommonWebView;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.general.common.presenter.BasePresenter;
import bobo.general.common.utils.StringUtils;

public class CommonWebViewPresenter extends BasePresenter<CommonWebView> {

    public WebViewExtra extra;

    public CommonWebViewPresenter(CommonWebView iView, Context context) {
        super(iView, context);
    }

    @Override
    public void onCreate() {
        // The extra is kept in a public field so other code can read it after onCreate. The cast
        // assumes that the presenter's activity is a CommonWebViewActivity.
        extra = (WebViewExtra) mActivity.getIntentExtra(WebViewExtra.getExtraName());
        ((CommonWebViewActivity)mActivity).setHideTitleBar(extra.isHideTitle());

    }

    /**
     * 页面跳转：订单详情页面
     */
    public void goToOrderDetail(String orderId) {
        // An empty order id ends the call without navigating. Otherwise the id is wrapped in an
        // OrderInfoExtra for the detail page.
        if(StringUtils.isEmpty(orderId)) return;
        OrderInfoExtra extra = new OrderInfoExtra(orderId);
        mView.turnToActivity(OrderDetailActivity.class, extra);
    }
}
