/*
 * Shows the account handed over in the intent and sends every row tap to the presenter. initData
 * reads the AccountInfoExtra, keeps it in a field and has the presenter fill the avatar and four
 * text views. The click handler then maps each row id to one presenter call, and the avatar row
 * passes that same extra along. A SetHeadPortraitEvent that arrives later redraws only the avatar
 * and leaves the texts as they were first filled.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.event.SetHeadPortraitEvent;
import bobo.com.taolehui.user.model.extra.AccountInfoExtra;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.AccountSetPresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账户设置: shows the account passed in by the My tab (avatar, nickname, phone, customer number,
 * level) and leads to the settings pages; the logout button ends the session.
 */
public class AccountSetActivity extends MvpActivity<AccountSetPresenter> implements AccountSetView {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phonenum)
    TextView tv_phonenum;
    @BindView(R.id.tv_shadow_id)
    TextView tv_shadow_id;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    /**
     * Set once in initData and reused when the avatar row is tapped.
     */
    private AccountInfoExtra extra;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.account_set);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity twice, as context and as view, plus a UserCommand built
        // over UserCommandAPI.
        mPresenter = new AccountSetPresenter(this, this, new UserCommand(UserCommandAPI.class, this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        extra = getIntentExtra(AccountInfoExtra.getExtraName());
        // The presenter gets the views themselves and writes into them; nothing is set here.
        mPresenter.showPageInfo(extra, iv_avatar, tv_username, tv_phonenum, tv_shadow_id, tv_vip);
    }

    @OnClick({R.id.rl_head, R.id.rl_nicheng, R.id.rl_vip, R.id.rl_invite, R.id.rl_ziliao, R.id.rl_address,
            R.id.rl_forward, R.id.rl_paypwd, R.id.rl_system, R.id.btn_logout})
    public void onClickViews(View view) {
        // Only the ten ids listed in @OnClick reach here. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_head:
                mPresenter.goToSetHeadPortraitPage(extra);
                break;
            case R.id.rl_nicheng:
                // The nickname TextView itself is handed over, not a copy of its text.
                mPresenter.goToSetNiCheng(tv_username);
                break;
            case R.id.rl_vip:
                mPresenter.goToMebPage();
                break;
            case R.id.rl_invite:
                mPresenter.goToInvitationPage();
                break;
            case R.id.rl_ziliao:
                mPresenter.goToZiLiaoPage();
                break;
            case R.id.rl_address:
                mPresenter.goToAddressManagePage();
                break;
            case R.id.rl_forward:
                mPresenter.goToForwardSetPage();
                break;
            case R.id.rl_paypwd:
                mPresenter.goToSetPayPwdPage();
                break;
            case R.id.rl_system:
                mPresenter.goToSystemSetPage();
                break;
            case R.id.btn_logout:
                mPresenter.oauthLoginOut();
                break;
        }
    }

    /**
     * Posted by SetHeadPortraitActivity once the new avatar is uploaded.
     */
    @Subscribe
    public void onEvent(SetHeadPortraitEvent event) {
        // Returns on a null event, so the presenter is never asked to show a missing path.
        if (event == null) {
            return;
        }
        mPresenter.showAvatar(event.getHeadPath(), iv_avatar);
    }
}
