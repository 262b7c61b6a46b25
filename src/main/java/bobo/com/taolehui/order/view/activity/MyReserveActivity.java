/*
 * Lists the user's reservations (ReserveItem) in a paged recycler view, filtered by one of five
 * status tabs. initData takes the starting tab and status from a StatePageExtra, or falls back to
 * the all tab. Tab clicks go through changeStatusPage, which marks the tab, stores place_status
 * and calls refresh(). loadData sends place_status and page to
 * MyReservePresenter.orderGetPlaceList, and loadFail and updateUI switch between the list and the
 * empty placeholder. Row buttons from MyReserveAdapter go straight to the presenter, or first open
 * a confirmation dialog or a MyReserveDialog for a new price.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.MyReserveDialog;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.com.taolehui.order.model.bean.ReserveItem;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.MyReservePresenter;
import bobo.com.taolehui.order.view.adapter.MyReserveAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyReserveActivity extends BaseRecyclerViewActivity<MyReservePresenter, ReserveItem> implements MyReserveView<ReserveItem>, MyScrollView.ScrollViewListener {
    @BindView(R.id.stb_all)
    SingleTabLayout stb_all;
    @BindView(R.id.stb_daifu)
    SingleTabLayout stb_daifu;
    @BindView(R.id.stb_quxiao)
    SingleTabLayout stb_quxiao;
    @BindView(R.id.stb_wancheng)
    SingleTabLayout stb_wancheng;
    @BindView(R.id.stb_yudingzhong)
    SingleTabLayout stb_yudingzhong;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * Read in initData; when it is absent, the screen opens on the all tab with status -10.
     */
    private StatePageExtra extra;

    /**
     * Status filter sent with each request. Tabs 0 to 4 map to -10, 0, 1, 2 and 3, which are not
     * the codes used by the price list screen.
     */
    private int place_status = -10;

    /**
     * Tabs in display order; a tab's position is the tabIndex passed to setTab, so it must match
     * the index chosen in onClickViews.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[5];

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.wodeyuding).hideLine();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_reserve;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyReservePresenter(this, this, new OrderCommad(this));
    }

    @Override
    protected void initView() {
        super.initView();
        initTab();
    }

    @Override
    protected void initData() {
        // Starting the first load here, not in onResume, means returning to the screen does not by
        // itself change the selected tab.
        extra = (StatePageExtra) getIntentExtra(StatePageExtra.getExtraName());
        if (extra != null) {
            changeStatusPage(extra.getIndex(), extra.getState());
        } else {
            changeStatusPage(0, -10);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter is not stored, because this screen neither clears its rows nor cancels
        // anything on it directly.
        MyReserveAdapter adapter = new MyReserveAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void loadData() {
        // place_status must already hold the chosen status, because the presenter receives it with
        // the current page.
        mPresenter.orderGetPlaceList(place_status, page);
    }

    /**
     * Labels the five tabs, fills tabList in display order and checks the all tab; it runs from
     * initView after super.initView().
     */
    private void initTab() {
        stb_all.setText(ResourceUtils.getString(R.string.my_order_all));
        stb_all.setIsCheck(true);
        stb_yudingzhong.setText(ResourceUtils.getString(R.string.yudingzhong));
        stb_daifu.setText(ResourceUtils.getString(R.string.my_order_daifu));
        stb_wancheng.setText(ResourceUtils.getString(R.string.my_order_wanchang));
        stb_quxiao.setText(ResourceUtils.getString(R.string.my_order_quxiao));

        tabList[0] = stb_all;
        tabList[1] = stb_yudingzhong;
        tabList[2] = stb_daifu;
        tabList[3] = stb_wancheng;
        tabList[4] = stb_quxiao;
        setTab(0);
    }

    /**
     * Only the tab at index ends up checked; any index outside 0..4 leaves all five unchecked.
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
     * Each tab gives a fixed pair of tab index and status. For example, stb_daifu gives (2, 1):
     * the third tab is checked and the next request carries place_status 1. btn_confirm goes back
     * through the presenter.
     */
    @OnClick({R.id.stb_all, R.id.stb_yudingzhong, R.id.stb_daifu, R.id.stb_wancheng, R.id.stb_quxiao, R.id.btn_confirm})
    public void onClickViews(View v) {
        switch (v.getId()) {
            case R.id.stb_all:
                changeStatusPage(0, -10);
                break;
            case R.id.stb_yudingzhong:
                changeStatusPage(1, 0);
                break;
            case R.id.stb_daifu:
                changeStatusPage(2, 1);
                break;
            case R.id.stb_wancheng:
                changeStatusPage(3, 2);
                break;
            case R.id.stb_quxiao:
                changeStatusPage(4, 3);
                break;
            case R.id.btn_confirm:
                mPresenter.goToMainPage();
                break;
        }
    }

    /**
     * place_status is assigned before refresh() so that the reload it starts uses the new filter.
     */
    private void changeStatusPage(int tabIndex, int place_status) {
        setTab(tabIndex);
        this.place_status = place_status;
        refresh();
    }

    /**
     * As on the price screen, code "1000" shows the placeholder only on page 1, so an empty later
     * page keeps the loaded rows. Other codes keep the list, and a null or empty code changes
     * nothing.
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

    @Override
    public void updateUI() {
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    /**
     * Row actions from MyReserveAdapter. Reschedule, pay and detail forward straight to the
     * presenter, while cancel, delete and requote first show a dialog.
     */
    private MyReserveAdapter.OnBtnClickListener listener = new MyReserveAdapter.OnBtnClickListener() {


        @Override
        public void OnClickReschedule() {
            mPresenter.OnClickReschedule();
        }

        @Override
        public void OnClickGoToPay(String order_no) {
            mPresenter.OnClickGoToPay(order_no);
        }

        // The presenter call runs only from the dialog's confirm callback, so the order is
        // cancelled only after the user confirms.
        @Override
        public void OnClickCancelOrder(long place_seq) {
            AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.queren_quxiaodingdan), new AutoDialogHelper.OnConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.orderCancelPlace(place_seq);
                }
            }).show();

        }

        @Override
        public void OnClickToOrderDetail(String order_no) {
            mPresenter.OnClickToOrderDetail(order_no);
        }

        @Override
        public void OnClickRequote(final long goods_id, int status, double purchaser_money, double bidding_money, String bidding_reason) {
            // The dialog receives status, both amounts formatted by NumberFormatUtils.double2Str,
            // and bidding_reason. Confirm and update both resubmit through orderPlaceBuild with
            // the same goods_id.
            MyReserveDialog dialog = new MyReserveDialog(mContext, true, status, NumberFormatUtils.double2Str(purchaser_money), NumberFormatUtils.double2Str(bidding_money), bidding_reason, new MyReserveDialog.OnBtnClickListener() {
                @Override
                public void onConfirm(String price) {
                    // Double.parseDouble throws NumberFormatException for a null or non-numeric
                    // price; for example, "12.5" is sent as 12.5.
                    mPresenter.orderPlaceBuild(goods_id, Double.parseDouble(price));
                }

                @Override
                public void onUpdate(String price) {
                    mPresenter.orderPlaceBuild(goods_id, Double.parseDouble(price));
                }


            });
            dialog.show();
        }

        // As with cancel, orderDelPlace runs only after the user confirms the delete prompt.
        @Override
        public void OnClickDelOder(final long place_seq) {
            AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.queren_del_order), new AutoDialogHelper.OnConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.orderDelPlace(place_seq);
                }
            }).show();

        }
    };

}
