/*
 * Keeps no state: page and list or code come from the caller, and rows change through the screen's
 * own addData and replaceData. loaded and failed each stop the wrapper's spinner and then pick one
 * outcome: content, empty, error, end of list or a failed load-more. A null wrapper or adapter is
 * skipped step by step, so the row updates still happen without them.
 */
package bobo.general.common.view.widget.RecyclerViewWrapper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import bobo.general.common.view.activity.IListView;

/**
 * The paging rules shared by BaseRecyclerViewActivity and BaseRecyclerViewFragment. Page 1
 * replaces the rows, a later page appends; a page shorter than {@link #PAGE_SIZE} is the last.
 * Code "1000" means "no data": the empty state on page 1, the end of the list after it.
 * Wrapper and adapter may be null (a screen without a list).
 */
final class ListPaging {

    /** Rows per page, as the screens ask for them. */
    static final int PAGE_SIZE = 15;

    /**
     * Compared with equals on the constant, so a null code counts as an ordinary failure.
     */
    static final String NO_DATA = "1000";

    private ListPaging() {
    }

    static void bind(RecyclerViewWrapper wrapper, BaseQuickAdapter adapter,
                     BaseQuickAdapter.RequestLoadMoreListener loadMore,
                     View.OnClickListener emptyClick, View.OnClickListener errorClick) {
        // Without a wrapper nothing is bound and the listeners are never called.
        if (wrapper == null) {
            return;
        }
        wrapper.setAdapter(adapter);
        wrapper.setOnLoadMoreListener(loadMore);
        wrapper.setOnEmptyClickListener(emptyClick);
        wrapper.setOnErrorClickListener(errorClick);
    }

    /** A first page is on its way: the spinner shows while there are no rows. */
    static void loading(RecyclerViewWrapper wrapper, BaseQuickAdapter adapter) {
        if (wrapper != null && (adapter == null || adapter.getData().isEmpty())) {
            wrapper.setIsLoading(true);
        }
    }

    static <T> void loaded(IListView<T> view, RecyclerViewWrapper wrapper, BaseQuickAdapter adapter,
                           int page, List<T> list) {
        // A null list is handled as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            view.replaceData(list);
        } else if (!list.isEmpty()) {
            view.addData(list);
        }
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        if (wrapper == null) {
            return;
        }
        wrapper.setIsLoading(false);
        // With PAGE_SIZE 15, a page of 15 rows leaves load-more open and a page of 7 ends the
        // list; after a full last page the next request returns fewer rows or NO_DATA, and that
        // closes it.
        if (list.size() < PAGE_SIZE) {
            wrapper.loadMoreEnd();
        }
        // Only an empty first page shows the empty state; an empty later page keeps the rows
        // already shown.
        if (page == 1 && list.isEmpty()) {
            wrapper.showEmpty();
        } else {
            wrapper.showContent();
        }
    }

    static <T> void failed(IListView<T> view, RecyclerViewWrapper wrapper, BaseQuickAdapter adapter,
                           int page, String code) {
        boolean noData = NO_DATA.equals(code);
        // A first page answered with NO_DATA clears rows left from an earlier load.
        if (page == 1 && noData) {
            view.replaceData(new ArrayList<T>());
        }
        if (wrapper == null) {
            return;
        }
        wrapper.setIsLoading(false);
        // A first page decides the whole screen state: empty for NO_DATA, error for any other
        // code.
        if (page == 1) {
            if (noData) {
                wrapper.showEmpty();
            } else {
                wrapper.showError();
            }
        } else if (noData) {
            wrapper.loadMoreEnd();
        } else if (adapter != null) {
            // Marks the load-more footer as failed; the next load-more request then reaches
            // loadMore with pageFailed set, so the same page is asked for again.
            adapter.loadMoreFail();
        }
    }
}
