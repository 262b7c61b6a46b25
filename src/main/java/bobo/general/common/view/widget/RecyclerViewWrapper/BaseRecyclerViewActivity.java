/*
 * Paging state is page plus pageFailed: refresh resets both, loadMore advances page unless the
 * previous later page failed, and loadSuccess and loadFail settle pageFailed before ListPaging
 * updates the rows and the wrapper. loadData only reads page, so the subclass must request the
 * current value. Taps on the empty and error states both go through refresh.
 */
package bobo.general.common.view.widget.RecyclerViewWrapper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import bobo.general.common.R;
import bobo.general.common.view.activity.IListView;
import bobo.general.common.view.activity.MvpActivity;

/**
 * Activity showing a paged list in the RecyclerViewWrapper of its layout (id recyclerViewWrapper).
 * Subclasses give the adapter (getAdapter(), asked once, in initView) and loadData(), which
 * requests {@link #page}; the presenter answers with loadSuccess / loadFail.
 */
public abstract class BaseRecyclerViewActivity<P, T> extends MvpActivity<P> implements IListView<T> {

    /** The page being requested, from 1. */
    protected int page = 1;
    /**
     * Null when the layout lacks the id; ListPaging then skips all wrapper work.
     */
    protected RecyclerViewWrapper recyclerViewWrapper;

    private BaseQuickAdapter adapter;
    /** The last later page failed: a retry asks for it again instead of the next one. */
    private boolean pageFailed;

    @Override
    protected void initView() {
        // initView runs from MvpActivity.onCreate after setContentView, so the wrapper can already
        // be found.
        recyclerViewWrapper = findViewById(R.id.recyclerViewWrapper);
        adapter = getAdapter();
        ListPaging.bind(recyclerViewWrapper, adapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick();
            }
        });
    }

    /** Loads the list again from page 1. */
    @Override
    public void refresh() {
        page = 1;
        pageFailed = false;
        // The spinner only appears while the adapter has no rows; a pull to refresh over existing
        // rows keeps them visible.
        ListPaging.loading(recyclerViewWrapper, adapter);
        loadData();
    }

    /**
     * If page 2 failed with any code other than NO_DATA, pageFailed is true, page stays 2 and that
     * page is requested again; after it succeeds the next call asks for page 3.
     */
    private void loadMore() {
        if (!pageFailed) {
            page++;
        }
        pageFailed = false;
        loadData();
    }

    @Override
    public void loadSuccess(List<T> list) {
        pageFailed = false;
        ListPaging.loaded(this, recyclerViewWrapper, adapter, page, list);
    }

    @Override
    public void loadFail(String code) {
        // A failed page 1 never sets it, since refresh resets page, and NO_DATA after page 1 marks
        // the end of the list rather than a failure.
        pageFailed = page > 1 && !ListPaging.NO_DATA.equals(code);
        ListPaging.failed(this, recyclerViewWrapper, adapter, page, code);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addData(List<T> data) {
        // Null before initView has run, in which case the rows are left alone.
        if (adapter != null) {
            adapter.addData(data);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void replaceData(List<T> data) {
        if (adapter != null) {
            adapter.replaceData(data);
        }
    }

    /** The error state was tapped: loads again. */
    public void errorClick() {
        refresh();
    }

    /** The empty state was tapped: loads again. */
    public void emptyClick() {
        refresh();
    }
}
