/*
 * List view contract that adds adapter access and an updateUI callback to IListView.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface PopularView<T> extends IListView<T> {

    @Override
    BaseQuickAdapter getAdapter();

    void updateUI();
}
