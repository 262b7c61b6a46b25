/*
 * Adds a single no-argument updateUI call, with no result, to IListView's list callbacks.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

/**
 * The live (and hot) goods list as its presenter sees it, plus the hook that shows the data view.
 */
public interface LiveBroadcastView<T> extends IListView<T> {
    void updateUI();
}
