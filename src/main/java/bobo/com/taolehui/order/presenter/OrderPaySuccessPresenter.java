/*
 * Shows the result of a finished payment from the extra built in
 * OrderPayPresenter.goToPaySuccessPage: the channel name, the channel icon and the amount. It
 * keeps the order number so the user can open the order detail page or return to the home tab, and
 * both paths close this page. The pay_type codes match the payment screen: 2 is balance, 3 is
 * Alipay and 4 is WeChat.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.OrderPaySuccessInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.OrderPaySuccessView;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.ResourceUtils;

public class OrderPaySuccessPresenter extends BaseApiPresenter<OrderPaySuccessView, OrderCommad> {
    private String order_no = "";

    public OrderPaySuccessPresenter(OrderPaySuccessView view, Context context, OrderCommad apiCommand) {
        super(view, context, apiCommand);
    }

    public void showPageInfo(final OrderPaySuccessInfoExtra orderPaySuccessInfoExtra,
                             TextView tv_pay_type,
                             ImageView is_pay_type,
                             TextView tv_pay_money) {
        if (orderPaySuccessInfoExtra == null) {
            mView.showToast("非法操作！");
            return;
        }
        // Kept for goToOrderDetailPage; it stays empty when the extra was null.
        order_no = orderPaySuccessInfoExtra.getOrder_no();
        tv_pay_type.setText(getPayTypeStr(orderPaySuccessInfoExtra.getPay_type()));
        // The amount uses Java's default double-to-string conversion, not NumberFormatUtils; for
        // example, 12.5 shows as "¥12.5".
        tv_pay_money.setText("¥" + orderPaySuccessInfoExtra.getAmt());
        is_pay_type.setImageResource(getPayTypePic(orderPaySuccessInfoExtra.getPay_type()));
    }

    private String getPayTypeStr(int pay_type) {
        // Unknown pay types give an empty label.
        return pay_type == 3 ? ResourceUtils.getString(R.string.ali_pay) : (pay_type == 2 ? ResourceUtils.getString(R.string.yue_pay) : (pay_type == 4 ? ResourceUtils.getString(R.string.weixin_pay) : ""));
    }

    public void goToMainPage() {
        // Reuses the open MainActivity, moves both the bottom tab bar and the fragment to the home
        // tab, then closes this page.
        MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        mainActivity.setIsFirstLoad(true);
        mainActivity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        mainActivity.changeFragmentPage(TabIndex.HOME_PAGE);
        mView.finishPage();
    }


    public void goToOrderDetailPage() {
        // Only the order number is passed, so the detail page must load everything else itself.
        OrderInfoExtra orderInfoExtra = new OrderInfoExtra(order_no);
        ((OrderPaySuccessView) mView).turnToActivity(OrderDetailActivity.class, orderInfoExtra);
        mView.finishPage();
    }


    private int getPayTypePic(int pay_type) {
        // Unknown pay types give resource id 0.
        return pay_type == 3 ? R.mipmap.success_alipay : (pay_type == 2 ? R.mipmap.success_balance : (pay_type == 4 ? R.mipmap.success_wechat : 0));

    }
}
