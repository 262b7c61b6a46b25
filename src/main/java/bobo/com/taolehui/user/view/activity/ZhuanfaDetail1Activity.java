/*
 * Shows a paged detail list for one forwarding user and main item. Pull-to-refresh reloads it,
 * reaching the bottom of the scroll view loads more, and image taps go to the presenter. loadData
 * builds the request from the current page and the intent extra. The presenter answers through
 * loadSuccess or loadFail; these clear the loading flags, then replace the list for page 1 or
 * append for later pages. onLoadingMore advances the shared page counter, refresh resets it and
 * most failures roll it back.
 */
package bobo.com.taolehui.user.view.activity;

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
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.com.taolehui.user.model.extra.ForwardDetailParamsExtra;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommand;
import bobo.com.taolehui.user.model.serverAPI.ZhuanfaCommandAPI;
import bobo.com.taolehui.user.presenter.zhuanfa4FragmentPresenter;
import bobo.com.taolehui.user.view.adapter.ZhuangfaDetailAdapter;
import bobo.general.common.utils.ListUtils;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ScreenUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.SwipeRefreshLayout.RefreshView;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @action 转发详情
 */
public class ZhuanfaDetail1Activity extends MvpActivity<zhuanfa4FragmentPresenter> implements ZhuanfaDetailView<ForwardListBean.listdate2> {
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;//空白数据
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page of the next or in-flight request; 1 means the list is replaced rather than appended.
     */
    private int page = 1;
    /**
     * Set by onLoadingMore and cleared by loadSuccess and loadFail.
     */
    private boolean isLoadingMore = false;
    /**
     * Footer view; its load-end flag is what stops onLoadingMore.
     */
    private RefreshView rvLoading;
    private List<ForwardListBean.listdate2> dataList = new ArrayList<>();
    private ZhuangfaDetailAdapter listAdapter;
    //默认接口参数
    protected ForwardListBean.Request4 params = new ForwardListBean.Request4();
    private ForwardDetailParamsExtra extra;

