/*
 * Shows one promotional activity passed in through the intent extra, with a paged goods list for
 * it below the header. initView fills the header from the extra and picks the list mode from the
 * activity status. It then requests page 1 through the presenter, which answers through
 * loadSuccess or loadFail. Reaching the bottom of the outer NestedScrollView calls onLoadingMore
 * for the next page. The fields page, isLoadingMore and the footer's load-end flag together decide
 * whether another page may be requested. Sharing is two-step: the share button stores shareItem,
 * and a later PopularShareEvent with flag 1 hands that stored item to the presenter.
 */
package bobo.com.taolehui.home.view.activity;

import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.PopularShareEvent;
import bobo.com.taolehui.home.model.extra.PopularExtra;
import bobo.com.taolehui.home.model.params.PopularParams;
import bobo.com.taolehui.home.model.response.GetGoodsListResponse;
import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.com.taolehui.home.model.serverAPI.PopularCommanAPI;
import bobo.com.taolehui.home.model.serverAPI.PopularCommand;
import bobo.com.taolehui.home.presenter.PopularActivityPresenter;
import bobo.com.taolehui.home.view.adapter.LiveBroadcastAdapter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.ListUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ScreenUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.utils.TimeUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.SwipeRefreshLayout.RefreshView;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热卖爆料 详情
 */
public class PopularDetailActivity extends MvpActivity<PopularActivityPresenter> implements PopularView<GetGoodsListResponse.GoodsItem> {

    /**
     * Built in initView with a mode chosen by activity status, and handed to the presenter through
     * getAdapter.
     */
    private LiveBroadcastAdapter listAdapter;
    private PopularExtra popularItem;
    /**
     * 1-based page index sent as pageindex: onLoadingMore increments it, refresh resets it to 1,
     * and loadFail moves it back by one for pages above 1.
     */
    private int page = 1;
    /**
     * Set when a load-more request goes out and cleared in loadSuccess and loadFail, so repeated
     * bottom-scroll events send at most one request at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * Backing list given to the adapter at construction; later changes go through the adapter.
     */
    private List<GetGoodsListResponse.GoodsItem> dataList = new ArrayList<>();
    @BindView(R.id.ll_popularendtime_layout)
    LinearLayout ll_popularendtime_layout;
    @BindView(R.id.rl_activitypopulardetail)
    RelativeLayout rl_activitypopulardetail;

    @Override
    protected void initView() {
        // The extra is looked up under the key PopularExtra.getExtraName().
        popularItem = (PopularExtra) getIntentExtra(PopularExtra.getExtraName());
        if (null != popularItem) {
            tv_popular_title.setText(popularItem.getItem().getHuodong_title());
            // The copy title row is shown only when that text is non-empty, otherwise it takes no
            // space.
            if (!popularItem.getItem().getHuodong_copy_title().isEmpty()) {
                tv_popular_copy_title.setVisibility(View.VISIBLE);
                tv_popular_copy_title.setText(popularItem.getItem().getHuodong_copy_title());
            } else {
                tv_popular_copy_title.setVisibility(View.GONE);
            }
            tv_popular_content.setText(popularItem.getItem().getHuodong_content());
            // The image is decoded as a Bitmap and set on the ImageView by hand once Glide
            // delivers it.
            Glide.with(mContext).load(popularItem.getItem().getImg_url()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    iv_popular_img.setImageBitmap(resource);
                }
            });

