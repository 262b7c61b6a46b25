/*
 * Fills an account page: it inflates fragment_my, whose views are bound into the fields below, and
 * hands those views to MyPresenter, which fills them through getAccountInfo and
 * getHyForwardClickNum. Taps on the ids in the @OnClick list reach onClickViews, which turns each
 * id into one presenter call, passing a pair of integers for the order, reserve and price list
 * pages. Showing the fragment again after it was hidden runs refresh, which repeats both fetches.
 * initData uses mPresenter, so initPresenter must run before it.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.model.event.RefreshPageEvent;
import bobo.com.taolehui.home.presenter.MyPresenter;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.fragment.BaseMvpFragment;
import bobo.general.common.view.widget.MyScrollView;

import butterknife.BindView;
import butterknife.OnClick;

/***
 * 描述	     我的内容
 */


public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyView, MyScrollView.ScrollViewListener {
    /**
     * Each id here must exist in fragment_my, because binding requires every field's view to be
     * found.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_tianyaoqingma)
    TextView tv_tianyaoqingma;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_meb)
    TextView tv_meb;
    @BindView(R.id.tv_daigouno)
    TextView tv_daigouno;

    @BindView(R.id.tv_todaymoney)
    TextView tv_todaymoney;
    @BindView(R.id.tv_todayzongmoney)
    TextView tv_todayzongmoney;
    @BindView(R.id.tv_todaydaigoumoney)
    TextView tv_todaydaigoumoney;
    @BindView(R.id.tv_todaydaigouzongmoney)
    TextView tv_todaydaigouzongmoney;
    @BindView(R.id.tv_todaytuijianmoney)
    TextView tv_todaytuijianmoney;
    @BindView(R.id.tv_todaytuijianzongmoney)
    TextView tv_todaytuijianzongmoney;

    @BindView(R.id.ll_huiyuandetail)
    LinearLayout ll_huiyuandetail;
    @BindView(R.id.tv_huiyuantotaldetail)
    TextView tv_huiyuantotaldetail;
    @BindView(R.id.tv_huiyuandetail)
    TextView tv_huiyuandetail;
    @BindView(R.id.ll_zhuanfacishu)
    LinearLayout ll_zhuanfacishu;
    @BindView(R.id.tv_zhuanfatotalcishu)
    TextView tv_zhuanfatotalcishu;
    @BindView(R.id.tv_zhuanfacishu)
    TextView tv_zhuanfacishu;

    @BindView(R.id.tv_order_daifu)
    TextView tv_order_daifu;
    @BindView(R.id.tv_order_daishou)
    TextView tv_order_daishou;
    @BindView(R.id.tv_order_wancheng)
    TextView tv_order_wancheng;
    @BindView(R.id.tv_order_quxiao)
    TextView tv_order_quxiao;

    @BindView(R.id.tv_yuding_yudingzhong)
    TextView tv_yuding_yudingzhong;
    @BindView(R.id.tv_yuding_daifu)
    TextView tv_yuding_daifu;
    @BindView(R.id.tv_yuding_wancheng)
    TextView tv_yuding_wancheng;
    @BindView(R.id.tv_yuding_quxiao)
    TextView tv_yuding_quxiao;

    @BindView(R.id.tv_price_jingjiaznumber)
    TextView tv_price_jingjiaznumber;
    @BindView(R.id.tv_price_daifumuber)
    TextView tv_price_daifumuber;
    @BindView(R.id.tv_price_wc)
    TextView tv_price_wc;
    @BindView(R.id.tv_price_df)
    TextView tv_price_df;
    @BindView(R.id.tv_price_qx)
    TextView tv_price_qx;
    @BindView(R.id.tv_tixianmoney)
    TextView tv_tixianmoney;
    @BindView(R.id.tv_price_ydz)
    TextView tv_price_ydz;
    @BindView(R.id.btn_chongzhi)
    Button btn_Chongzhi;
    @BindView(R.id.btn_tixian)
    Button btn_Tixian;

    @Override
    protected int getLayoutResId() {
        // The layout named here supplies every id used by the @BindView fields and the @OnClick
        // list.
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initData() {
        // The presenter takes these 23 views by position: one ImageView then 22 TextViews, so
        // swapping two TextView arguments still compiles but shows values in the wrong places.
        mPresenter.getAccountInfo(iv_head, tv_username, tv_meb, tv_daigouno, tv_money, tv_todaymoney, tv_todaydaigoumoney, tv_todaytuijianmoney, tv_order_daifu, tv_order_daishou, tv_order_wancheng, tv_order_quxiao, tv_yuding_yudingzhong, tv_yuding_daifu, tv_yuding_wancheng, tv_yuding_quxiao, tv_todayzongmoney, tv_todaydaigouzongmoney, tv_todaytuijianzongmoney, tv_tianyaoqingma, tv_price_jingjiaznumber, tv_price_daifumuber, tv_tixianmoney);
        // The same positional rule applies to these four views, which take the two total and
        // detail count pairs.
        mPresenter.getHyForwardClickNum(tv_huiyuantotaldetail, tv_huiyuandetail, tv_zhuanfatotalcishu, tv_zhuanfacishu);
    }

    @Override
    protected void initPresenter() {
        // The cast throws ClassCastException unless the host activity is an MvpActivity; the
        // fragment itself fills two argument positions.
        mPresenter = new MyPresenter(this, mContext, this
                , new UserCommand(UserCommandAPI.class, (MvpActivity) getActivity()));
    }

    @Subscribe
    public void onEvent(RefreshPageEvent event) {
    }


    /**
     * A view only reaches onClickViews if its id is in this list, and only does something if the
     * switch has a case for it, so a new clickable id must be added in both places.
     */
    @OnClick({R.id.iv_set, R.id.tv_mybill, R.id.rl_myreserve, R.id.rl_myorder, R.id.tv_order_all, R.id.tv_order_df, R.id.tv_order_ds, R.id.tv_order_wc, R.id.tv_order_qx, R.id.tv_yuding_all, R.id.tv_yuding_ydz, R.id.tv_yuding_df, R.id.tv_yuding_wc, R.id.tv_yuding_qx, R.id.tv_price_all, R.id.tv_price_ydz, R.id.tv_price_df, R.id.tv_price_wc, R.id.tv_price_qx, R.id.rl_myprice, R.id.tv_yaoqing, R.id.tv_meb, R.id.tv_tianyaoqingma, R.id.tv_seller, R.id.btn_chongzhi, R.id.btn_tixian, R.id.tv_follow, R.id.ll_huiyuandetail, R.id.ll_zhuanfacishu})
    public void onClickViews(View v) {
        // Every id in the annotation list has a case below, so the view id alone picks the
        // presenter call.
        switch (v.getId()) {
            case R.id.ll_huiyuandetail:
                mPresenter.goToYaoqingDetail();
                break;
            case R.id.ll_zhuanfacishu:
                mPresenter.goToZhuanfaNumsDetail();
                break;
            case R.id.iv_set:
                mPresenter.goToSetPage();
                break;
            case R.id.tv_mybill:
                mPresenter.goToMyBillPage();
                break;
            // The header row and the "all" link share one case, so both open the same list with
            // the same arguments.
            case R.id.rl_myreserve:
            case R.id.tv_yuding_all://进入预定 全部
                // The first argument runs 0 to 4 in the order all, then the four status links;
                // "all" passes -10 as the second value in every list.
                mPresenter.goToReserveListPage(0, -10);
                break;
            case R.id.rl_myorder:
            case R.id.tv_order_all:
                mPresenter.goToOrderListPage(0, -10);
                break;
            case R.id.rl_myprice:
            case R.id.tv_price_all:
                mPresenter.goToPriceListPage(0, -10);
                break;

            case R.id.tv_tianyaoqingma:
                mPresenter.showInvitationBox();
                break;
            case R.id.tv_yaoqing:
                mPresenter.goToInvitationPage();//进入邀请页面
                break;
            case R.id.tv_meb://我的等级
                mPresenter.goToMebPage();
                break;
            case R.id.tv_seller:
                mPresenter.goToSellerPage();
                break;
            case R.id.btn_chongzhi:
                mPresenter.goToRechargePage();
                break;
            case R.id.btn_tixian:
                mPresenter.goToWithdrawalPage();
                break;
            case R.id.tv_follow:
                mPresenter.goToFollowPage();
                break;
            // Order links pass second values 0, 2, 4, 6; the price links below use the same pairs,
            // while the reserve links use 0 to 3.
            case R.id.tv_order_df://进入待付款----//订单
                mPresenter.goToOrderListPage(1, 0);
                break;
            case R.id.tv_order_ds://进入待收货----//订单
                mPresenter.goToOrderListPage(2, 2);
                break;
            case R.id.tv_order_wc://进入已完成----//订单
                mPresenter.goToOrderListPage(3, 4);
                break;
            case R.id.tv_order_qx://进入已取消----//订单
                mPresenter.goToOrderListPage(4, 6);
                break;
            case R.id.tv_yuding_ydz://进入预定中--预定
                mPresenter.goToReserveListPage(1, 0);
                break;
            case R.id.tv_yuding_df://进入待付款--预定
                mPresenter.goToReserveListPage(2, 1);
                break;
            case R.id.tv_yuding_wc://进入已完成--预定
                mPresenter.goToReserveListPage(3, 2);
                break;
            case R.id.tv_yuding_qx://进入已取消--预定
                mPresenter.goToReserveListPage(4, 3);
                break;
            case R.id.tv_price_ydz:
                mPresenter.goToPriceListPage(1, 0);
                break;
            case R.id.tv_price_df:
                mPresenter.goToPriceListPage(2, 2);
                break;
            case R.id.tv_price_wc:
                mPresenter.goToPriceListPage(3, 4);
                break;
            case R.id.tv_price_qx:
                mPresenter.goToPriceListPage(4, 6);
                break;

            // No listed id reaches this branch, since each one has its own case.
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Re-running initData repeats both presenter fetches into the same bound views.
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//和onResume()方法一致，当fragment隐藏或显示都会调用此方法
        super.onHiddenChanged(hidden);
        // hidden is true when the fragment was just hidden; hiding only logs and leaves the shown
        // values untouched.
        if (hidden) {
            Logger.i("===onHiddenChanged==", "MyFragment不可见");
        } else {
            // The framework calls this only when a show or hide changes the state, not on first
            // creation, so this reload covers returning to an already added fragment.
            refresh();
            Logger.i("===onHiddenChanged==", "MyFragment可见");
        }
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {//滑动监听
    }

}
