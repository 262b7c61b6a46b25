/*
 * View contract for the preheat list, adding adapter access and restoring the data layout.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface PreheatView<T> extends IListView<T> {
    BaseQuickAdapter getAdapter();

    void updateUI();
}
