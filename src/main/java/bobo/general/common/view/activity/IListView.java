/*
 * Contract a paged list screen offers its presenter: loadData asks for data, loadSuccess or
 * loadFail answer, and addData or replaceData change the rows.
 */
package bobo.general.common.view.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * A screen showing a paged list of T.
 */
public interface IListView<T> extends IView {
    BaseQuickAdapter getAdapter();

    void loadData();

    void loadSuccess(List<T> list);

    void loadFail(String msg);

    void refresh();

    void addData(List<T> list);

    void replaceData(List<T> list);
}
