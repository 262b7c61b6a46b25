/*
 * Shows a paged goods list under an ad banner, both inside a NestedScrollView with
 * pull-to-refresh. refresh() resets paging to page 1, optionally asks the presenter for ads, and
 * calls loadData(), which writes the current brand, category, keyword and page into the shared
 * params object and hands it to the presenter. The presenter answers through loadSuccess or
 * loadFail, which clear the in-flight flag and then replace, append or end the list. Scrolling to
 * the very bottom calls onLoadingMore for the next page. Bus events change the brand and category
 * filters or rebuild the banner, and filter changes take effect only on the next refresh.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.banner.AutoSwitchAdapter;
import bobo.com.taolehui.banner.AutoSwitchView;
import bobo.com.taolehui.banner.LoopModel;
import bobo.com.taolehui.banner.MyImageViewOnClickListener;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ADEvent;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.model.event.BrandEvent;
import bobo.com.taolehui.home.model.event.PreheatEvent;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.SysconfigGetAdResponse;
import bobo.com.taolehui.home.model.serverAPI.PreheatCommand;
import bobo.com.taolehui.home.model.serverAPI.PreheatCommandAPI;
import bobo.com.taolehui.home.presenter.PreheatPresenter;
import bobo.com.taolehui.home.view.adapter.PreheatAdapter;
import bobo.general.common.busManger.BusManager;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.ListUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ScreenUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.SwipeRefreshLayout.RefreshView;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreheatFragment extends BaseMvpFragment<PreheatPresenter> implements PreheatView<GetGoodsListResponse.GoodsItem> {
    @BindView(R.id.loopswitch)
    AutoSwitchView mAutoSwitchView;
    //占位广告图
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    //列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    //加载更多组件
    RefreshView rvLoading;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    //品牌选中id
    private long brand_id = -10L;
    //类目选中id
    private long category_id = -10L;
    /**
     * Nothing in this class changes it, so every request sends it as it was initialised.
     */
    private String selkey = "";
    //接口调用参数
    private GetGoodsListParams params = new GetGoodsListParams();
    //列表页码
    private int page = 1;
    //是否正在加载下一页
    private boolean isLoadingMore = false;
    private List<GetGoodsListResponse.GoodsItem> dataList = new ArrayList<>();
    private List<LoopModel> datas = new ArrayList<>();
    /**
     * Decides whether refresh() also requests ads: the swipe gesture sets it true, while brand and
     * category events set it false, so a later refresh reloads only goods.
     */
    private boolean isRefreshAD = true;
    @BindView(R.id.tv_all_product)
    TextView tv_all_product;
    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // scrollY是滑动的高度
            if (scrollY == 0) {
                Logger.i("====" + TAG, "TOP SCROLL");
            }

            // True only when scrollY equals the maximum scroll offset, content height minus
            // viewport height; for a 2400 px child in a 1600 px view that is scrollY 800. It can
            // fire repeatedly at the bottom, so onLoadingMore does its own gating.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                Logger.i("====" + TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };
    private AutoSwitchAdapter mAdapter;
    private PreheatAdapter listAdapter;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private GetGoodsListResponse.GoodsItem forwardItem;
    private PreheatAdapter.OnBtnClickListener listener = new PreheatAdapter.OnBtnClickListener() {
        @Override
        public void OnClickAddCar(GetGoodsListResponse.GoodsItem item) {
            mPresenter.OnClickAddCar(item);
        }

        @Override
        public void OnClickLock() {

        }

        @Override
        public void OnClickForward(GetGoodsListResponse.GoodsItem item) {
            // Keeps the last item the user chose to forward before passing it on.
            forwardItem = item;
            mPresenter.OnClickForward(forwardItem);
        }

        @Override
        public void OnClickImage(List<GetGoodsListResponse.ImgItem> img, int position) {
            mPresenter.OnClickImage(img,position);
        }

        @Override
        public void OnClickMyOffer(GetGoodsListResponse.GoodsItem item, boolean isMyOffer) {
            mPresenter.OnClickMyOffer(item,isMyOffer);
        }

        @Override
        public void OnCopyLiaoHao(String liaoHao) {
            mPresenter.OnCopyLiaoHao(liaoHao);
        }

        @Override
        public void OnClickCustomerService(String liaoHao) {
            mPresenter.OnClickCustomerService(liaoHao);
        }
    };

    @Override
    protected void initPresenter() {
        // The host activity is cast to MvpActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        mPresenter = new PreheatPresenter(this, mContext, this, new PreheatCommand(PreheatCommandAPI.class, (MvpActivity) getActivity()));
    }

    /**
     * Only stores the label types in params; they are read on the next loadData, and label_type is
     * also sent in the PreheatEvent posted when the first page is empty.
     */
    public void setData(int label_type, int base_label_type) {
        params.setLabel_type(label_type);
        params.setBase_label_type(base_label_type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preheat;
    }

    @Override
    protected void initView(View view) {
        // Runs first so rvLoading exists before the scroll listener can reach onLoadingMore, which
        // uses it without a null check.
        initFooterView();
        listAdapter = new PreheatAdapter(mContext, dataList, 1000);
        listAdapter.setListener(listener);
        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);
        // With nested scrolling off, the NestedScrollView does the scrolling, which is what lets
        // its scroll listener detect the bottom for paging.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the adapter's running timers before its rows are replaced by the refresh.
                listAdapter.cancelAllTimers();
                isRefreshAD = true;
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
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    @Override
    public void loadData() {
        params.setBrand_id(brand_id);
        params.setCategory_id(category_id);
        params.setSelkey(selkey);
        params.setPageindex(page);
        // The page size of 15 must match the size check in checkData that decides whether a first
        // page is also the last.
        params.setPagerows(15);
        mPresenter.getGoodsList(params);
    }

    @Override
    public void refresh() {
        // refresh can also be reached from onHiddenChanged and bus events, so the views it touches
        // are checked for null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        if (isRefreshAD) {
            mPresenter.sysconfigGetAd();
        }
        // Resetting to page 1 makes checkData replace the list rather than append, and clearing
        // the load-end flag lets paging start again.
        page = 1;
        if (rvLoading != null) {
            rvLoading.setLoadEnd(false);
        }
        loadData();
    }

    public void onLoadingMore() {
        // Skips the request when the end was reached or a page is already in flight; loadSuccess
        // and loadFail clear isLoadingMore. page is raised before the request, and loadFail rolls
        // it back on ordinary failures.
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "加载更多");
            addFooterView();
        }
    }

    @Override
    public void loadSuccess(List<GetGoodsListResponse.GoodsItem> list) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(list);
    }

    @Override
    public void loadFail(String errorCode) {
        Logger.i(TAG, "加载失败");
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(errorCode)) {
            // Error code "1000" is handled as no more data: paging stops for good until the next
            // refresh clears the end flag.
            if (errorCode.equals("1000")) {
                Logger.i("=====page===", page + "");
                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(true);
                rvLoading.showLoadEnd();
                // On page 1 this means nothing at all, so an event carrying 0 and the label type
                // is posted and the empty layout replaces the data layout; on later pages the rows
                // already loaded stay visible.
                if (page == 1) {
                    BusManager.getBus().post(new PreheatEvent(0, params.getLabel_type()));
                    ll_nodata.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    rl_data.setVisibility(View.VISIBLE);
                }
            } else {
                // Rolls back the page raised by onLoadingMore so the same page is requested again;
                // for example a failed page 3 returns page to 2, and the next load-more asks for 3
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                listAdapter.loadMoreFail();
            }
        } else {
            if (page > 1) {
                page--;
            }
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void addData(List<GetGoodsListResponse.GoodsItem> list) {
        listAdapter.addData(list);
    }

    @Override
    public void replaceData(List<GetGoodsListResponse.GoodsItem> list) {
        // The old rows are cleared and the adapter notified before adding, so a refresh never
        // shows stale rows mixed with new ones.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(list);
    }

    private void checkData(List<GetGoodsListResponse.GoodsItem> list) {
        // Page 1 always replaces the list, even with an empty or null result; a first page shorter
        // than 15, say 9 items, also ends load-more. Later pages append, and an empty one ends
        // load-more without touching the rows already shown.
        if (page == 1) {
            if (ListUtils.isEmpty(list)) {
                replaceData(list);
                listAdapter.loadMoreComplete();
            } else {
                replaceData(list);
                listAdapter.loadMoreComplete();
                if (list.size() < 15) {
                    listAdapter.loadMoreEnd();
                }
            }
        } else {
            if (ListUtils.isEmpty(list)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            } else {
                addData(list);
                listAdapter.loadMoreComplete();
            }
        }
    }

    private void initFooterView() {
        // The footer spans the full window width, is 50 dp high and is centred; it is created once
        // and reused.
        rvLoading = new RefreshView(getContext(), 22);
        FrameLayout.LayoutParams flLoadingLP = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(), ScreenUtils.dp2px(mContext, 50));
        flLoadingLP.gravity = Gravity.CENTER;
        rvLoading.setLayoutParams(flLoadingLP);
    }
    public void addFooterView() {
        // Adds the footer only when no footer layout exists or it is empty, so repeated load-more
        // calls never stack footers.
        if (listAdapter.getFooterLayout()==null||listAdapter.getFooterLayout().getChildCount()==0) {
            listAdapter.addFooterView(rvLoading);
        }
    }
    @OnClick({R.id.btn_all, R.id.tv_all_product})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // Passes the live params, so the request carries the current filters, keyword and
                // page.
                mPresenter.allForward(params);
                break;
            case R.id.tv_all_product:
                mPresenter.goToForwardSetPage();
                break;
        }
    }

    @Subscribe
    public void onEvent(AllFenLeiEvent event) {
        if (event == null) {
            return;
        }
        // Tagged events are ignored; only untagged ones change the filter here. No reload starts,
        // so the new category is used by the next refresh or page load.
        if (!StringUtils.isEmpty(event.getTag())) {
            return;
        }
        category_id = event.getCategory_id();
        isRefreshAD = false;
    }

    @Subscribe
    public void onEvent(BrandEvent event) {
        if (event == null) {
            return;
        }
        if (!StringUtils.isEmpty(event.getTag())) {
            return;
        }
        brand_id = event.getBrand_id();
        isRefreshAD = false;
    }

    @Subscribe
    public void onEvent(ADEvent event) {
        if (event == null) {
            return;
        }
        // Null or empty ad lists leave the current banner and placeholder as they are.
        if (event.getAdList() == null) {
            return;
        }
        if (event.getAdList().size() <= 0) {
            return;
        }
        // A fresh list and a new adapter are built for every event, so the banner shows only the
        // latest ads; null entries are skipped.
        datas = new ArrayList<>();
        for (int i = 0; i < event.getAdList().size(); i++) {
            if (event.getAdList().get(i)==null){
                continue;
            }
            // Each entry is cast to AdListItem, so a list holding any other type throws
            // ClassCastException.
            LoopModel model = new LoopModel(((SysconfigGetAdResponse.AdListItem) event.getAdList().get(i)).getAd_name(), 0);
            model.setUrl(((SysconfigGetAdResponse.AdListItem) event.getAdList().get(i)).getImg_url());
            model.setLinkUrl(((SysconfigGetAdResponse.AdListItem) event.getAdList().get(i)).getLink_url());
            datas.add(model);
        }
        mAdapter = new AutoSwitchAdapter(mContext, datas, new MyImageViewOnClickListener() {
            @Override
            public void onClick(String url) {
                // Hands the clicked banner's url to the presenter to open.
                mPresenter.openADUrl(url);
            }
        });
        mAutoSwitchView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAutoSwitchView.setVisibility(View.VISIBLE);
        iv_ad.setVisibility(View.GONE);
    }
    @Override
    public void updateUI() {
        // Reverses the empty state that loadFail sets when the first page has no data.
        ll_nodata.setVisibility(View.GONE);
        rl_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //不在最前端界面显示
        if (hidden) {
            Logger.i("===onHiddenChanged==", "不可见");
        } else {//重新显示到最前端中
            // Every time the fragment becomes visible again it reloads from page 1, which drops
            // any pages loaded by scrolling.
            refresh();
            Logger.i("===onHiddenChanged==", "可见");
        }
    }

    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        if (event == null){
            return;
        }
        // Only refresh requests aimed at the home tab reload this list; others are ignored.
        if (event.getRefreshPageIndex() == TabIndex.HOME_PAGE){
            Logger.i("===RefreshPage==", "PreheatFragment刷新");
            refresh();
        }
    }
}