    //添加监听事件
    private NestedScrollView.OnScrollChangeListener myOnScrollChangeListener =
            new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY == 0) {
                        Logger.i(TAG, "TOP SCROLL");
                    }
                    // Fires only when scrolled exactly to the bottom, since child height minus
                    // viewport height is the largest scrollY.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Logger.i(TAG, "BOTTOM SCROLL");
                        onLoadingMore();
                    }
                }
            };

    @Override
    protected void initPresenter() {
        mPresenter = new zhuanfa4FragmentPresenter(this, this, new ZhuanfaCommand(ZhuanfaCommandAPI.class, this));
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText("报价详情");
    }

    @Override
    protected void initView() {
        initFooterView();
        listAdapter = new ZhuangfaDetailAdapter(mContext,dataList);
        listAdapter.setListener(listener);
        nestedScrollView.setOnScrollChangeListener(myOnScrollChangeListener);
        // The list does not scroll on its own, so scrolling and bottom detection both happen in
        // the NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(getAdapter());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
                Logger.i(TAG,"我在刷新");

            }
        });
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
    protected void initData() {
        loadData();
    }

    @Override
    public void loadData() {
        // The extra is read on every call and must be present, since its params are dereferenced
        // directly.
        extra = (ForwardDetailParamsExtra) getIntentExtra(ForwardDetailParamsExtra.getExtraName());
        params.setPage(page);
        // 15 rows per page; checkData uses the same 15 to decide whether page 1 was full.
        params.setRow(15);
        params.setZf_uid(extra.getParams().getUid());//该转发用户id
        params.setMain_id(extra.getParams().getMain_id());
        mPresenter.getCheckBjDetail(params);

    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.showRefreshing();
        }
        // Resets paging and clears the end flag so load-more works again after the end was
        // reached.
        page = 1;
        rvLoading.setLoadEnd(false);
        loadData();
    }

    @Override
    public void loadSuccess(List<ForwardListBean.listdate2> moreDataList) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        checkData(moreDataList);
    }

    private void checkData(List<ForwardListBean.listdate2> moreDataList) {
        // Example: a first page of 10 rows replaces the list and ends load-more on the adapter,
        // while 15 rows leave it open.
        if (page == 1) {//下拉刷新
            if (ListUtils.isEmpty(moreDataList)) {//数据为空
                replaceData(moreDataList);
                listAdapter.loadMoreComplete();
                Logger.i("=================下拉刷新 data空");
            } else if (moreDataList.size() < 15) {//不够一页
                replaceData(moreDataList);
                listAdapter.loadMoreEnd();
                rvLoading.setLoadEnd(false);
                Logger.i("=================下拉刷新 size小");
            } else {//够了,可以加载更多
                replaceData(moreDataList);

                listAdapter.loadMoreComplete();
                Logger.i("=================下拉刷新 size大");
            }
        } else {//上拉加载
            // An empty later page ends the adapter's load-more, but rvLoading's end flag stays as
            // it was.
            if (ListUtils.isEmpty(moreDataList)) {//数据为空
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
                Logger.i("=================加载更多 data空");
            } else {
                addData(moreDataList);
                listAdapter.loadMoreComplete();
                Logger.i("=================加载更多 data有数据");
            }
        }


    }

    @Override
    public void loadFail(String errorCode) {
        Logger.i(TAG, "加载失败");
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        // Either of the two codes is treated as no more data: load-more ends, and on page 1 the
        // empty view replaces the list.
        if (!StringUtils.isEmpty(errorCode)) {
            if (errorCode.equals("1000") || errorCode.equals("400")) {
                Logger.i("=====page===",page+"");
                listAdapter.loadMoreEnd();
                // This is the only place the end flag is set true, so bottom scrolls keep
                // requesting pages until one of these codes arrives.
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
                // Any other failure steps the page back so the next bottom scroll retries it; e.g.
                // a failed page 3 returns page to 2 and the next scroll asks for 3 again.
                if (page > 1) page--;
                listAdapter.loadMoreFail();
            }
        } else {
            if (page > 1) page--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void addData(List<ForwardListBean.listdate2> listitem) {
        listAdapter.addData(listitem);
    }

    @Override
    public void replaceData(List<ForwardListBean.listdate2> dataList) {
        // Clears and notifies before adding, so stale rows are dropped before the new ones appear.
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
        listAdapter.addData(dataList);
    }

    /**
     * 上拉加载更多
     */
    public void onLoadingMore() {
        // Repeated bottom events while a request is in flight are ignored until it completes.
        if (!rvLoading.isLoadEnd() && !isLoadingMore) {
            // The flag and page are updated before loadData so the request carries the new page.
            isLoadingMore = true;
            page++;
            loadData();
            Logger.i(TAG, "=================滑动到底部 进来了 More");
            addFooterView();
        }
    }

    private void initFooterView() {
        // Sized to the screen width and 50dp high; created once in initView and reused as the
        // footer.
        rvLoading = new RefreshView(this, 22);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getWindowsWidth(), ScreenUtils.dp2px(mContext, 50));
        layoutParams.gravity = Gravity.CENTER;
        rvLoading.setLayoutParams(layoutParams);
    }

    public void addFooterView() {
        // Adds the footer only when none is present, so repeated load-more calls do not stack
        // copies.
        if (listAdapter.getFooterLayout() == null || listAdapter.getFooterLayout().getChildCount() == 0) {
            listAdapter.addFooterView(rvLoading);
        }
    }
    //监听图片事件
    private ZhuangfaDetailAdapter.OnBtnClickListener listener = new ZhuangfaDetailAdapter.OnBtnClickListener() {

        @Override
        public void OnClickImage(ForwardListBean.listdate2 dara2, int index) {
            // Passes the item's image list and the tapped index to the presenter.
            mPresenter.OnClickImage(dara2.getGoods().getImglist(), index);
        }
    };

    /**
     * Measures text at screen width less 40dp. Over maxLine lines it shows a collapsed version and
     * switches to the expanded one on click; otherwise it shows the text plainly.
     */
    public static void getLastIndexForLimit(final TextView tv, final int maxLine, final String text, final Context context) {
        final TextPaint tvPaint = tv.getPaint();
        int width = context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 40);
        StaticLayout staticLayout = new StaticLayout(text, tvPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (staticLayout.getLineCount() > maxLine) {
            String str = text + "    " + "收起";
            final SpannableString supLabelSpannableWithFixInfo = new SpannableString(str);
            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#374CED"));
            // Colours only the two-character label at the end.
            supLabelSpannableWithFixInfo.setSpan(foregroundColorSpan, str.length() - 2, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Keeps the text up to five characters before the start of line maxLine, making room
            // for the suffix. E.g. if that line starts at index 40, the first 35 characters are
            // kept. The last four characters, two dots and the label, get the colour.
            String ellipseText = text.substring(0, staticLayout.getLineStart(maxLine) - 1-4) + "..." + "展开";
            final SpannableString supLabelSpannableWithFixInfoEllipse = new SpannableString(ellipseText);
            final ForegroundColorSpan foregroundColorSpanEllipse = new ForegroundColorSpan(Color.parseColor("#374CED"));
            supLabelSpannableWithFixInfoEllipse.setSpan(foregroundColorSpanEllipse, ellipseText.length() - 4, ellipseText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(supLabelSpannableWithFixInfoEllipse);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        tv.setText(supLabelSpannableWithFixInfo);
                        tv.setSelected(false);
                    } else {
                        tv.setText(supLabelSpannableWithFixInfoEllipse);
                        tv.setSelected(true);

                    }

                }
            });
            // Selected means collapsed: a click while selected expands and clears it, and the next
            // click collapses again.
            tv.setSelected(true);

        } else {
            tv.setText(text);
            // Drops any toggle left from an earlier call on the same TextView.
            tv.setOnClickListener(null);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; e.g. 40dp at density 2.75
        // gives 110.5, which becomes 111.
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhuangfa_detail;
    }
}
