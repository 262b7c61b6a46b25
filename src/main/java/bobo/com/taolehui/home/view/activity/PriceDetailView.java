/*
 * Callbacks a presenter uses to give this view a loaded JingJiaItem, a failure message, or notice
 * that baoJia succeeded.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.general.common.view.activity.IView;

public interface PriceDetailView extends IView{
    void loadDetailData(GetPriceListResponse.JingJiaItem data);

    void loadFail(String msg);

    void baoJiaSuccess();
}
