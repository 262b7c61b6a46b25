/*
 * Shows a paged list of ForwardListBean.listdate2 records filtered by the current user's ID in the
 * bj_uid field. It supports pull-to-refresh and loads more pages when nestedScrollView reaches its
 * bottom. refresh and onLoadingMore set page and call loadData, which sends the shared params
 * through the presenter's getMyBaoJList. loadSuccess routes the rows through checkData, which
 * replaces the list on page 1 and appends on later pages. loadFail either ends pagination for good
 * or rolls the page back. The state behind these decisions is held in page, isLoadingMore and
 * rvLoading's load-end flag.
 */
package bobo.com.taolehui.user.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommandAPI;
import bobo.com.taolehui.user.presenter.zhuanfa3FragmentPresenter;
import bobo.com.taolehui.user.view.adapter.Zhuanfa3Adapter;
import bobo.general.common.utils.ListUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ScreenUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.SwipeRefreshLayout.RefreshView;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class Zhuanfa3Fragment extends BaseMvpFragment<zhuanfa3FragmentPresenter> implements ZhuanfaView<ForwardListBean.listdate2> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private Zhuanfa3Adapter listAdapter;
    /**
     * This single instance is mutated by loadData before each request; page, row and bj_uid are
     * overwritten every time.
     */
    protected ForwardListBean.Request2 params = new ForwardListBean.Request2();
    /**
     * One-based page requested next. It is reset to 1 by refresh, raised by onLoadingMore and
     * lowered after an ordinary failure on a page above 1.
     */
    private int page = 1;
    /**
     * Guards against overlapping load-more requests from repeated scroll events; it is cleared in
     * both loadSuccess and loadFail.
     */
    private boolean isLoadingMore = false;
    private List<ForwardListBean.listdate2> dataList = new ArrayList<>();
    /**
     * Loading footer for load-more; its load-end flag decides whether onLoadingMore may send
     * another request.
     */
    RefreshView rvLoading;
    @Override
    protected void initPresenter() {
        // The host activity is cast to MvpActivity, so this throws ClassCastException if the
        // fragment is hosted by any other activity type.
        mPresenter = new zhuanfa3FragmentPresenter(this, mContext, this,
                new ZhuanfaCommand(ZhuanfaCommandAPI.class, (MvpActivity) getActivity()));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zhuanfa_nums_3;
    }

    @Override
    protected void initView(View view) {

        // Created before anything else because onLoadingMore and loadFail use rvLoading directly.
        initFooterView();
        listAdapter = new Zhuanfa3Adapter(mContext, dataList);

        listAdapter.setListener(listener);

        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);


        // Disabling nested scrolling lets the list scroll with nestedScrollView, whose listener
        // starts load-more.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(getAdapter());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                Logger.i(TAG, "我在刷新");
            }
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        rl_data.setVisibility(View.VISIBLE);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public void loadData() {
        params.setPage(page);
        // 15 rows per page; checkData treats a first page shorter than this as the end of the
        // adapter's load-more.
        params.setRow(15);
        params.setBj_uid(MemoryData.getMy_uid());
        mPresenter.getMyBaoJList(params);
    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        // Page 1 makes checkData replace the list rather than append to it.
        page = 1;
        // The null check lets refresh run even before initFooterView has created the footer; once
        // the footer exists, its load-end flag is cleared so scrolling can page again.
        if (rvLoading != null) {
            rvLoading.setLoadEnd(false);
        }
        loadData();
    }

    @Override
    public void loadSuccess(List<ForwardListBean.listdate2> result) {
        // Clearing the in-flight flag here allows the next bottom scroll to request the following
        // page.
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(result);
    }


    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                   int oldScrollX, int oldScrollY) {
            if (scrollY == 0) Logger.i(TAG, "TOP SCROLL");

            // Matches only the exact bottom offset, content height minus viewport height. For
            // example, a 1500 px child inside a 600 px view fires at scrollY 900.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                Logger.i(TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };


    /**
     * 根据当前页面的数量判断下拉加载更多按钮
     */
    private void checkData(List<ForwardListBean.listdate2> result) {
        // A first page replaces the list, and later pages are appended. A first response of 15
        // rows keeps the adapter's load-more open, while 7 rows ends it.
        if (page == 1) {
            if (ListUtils.isEmpty(result)) {
                replaceData(result);
                listAdapter.loadMoreComplete();
            } else {
                replaceData(result);
                listAdapter.loadMoreComplete();
                if (result.size() < 15) {
                    listAdapter.loadMoreEnd();
                }
            }
        } else {
            // An empty later page ends the adapter's load-more, but the rvLoading flag checked by
            // onLoadingMore is changed only in loadFail.
            if (ListUtils.isEmpty(result)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            } else {
                addData(result);
                listAdapter.loadMoreComplete();
            }
        }
    }



    @Override
    public void loadFail(String msg) {
        isLoadingMore = false;
        Logger.i(TAG, "加载失败");
        swipeRefreshLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(msg)) {
            // Either of these two message values ends pagination. With page 1 the empty layout is
            // shown instead of the list, and otherwise the loaded rows stay visible.
            if (msg.equals("1000") || msg.equals("400")) {
                Logger.i("=====page===", page + "");
                if (page == 1) {
                    Logger.i("=====page===", "无记录");
                    ll_nodata.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);
                } else {
                    Logger.i("=====page===", "有记录");
                    ll_nodata.setVisibility(View.GONE);
                    rl_data.setVisibility(View.VISIBLE);
                }
                listAdapter.loadMoreEnd();
                // After this, onLoadingMore sends no more requests until a refresh resets the
                // flag.
                rvLoading.setLoadEnd(true);//是否加载完毕
                rvLoading.showLoadEnd();
            } else {
                Logger.i("=====page===", "其它");
                // An ordinary failure takes back the increment made by onLoadingMore. For example,
                // a failed page 4 leaves page at 3, so the next bottom scroll asks for page 4
                // again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                listAdapter.loadMoreFail();
            }
        } else {
            // A null or empty message counts as an ordinary failure and gets the same rollback.
            if (page > 1) {
                page--;
            }
            listAdapter.loadMoreFail();
        }

    }

    /**
     * 加载更多
     */
    public void onLoadingMore() {
        // The page goes up before loadData reads it, and an ordinary failure rolls it back.
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            // Set before the request goes out, so scroll events that arrive before the reply start
            // no second request.
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "加载更多");
            addFooterView();
        }

    }

    @Override
    public void addData(List<ForwardListBean.listdate2> dataList) {
        listAdapter.addData(dataList);
    }

    @Override
    public void replaceData(List<ForwardListBean.listdate2> data) {
        listAdapter.getData().clear();
        listAdapter.replaceData(data);
    }

    private void initFooterView() {
        rvLoading = new RefreshView(getContext(), 22);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(),
                ScreenUtils.dp2px(mContext, 50.0F));
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        rvLoading.setLayoutParams(params);
    }

    public void addFooterView() {
        // rvLoading is added only when there is no footer or the footer is empty, which keeps
        // repeated load-more calls from adding it again.
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0) {
            listAdapter.addFooterView(rvLoading);
        }
    }

    private Zhuanfa3Adapter.OnBtnClickListener listener = new Zhuanfa3Adapter.OnBtnClickListener() {
        @Override
        public void OnClickImage(List<ForwardListBean.imgData> listdate2, int postion) {
            // Forwards an image tap from the adapter to the presenter, together with the image
            // list and the tapped position.
            mPresenter.OnClickImage(listdate2, postion);

        }

    };

}