            // Status 1 with an empty end time counts as long-running and gets fixed text; status 1
            // with an end time gets a countdown; 2 hides the list area and the notice row; 0 shows
            // the begin time and hides the list area.
            if (popularItem.getItem().getEnd_time().isEmpty() && popularItem.getItem().getHuodong_status() == 1) { //活动进行中 长期活动
                iv_popular_status.setImageResource(R.mipmap.hot_ic_01);
                tv_popular_endtime.setText("长期活动");

            } else if (popularItem.getItem().getHuodong_status() == 1) { //活动进行中 short time
                iv_popular_status.setImageResource(R.mipmap.hot_ic_01);
                // The countdown is computed once here and is not updated while the screen stays
                // open.
                tv_popular_endtime.setText(setTimeShow(popularItem.getItem().getEnd_time()));
            } else if (popularItem.getItem().getHuodong_status() == 2) { //活动结束
                iv_popular_status.setImageResource(R.mipmap.hot_ic_02);
                rl_activitypopulardetail.setVisibility(View.GONE);    //隐藏商品列表 立即转发一键毛利三个按钮
                ll_popularendtime_layout.setVisibility(View.GONE); //隐藏 温馨提示：此商品来自xxx
            } else if (popularItem.getItem().getHuodong_status() == 0) {
                tv_popular_endtime.setText(popularItem.getItem().getBegin_time());
                iv_popular_status.setImageResource(R.mipmap.hot_ic_03);
                rl_activitypopulardetail.setVisibility(View.GONE);    //隐藏商品列表 立即转发一键毛利三个按钮

            }
        }
        // Ended activities (status 2) build the adapter with mode value -100, all other statuses
        // with 99; the last argument is 1 in both cases.
        if (popularItem.getItem().getHuodong_status() == 2) {
            listAdapter = new LiveBroadcastAdapter(mContext, dataList, -100, 1);
        } else {
            listAdapter = new LiveBroadcastAdapter(mContext, dataList, 99, 1);    //列表布局模式
        }
        // Requests the first page; results come back through loadSuccess or loadFail.
        loadData();
        listAdapter.setListener(listener);

        // Creates rvLoading, the footer whose load-end flag checkData, loadFail and onLoadingMore
        // read and set.
        initFooterView();
        // With nested scrolling off, the list scrolls inside the NestedScrollView, so paging is
        // driven by the outer scroll listener set below.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        // Pull-to-refresh stops the adapter's running timers before reloading page 1, whose result
        // then replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listAdapter.cancelAllTimers();
                refresh();
                Logger.i(TAG, "我在刷新");
            }
        });

    }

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
    @BindView(R.id.tv_popular_title)
    TextView tv_popular_title;
    @BindView(R.id.tv_popular_copy_title)
    TextView tv_popular_copy_title;
    @BindView(R.id.tv_popular_endtime)
    TextView tv_popular_endtime;
    @BindView(R.id.tv_popular_content)
    TextView tv_popular_content;
    @BindView(R.id.iv_popular_img)
    ImageView iv_popular_img;
    @BindView(R.id.iv_popular_status)
    ImageView iv_popular_status;
    @BindView(R.id.tv_popular_share)
    Button tv_popular_share;
    @BindView(R.id.tv_popular_piliang)
    Button tv_popular_piliang;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_populardetail_layout;    //布局赋值
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.popular_detail);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PopularActivityPresenter(this, this, new PopularCommand(PopularCommanAPI.class, this));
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

    /**
     * One params object is reused: loadData overwrites page, page size and activity id before
     * every request.
     */
    protected PopularParams params = new PopularParams();
    /**
     * Footer view; once its load-end flag is set, onLoadingMore stops asking for pages.
     */
    private RefreshView rvLoading;

    @Override
    public void loadData() {
        params.setPageindex(page);
        // The page size of 15 matches the size < 15 test in checkData that marks the last page.
        params.setPagerows(15);
        params.setHuodong_id(popularItem.getItem().getHuodong_id());    //上传活动id
        mPresenter.getHuoDongGoodsList(params);

    }

    /**
     * Shows the refresh indicator and reloads from page 1, so checkData replaces the list instead
     * of appending to it.
     */
    @Override
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        page = 1;
        loadData();
    }

    @Override
    public void loadSuccess(List<GetGoodsListResponse.GoodsItem> data) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(data);
    }

    /**
     * On page 1 the list is replaced. For example, 15 items leave load-more open, 9 items mark the
     * end and show the footer's end state, and an empty list just clears the list. On later pages,
     * an empty result ends load-more and a non-empty one is appended.
     */
    private void checkData(List<GetGoodsListResponse.GoodsItem> data) {
        if (page == 1) {
            if (ListUtils.isEmpty(data)) {
                replaceData(data);
                listAdapter.loadMoreComplete();
                Logger.i("=================下拉刷新 data空");
            } else if (data.size() < 15) {
                replaceData(data);
                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(false);
                rvLoading.showLoadEnd();
                Logger.i("=================下拉刷新 size小");
            } else {
                replaceData(data);
                listAdapter.loadMoreComplete();
                rvLoading.setLoadEnd(false);
                Logger.i("=================下拉刷新 size大");
            }
        } else {
            if (ListUtils.isEmpty(data)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
                Logger.i("=================加载更多 data空");

            } else {
                addData(data);
                listAdapter.loadMoreComplete();
                Logger.i("=================加载更多 data有数据");
            }
        }
    }

    /**
     * Error code "1000" is treated as "no more data": load-more ends and the footer's end flag is
     * set. On page 1 the no-data view replaces the data area as well.
     */
    @Override
    public void loadFail(String errorCode) {
        isLoadingMore = false;
        Logger.i(TAG, "加载失败");
        swipeRefreshLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(errorCode)) {
            if (errorCode.equals("1000")) {
                Logger.i("=====page===", page + "");
                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(true);
                rvLoading.showLoadEnd();
                if (page == 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    rl_data.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    rl_data.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other error rolls the page back so the next attempt asks for the same page
                // again. For example, page 3 fails, page becomes 2, and the next onLoadingMore
                // asks for 3 again.
                if (page > 1) {
                    page -= 1;
                }
                listAdapter.loadMoreFail();
            }
        } else {
            if (page > 1) {
                page -= 1;
            }
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void addData(List<GetGoodsListResponse.GoodsItem> data) {    //加载更多数据
        listAdapter.addData(data);
    }

    @Override
    public void replaceData(List<GetGoodsListResponse.GoodsItem> data) {    //更新数据
        // Clears and notifies before adding, so the adapter never shows old and new rows together.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(data);
    }

    /**
     * ScrollView滚动事件
     */
    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY == 0) {
                Logger.i(TAG, "TOP SCROLL");
            }
            // Bottom is reached when scrollY equals content height minus viewport height. For
            // example, 2000 px of content in an 800 px viewport hits bottom at scrollY 1200.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                Logger.i(TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };

    /**
     * 加载更多 footView
     */
    public void onLoadingMore() {
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            isLoadingMore = true;
            page += 1;
            loadData();
            Logger.i(TAG, "=================滑动到底部 进来了 More");
            addFooterView();
        }
    }

    /**
     * 初始化footerView
     */
    private void initFooterView() {
        rvLoading = new RefreshView(this, 22);
        // Footer spans the screen width, is 50 dp tall and is centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(), ScreenUtils.dp2px(mContext, 50));
        params.gravity = Gravity.CENTER;
        rvLoading.setLayoutParams(params);
    }

    /**
     * 添加FooterView
     */
    public void addFooterView() {
        // Adds the footer only when the adapter has no footer layout yet or that layout is empty,
        // so repeated load-more calls add it once.
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0) {
            listAdapter.addFooterView(rvLoading);
        }
    }

    /**
     * Passes the adapter's per-item button clicks straight to the presenter; the lock click does
     * nothing here.
     */
    private LiveBroadcastAdapter.OnBtnClickListener listener = new LiveBroadcastAdapter.OnBtnClickListener() {
        @Override
        public void OnClickAddCar(GetGoodsListResponse.GoodsItem item) {
            mPresenter.OnClickAddCar(item);
        }

        @Override
        public void OnClickForward(GetGoodsListResponse.GoodsItem item) {
            mPresenter.OnClickForward(item);
        }

        @Override
        public void OnClickImage(List<GetGoodsListResponse.ImgItem> pics, int pos) {
            mPresenter.OnClickImage(pics, pos);
        }

        @Override
        public void OnCopyLiaoHao(String liaoHao) {
            mPresenter.OnCopyLiaoHao(liaoHao);
        }

        @Override
        public void OnClickCustomerService(String dyg_url) {
            mPresenter.OnClickCustomerService(dyg_url);
        }

        @Override
        public void OnClickLock() {

        }

    };

    @OnClick({R.id.tv_popular_share, R.id.tv_popular_piliang})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_popular_piliang:
                mPresenter.allForward(popularItem.getItem().getHuodong_id());

                break;
            case R.id.tv_popular_share:
                // Must be stored before onShare, because the PopularShareEvent that follows reads
                // shareItem in onEvent.
                shareItem = popularItem.getItem();
                mPresenter.onShare(popularItem.getItem(), 1);    //1 代表热卖爆料
                break;
        }

    }

    private PopularListResponse.PopularItem shareItem;

    /**
     * 分享事件回调
     *
     * @param event event
     */
    @Subscribe
    public void onEvent(PopularShareEvent event) {
        if (event == null)
            return;
        switch (event.getFlag()) {
            case 1:
                if (event.getParams() != null) {
                    mPresenter.getHuodongShare(event.getParams(), shareItem);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats the time left until the given time as days, hours and minutes, dropping seconds. For
     * example, an end 1 day 3 h 25 min 40 s away gives an interval of 98,740,000 ms and the text
     * "1天3小时25分".
     */
    private String setTimeShow(String time) {
        String result;
        long interval = TimeUtils.getMillis(time, "yyyy-MM-dd HH:mm:ss", true) - System.currentTimeMillis();
        long day = interval / (24 * 60 * 60 * 1000);
        long hour = (interval % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = (interval % (60 * 60 * 1000)) / (60 * 1000);
        result = day + "天" + hour + "小时" + min + "分";
        return result;
    }
}
