/*
 * List view contract that also lets a presenter ask the screen to refresh itself.
 */
package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IListView;

public interface MyReserveView<T> extends IListView<T> {
    void updateUI();
}
