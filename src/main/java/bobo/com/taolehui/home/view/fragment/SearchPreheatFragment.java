/*
 * Shows search results with the preheat label, one page at a time, in a list whose rows can quote,
 * add to cart or forward. Filter state (brand, category, keyword, page) lives in fields and is
 * copied into one shared GetGoodsListParams on every loadData. That same params object is handed
 * to allForward, so batch forwarding uses whatever filters were last loaded. A SearchEvent tagged
 * for the live-broadcast search replaces the filters and reloads. Each new load first stops the
 * adapter's timers.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.bean.LabelTypeBean;
import bobo.com.taolehui.home.model.event.SearchEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.model.serverAPI.SearchCommandAPI;
import bobo.com.taolehui.home.presenter.SearchPreheatPresenter;
import bobo.com.taolehui.home.view.adapter.PreheatAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewFragment;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 搜索结果 预热（报价、加购物车、转发）
 */
public class SearchPreheatFragment extends BaseRecyclerViewFragment<SearchPreheatPresenter, GetGoodsListResponse.GoodsItem> implements SearchPreheatFragmentView<GetGoodsListResponse.GoodsItem> {

    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper recyclerViewWrapper;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    private PreheatAdapter adapter;

    /**
     * -10 is the value sent until a SearchEvent supplies real ids; its meaning to the server is
     * not defined here.
     */
    private long brand_id = -10;  //商品品牌id
    private long category_id = -10;  //商品分类id
    /**
     * Empty until a SearchEvent sets it, so the first load sends an empty keyword.
     */
    private String selkey = "";

    /**
     * Reused across all loads and the batch button rather than rebuilt, so a field set once here
     * stays set for later requests.
     */
    protected GetGoodsListParams params = new GetGoodsListParams();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_livebroadcast;
    }

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    /**
     * One adapter for the fragment's life: the presenter patches its rows after a cart or quote call.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        // Created lazily and kept. refresh() and onEvent use the field directly, so they rely on
        // getAdapter having run before them.
        if (adapter == null) {
            adapter = new PreheatAdapter(mContext, new ArrayList<GetGoodsListResponse.GoodsItem>(), 3000);
            // listener is a field initializer, so it already exists when this runs.
            adapter.setListener(listener);
        }
        return adapter;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SearchPreheatPresenter(this, mContext, this, new SearchCommand(SearchCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView();
        // Set only here. loadData never touches the label type, so every request stays a preheat
        // request.
        params.setLabel_type(LabelTypeBean.YURE);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void loadData() {
        // The current filters are copied in on each load, so a SearchEvent only has to update the
        // fields before calling loadData.
        params.setBrand_id(brand_id);
        params.setCategory_id(category_id);
        params.setSelkey(selkey);
        params.setPageindex(page);
        // Fixed page size; page itself is the base class's counter.
        params.setPagerows(15);
        mPresenter.getGoodsList(params);
    }

    @Override
    public void refresh() {
        super.refresh();
        // After the base refresh starts, the timers of the rows about to be replaced are stopped.
        adapter.cancelAllTimers();
    }

    /**
     * "1000" on page 1 shows the empty view; otherwise the list stays.
     */
    @Override
    public void loadFail(String code) {
        super.loadFail(code);
        // A null or empty code leaves both layouts as they were. Example: "1000" on page 2 keeps
        // the list visible, because earlier pages are still on screen.
        if (!StringUtils.isEmpty(code)) {
            if (code.equals("1000") && page == 1) {
                ll_nodata.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            } else {
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateUI() {
        // Undoes the empty state that loadFail may have set.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_batch)
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_batch:
                // Passes the shared params, carrying the brand, category, keyword and page of the
                // last load.
                mPresenter.allForward(params);
                break;
        }
    }

    /**
     * Takes the keyword and filters of a search tagged "SearchLiveBroadcastPresenter"; the label
     * type stays this page's.
     */
    @Subscribe
    public void onEvent(SearchEvent event) {
        if (event == null || event.getParams() == null) {
            return;
        }
        // Searches with any other tag, including null, are ignored, so other pages' searches do
        // not reload this list.
        if (!"SearchLiveBroadcastPresenter".equals(event.getTag())) {
            return;
        }
        brand_id = event.getParams().getBrand_id();
        category_id = event.getParams().getCategory_id();
        selkey = event.getParams().getSelkey();
        // The page comes from the event rather than being reset to 1, so the caller decides which
        // page is loaded.
        page = event.getParams().getPageindex();
        // Timers are stopped before the load, the same as in refresh(). The load itself calls
        // loadData directly and skips the base refresh.
        adapter.cancelAllTimers();
        loadData();
    }

    /**
     * Forwards each row action to the presenter with the row's item.
     */
    private PreheatAdapter.OnBtnClickListener listener = new PreheatAdapter.OnBtnClickListener() {
        @Override
        public void OnClickMyOffer(GetGoodsListResponse.GoodsItem item, boolean isMyOffer) {
            mPresenter.OnClickMyOffer(item, isMyOffer);
        }

        @Override
        public void OnClickLock() {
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

        @Override
        public void OnCopyLiaoHao(String liaoHao) {
            mPresenter.OnCopyLiaoHao(liaoHao);
        }

        @Override
        public void OnClickImage(List<GetGoodsListResponse.ImgItem> imglist, int position) {
            mPresenter.OnClickImage(imglist, position);
        }
    };
}
