/*
 * Shows a paged list of price items with a sign-up button, driven by a PricePresenter. loadData
 * only asks the presenter for the price config, and the list request itself is sent from
 * getConfigId, which stores the item, sets the page index and a page size of 15, and calls
 * getPriceList. Results come back through loadSuccess or loadFail, and checkData replaces or
 * appends adapter rows depending on page. Scrolling the NestedScrollView to its bottom pulls the
 * next page. refresh, run by swipe-to-refresh or when the fragment is shown again, resets page to
 * 1 first, while onResume and initData call loadData with the current page.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.params.GetPriceListParams;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.model.serverAPI.PriceCommand;
import bobo.com.taolehui.home.model.serverAPI.PriceCommandAPI;
import bobo.com.taolehui.home.presenter.PricePresenter;
import bobo.com.taolehui.home.view.adapter.PriceListAdapter;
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

public class PriceFragment extends BaseMvpFragment<PricePresenter> implements PriceView<GetPriceListResponse.JingJiaItem> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_isbaoming)
    Button btn_isbaoming;

    /**
     * page is the 1-based page sent to the server. isLoadingMore blocks a second load-more until
     * loadSuccess or loadFail clears it.
     */
    private PriceListAdapter listAdapter;
    private int page = 1;
    private boolean isLoadingMore = false;
    private List<GetPriceListResponse.JingJiaItem> dataList = new ArrayList<>();
    /**
     * params is reused for every list request and for the sign-up request, so values written by
     * setData and onClickViews carry over into later requests.
     */
    protected GetPriceListParams params = new GetPriceListParams();
    /**
     * Holds the item last passed to getConfigId; the sign-up button reads its is_baoming flag.
     */
    private GetPriceListResponse.JingJiaItem jingJiaEntity;


    /**
     * Call before the first load: nothing else here sets the label type, and the config id is
     * otherwise only written when signing up.
     */
    public void setData(int id, int type) {
        params.setJingjia_config_id(id);
        params.setBase_label_type(type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_price;
    }

    private RefreshView rvLoading;

    @Override
    protected void initView(View view) {
        initFooterView();
        listAdapter = new PriceListAdapter(mContext, dataList, 999);
        listAdapter.setListener(listener);

        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);
        // Nested scrolling is off so the outer NestedScrollView does all scrolling; its listener
        // is what detects the bottom and triggers load-more.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancelling timers first stops those started for the old rows before they are
                // replaced.
                listAdapter.cancelAllTimers();
                refresh();
                Logger.i(TAG, "我在 刷新");
            }
        });
    }


    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        rl_data.setVisibility(View.VISIBLE);
    }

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

    @Override
    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    /**
     * On page 1 the old rows are cleared before the request is sent and the adapter timers are
     * cancelled after it, so a refresh starts from an empty list.
     */
    @Override
    public void getConfigId(GetPriceListResponse.JingJiaItem jingJiaEntity) {
        if (page == 1 && listAdapter.getData() != null) {
            listAdapter.getData().clear();
        }

        this.jingJiaEntity = jingJiaEntity;
        params.setPageindex(page);
        params.setPagerows(15);
        mPresenter.getPriceList(params);

        if (page == 1) {
            listAdapter.cancelAllTimers();
        }

        // A null item leaves the button text as it was, and so does any is_baoming value other
        // than 0 or 1.
        if (jingJiaEntity != null) {
            if (jingJiaEntity.getIs_baoming() == 1) {
                btn_isbaoming.setText("已报名");

            } else if (jingJiaEntity.getIs_baoming() == 0) {
                btn_isbaoming.setText("立即报名");
            }
        }
    }

    /**
     * Clears the load-more guard and the spinner before checkData, so a new load-more can start.
     */
    @Override
    public void loadSuccess(List<GetPriceListResponse.JingJiaItem> bean) {
        isLoadingMore = false;
        btn_isbaoming.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        checkData(bean);
    }

    @Override
    public void loadFail(String code) {
        isLoadingMore = false;
        Logger.i(TAG, "加载失败");
        swipeRefreshLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(code)) {
            // Code 1000 means no more data: the footer is marked finished, and on page 1 the
            // empty-state layout replaces the list.
            if (code.equals("1000")) {


                btn_isbaoming.setVisibility(View.GONE);
                Logger.i("=====page===", "" + page);

                listAdapter.loadMoreEnd();
                // The footer's load-end flag stops onLoadingMore from asking for any more pages
                // until the list is refreshed.
                rvLoading.setLoadEnd(true);  //1.  标志全部加载完毕
                rvLoading.showLoadEnd();     //2.  显示  已经加载完全

                if (page == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    rl_data.setVisibility(View.VISIBLE);
                }


            } else {
                // Any other failure reports a load-more failure and steps page back, so the next
                // attempt asks for the same page; e.g. page 3 fails, page becomes 2, and the next
                // scroll to the bottom raises it to 3 again.
                btn_isbaoming.setVisibility(View.GONE);
                listAdapter.loadMoreFail();
                if (page > 1) {
                    page--;
                }
            }
        } else {
            // An empty code is handled like any failure other than 1000.
            btn_isbaoming.setVisibility(View.GONE);
            listAdapter.loadMoreFail();
            if (page > 1) {
                page--;
            }
        }

    }

    @Override
    public void addData(List<GetPriceListResponse.JingJiaItem> data) {
        listAdapter.addData(data);
    }

    /**
     * Clearing and notifying before adding leaves only data in the list.
     */
    @Override
    public void replaceData(List<GetPriceListResponse.JingJiaItem> data) {
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(data);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PricePresenter(this, mContext, this, new PriceCommand(PriceCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Only asks the presenter for the price config; the list request for page is sent from
     * getConfigId.
     */
    @Override
    public void loadData() {
        mPresenter.getPriceConfig();
    }

    @Override
    public void refresh() {
        // The null checks cover calls that arrive before the views and footer have been created.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }

        // Resetting page and the footer's load-end flag lets load-more work again after an earlier
        // end of data.
        page = 1;
        if (rvLoading != null) {
            rvLoading.setLoadEnd(false);
        }
        loadData();

    }


    /**
     * 检查数据
     *
     * @param bean
     */
    private void checkData(List<GetPriceListResponse.JingJiaItem> bean) {
        // Page 1 replaces all rows, and an empty first page only clears the list. A first page
        // shorter than the page size of 15 ends load-more; e.g. 12 items gives 12 < 15. Later
        // pages are appended, and an empty later page ends load-more.
        if (page == 1) {
            if (ListUtils.isEmpty(bean)) {
                replaceData(bean);
                listAdapter.loadMoreComplete();
            } else {
                replaceData(bean);
                listAdapter.loadMoreComplete();
                if (bean.size() < 15) {
                    listAdapter.loadMoreEnd();
                }
            }
        } else {
            if (ListUtils.isEmpty(bean)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            } else {
                addData(bean);
                listAdapter.loadMoreComplete();
            }
        }
    }


    /**
     * Only the lock click reaches the presenter; the image and copy callbacks do nothing.
     */
    private PriceListAdapter.OnBtnClickListener listener = new PriceListAdapter.OnBtnClickListener() {
        @Override
        public void OnClickLock(GetPriceListResponse.JingJiaItem jingJiaItem) {
            mPresenter.OnClickLock(jingJiaItem);
        }

        @Override
        public void OnClickImage(List<GetPriceListResponse.JingJiaItem> list, int position) {

        }

        @Override
        public void OnCopyLiaoHao(String liaoHao) {

        }

    };


    /**
     * Builds the footer as wide as the window, 50 dp high and centered; addFooterView attaches it
     * later.
     */
    private void initFooterView() {
        //初始化FooterView对象
        rvLoading = new RefreshView(getContext(), 22);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(), ScreenUtils.dp2px(mContext, 50.0F));
        params2.gravity = Gravity.CENTER;
        rvLoading.setLayoutParams(params2);
    }

    public void addFooterView() {
        // The footer is added only while none is present, so repeated load-more calls do not stack
        // copies.
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0)
            listAdapter.addFooterView(rvLoading);
    }

    /**
     * Runs only when the footer is not marked finished and no load-more is in flight. page is
     * raised before loadData, so getConfigId requests the next page.
     */
    public void onLoadingMore() {
        //判断是否已经全部加载完毕，如果是，就不执行加载更多了
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "加载更多");
            addFooterView();
        }
    }

    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            //判断是否滑到了顶部或底部
            if (scrollY == 0) {
                Logger.i(TAG, "TOP SCROLL");
            }
            // The bottom is reached when scrollY equals content height minus viewport height, e.g.
            // 2000 - 800 = 1200. Only that exact value triggers load-more.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                Logger.i(TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };


    @OnClick({R.id.btn_isbaoming})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.btn_isbaoming:
                if (jingJiaEntity != null) {
                    Logger.i("=====baoMing===", "fragment" + jingJiaEntity.getIs_baoming());

                    // Sign-up is sent only when is_baoming is 0. The item's config id is first
                    // copied into params, which later list requests also use.
                    if (jingJiaEntity.getIs_baoming() == 0) {
                        Logger.i("=====baoMing===", "fragment222");
                        params.setJingjia_config_id(jingJiaEntity.getJingjia_config_id());
                        mPresenter.baoMing(params);


                    }
                }
                break;


        }

    }


}
