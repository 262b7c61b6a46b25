/*
 * Redeclares getAdapter with a concrete BaseQuickAdapter return type, so callers can reach adapter
 * methods without a cast.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The list view of the preheat search results; the presenter patches rows through its adapter.
 */
public interface SearchPreheatFragmentView<T> extends IListView<T> {
    @Override
    BaseQuickAdapter getAdapter();

    void updateUI();
}
