/*
 * List-screen contract that redeclares getAdapter with a BaseQuickAdapter return type and adds an
 * updateUI callback for the presenter.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * List view contract of the quote-detail screen: the adapter, and a switch from the empty view
 * to the data view.
 */
public interface ZhuanfaDetailView<T> extends IListView<T> {
    @Override
    BaseQuickAdapter getAdapter();

    void updateUI();
}
