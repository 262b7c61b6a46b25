/*
 * Shows a paged list of ForwardListBean.listdate2 records for the current user, with
 * pull-to-refresh and loading of further pages when the list is scrolled to the bottom. refresh
 * sets page to 1 and calls loadData, which fills the shared params object and passes it to the
 * presenter. loadSuccess hands the rows to checkData, which replaces the list for page 1 and
 * appends them for later pages. loadFail decides between ending pagination and rolling the page
 * back. The page counter, isLoadingMore and the load-end flag on rvLoading together decide whether
 * a bottom scroll in nestedScrollView starts another request.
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
import bobo.com.taolehui.user.presenter.zhuanfa2FragmentPresenter;
import bobo.com.taolehui.user.view.adapter.Zhuanfa2Adapter;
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

public class Zhuanfa2Fragment extends BaseMvpFragment<zhuanfa2FragmentPresenter> implements ZhuanfaView<ForwardListBean.listdate2> {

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
    private Zhuanfa2Adapter listAdapter;
    /**
     * This one instance is used for every request; loadData overwrites page, row and zf_uid on it
     * before each call.
     */
    protected ForwardListBean.Request3 params = new ForwardListBean.Request3();
    /**
     * One-based page number sent with the request. refresh sets it to 1, onLoadingMore raises it,
     * and an ordinary failure on a page above 1 lowers it.
     */
    private int page = 1;
    /**
     * True while a load-more request is in flight, so repeated bottom-scroll events don't send
     * overlapping requests; both loadSuccess and loadFail clear it.
     */
    private boolean isLoadingMore = false;
    private List<ForwardListBean.listdate2> dataList = new ArrayList<>();
    /**
     * Footer shown under the list during load-more; its load-end flag is what onLoadingMore checks
     * before asking for another page.
     */
    RefreshView rvLoading;

    @Override
    protected void initPresenter() {
        // getActivity() is cast to MvpActivity, so a host activity of any other type makes this
        // throw ClassCastException.
        mPresenter = new zhuanfa2FragmentPresenter(this, mContext, this,
                new ZhuanfaCommand(ZhuanfaCommandAPI.class, (MvpActivity) getActivity()));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zhuanfa_nums_2;
    }

    @Override
    protected void initView(View view) {

        // rvLoading is created first because refresh and onLoadingMore call methods on it without
        // checking for null.
        initFooterView();

        listAdapter = new Zhuanfa2Adapter(mContext, dataList);

        listAdapter.setListener(listener);

        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);

        // With nested scrolling off, the list scrolls as part of nestedScrollView, and that view's
        // scroll listener is what triggers paging.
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
        // The row count of 15 matches the threshold in checkData: a first page with fewer than 15
        // rows marks the adapter's load-more as ended.
        params.setRow(15);
        params.setZf_uid(MemoryData.getMy_uid());
        mPresenter.getForwardBj(params);
    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        // Going back to page 1 makes the next checkData replace the list instead of appending to
        // it, and clearing the load-end flag lets bottom scrolls request pages again.
        page = 1;
        rvLoading.setLoadEnd(false);
        loadData();
    }

    @Override
    public void loadSuccess(List<ForwardListBean.listdate2> result) {
        // Clearing the in-flight flag before checkData lets the next bottom scroll request the
        // following page.
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(result);
    }


    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                   int oldScrollX, int oldScrollY) {
            if (scrollY == 0) Logger.i(TAG, "TOP SCROLL");

            // Fires only when the offset exactly equals content height minus viewport height. For
            // example, a 2000 px child in an 800 px view triggers at scrollY 1200 and at no other
            // offset.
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
        // Page 1 replaces the whole list and later pages append to it. A first response of 9 rows
        // replaces the list and ends the adapter's load-more, while 15 rows leave it open.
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
            // An empty later page ends only the adapter's load-more state; the rvLoading flag that
            // gates onLoadingMore is set only in loadFail.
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
            // These two message values end pagination. On page 1 the empty layout replaces the
            // list, and on later pages the rows already loaded stay visible.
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
                // Once set, onLoadingMore stops sending requests until refresh clears this flag.
                rvLoading.setLoadEnd(true);//是否加载完毕
                rvLoading.showLoadEnd();
            } else {
                Logger.i("=====page===", "其它");
                // Any other message undoes the increment from onLoadingMore. For example, a failed
                // request for page 3 leaves page at 2, so the next bottom scroll asks for page 3
                // again; page 1 is never lowered.
                if (page > 1) page--;
                listAdapter.loadMoreFail();
            }
        } else {
            // A null or empty message is handled the same way as an ordinary failure.
            if (page > 1) page--;
            listAdapter.loadMoreFail();
        }

    }

    /**
     * 加载更多
     */
    public void onLoadingMore() {
        // The page is raised before the request is built, and a failed request lowers it again.
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            // Set before the request is sent, so a second scroll event that arrives before the
            // reply is ignored.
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
        // Adds rvLoading only when no footer exists yet or the footer is empty, so repeated
        // load-more calls don't add the same view twice.
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0) {
            listAdapter.addFooterView(rvLoading);
        }
    }

    private Zhuanfa2Adapter.OnBtnClickListener listener = new Zhuanfa2Adapter.OnBtnClickListener() {
        @Override
        public void OnClickImage(List<ForwardListBean.imgData> listdate2, int postion) {
            // Image taps reported by the adapter go straight to the presenter, with the tapped
            // image list and position.
            mPresenter.OnClickImage(listdate2, postion);

        }

    };

}
