/*
 * Lists the user's price entries (GetPriceListResponse.JingJiaItem) in a paged recycler view,
 * filtered by one of five status tabs. onResume picks the tab and status from a StatePageExtra, or
 * falls back to the all tab. Each tab click then goes through changeStatusPage, which stops the
 * adapter's timers, marks the tab, stores place_status and calls refresh(). loadData sends
 * place_status and the base class's page to MyPricePresenter, and loadFail and updateUI switch
 * between the list and the empty placeholder. Row buttons from MyPriceAdapter either go to the
 * presenter or open OrderDetailActivity.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.response.GetPriceListResponse;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.com.taolehui.order.model.extra.OrderInfoExtra;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.model.serverAPI.GetMyPirceCommad;
import bobo.com.taolehui.order.presenter.MyPricePresenter;
import bobo.com.taolehui.order.view.adapter.MyPriceAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyPriceActivity extends BaseRecyclerViewActivity<MyPricePresenter, GetPriceListResponse.JingJiaItem> implements MyPriceView<GetPriceListResponse.JingJiaItem>, MyScrollView.ScrollViewListener {
    @BindView(R.id.stb_all)
    SingleTabLayout stb_all;
    @BindView(R.id.stb_jingjiazhong)
    SingleTabLayout stb_jingjiazhong;
    @BindView(R.id.stb_df)
    SingleTabLayout stb_df;
    @BindView(R.id.stb_wancheng)
    SingleTabLayout stb_wancheng;
    @BindView(R.id.stb_quxiao)
    SingleTabLayout stb_quxiao;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * Read again on every onResume, so coming back to this screen re-applies the intent's tab and
     * state and reloads the list.
     */
    private StatePageExtra extra;

    /**
     * Status filter sent with each page request. -10 is the value used for the all tab, and
     * onClickViews maps tabs 1 to 4 to 0, 2, 4 and 6.
     */
    private int place_status = -10;

    /**
     * Tabs in on-screen order; a tab's position here is the tabIndex that setTab and
     * changeStatusPage use, so it must match the index chosen in onClickViews.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[5];

    /**
     * Kept so that changeStatusPage can cancel the row timers and refreshData can clear the rows
     * of the adapter in use.
     */
    private MyPriceAdapter myReserveAdapter;

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.myprice).hideLine();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_price;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyPricePresenter(this, this,new GetMyPirceCommad(this));
    }

    @Override
    protected void initView() {
        super.initView();
        initTab();
    }

    @Override
    protected void onResume() {
        // Because the tab is chosen here and not in initData, every resume resets the filter to
        // the extra's state, or to the all tab when there is no extra.
        super.onResume();
        extra = (StatePageExtra) getIntentExtra(StatePageExtra.getExtraName());
        if (extra != null) {
            changeStatusPage(extra.getIndex(), extra.getState());
        } else {
            changeStatusPage(0, -10);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // A new adapter is built on each call and stored, so the field always refers to the
        // adapter most recently returned.
        myReserveAdapter = new MyPriceAdapter(mContext);
        myReserveAdapter.setListener(listener);
        return myReserveAdapter;
    }

    @Override
    public void loadData() {
        // The presenter receives the current filter, so place_status must already hold the new
        // status when a load starts.
        mPresenter.getPirceMyList(place_status, page);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the five tab labels and fills tabList in display order, then checks the all tab; it
     * runs from initView after super.initView().
     */
    private void initTab() {
        stb_all.setText(ResourceUtils.getString(R.string.my_order_all));
        stb_all.setIsCheck(true);
        stb_jingjiazhong.setText(ResourceUtils.getString(R.string.jingjiaz));
        stb_df.setText(ResourceUtils.getString(R.string.daifukuan));
        stb_wancheng.setText(ResourceUtils.getString(R.string.my_order_wanchang));
        stb_quxiao.setText(ResourceUtils.getString(R.string.my_order_quxiao));

        tabList[0] = stb_all;
        tabList[1] = stb_jingjiazhong;
        tabList[2] = stb_df;
        tabList[3] = stb_wancheng;
        tabList[4] = stb_quxiao;
        setTab(0);
    }

    /**
     * Checks only the tab at index and unchecks every other one; an index outside 0..4 leaves all
     * five unchecked.
     */
    private void setTab(int index) {
        if (tabList.length > 0) {
            for (int i = 0; i < tabList.length; i++) {
                if (index == i) {
                    tabList[i].setIsCheck(true);
                } else {
                    tabList[i].setIsCheck(false);
                }
            }
        }
    }

    /**
     * Each tab maps to a fixed pair of tab index and status. For example, stb_wancheng gives (3,
     * 4), so the fourth tab is checked and the next request carries place_status 4. btn_confirm
     * leaves this list through the presenter.
     */
    @OnClick({R.id.stb_all, R.id.stb_jingjiazhong, R.id.stb_df, R.id.stb_wancheng, R.id.stb_quxiao, R.id.btn_confirm})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.stb_all:
                changeStatusPage(0, -10);
                break;
            case R.id.stb_jingjiazhong:
                changeStatusPage(1, 0);
                break;
            case R.id.stb_df:
                changeStatusPage(2, 2);
                break;
            case R.id.stb_wancheng:
                changeStatusPage(3, 4);
                break;
            case R.id.stb_quxiao:
                changeStatusPage(4, 6);
                break;
            case R.id.btn_confirm:
                mPresenter.goToMainPage();
                break;
        }
    }

    /**
     * Timers are cancelled first so countdowns tied to the old rows stop before they are replaced.
     * place_status is stored before refresh() so that the load it starts uses the new filter.
     */
    private void changeStatusPage(int tabIndex, int place_status) {
        myReserveAdapter.cancelAllTimers();
        setTab(tabIndex);
        this.place_status = place_status;
        refresh();
    }

    /**
     * Code "1000" on page 1 means there is nothing to list, so the placeholder replaces the list;
     * on a later page the rows already loaded stay visible. Any other code keeps the list shown,
     * and a null or empty code leaves both containers as they were.
     */
    @Override
    public void loadFail(String errorCode) {
        super.loadFail(errorCode);
        if (!StringUtils.isEmpty(errorCode)) {
            if (errorCode.equals("1000")) {//数据为空
                Logger.i("=====page===", page + "");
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

    /**
     * Drops the current rows and requests the page number currently held in page again, with the
     * current filter; page itself is not reset here.
     */
    @Override
    public void refreshData() {
        myReserveAdapter.getData().clear();
        loadData();
    }

    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * The detail callback passes the row's price_id and bidding_no to the presenter; the payment
     * callback opens OrderDetailActivity, carrying the order number in an OrderInfoExtra.
     */
    private MyPriceAdapter.OnBtnClickListener listener = new MyPriceAdapter.OnBtnClickListener() {
        @Override
        public void OnClickToPriceDetail(long price_id, String bidding_no) {
            mPresenter.OnClickToPriceDetail(price_id, bidding_no);
        }

        @Override
        public void onClickGoToPayDetail(String order_no) {
            Logger.i("==============order>>" + order_no);
            turnToActivity(OrderDetailActivity.class, new OrderInfoExtra(order_no));
        }
    };
}
