package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Redeclares IListView's getAdapter so that implementers return a BaseQuickAdapter.
 */
public interface ChuJiaView<T> extends IListView<T> {

    @Override
    BaseQuickAdapter getAdapter();
}
