/*
 * Looks up shipment tracking for one order number and hands the result to the view.
 * OnClickExpressquery sends the number through the shared OrderCommad and parses the returned JSON
 * string into an ExpressqueryItem with Gson. It then gives the view first the item's data list and
 * then the whole item. Server errors become a toast. OnCopyLiaoHao passes a shipment number and
 * the presenter's context to OrderUtils for copying.
 */
package bobo.com.taolehui.order.presenter;

import android.content.Context;

import bobo.com.taolehui.order.model.bean.ExpressqueryItem;
import bobo.com.taolehui.order.model.params.OrderNoParams;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.view.activity.ExpressqueryView;
import bobo.com.taolehui.utils.OrderUtils;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ExpressPresenter extends BaseApiPresenter<ExpressqueryView<ExpressqueryItem.ExpressDetail>, OrderCommad> {
    public ExpressPresenter(ExpressqueryView<ExpressqueryItem.ExpressDetail> mView, Context mActivity, OrderCommad mApiCommand) {
        super(mView, mActivity, mApiCommand);
    }

    public void OnClickExpressquery(String order_no) {
        // A null or empty order number returns before any request, so the view gets no callback at
        // all.
        if (StringUtils.isEmpty(order_no)) {
            return;
        }
        Logger.i("=======order_no======>>>>" + order_no);
        OrderNoParams orderNoParams = new OrderNoParams();
        orderNoParams.setOrder_no(order_no);
        mApiCommand.orderExpressquery(orderNoParams, new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String t) {
                Gson gson = new Gson();
                Type type = new TypeToken<ExpressqueryItem>() {
                }.getType();
                ExpressqueryItem expressqueryItem = gson.fromJson(t, type);
                // When Gson returns null, such as for an empty body, nothing reaches the view, not
                // even an error.
                if (expressqueryItem != null) {
                    // loadSuccess receives the detail list before loadTextDetail receives the full
                    // item.
                    mView.loadSuccess(expressqueryItem.getData());
                    mView.loadTextDetail(expressqueryItem);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.showToast(msg);
            }

        });


    }

    public void OnCopyLiaoHao(String express_sn) {
        OrderUtils.copyExpressSn(mActivity, express_sn);
    }
}
