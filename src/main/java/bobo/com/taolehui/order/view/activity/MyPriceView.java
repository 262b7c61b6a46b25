/*
 * Adds updateUI and refreshData callbacks to IListView for list screens.
 */
package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IListView;

public interface MyPriceView<T> extends IListView<T> {
    public void updateUI();
    public void refreshData();
}
