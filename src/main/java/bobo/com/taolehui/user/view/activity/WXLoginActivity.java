/*
 * Login screen reached with a code extra in its intent: on load it hands that code to
 * LoginPresenter.getWXLoginInfo, then lets the user enter a mobile number and code and bind
 * through oauthBind. Every click handled here is forwarded to the presenter, except the title
 * bar's right icon, which closes the screen. The LoginView callback changeLoginWay does nothing
 * here.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.serverAPI.LoginCommand;
import bobo.com.taolehui.user.presenter.LoginPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class WXLoginActivity extends MvpActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sendcode)
    Button btnSendCode;
    @BindView(R.id.cb_ty)
    CheckBox cbTy;
    private String code = "";

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this, this, new LoginCommand(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initTitle() {
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_ONLY);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, replacing the empty default, and
        // that null is then sent to the presenter.
        code = getIntent().getStringExtra("code");
        mPresenter.getWXLoginInfo(code);
    }

    @Override
    public void changeLoginWay(int loginWay) {

    }


    @OnClick({R.id.iv_title_bar_right, R.id.btn_login, R.id.btn_sendcode, R.id.tv_userservice, R.id.tv_yinsiservice})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_right:
                finish();
                break;
            case R.id.btn_login:
                mPresenter.oauthBind(etMobile, etCode, cbTy);
                break;
            case R.id.tv_userservice:
                mPresenter.goToUserServicePage();
                break;
            case R.id.tv_yinsiservice:
                mPresenter.goToYinSiServicePage();
                break;
            case R.id.btn_sendcode:
                // Passes the button itself, the mobile field and the literal 2 to the presenter's
                // countdown.
                mPresenter.startCountDown(etMobile, btnSendCode, 2);
                break;
            default:
        }
    }
}
