/*
 * Shows one label's goods list page by page, 15 rows a page, with an ad banner and a forward bar.
 * setData fixes the label in the shared params before the page starts. Every loadData then copies
 * the current brand, category, key and page into those params and asks the presenter for goods.
 * refresh stops the adapter's countdowns and may request ads before the base class reloads. Bus
 * events update the filters, replace the banner, or trigger a reload. Forward events are counted
 * only when this page's list holds the forwarded goods.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.banner.AutoSwitchAdapter;
import bobo.com.taolehui.banner.AutoSwitchView;
import bobo.com.taolehui.banner.LoopModel;
import bobo.com.taolehui.banner.MyImageViewOnClickListener;
import bobo.com.taolehui.home.model.bean.TabIndex;
import bobo.com.taolehui.home.model.event.ADEvent;
import bobo.com.taolehui.home.model.event.AllFenLeiEvent;
import bobo.com.taolehui.home.model.event.BrandEvent;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.SysconfigGetAdResponse;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommand;
import bobo.com.taolehui.home.model.serverAPI.LiveBroadcastCommandAPI;
import bobo.com.taolehui.home.presenter.LiveBroadcastPresenter;
import bobo.com.taolehui.home.view.adapter.LiveBroadcastAdapter;
import bobo.com.taolehui.order.model.event.GoodsForwardEvent;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播: a home label page of goods cards, 15 a page, with the ad banner above and the forward bar.
 * The category and brand picked in the side panel filter the list from the next refresh on.
 */
