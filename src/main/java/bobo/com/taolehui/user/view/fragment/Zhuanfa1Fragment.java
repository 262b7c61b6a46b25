/*
 * Shows a paged, pull-to-refresh list of ForwardListBean.listdate entries inside a
 * NestedScrollView, switching between a data layout and a no-data layout. refresh() resets to page
 * 1, and loadData sends a 15-row request for the current page through zhuanfaFragmentPresenter,
 * whose results come back through loadSuccess or loadFail. Reaching the bottom of the scroll view
 * calls onLoadingMore, which advances the page and adds the rvLoading footer. The fields page,
 * isLoadingMore and rvLoading's load-end flag are shared by these paths to stop overlapping
 * load-more requests and to end paging.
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
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommandAPI;
import bobo.com.taolehui.user.presenter.zhuanfaFragmentPresenter;
import bobo.com.taolehui.user.view.adapter.Zhuanfa1Adapter;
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

public class Zhuanfa1Fragment extends BaseMvpFragment<zhuanfaFragmentPresenter> implements ZhuanfaView<ForwardListBean.listdate> {

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Zhuanfa1Adapter listAdapter;

    /**
     * One request object is reused; loadData overwrites its pageindex and pagerows before every
     * call.
     */
    protected ForwardListBean.Request params = new ForwardListBean.Request();

    /**
     * 1-based; onLoadingMore raises it before a request and loadFail steps it back on most
     * failures so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Stays true from onLoadingMore until loadSuccess or loadFail, so bottom scrolls in between
     * start no second request.
     */
    private boolean isLoadingMore = false;

    /**
     * Starts empty and is passed to the adapter when it is built in initView.
     */
    private List<ForwardListBean.listdate> dataList = new ArrayList<>();
    /**
     * Built in initFooterView; refresh and onLoadingMore use it without a null check, so initView
     * must run before either.
     */
    RefreshView rvLoading;


    @Override
    protected void initPresenter() {
        mPresenter = new zhuanfaFragmentPresenter(this,mContext,this,
                new ZhuanfaCommand(ZhuanfaCommandAPI.class,(MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View rootView) {
        // 初始adpter
        initFooterView();
        // The footer was just built, and listAdapter must exist before getAdapter() hands it to
        // the RecyclerView below.
        listAdapter = new Zhuanfa1Adapter(mContext, dataList);
        listAdapter.setListener(listener);
        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);

        // With nested scrolling off, the outer NestedScrollView scrolls the list, so paging is
        // detected from its scroll position in myOnScrollChangeListener.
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
    public BaseQuickAdapter getAdapter(){
        return listAdapter;
    }

    @Override
    public void loadData(){
        params.setPageindex(page);
        // The 15 rows requested here must match the size check in checkData, where a first page
        // shorter than 15 rows ends paging.
        params.setPagerows(15);
        mPresenter.getHtmlList(this.params);
    }

    @Override
    public void refresh(){
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        // Going back to page 1 and clearing the load-end flag lets paging start over after a code
        // "1000" ended it.
        page=1;
        rvLoading.setLoadEnd(false);
        loadData();
    }

    /**
     * Once rvLoading is flagged as load-end, which only loadFail with code "1000" sets, further
     * bottom scrolls request nothing until refresh() clears that flag.
     */
    public void onLoadingMore() {
        if (!rvLoading.isLoadEnd() && !isLoadingMore){
            // The flag is set and the page raised before the request goes out, which is why
            // loadFail clears the flag and, except for code "1000", lowers the page again.
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "加载更多");
            addFooterView();
        }
    }

    //其他方法
    @Override
    public void loadSuccess(List<ForwardListBean.listdate> list) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(list);
    }

    private void checkData(List<ForwardListBean.listdate> datas) {
        // Example: a first page of 15 rows replaces the list and leaves paging open; a first page
        // of 9 rows also calls loadMoreEnd; a later empty page ends paging; a later non-empty page
        // is appended. An empty first page clears the old rows but does not show ll_nodata.
        if (page == 1) {
            if (ListUtils.isEmpty(datas)) {
                replaceData(datas);
                listAdapter.loadMoreComplete();
            } else {
                replaceData(datas);
                listAdapter.loadMoreComplete();
                if(datas.size()<15){
                    listAdapter.loadMoreEnd();
                }
            }
        } else {
            if (ListUtils.isEmpty(datas)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            } else {
                addData(datas);
                listAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void loadFail(String errcode) {
        isLoadingMore = false;
        Logger.i(TAG,"加载失败");
        swipeRefreshLayout.setRefreshing(false);

        // Code "1000" is treated as no more records: page 1 shows the no-data layout, later pages
        // keep the data layout, and both end paging. Any other code, or one StringUtils.isEmpty
        // reports empty, lowers page (never below 1), so failing on page 3 returns it to 2 and the
        // next load-more asks for page 3 again.
        if (!StringUtils.isEmpty(errcode)){
            if(errcode.equals("1000")){
                Logger.i("=====page===",""+page);
                if(page==1){
                    Logger.i("=====page===","无记录");

                    ll_nodata.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);

                }else {
                    Logger.i("=====page===","有记录");

                    ll_nodata.setVisibility(View.GONE);
                    rl_data.setVisibility(View.VISIBLE);
                }

                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(true);
                rvLoading.showLoadEnd();
            }else {
                Logger.i("=====page===","其它");

                if (page > 1) page--;
                listAdapter.loadMoreFail();
            }
        }else {
            if (page > 1) page--;
            listAdapter.loadMoreFail();
        }

    }

    @Override
    public void addData(List<ForwardListBean.listdate> data) {
        listAdapter.addData(data);
    }

    @Override
    public void replaceData(List<ForwardListBean.listdate> data) {
        listAdapter.getData().clear();
        listAdapter.replaceData(data);
    }

    // 初始FooterView 用作加载更多效果
    private void initFooterView() {
        // Built once per initView; addFooterView reuses this same instance.
        rvLoading = new RefreshView(getContext(), 22);
        // 由于FooterView是FrameLayout布局参数 故用FrameLayout.LayoutParams
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(), ScreenUtils.dp2px(mContext ,50));
        // 设置当前控件布局的重心
        params1.gravity = Gravity.CENTER;
        //设置 进度条的布局位置
        rvLoading.setLayoutParams(params1);
    }


    public void addFooterView(){
        // 判断FooterView是否已初始
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0) {
            listAdapter.addFooterView(rvLoading);
        }
    }

    //点击事件
    private Zhuanfa1Adapter.OnBtnClickListener listener = new Zhuanfa1Adapter.OnBtnClickListener() {
        @Override
        public void OnClickCopy(ForwardListBean.listdate bean) {
            // Copy and open both act on the item's relay URL, while check passes the whole bean to
            // the presenter.
            mPresenter.OnCopyUrl(bean.getRelay_url());
        }

        @Override
        public void OnClickOpen(ForwardListBean.listdate bean) {
            mPresenter.goToWeb(bean.getRelay_url());
        }

        @Override
        public void OnClickCheck(ForwardListBean.listdate bean) {
            mPresenter.goToBjDesc(bean);
        }
    };

    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 顶部
            if (scrollY == 0) {
                Logger.i(TAG, "TOP SCROLL");
            }
            // 底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // The bottom is where scrollY equals the child's height minus the viewport's:
                // 2000px of content in an 800px view reaches it at scrollY 1200. Repeated calls
                // here are dropped by the guards in onLoadingMore.
                Logger.i(TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zhuanfa_nums_1;
    }


}
