// Stand-in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
// registry serves: the members this app and its framework call, written from those callers, on the
// support RecyclerView. Rows: the data rows, then one footer row (the views given to addFooterView),
// then a load-more row while load-more is on.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items, one layout per row; subclasses fill a row in {@link #convert}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int FOOTER_VIEW = 0x333;
    public static final int LOADING_VIEW = 0x444;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    /** Called when the last data row shows while load-more is on and idle. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mFooterLayout;
    private RecyclerView mRecyclerView;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private int mLoadStatus = LOAD_IDLE;
    private boolean mLoadEndGone;

    /** The list given is kept (not copied): adding or clearing through the adapter changes it. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged(); // the load-more row appears with the first rows
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    // ---- footer ----

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public void addFooterView(View footer) {
        boolean first = mFooterLayout == null || mFooterLayout.getChildCount() == 0;
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (first) {
            notifyItemInserted(mData.size());
        }
    }

    private int footerCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = listener != null;
        mLoadStatus = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The page asked for has come: load-more is idle again (this also ends an earlier loadMoreEnd). */
    public void loadMoreComplete() {
        setLoadStatus(LOAD_IDLE, false);
    }

    /** No more pages: the load-more row says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone the load-more row is hidden instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        setLoadStatus(LOAD_END, gone);
    }

    /** The page failed: the load-more row offers a retry on tap. */
    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL, false);
    }

    private void setLoadStatus(int status, boolean gone) {
        boolean shown = loadMoreCount() == 1;
        mLoadStatus = status;
        mLoadEndGone = gone;
        if (shown != (loadMoreCount() == 1)) {
            notifyDataSetChanged();
        } else if (shown) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private int loadMoreCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mLoadStatus == LOAD_END && mLoadEndGone ? 0 : 1;
    }

    private void requestLoadMore() {
        mLoadStatus = LOAD_LOADING;
        final RequestLoadMoreListener listener = mLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        // posted: the listener's rows must not change the list while it is being laid out
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public int getItemCount() {
        return mData.size() + footerCount() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return 0;
        }
        if (position == mData.size() && footerCount() == 1) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;
        if (viewType == FOOTER_VIEW) {
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            view = mFooterLayout;
        } else if (viewType == LOADING_VIEW) {
            // The load-more row here is a centred TextView whose text is fixed in this stub,
            // unlike the library, which inflates the layout of its LoadMoreView
            // (SimpleLoadMoreView unless another is set) with separate loading, fail and end
            // views.
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = text;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        }
        // This stub always builds a plain BaseViewHolder and casts it, so K has to be
        // BaseViewHolder itself; the library instead creates the adapter's own K subclass by
        // reflection.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == 0) {
            convert(holder, mData.get(position));
            if (position == mData.size() - 1 && loadMoreCount() == 1 && mLoadStatus == LOAD_IDLE) {
                requestLoadMore();
            }
        } else if (type == LOADING_VIEW) {
            bindLoadMoreRow((TextView) holder.itemView);
        }
    }

    private void bindLoadMoreRow(TextView row) {
        switch (mLoadStatus) {
            case LOAD_FAIL:
                row.setText("加载失败，点击重试");
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadStatus == LOAD_FAIL) {
                            ((TextView) v).setText("加载中…");
                            requestLoadMore();
                        }
                    }
                });
                return;
            case LOAD_END:
                row.setText("没有更多了");
                break;
            default:
                row.setText("加载中…");
        }
        row.setOnClickListener(null);
    }
}
