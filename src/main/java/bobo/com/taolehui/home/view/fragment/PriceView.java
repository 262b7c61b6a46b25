/*
 * Extends IListView with what PriceFragment implements: the adapter, getConfigId for the current
 * price item, and updateUI to show the data layout.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface PriceView<T> extends IListView<T> {
    @Override
    BaseQuickAdapter getAdapter();
    void getConfigId(GetPriceListResponse.JingJiaItem jingJiaEntity);
    void updateUI();
}
