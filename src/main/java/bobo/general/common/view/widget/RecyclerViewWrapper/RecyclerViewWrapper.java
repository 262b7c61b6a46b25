/*
 * Wraps a RecyclerView with sibling empty, error and loading views inflated from one layout, and
 * keeps the adapter's paging listener in step with a paging switch. setAdapter,
 * setOnLoadMoreListener and setLoadMore may come in any order. Each stores its value and
 * re-applies the pair, so the listener reaches the adapter only while paging is on and an adapter
 * exists. show leaves exactly one of list, empty and error visible. The spinner is toggled
 * separately: turning it on hides empty and error but leaves the list as it was.
 */
package bobo.general.common.view.widget.RecyclerViewWrapper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bobo.general.common.R;

/**
 * A RecyclerView (vertical list by default) with an empty state, an error state and a spinner for
 * the first load; paging goes through the adapter's load-more row.
 */
public class RecyclerViewWrapper extends FrameLayout {

    private final RecyclerView recyclerView;
    private final View emptyView;
    private final View errorView;
    private final View loadingView;

    private BaseQuickAdapter adapter;
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;
    /**
     * Default true, so a listener set before any setLoadMore call goes to the adapter straight
     * away.
     */
    private boolean loadMore = true;
    private boolean showMoreText = true;

    public RecyclerViewWrapper(Context context) {
        this(context, null);
    }

    public RecyclerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.recycler_view_wrapper, this, true);
        recyclerView = findViewById(R.id.rvw_list);
        emptyView = findViewById(R.id.rvw_empty);
        errorView = findViewById(R.id.rvw_error);
        loadingView = findViewById(R.id.rvw_loading);
        // Vertical LinearLayoutManager is only the default; callers can replace it through
        // getRecyclerView().
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        applyLoadMore();
    }

    /** Called when the list is scrolled to its end while paging is on (see {@link #setLoadMore}). */
    public void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        applyLoadMore();
    }

    /** Whether the list pages (asks for more at its end); on by default. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        applyLoadMore();
    }

    private void applyLoadMore() {
        if (adapter != null) {
            // Passing null while paging is off removes a listener already on the adapter; turning
            // paging back on restores it from loadMoreListener.
            adapter.setOnLoadMoreListener(loadMore ? loadMoreListener : null);
        }
    }

    /** Whether a "no more" line closes the list once the last page came; on by default. */
    public void setShowMoreText(boolean showMoreText) {
        // Only read by later loadMoreEnd calls; an end row already shown is left as it is.
        this.showMoreText = showMoreText;
    }

    /** The last page has come. */
    public void loadMoreEnd() {
        if (adapter != null) {
            // Passed inverted: showMoreText true sends false, and false sends true. With no
            // adapter the call is dropped, and setAdapter does not replay it.
            adapter.loadMoreEnd(!showMoreText);
        }
    }

    /** Shows or hides the spinner over the list (for a load the screen has no rows for yet). */
    public void setIsLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? VISIBLE : GONE);
        if (isLoading) {
            emptyView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
    }

    public void showContent() {
        show(recyclerView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View state) {
        // Compared by identity, so passing any other view, such as loadingView, hides all three.
        recyclerView.setVisibility(state == recyclerView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }

    public void setOnErrorClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }
}
