/*
 * Search results list built on BaseRecyclerViewFragment that sends GetGoodsListParams through
 * SearchLiveBroadcastPresenter. The filters brand_id, category_id and selkey start as -10, -10 and
 * empty, and searchContent replaces them when a matching SearchEvent arrives. loadData copies them
 * and page into params for each request, so paging and refresh keep the last search. The adapter
 * is created in getAdapter and refresh cancels its timers, so getAdapter must have run before
 * refresh. Button and adapter clicks are passed on to the presenter.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.SearchEvent;
import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.serverAPI.SearchCommand;
import bobo.com.taolehui.home.model.serverAPI.SearchCommandAPI;
import bobo.com.taolehui.home.presenter.SearchLiveBroadcastPresenter;
import bobo.com.taolehui.home.view.adapter.LiveBroadcastAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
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
 * desc   : 直播 创爆  共享代码
 */

public class SearchLiveBroadcastFragment extends BaseRecyclerViewFragment<SearchLiveBroadcastPresenter, GetGoodsListResponse.GoodsItem> implements SearchLiveBroadcastFragmentView<GetGoodsListResponse.GoodsItem> {

    @BindView(R.id.recyclerViewWrapper)
    RecyclerViewWrapper recyclerViewWrapper;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    private LiveBroadcastAdapter adapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_livebroadcast;
    }

    @Override
    public RecyclerViewWrapper getRecyclerView() {
        return recyclerViewWrapper;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Each call builds a new adapter and stores it, so refresh acts on the most recently
        // created one.
        adapter = new LiveBroadcastAdapter(mContext, new ArrayList<>(), 2000, 1);
        adapter.setListener(listener);//商品点击事件
        return adapter;
    }

    @Override
    public void loadData() {

        params.setBrand_id(brand_id);
        params.setCategory_id(category_id);
        params.setSelkey(selkey);
        params.setPageindex(page);
        params.setPagerows(15);
        mPresenter.getGoodsList(params);
    }


    private long brand_id = -10;  //商品品牌id
    private long category_id = -10;  //商品分类id
    private String selkey = "";

    protected GetGoodsListParams params = new GetGoodsListParams();


    @Override
    protected void initPresenter() {
        mPresenter = new SearchLiveBroadcastPresenter(this, mContext, this, new SearchCommand(SearchCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView();

       // Sets label type 1; SearchExplosiveFashionFragment writes 3 in its initData.
       params.setLabel_type(1);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        adapter.cancelAllTimers();
    }

    @Override
    public void loadFail(String code) {
        // After the base handling, code 1000 on page 1 shows the empty layout, and any other
        // non-empty code shows the data layout. An empty code leaves both layouts as they are.
        super.loadFail(code);

        if (!StringUtils.isEmpty(code)) {

            if (code.equals("1000")) {
                if (page == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);

                }
            } else {
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }

        }
    }


    @OnClick(R.id.btn_batch)
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_batch:
                // Passes the current params, including the last search filters and page, to
                // allForward.
                mPresenter.allForward(params);
                break;
        }

    }

    /**
     * Ignores null events, events with an empty tag or a tag other than
     * SearchLiveBroadcastPresenter, and events without params. The page index comes from the
     * event, so a search may start at any page.
     */
    public void searchContent(SearchEvent event) {
        if (event == null) {
            return;
        }
        if (StringUtils.isEmpty(event.getTag())) {
            return;
        }

        if (!event.getTag().equals("SearchLiveBroadcastPresenter")) {
            return;
        }

        if (event.getParams() == null) {
            return;
        }

        // Storing the filters in fields lets later loadData calls repeat this search.
        brand_id = event.getParams().getBrand_id();
        category_id = event.getParams().getCategory_id();
        selkey = event.getParams().getSelkey();
        page = event.getParams().getPageindex();

        params.setBrand_id(brand_id);
        params.setCategory_id(category_id);
        params.setSelkey(selkey);
        params.setPageindex(page);
        params.setPagerows(15);
        mPresenter.getGoodsList(params);

    }


    @Subscribe
    public void onEvent(SearchEvent event) {
        searchContent(event);
    }

    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    /**
     * Showing the fragment again reloads through refresh, which also cancels the adapter timers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //相当于Fragment的onPause
            Logger.i("===onHiddenChanged==", "不可见");

        } else {
            //相当于Fragment的onResume
            refresh();
            Logger.i("===onHiddenChanged==", "可见");

        }
    }

    /**
     * Every adapter callback is forwarded unchanged to the presenter.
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
        public void OnClickCustomerService(String tel) {
            mPresenter.OnClickCustomerService(tel);
        }

    };

}
