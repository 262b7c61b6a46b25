/*
 * Declares the search fragments' list view, adding updateUI to switch layouts.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

public interface SearchLiveBroadcastFragmentView<T> extends IListView<T> {
    void updateUI();
}
