/*
 * Contract the presenter uses to drive the batch-forward screen: IListView list behaviour plus
 * hooks to show data, pause select-all handling, and collect ids.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.general.common.view.activity.IListView;

import java.util.List;

public interface BatchForwardView<T> extends IListView<T> {
    void updateUI();

    void setIsALL(boolean isALL);

    /**
     * 拼接要转发的商品id
     */
    void goodsForwad(List<GetGoodsListResponse.GoodsItem> goodsItemList);
}
