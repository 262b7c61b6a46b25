/*
 * Backs the screen shown after an invoice image upload, which offers two exits. One brings the
 * running main activity forward on its home tab, and the other opens the order's detail page. Both
 * exits close this screen.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;

import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.OrderDetailActivity;
import bobo.com.taolehui.order.view.activity.UpLoadInvoiceImgSuccessView;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.StringUtils;

public class UpLoadInvoiceImgSuccessPresenter extends BaseApiPresenter<UpLoadInvoiceImgSuccessView, OrderCommad> {

    public UpLoadInvoiceImgSuccessPresenter(UpLoadInvoiceImgSuccessView view, Context context, OrderCommad orderCommand) {
        super(view, context, orderCommand);
    }

    /**
     * 跳转到首页的界面
     */
    public void goToMainPage() {
        // Reuses the MainActivity instance that AppManager already tracks, and sets its home tab
        // before bringing it to the front. The result is cast and used directly, so a MainActivity
        // must be registered there.
        MainActivity activity = (MainActivity) AppManager.getInstance().getActivityByClass(MainActivity.class);
        activity.setIsFirstLoad(true);
        activity.bottomTabLayout.setIndex(TabIndex.HOME_PAGE);
        activity.changeFragmentPage(TabIndex.HOME_PAGE);
        mView.turnToActivity(MainActivity.class);
        mView.finishPage();
    }

    /**
     * 回到订单的详情界面
     */
    public void goToOrderDetailPage(OrderInfoExtra extra)
    {
        // A null extra and an empty order number each stop with a toast and leave this page open.
        if(extra == null)
        {
            mView.showToast("订单信息为空");
            return;
        }
        if(StringUtils.isEmpty(extra.getOrderNo()))
        {
            mView.showToast("订单号为空");
            return;
        }
        mView.turnToActivity(OrderDetailActivity.class, extra);
        mView.finishPage();
    }
}
