/*
 * List view contract that adds an updateUI callback to IListView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IListView;

public interface SystemMessageView<T> extends IListView<T> {
    void updateUI();
}
