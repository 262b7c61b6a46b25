/*
 * List view contract that adds a BaseQuickAdapter getter and an updateUI callback.
 */
package bobo.com.taolehui.user.view.fragment;

import bobo.general.common.view.activity.IListView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ZhuanfaView<T> extends IListView<T> {
    @Override
    BaseQuickAdapter getAdapter();



    void updateUI();
}
