/*
 * Drives the account ("my") page: it fetches the member's account summary and forwarding
 * statistics from the user API, parses the JSON with Gson and writes the values straight into
 * views the fragment passes in. A successful account fetch also stores rate, level and uid in
 * MemoryData and keeps the parsed response in a field. The settings, recharge and withdrawal
 * navigation methods later wrap that field as an extra. The other methods open native activities
 * or web pages. The invitation-code flow runs from a dialog to an API call and then asks the view
 * to refresh.
 */
package bobo.com.taolehui.home.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.dialog.InvitationCodeDialog;
import bobo.com.taolehui.home.view.fragment.MyView;
import bobo.com.taolehui.order.model.extra.StatePageExtra;
import bobo.com.taolehui.order.view.activity.MyOrderActivity;
import bobo.com.taolehui.order.view.activity.MyPriceActivity;
import bobo.com.taolehui.order.view.activity.MyReserveActivity;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.AccountWriteInviteCodeParams;
import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.com.taolehui.user.model.response.GetHyForwardClickNumResponse;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.view.activity.AccountSetActivity;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.FollowActivity;
import bobo.com.taolehui.user.view.activity.RechargeActivity;
import bobo.com.taolehui.user.view.activity.WithdrawalActivity;
import bobo.com.taolehui.user.view.activity.ZhuanfaNumsActivity;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseFragmentApiPresenter;
import bobo.general.common.utils.GlideUtils;
import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.utils.StringUtils;
import bobo.general.common.view.fragment.RxFragment;

import com.google.gson.Gson;

/**
 * Receives the view, context, fragment and the UserCommand used for the invite-code call; the two
 * fetch methods build their own UserCommand instead.
 */
public class MyPresenter extends BaseFragmentApiPresenter<MyView, UserCommand> {


    /**
     * Last account response parsed in getAccountInfo, shared with the settings, recharge and
     * withdrawal navigation methods; a later fetch replaces it.
     */
    private GetAccountInfoResponse result = null;
    public MyPresenter(MyView v, Context mContext, RxFragment mFragment, UserCommand mApiCommand) {
        super(v, mContext, mFragment, mApiCommand);
    }

