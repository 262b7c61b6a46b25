/*
 * Lists the user's orders filtered by a status tab and lets the user act on each order. Each of
 * the five tabs maps an index to a state value. changeStatusPage checks the tab, stores the state
 * and calls refresh, and loadData sends that state with the current page to MyOrderPresenter.
 * Buttons in each order row reach the shared listener, which forwards to the presenter and asks
 * for confirmation first on cancel and delete. loadFail and updateUI switch between the data panel
 * and the empty panel.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;
import bobo.com.taolehui.order.model.bean.OrderListItem;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.model.serverAPI.OrderCommad;
import bobo.com.taolehui.order.presenter.MyOrderPresenter;
import bobo.com.taolehui.order.view.adapter.MyOrderAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.dialog.AutoDialogHelper;
import bobo.general.common.view.widget.MyScrollView;
import bobo.general.common.view.widget.MyTitleBar;
import bobo.general.common.view.widget.RecyclerViewWrapper.BaseRecyclerViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyOrderActivity
        extends BaseRecyclerViewActivity<MyOrderPresenter, OrderListItem>
        implements MyOrderView<OrderListItem>, MyScrollView.ScrollViewListener {

    @BindView(R.id.stb_all)
    SingleTabLayout stb_all;
    @BindView(R.id.stb_daifu)
    SingleTabLayout stb_daifu;
    @BindView(R.id.stb_daishou)
    SingleTabLayout stb_daishou;
    @BindView(R.id.stb_wancheng)
    SingleTabLayout stb_wancheng;
    @BindView(R.id.stb_quxiao)
    SingleTabLayout stb_quxiao;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * Optional starting tab from the launching intent; when it is absent, the screen opens on the
     * first tab.
     */
    private StatePageExtra extra;

    /**
     * Filter passed to orderGetList. It starts at -10, the value the first tab uses, so it matches
     * the checked tab before any tab is chosen.
     */
    private int OrderState = -10;

    /**
     * Position must equal the tab index used by changeStatusPage, from 0 for stb_all to 4 for
     * stb_quxiao. initTab fills it, and setTab needs it filled because it calls a method on every
     * entry.
     */
    private SingleTabLayout[] tabList = new SingleTabLayout[5];

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.my_order)
                .hideLine();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyOrderPresenter(this, this, new OrderCommad(this));
    }

    @Override
    protected void initView() {
        super.initView();
        initTab();
    }

    @Override
    protected void initData() {
        extra = getIntentExtra(StatePageExtra.getExtraName());
        if(extra!=null){
            // Index and state are used as given. An index outside 0..4 leaves every tab unchecked,
            // while the state still filters the list.
            changeStatusPage(extra.getIndex(),extra.getState());
        }else{
            changeStatusPage(0,-10);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Builds a new MyOrderAdapter on each call and gives each one the same listener, so row
        // buttons always reach this activity.
        MyOrderAdapter adapter = new MyOrderAdapter(mContext);
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public void loadData() {
        // page belongs to the base class; OrderState holds the value from the last
        // changeStatusPage call.
        mPresenter.orderGetList(OrderState, page);
    }

    private void initTab() {
        stb_all.setText(ResourceUtils.getString(R.string.my_order_all));
        // Marks the first tab at once; setTab(0) below does this again and also clears the other
        // tabs.
        stb_all.setIsCheck(true);
        stb_daifu.setText(ResourceUtils.getString(R.string.my_order_daifu));
        stb_daishou.setText(ResourceUtils.getString(R.string.my_order_daishou));
        stb_wancheng.setText(ResourceUtils.getString(R.string.my_order_wanchang));
        stb_quxiao.setText(ResourceUtils.getString(R.string.my_order_quxiao));
        tabList[0] = stb_all;
        tabList[1] = stb_daifu;
        tabList[2] = stb_daishou;
        tabList[3] = stb_wancheng;
        tabList[4] = stb_quxiao;
        setTab(0);
    }

    /**
     * Checks only tabList[index] and unchecks all the others; for example, setTab(2) leaves
     * stb_daishou as the only checked tab.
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


    @OnClick({
            R.id.stb_all,
            R.id.stb_daifu,
            R.id.stb_daishou,
            R.id.stb_wancheng,
            R.id.stb_quxiao,
            R.id.btn_confirm
    })
    public void onClickViews(View v) {
        switch (v.getId()) {
            // Each tab passes its position in tabList and its filter state; the positions must
            // stay in step with the order set in initTab.
            case R.id.stb_all:
                changeStatusPage(0, -10);
                break;
            case R.id.stb_daifu:
                changeStatusPage(1, 0);
                break;
            case R.id.stb_daishou:
                changeStatusPage(2, 2);
                break;
            case R.id.stb_wancheng:
                changeStatusPage(3, 4);
                break;
            case R.id.stb_quxiao:
                changeStatusPage(4, 6);
                break;

            //////状态为无订单 去购物////////////
            case R.id.btn_confirm:
                mPresenter.goToMainPage();
                break;
        }
    }

    /**
     * Reloads through loadData directly, keeping the current state, page and tab marks.
     */
    @Override
    public void refreshData() {
        loadData();
    }

    private void changeStatusPage(int index, int state) {
        setTab(index);
        // The state is stored before refresh() so that any loadData it leads to sends the new
        // filter.
        OrderState = state;
        refresh();
    }

    @Override
    public void loadFail(String message) {
        // The base handling runs first; the panels below change only when the message is not empty
        // by StringUtils.isEmpty.
        super.loadFail(message);
        if (!StringUtils.isEmpty(message)) {
            // A "1000" message on page 1 shows the empty panel, and on a later page the list panel
            // stays visible; any other message also shows the list panel.
            if (message.equals("1000")) {
                Logger.i("=====page===", page + "");
                if (page == 1) {
                    Logger.i("=====page===", "无记录");
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else {
                    Logger.i("=====page===", "有记录");
                    ll_nodata.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.i("=====page===", "其它");
                ll_nodata.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateUI() {
        // Reverses the page-1 empty state set in loadFail by showing the list panel again.
        ll_nodata.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by every adapter from getAdapter; each method hands the row's order number or item to
     * the presenter.
     */
    private MyOrderAdapter.OnBtnClickListener listener = new MyOrderAdapter.OnBtnClickListener() {
        // Cancelling needs confirmation: the presenter is called only from the dialog's confirm
        // callback, which captures order_no as final.
        @Override
        public void OnClickCancelOrder(final String order_no) {
            //取消订单
            AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.queren_quxiaodingdan), new AutoDialogHelper.OnConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.OnClickCancelOrder(order_no);
                }
            }).show();
        }

        @Override
        public void OnClickGoToPay(OrderListItem orderListItem) {
            //  待付款 去支付
            mPresenter.OnClickGoToPay(orderListItem);
        }

        @Override
        public void OnClickConfirmReceive(String orderNo) {
            //确认收获
            mPresenter.OnClickConfirmReceive(orderNo);
        }

        @Override
        public void OnClickAgainBuy() {
            //再次购买
            mPresenter.OnClickAgainBuy();
        }

        @Override
        public void OnClickRepurchase() {
            //再次购买
            mPresenter.OnClickRepurchase();
        }

        // Deleting needs confirmation too; the presenter is reached only from the dialog's confirm
        // callback.
        @Override
        public void OnClickDelOder(final String order_no) {
            //删除订单
            AutoDialogHelper.showContent(mContext, ResourceUtils.getString(R.string.queren_del_order), new AutoDialogHelper.OnConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.OnClickDelOder(order_no);
                }
            }).show();
        }

        @Override
        public void OnClickToOrderDetail(String orderNo) {
            //跳到订单详情
            mPresenter.OnClickToOrderDetail(orderNo);
        }

        @Override
        public void OnclickExpressquery(String orderNo) {
            //跳到查看物流
            mPresenter.OnClickExpressDetail(orderNo);
        }
    };

    @Override
    public void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_order;
    }

}
