/*
 * Login screen. initData asks the presenter to set up its WX support. onClickViews maps eight
 * clickable ids to presenter calls, passing the mobile and code inputs, the send-code button and
 * the cbTy check box where a call takes them. The iv_title_bar_right click finishes the activity
 * directly, without the presenter. A FinishEvent from the event bus closes the screen after the
 * ConstantsData.FINISH_DELAYED_TIME delay.
 */
package bobo.com.taolehui.user.view.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.ConstantsData;
import bobo.com.taolehui.home.model.event.FinishEvent;
import bobo.com.taolehui.user.model.serverAPI.LoginCommand;
import bobo.com.taolehui.user.presenter.LoginPresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView {

  @BindView(R.id.et_mobile) EditText etMobile;
  @BindView(R.id.et_code) EditText etCode;
  @BindView(R.id.btn_sendcode) Button btnSendCode;
  @BindView(R.id.cb_ty) CheckBox cbTy;
  @BindView(R.id.iv_login_videobg) ImageView iv_login_videobg;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_login;
  }

  @Override
  protected void initPresenter() {
    mPresenter = new LoginPresenter(this, this, new LoginCommand(this));
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initTitle() {
    getMyTitleBar().setMode(MyTitleBar.Mode.RIMG_ONLY).setRightImg(R.drawable.iv_icon_close).hideLine();
  }

  @Override
  protected void initData() {
    mPresenter.initWX();
  }

  @Override
  public void changeLoginWay(int regiserLogin) {

  }

  @OnClick({R.id.btn_sendcode, R.id.btn_login, R.id.tv_userservice, R.id.btn_wx, R.id.iv_title_bar_right,
      R.id.tv_phone,R.id.tv_yinsiservice,R.id.iv_login_videobg})
  public void onClickViews(View view) {
    switch (view.getId()){
      // startCountDown receives the mobile field and the send-code button; the literal 1 is passed
      // through unchanged.
      case R.id.btn_sendcode:       mPresenter.startCountDown(etMobile, btnSendCode, 1); break;
      // doLogin gets the cbTy check box alongside both inputs, so its checked state is available
      // to the login step.
      case R.id.btn_login:          mPresenter.doLogin(etMobile, etCode, cbTy); break;
      case R.id.tv_userservice:     mPresenter.goToUserServicePage(); break;
      case R.id.btn_wx:             mPresenter.goToWX(); break;
      case R.id.iv_title_bar_right: finish(); break;
      case R.id.tv_phone:           mPresenter.callPhone(); break;
      case R.id.tv_yinsiservice:   mPresenter.goToYinSiServicePage();break;
      case R.id.iv_login_videobg:  mPresenter.goToVideoActivity();break;
    }
  }

  @Subscribe
  public void onEvent(FinishEvent event) {
    if(event == null) return;
    // The finish is posted instead of run at once, so the screen stays up for FINISH_DELAYED_TIME
    // milliseconds. The no-argument Handler posts to the looper of the thread that delivers the
    // event.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        finish();
      }
    }, ConstantsData.FINISH_DELAYED_TIME);
  }
}