public class LiveBroadcastFragment extends BaseRecyclerViewFragment<LiveBroadcastPresenter, GetGoodsListResponse.GoodsItem>
        implements LiveBroadcastView<GetGoodsListResponse.GoodsItem>, View.OnClickListener {

    private RecyclerViewWrapper recyclerViewWrapper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AutoSwitchView mAutoSwitchView;
    private LinearLayout ll_forward;
    /**
     * Created lazily by getAdapter() and null until then.
     */
    private LiveBroadcastAdapter adapter;

    /**
     * Both ids start at -10 and are sent as is until a side-panel pick replaces them.
     */
    private long brand_id = -10;  //商品品牌id
    private long category_id = -10;  //商品分类id
    /**
     * Never changed in this class, so every request sends an empty search key.
     */
    private String selkey = "";
    /** Cleared by a category or brand pick, so that refresh reloads only the goods. */
    private boolean isRefreshAD = true;

    /**
     * One object is reused for every request. Labels come from setData and filters and paging from
     * loadData, and allForward gets this same object with whatever they hold at that moment.
     */
    protected GetGoodsListParams params = new GetGoodsListParams();

    /**
     * The label this page shows; call before the page is created.
     */
    public void setData(int label_type, int base_label_type, String title) {
        params.setLabel_type(label_type);
        params.setBase_label_type(base_label_type);
        params.setTitle(title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_livebroadcast;
    }

    @Override
    protected void initPresenter() {
        // The fragment is passed both as the view and as the second argument, and the command is
        // bound to the hosting activity.
        mPresenter = new LiveBroadcastPresenter(this, mContext, this,
                new LiveBroadcastCommand(LiveBroadcastCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The base label type is read only here, at creation, so setData must already have run.
        if (adapter == null) {
            adapter = new LiveBroadcastAdapter(mContext, new ArrayList<GetGoodsListResponse.GoodsItem>(), 1000, params.getBase_label_type());
            // listener is a field initializer, so it is set before any method of this object can
            // run.
            adapter.setListener(listener);
        }
        return adapter;
    }

    @Override
    protected void initView(View view) {
        recyclerViewWrapper = view.findViewById(R.id.recyclerViewWrapper);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mAutoSwitchView = view.findViewById(R.id.loopswitch);
        ll_forward = view.findViewById(R.id.ll_forward);
        view.findViewById(R.id.btn_batch).setOnClickListener(this);
        view.findViewById(R.id.tv_all_product).setOnClickListener(this);
        // The wrapper is assigned first, so getRecyclerView() is no longer null once the base
        // class sets up the list.
        super.initView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh turns the ad reload back on even after a filter pick turned it
                // off.
                isRefreshAD = true;
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load also fetches ads, since isRefreshAD starts true.
        refresh();
    }

    @Override
    public void loadData() {
        // Filters are copied at every load, so a pick made since the last request takes effect
        // here.
        params.setBrand_id(brand_id);
        params.setCategory_id(category_id);
        params.setSelkey(selkey);
        params.setPageindex(page);
        // The page size is fixed at 15 rows.
        params.setPagerows(15);
        mPresenter.getGoodsList(params);
    }

    @Override
    public void refresh() {
        // Countdowns of the rows about to be replaced stop first.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        if (isRefreshAD) {
            // Ads are requested only while isRefreshAD is set. After a category or brand pick,
            // refresh and refreshPage reload only the goods until pull-to-refresh sets it again.
            mPresenter.sysconfigGetAd(params.getLabel_type());
        }
        super.refresh();
    }

    @Override
    public void loadSuccess(List<GetGoodsListResponse.GoodsItem> list) {
        // The spinner stops on both success and failure before the base class handles the result.
        swipeRefreshLayout.setRefreshing(false);
        super.loadSuccess(list);
    }

    @Override
    public void loadFail(String code) {
        swipeRefreshLayout.setRefreshing(false);
        super.loadFail(code);
        // Only code "1000" on the first page hides the forward bar. On later pages it stays, and
        // updateUI shows it again.
        if ("1000".equals(code) && page == 1) {
            ll_forward.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUI() {
        ll_forward.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_batch:
                // The batch forward gets the same params object the list was loaded with, filters
                // included.
                mPresenter.allForward(params);
                break;
            case R.id.tv_all_product:
                mPresenter.goToForwardSetPage();
                break;
        }
    }

    /** A category picked in the side panel (untagged events only). */
    public void getAllFenLei(AllFenLeiEvent event) {
        // Tagged events are picks made for another page and are ignored. A pick is only stored;
        // the list changes on the next refresh.
        if (event == null || !StringUtils.isEmpty(event.getTag())) {
            return;
        }
        category_id = event.getCategory_id();
        isRefreshAD = false;
    }

    /** A brand picked in the side panel (untagged events only). */
    public void getBrand(BrandEvent event) {
        if (event == null || !StringUtils.isEmpty(event.getTag())) {
            return;
        }
        brand_id = event.getBrand_id();
        isRefreshAD = false;
    }

    /** Ads came: they replace the banner. */
    public void getAD(ADEvent event) {
        // A null or empty ad list keeps the current banner and its visibility.
        if (event == null || event.getAdList() == null || event.getAdList().size() <= 0) {
            return;
        }
        List<LoopModel> datas = new ArrayList<>();
        for (SysconfigGetAdResponse.AdListItem ad : event.getAdList()) {
            // Null ads are skipped, so the banner may end up with fewer pages than the list, or
            // with none.
            if (ad == null) {
                continue;
            }
            // Resource id 0 marks the model as a remote image, taken from url.
            LoopModel model = new LoopModel(ad.getAd_name(), 0);
            model.setUrl(ad.getImg_url());
            model.setLinkUrl(ad.getLink_url());
            datas.add(model);
        }
        // A new adapter replaces the old one on every ad event; banner clicks are handed to the
        // presenter.
        AutoSwitchAdapter switchAdapter = new AutoSwitchAdapter(mContext, datas, new MyImageViewOnClickListener() {
            @Override
            public void onClick(String url) {
                mPresenter.openADUrl(url);
            }
        });
        mAutoSwitchView.setAdapter(switchAdapter);
        switchAdapter.notifyDataSetChanged();
        // The banner becomes visible only once ads have arrived.
        mAutoSwitchView.setVisibility(View.VISIBLE);
    }

    /** The main screen came back to the home tab: reload. */
    public void refreshPage(RefreshPageEvent event) {
        // Only the home-page index reloads; other tab indexes are ignored.
        if (event != null && event.getRefreshPageIndex() == TabIndex.HOME_PAGE) {
            refresh();
        }
    }

    /**
     * The bus handlers below each pass their event to the matching method above.
     */
    @Subscribe
    public void onEvent(AllFenLeiEvent event) {
        getAllFenLei(event);
    }

    @Subscribe
    public void onEvent(BrandEvent event) {
        getBrand(event);
    }

    @Subscribe
    public void onEvent(ADEvent event) {
        getAD(event);
    }

    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        refreshPage(event);
    }

    /**
     * A forward sent from the forward dialog is counted ("goods.forward") by the page whose card
     * opened it, so the hot page (a subclass, often open beside this one) does not count it twice.
     */
    @Subscribe
    public void onEvent(GoodsForwardEvent event) {
        // The forwarded goods_ids must equal one loaded goods id as text. For example, id 123
        // matches "123", but a value such as "123,456" matches nothing here.
        if (event != null && event.getParams() != null && holds(event.getParams().getGoods_ids())) {
            mPresenter.goodsForward(event.getParams());
        }
    }

    private boolean holds(String goodsId) {
        // With no adapter yet, nothing is held, so the forward is not counted by this page.
        if (adapter != null) {
            for (GetGoodsListResponse.GoodsItem item : adapter.getData()) {
                if (item != null && String.valueOf(item.getGoods_id()).equals(goodsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Countdowns are stopped before the view goes, so no timer is left running for rows that
        // no longer exist.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        super.onDestroyView();
    }

    /**
     * Forwards every card action to the presenter with its arguments unchanged.
     */
    private LiveBroadcastAdapter.OnBtnClickListener listener = new LiveBroadcastAdapter.OnBtnClickListener() {
        @Override
        public void OnClickImage(List<GetGoodsListResponse.ImgItem> list, int position) {
            mPresenter.OnClickImage(list, position);
        }

        @Override
        public void OnClickLock() {
            mPresenter.OnClickLock();
        }

        @Override
        public void OnCopyLiaoHao(String liaoHao) {
            mPresenter.OnCopyLiaoHao(liaoHao);
        }

        @Override
        public void OnClickAddCar(GetGoodsListResponse.GoodsItem item) {
            mPresenter.OnClickAddCar(item);
        }

        @Override
        public void OnClickForward(GetGoodsListResponse.GoodsItem item) {
            mPresenter.OnClickForward(item);
        }

        @Override
        public void OnClickCustomerService(String liaoHao) {
            mPresenter.OnClickCustomerService(liaoHao);
        }
    };
}
