/*
 * Shows a paged list of popular items in a RecyclerView inside a NestedScrollView and switches
 * between a data view and an empty view. Requests go through the presenter 15 rows at a time, and
 * results come back through loadSuccess or loadFail. Pull-to-refresh resets page to 1 and replaces
 * the list. Reaching the bottom of the scroll view increments page and appends the next page. The
 * page number, isLoadingMore and the footer's load-end flag together decide whether another
 * request may start. A share click stores its item, and a later PopularShareEvent sends that item
 * to the presenter.
 */
package bobo.com.taolehui.home.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.PopularShareEvent;
import bobo.com.taolehui.home.model.params.PopularParams;
import bobo.com.taolehui.home.model.response.PopularListResponse;
import bobo.com.taolehui.home.model.serverAPI.PopularCommanAPI;
import bobo.com.taolehui.home.model.serverAPI.PopularCommand;
import bobo.com.taolehui.home.presenter.PopularPresenter;
import bobo.com.taolehui.home.view.activity.PopularView;
import bobo.com.taolehui.home.view.adapter.PopularAdapter;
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopularFragment extends BaseMvpFragment<PopularPresenter> implements PopularView<PopularListResponse.PopularItem> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private PopularAdapter listAdapter;
    private RefreshView rvLoading;
    /**
     * One-based page index. onLoadingMore increments it before sending the request, and loadFail
     * rolls it back, so a failed page is requested again.
     */
    private int page = 1;
    /**
     * Stops repeated bottom-scroll callbacks from starting overlapping requests. Both loadSuccess
     * and loadFail clear it.
     */
    private boolean isLoadingMore = false;
    private List<PopularListResponse.PopularItem> dataList = new ArrayList<>();

    protected PopularParams params = new PopularParams();
    /**
     * Written by onClickShare and read by onEvent. It stays null if a share event arrives before
     * any share click.
     */
    private PopularListResponse.PopularItem shareItem;

    @Override
    protected void initPresenter() {
        // The host activity must be an MvpActivity, or this cast throws ClassCastException.
        mPresenter = new PopularPresenter(this, mContext, this,
                new PopularCommand(PopularCommanAPI.class, (MvpActivity) getActivity()));
    }

    @Override
    protected void initView(View view) {
        // rvLoading must exist before refresh or onLoadingMore runs, because both read its
        // load-end flag.
        initFooterView();
        listAdapter = new PopularAdapter(mContext, dataList, 1);
        listAdapter.setListener(listener);
        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole list. That is
        // why the bottom is detected on the scroll view and not on the RecyclerView.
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
    protected int getLayoutResId() {
        return R.layout.activity_popular;
    }

    @Override
    protected void initData() {
        loadData();
    }

    public void setData(int size, int baseCurrency) {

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
        params.setPageindex(page);
        // checkData uses this same page size of 15 to decide that the first page is also the last.
        params.setPagerows(15);
        mPresenter.getHuoDongList(params);
    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.showRefreshing();
        }
        page = 1;
        // Clears the end flag so loading more works again after an earlier load reached the end.
        rvLoading.setLoadEnd(false);
        loadData();
    }

    @Override
    public void loadSuccess(List<PopularListResponse.PopularItem> items) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(items);
    }

    private void checkData(List<PopularListResponse.PopularItem> items) {
        // On page 1 the list is replaced. For example, 9 items (fewer than 15) are shown and the
        // adapter is marked as ended. Exactly 15 or more leaves loading more open.
        if (page == 1) { // 下拉刷新时重置Adapter
            if (ListUtils.isEmpty(items)) { // 第一页数据为空
                replaceData(items);
                listAdapter.loadMoreComplete();
                Logger.i("=================下拉刷新 data空");
            } else if (items.size() < 15) { // 第一页数据量小于一页显示数量
                replaceData(items);
                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(false);
                Logger.i("=================下拉刷新 size小");
            } else { // 正常情况
                replaceData(items);
                listAdapter.loadMoreComplete();
                Logger.i("=================下拉刷新 size大");
            }
        } else { // 不是下拉刷新,直接添加数据
            // An empty later page ends loading more on the adapter without appending anything.
            if (ListUtils.isEmpty(items)) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
                Logger.i("=================加载更多 data空");
            } else {
                addData(items);
                listAdapter.loadMoreComplete();
                Logger.i("=================加载更多 data有数据");
            }
        }
    }

    @Override
    public void loadFail(String msg) {
        isLoadingMore = false;
        Logger.i(TAG, "加载失败");
        swipeRefreshLayout.setRefreshing(false);
        if (!StringUtils.isEmpty(msg)) {
            // A "1000" message ends loading on both the adapter and the footer, so onLoadingMore
            // stops. On page 1 the empty view replaces the list, and on later pages the loaded
            // rows stay visible.
            if (msg.equals("1000")) {
                Logger.i("=====page===", "" + page);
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
                // Any other failure rolls the page back. For example, if page 3 fails, page
                // becomes 2, and the next bottom scroll requests page 3 again.
                listAdapter.loadMoreFail(); // 加载失败
                if (page > 1) {
                    page--;
                }
            }
        } else {
            listAdapter.loadMoreFail(); // 加载失败
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void addData(List<PopularListResponse.PopularItem> items) {
        listAdapter.addData(items);
    }

    @Override
    public void replaceData(List<PopularListResponse.PopularItem> items) {
        // The old rows are cleared and the adapter is notified before the new items are added, so
        // stale rows are not drawn.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(items);
    }

    public void onLoadingMore() {
        // Loads only when the footer has not reached the end and no request is pending.
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "=================滑动到底部 进来了 More");
            // The footer is attached when the first extra page is requested.
            addFooterView();
        }
    }

    private void initFooterView() {
        // The footer spans the full screen width and is 50dp high, centred.
        rvLoading = new RefreshView(getContext(), 22);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ScreenUtils.getWindowsWidth(),
                ScreenUtils.dp2px(mContext, 50));
        params.gravity = Gravity.CENTER;
        rvLoading.setLayoutParams(params);
    }

    public void addFooterView() {
        // Adds the footer only when the adapter has no footer layout or an empty one, so repeated
        // loads do not stack footers.
        if (this.listAdapter.getFooterLayout() == null || this.listAdapter.getFooterLayout().getChildCount() == 0) {
            this.listAdapter.addFooterView(rvLoading);
        }
    }

    private PopularAdapter.OnBtnClickListener listener = new PopularAdapter.OnBtnClickListener() {

        @Override
        public void OnClickItemLayout(PopularListResponse.PopularItem homeBean) {
            // The item row and its go-to button both open the same page through the presenter.
            mPresenter.onIntentPopularPage(homeBean);
        }

        @Override
        public void onClickGoToPage(PopularListResponse.PopularItem homeBean) {
            mPresenter.onIntentPopularPage(homeBean);
        }

        @Override
        public void onClickShare(PopularListResponse.PopularItem homeBean) {
            // Remembers the item so onEvent can pass it along with the share parameters.
            shareItem = homeBean;
            mPresenter.onShare(homeBean, 0);
        }
    };

    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {

        @Override
        public void onScrollChange(NestedScrollView out, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // 滑动到顶部
            if (scrollY == 0) {
                Logger.i("====" + TAG, "TOP SCROLL");
            }
            // 滑动到底部
            if (scrollY == (out.getChildAt(0).getMeasuredHeight() - out.getMeasuredHeight())) {
                Logger.i("====" + TAG, "BOTTOM SCROLL");
                onLoadingMore();
            }
        }
    };

    /**
     * Measures the text at screen width minus 40dp. If it takes more than maxLine lines, it shows
     * a cut version ending in "...展开", and each tap toggles between that and the full text
     * followed by "收起". The selected state records whether the text is folded; shorter text is
     * shown as is with no click handler.
     */
    public static void getLastIndexForLimit(TextView tv, int maxLine, String text, Context context) {

        TextPaint paint = tv.getPaint();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels - dip2px(context, 40);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (layout.getLineCount() > maxLine) {
            String str = text + "    收起";
            //设置显示全部文本时"收起"的颜色
            final SpannableString notElipseString = new SpannableString(str);
            // Colours only the last two characters, the "收起" label.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#374CED")), str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //"...展开"的颜色
            String elipse = text.substring(0, Math.max(0, layout.getLineStart(maxLine) - 1 - 4)) + "...展开";
            final SpannableString elipseString = new SpannableString(elipse);
            // Colours the last four characters of the folded string.
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#374CED")), elipse.length() - 4, elipse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //先显示指定行数的文本
            tv.setText(elipseString);

            //设置监听
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        //说明此刻是折叠状态，点击需要显示全部文本
                        tv.setText(notElipseString);
                        tv.setSelected(false);
                    } else {
                        //说明此刻是展开状态，点击需要折叠文本
                        tv.setText(elipseString);
                        tv.setSelected(true);
                    }
                }
            });
            // Starts in the folded state, so the first tap expands the text.
            tv.setSelected(true);
        } else {
            tv.setText(text);
            // Removes any toggle left on this TextView by an earlier call with longer text.
            tv.setOnClickListener(null);
        }
    }

    /**
     * dip转px
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 15dp at density
        // 1.5 gives 22.5 + 0.5, which becomes 23.
        return (int) (dipValue * scale + 0.5f);
    }

    @Subscribe
    public void onEvent(PopularShareEvent event){
        if (event == null){
            return;
        }
        // Acts only on events with flag 0 and non-null params, and passes the item stored by the
        // last share click.
        if (event.getParams() != null && event.getFlag() == 0){
            Logger.i("====>>>>"+event.getParams().getShare_title()+"=====>>>>"+event.getParams().getAdd_rate() +"====>"+event.getParams().getNo_store() +"===>>"+event.getParams().getHuodong_id());
            mPresenter.getHuodongShare(event.getParams(),shareItem);
        }
    }

}