    /**获取会员账户信息
     */
    public void getAccountInfo(final ImageView iv_head, final TextView tv_username, final TextView tv_meb, final TextView tv_daigouno, final TextView tv_money, final TextView tv_todaymoney,
                               final TextView tv_todaydaigoumoney, final TextView tv_todaytuijianmoney,final TextView tv_order_daifu,final TextView tv_order_daishou,final TextView tv_order_extra1,final TextView tv_order_extra2,
                               final TextView tv_yuding_yudingzhong,final TextView tv_yuding_daifu,final TextView tv_yuding_extra1,final TextView tv_yuding_extra2
            ,final TextView tv_todayzongmoney,final TextView tv_todaydaigouzongmoney,final TextView tv_todaytuijianzongmoney,final TextView tv_tianyaoqingma, final TextView tv_price_jingjiaznumber, final TextView tv_price_daifumuber,final TextView tv_tixianmoney) {
        // A fresh command bound to mActivity is created on every call rather than reusing
        // mApiCommand.
        UserCommand userCommand = new UserCommand(UserCommandAPI.class,mActivity);
        ObserverOnNextListener mObserverOnNextListener = new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String resultJson) {

                // Assigned to the field before the null check, so a body that Gson parses to null,
                // such as an empty string, also clears the previously stored result.
                result = new Gson().fromJson(resultJson,GetAccountInfoResponse.class);

                if(result==null){
                    return;
                }
                // Stores these four values in MemoryData before any view is touched; the two rates
                // are cast to float for its setters.
                MemoryData.setBuyer_rate((float) result.getBuyer_rate());
                MemoryData.setMemberLevel(result.getMemberLevel());
                MemoryData.setMy_uid(result.getUid());
                MemoryData.setMax_add_rate((float) result.getMax_add_rate());

                tv_username.setText(result.getMembername());
                // Icon and invite-code entry follow the numeric level, while the label text comes
                // separately from member_level_name.
                showMebLeveImg(tv_meb,result.getMemberLevel(),tv_tianyaoqingma);
                tv_meb.setText(result.getMember_level_name());
                tv_daigouno.setText(ResourceUtils.getString(R.string.daigou_bianhao)+result.getReplacebuyerno());
                //总账户余额
                tv_money.setText("¥"+ NumberFormatUtils.double2Str(result.getBalance()));
                //今日总销售金额
                tv_todayzongmoney.setText("¥"+NumberFormatUtils.double2Str(result.getSumsaleamt()));
                //今日销售金额
                tv_todaymoney.setText("¥"+NumberFormatUtils.double2Str(result.getSaleAmt()));
                //今日总代购金额
                tv_todaydaigouzongmoney.setText("¥"+NumberFormatUtils.double2Str(result.getSumbuyamt()));
                //今日代购金额
                tv_todaydaigoumoney.setText("¥"+NumberFormatUtils.double2Str(result.getPurchaseAmt()));
                //今日总推荐金额
                tv_todaytuijianzongmoney.setText("¥"+NumberFormatUtils.double2Str(result.getSumrecommendamt()));
                //今日推荐金额
                tv_todaytuijianmoney.setText("¥"+NumberFormatUtils.double2Str(result.getRecommendAmt()));
                //待付款订单数量
                tv_order_daifu.setText(""+result.getWaitpayorder_num());
                // Appends the value as Java prints it, without double2Str formatting.
                tv_tixianmoney.setText("可提现金额￥"+result.getCancashamt());
                //竞价中数量
                tv_price_jingjiaznumber.setText(""+result.getJingjiazhong_num());
                // Each count badge hides when its count is zero: a count of 0 sets GONE, while a
                // count of 3 shows the text "3" and sets VISIBLE. The same rule repeats for the
                // order and reservation counts below.
                if(result.getJingjiazhong_num()==0){
                    tv_price_jingjiaznumber.setVisibility(View.GONE);
                }else{
                    tv_price_jingjiaznumber.setVisibility(View.VISIBLE);
                }

                //竞价成交数量
                tv_price_daifumuber.setText(""+result.getJingjiachengjiao_num());
                if(result.getJingjiachengjiao_num()==0){
                    tv_price_daifumuber.setVisibility(View.GONE);
                }else{
                    tv_price_daifumuber.setVisibility(View.VISIBLE);
                }

                // The pending-payment order badge text was set further up; its visibility is
                // decided here with the same zero rule.
                if(result.getWaitpayorder_num() == 0){
                    tv_order_daifu.setVisibility(View.GONE);
                }else{
                    tv_order_daifu.setVisibility(View.VISIBLE);
                }

                //待收货订单数量
                tv_order_daishou.setText(""+result.getPaysucc_order_num());
                if(result.getPaysucc_order_num() == 0){
                    tv_order_daishou.setVisibility(View.GONE);
                }else{
                    tv_order_daishou.setVisibility(View.VISIBLE);
                }


                //预定中订单数量
                tv_yuding_yudingzhong.setText(""+result.getPlaceing_num());
                if(result.getPlaceing_num() == 0){
                    tv_yuding_yudingzhong.setVisibility(View.GONE);
                }else{
                    tv_yuding_yudingzhong.setVisibility(View.VISIBLE);
                }

                //待付款预定数量
                tv_yuding_daifu.setText(""+result.getWaitpayplace_num());
                if(result.getWaitpayplace_num() == 0){
                    tv_yuding_daifu.setVisibility(View.GONE);
                }else{
                    tv_yuding_daifu.setVisibility(View.VISIBLE);
                }

                //加载头像
                GlideUtils.loaderImageCircle(mContext,result.getHeaderUrl(), R.mipmap.icon_default_avatar,R.mipmap.icon_default_avatar,iv_head);
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failures only produce a toast; the views keep their previous values and the
                // stored result is left as it was.
                mView.showToast(errorMessage);
            }
        };
        userCommand.getAccountInfo(mObserverOnNextListener,true);
    }

    /**设置会员等级角标
     *
     * @param tvMeb  加载角标会员文字等级
     * @param memberLevel  会员等级
     * @param tvTianyaoqingma 填邀请码图标显示隐藏
     */
    private void showMebLeveImg(TextView tvMeb, int memberLevel, TextView tvTianyaoqingma) {
        //设置会员等级 图标
        Drawable drawable;
        // Level 0 gets the vip2 icon and is the only level that shows the invite-code entry. Level
        // 20 gets the vip icon, and any other value gets vip3. Both of those hide the entry.
        if(memberLevel == 0){
            drawable = mActivity.getResources().getDrawable(R.mipmap.me_ic_vip2);
            tvTianyaoqingma.setVisibility(View.VISIBLE);
        }else if(memberLevel == 20){
            drawable = mActivity.getResources().getDrawable(R.mipmap.me_ic_vip);
            tvTianyaoqingma.setVisibility(View.GONE);
        }else{
            drawable = mActivity.getResources().getDrawable(R.mipmap.me_ic_vip3);
            tvTianyaoqingma.setVisibility(View.GONE);
        }
        // Puts the icon on the left of the text at its intrinsic size and clears the other three
        // compound drawable slots.
        tvMeb.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }

    /**跳转会员等级界面
     *
     */
    public void goToMebPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getMembershipLevelUrl());
    }
    /**
     * 页面跳转 设置  传递账户信息
     **/
    public void goToSetPage() {
        // Wraps the field as it stands, which is null if no account fetch has delivered a parsed
        // response yet.
        AccountInfoExtra extra = new AccountInfoExtra(result);
        ((MyView) mView).turnToActivity(AccountSetActivity.class,extra);
    }

    /**
     * 页面跳转 充值 传递账户信息
     **/
    public void goToRechargePage() {
        // Uses the same stored response as the settings page, so recharge receives the data from
        // the last fetch.
        AccountInfoExtra extra = new AccountInfoExtra(result);
        ((MyView) mView).turnToActivity(RechargeActivity.class,extra);
    }

    /**
     * 页面跳转 提现  传递账户信息
     **/
    public void goToWithdrawalPage() {
        AccountInfoExtra extra = new AccountInfoExtra(result);
        ((MyView) mView).turnToActivity(WithdrawalActivity.class,extra);
    }

    /**
     * 页面跳转 我的订单
     **/
    public void goToOrderListPage(int state,int page) {

        // State and page go unchanged into StatePageExtra; the reserve and price list methods
        // below pass the same pair to their own activities.
        StatePageExtra extra = new StatePageExtra(state,page);
        ((MyView) mView).turnToActivity(MyOrderActivity.class,extra);
    }

    /**
     * 页面跳转 预定列表
     **/
    public void goToReserveListPage(int state,int page) {
        StatePageExtra extra = new StatePageExtra(state,page);
        ((MyView) mView).turnToActivity(MyReserveActivity.class,extra);
    }

    /**
     * 页面跳转 竞价列表
     **/
    public void goToPriceListPage(int state,int page) {
        StatePageExtra extra = new StatePageExtra(state,page);
        ((MyView) mView).turnToActivity(MyPriceActivity.class,extra);
    }

    /**
     * 页面跳转 账单明细
     **/
    public void goToMyBillPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getMybillUrl());
    }

    /**
     * 页面跳转 邀请页
     **/
    public void goToInvitationPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getInvitationUrl());
    }

    /**
     * 页面跳转 成为商家
     **/
    public void goToSellerPage() {
        // A fixed address is used here instead of a Config getter like the other web pages.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, "https://www.shop.example/selller.html");
    }
    /**
     * 页面跳转 关注页
     **/
    public void goToFollowPage() {
        // No extra is passed; this uses the turnToActivity overload without one.
        mView.turnToActivity(FollowActivity.class);
    }

    /** 展示邀请码弹框
     *
     */
    public void showInvitationBox() {
        // On confirm, the dialog hands the typed code straight to accountWriteInviteCode; the
        // listener defines nothing else.
        new InvitationCodeDialog(mContext, new InvitationCodeDialog.OnBtnClickListener() {

            @Override
            public void onConfirm(String code) {
                accountWriteInviteCode(code);
            }
        }).show();
    }

    //填写邀请码
    public void accountWriteInviteCode(String code) {
        // An empty code ends here, with no request and no toast.
        if(StringUtils.isEmpty(code)){
            return;
        }
        AccountWriteInviteCodeParams params = new AccountWriteInviteCodeParams();
        params.setCode(code);
        // Uses the injected mApiCommand, unlike the two fetch methods.
        mApiCommand.accountWriteInviteCode(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // Asks the view to refresh before showing the success toast.
                mView.refresh();
                mView.showToast("填写邀请码成功");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The server's error message is shown as it is, and no refresh happens.
                mView.showToast(errorMessage);
            }
        });
    }

    /**跳转 邀请有礼详情页
     *
     */
    public void goToYaoqingDetail() {
        // Opens the same Config invitation address as goToInvitationPage.
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getInvitationUrl());

    }

    /**跳转 转发数列表
     *
     */
    public void goToZhuanfaNumsDetail() {
        // Opens the list without an extra.
        mView.turnToActivity(ZhuanfaNumsActivity.class);
    }

    /**获取会员数与转发次数
     *
     */
    public void getHyForwardClickNum(final TextView tv_huiyuantotaldetail, final TextView tv_huiyuandetail, final TextView tv_zhuanfatotalcishu, final TextView tv_zhuanfacishu) {
        // Like getAccountInfo, this builds its own command bound to mActivity.
        UserCommand userCommand = new UserCommand(UserCommandAPI.class,mActivity);
        ObserverOnNextListener mObserverOnNextListener = new ObserverOnNextListener<String>() {
            @Override
            public void onNext(String resultJson) {

                // This local variable shadows the field, so this fetch never changes the stored
                // account response used by the navigation extras.
                GetHyForwardClickNumResponse result = new Gson().fromJson(resultJson, GetHyForwardClickNumResponse.class);

                // A null parse leaves all four views unchanged.
                if(result==null){
                    return;
                }

                //会员总量
                tv_huiyuantotaldetail.setText(String.valueOf(result.getUidnum()));
                //今日会员量
                tv_huiyuandetail.setText(String.valueOf(result.getUidnum_today()));
                //转发总次数
                tv_zhuanfatotalcishu.setText(result.getHtmlnum()+"次");
                //今日转发次数
                tv_zhuanfacishu.setText(result.getHtmlnum_today()+"次");
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Only a toast is shown, so the four views keep their earlier text.
                mView.showToast(errorMessage);
            }
        };
        // The call returns at once; the views change only when the listener's onNext runs.
        userCommand.getHyForwardClickNums(mObserverOnNextListener);
    }
}
