/*
 * Runs the account settings page. It fills in the profile views from an AccountInfoExtra and
 * handles logout. It opens the related pages, either native activities or web pages whose URLs
 * come from Config. It also edits the nickname: a dialog collects the name, and accountEditNick
 * sends it through UserCommand. The dialog is kept in a field so the server's success callback can
 * close it.
 */
package bobo.com.taolehui.user.presenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.dialog.SetNiChengDialog;
import bobo.com.taolehui.home.view.activity.MainActivity;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.params.AccountEditNickParams;
import bobo.com.taolehui.user.model.serverAPI.LoginCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.view.activity.AccountSetView;
import bobo.com.taolehui.user.view.activity.CommonWebViewActivity;
import bobo.com.taolehui.user.view.activity.ForwardSetActivity;
import bobo.com.taolehui.user.view.activity.LoginActivity;
import bobo.com.taolehui.user.view.activity.ReceiverListActivity;
import bobo.com.taolehui.user.view.activity.SetHeadPortraitActivity;
import bobo.com.taolehui.user.view.activity.SetPayPwdActivity;
import bobo.com.taolehui.user.view.activity.SystemSetActivity;
import bobo.general.common.config.CMemoryData;
import bobo.general.common.config.CPersisData;
import bobo.general.common.config.Config;
import bobo.general.common.listener.ObserverOnNextListener;
import bobo.general.common.presenter.BaseApiPresenter;
import bobo.general.common.utils.AppManager;
import bobo.general.common.utils.GlideUtils;

/**
 * @Description: 账户设置的业务逻辑
 */
public class AccountSetPresenter extends BaseApiPresenter<AccountSetView, UserCommand> {

    /**
     * Set by goToSetNiCheng and dismissed by accountEditNick on success. It is null until the
     * nickname dialog has been opened once.
     */
    SetNiChengDialog dialog;
    public AccountSetPresenter(AccountSetView iView, Context context, UserCommand command) {
        super(iView, context, command);
    }

    /**
     * 显示页面信息
     */
    public void showPageInfo(AccountInfoExtra extra, ImageView iv_avatar,
            TextView tv_username, TextView tv_phonenum, TextView tv_shadow_id, TextView tv_vip) {

        // If the extra or its result is null, the method shows a toast and leaves every view
        // unchanged.
        if (extra==null){
            mView.showToast("传输参数为空！");
            return;
        }

        if (extra.getResult()==null){
            mView.showToast("传输参数为空！");
            return;
        }

        tv_username.setText(extra.getResult().getMembername());
        tv_vip.setText(extra.getResult().getMember_level_name());

        // 显示并设置手机号
        tv_phonenum.setText(extra.getResult().getMobile());
        // 替身客户号
        tv_shadow_id.setText(extra.getResult().getReplacebuyerno());
        // 显示我的头像
        showAvatar(extra.getResult().getHeaderUrl(),iv_avatar);
    }

    /**
     * 显示我的头像
     */
    public void showAvatar(String avatar_path,ImageView iv_avatar) {
        // The default avatar icon is used both as the placeholder and as the error image, so a
        // null or failed path still shows a circle icon.
        GlideUtils.loaderImageCircle(mContext,avatar_path, R.mipmap.icon_default_avatar,R.mipmap.icon_default_avatar,iv_avatar);
    }

    /**
     * 退出登录
     */
    public void oauthLoginOut(){
        // Local logout runs on both success and error. The user is logged out on the device even
        // if the server call fails, and on failure the server message is shown first.
        new LoginCommand(mActivity).oauthLoginOut(new ObserverOnNextListener<Object>(){
            @Override
            public void onNext(Object o) {
                loginOut();
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
                loginOut();
            }
        });
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Clears the persisted login flag and the in-memory session id before any navigation, so
        // the login page opens with no session in place.
        CPersisData.setIsLogin(false);
        CMemoryData.setSessionId("");
        mView.showToast("您已退出登录");

        // Finishes MainActivity, found through AppManager, and then replaces the current page with
        // LoginActivity, so the login page does not open on top of the main screen.
        AppManager.getInstance().getActivityByClass(MainActivity.class).finish();
        mView.turnToActivityWithFinish(LoginActivity.class);
    }


    /**
     * 页面跳转：设置头像页面
     */
    public void goToSetHeadPortraitPage(AccountInfoExtra extra) {
        ((AccountSetView)mView).turnToActivity(SetHeadPortraitActivity.class, extra);
    }

    /**
     * 页面跳转：会员等级页面
     */
    public void goToMebPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getMembershipLevelUrl());
    }

    /**
     * 页面跳转：邀请好友页面
     */
    public void goToInvitationPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getInvitationUrl());
    }

    /**
     * 页面跳转：地址管理页面
     */
    public void goToAddressManagePage() {
        mView.turnToActivity(ReceiverListActivity.class);
    }

    /**
     * 页面跳转：转发设置页面
     */
    public void goToForwardSetPage() {
        mView.turnToActivity(ForwardSetActivity.class);
    }

    /**
     * 页面跳转：系统设置页面
     */
    public void goToSystemSetPage() {
        mView.turnToActivity(SystemSetActivity.class);
    }

    /**
     * 页面跳转：完善资料页面
     */
    public void goToZiLiaoPage() {
        CommonWebViewActivity.turnToSimpleWebViewActivity(mActivity, Config.getZiLiaoUrl());
    }

    /**
     * 页面跳转：设置支付密码页面
     */
    public void goToSetPayPwdPage() {
        mView.turnToActivity(SetPayPwdActivity.class);
    }
    /**
     * 页面跳转：设置昵称
     */
    public void goToSetNiCheng(TextView tv_username) {
        // The dialog starts with the nickname currently shown. On confirm, the typed name goes to
        // accountEditNick together with the same label, so the label can be updated later.
        dialog = new SetNiChengDialog(mContext, tv_username.getText().toString(), new SetNiChengDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(String name) {
                accountEditNick(tv_username,name);
            }
        });
        dialog.show();

    }
    /**
     * The label changes to the new name only after the server reports success. On error only a
     * toast is shown, and the dialog stays open so the user can try again.
     */
    public void accountEditNick(TextView tv_username,String nickName) {
        AccountEditNickParams params = new AccountEditNickParams();
        params.setNickname(nickName);
        mApiCommand.accountEditNick(params, new ObserverOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                tv_username.setText(nickName);
                if (dialog!=null){
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
