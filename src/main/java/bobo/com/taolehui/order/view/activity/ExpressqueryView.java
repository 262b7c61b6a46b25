/*
 * Contract for the shipping screen: the list callbacks from IListView, plus access to the adapter
 * and a callback that fills the header.
 */
package bobo.com.taolehui.order.view.activity;

import bobo.com.taolehui.order.model.bean.ExpressqueryItem;
import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ExpressqueryView<T> extends IListView<T> {

    BaseQuickAdapter getAdapter();

    void  loadTextDetail(ExpressqueryItem item);
}
