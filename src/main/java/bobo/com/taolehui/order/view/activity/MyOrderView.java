/*
 * List view contract with a reload hook and a hook that shows the data panel.
 */
package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IListView;

public interface MyOrderView<T> extends IListView<T> {

    void refreshData();

    void updateUI();
}
