/*
 * Receiver list view contract: the list view plus an updateUI callback.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IListView;

public interface ReceiverListView<T> extends IListView<T> {

    void updateUI();

}
