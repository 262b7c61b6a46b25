/*
 * Binds LoginActivity's mobile and code inputs, send-code button, cbTy check box and video
 * background image from its layout. It gives eight views debounced click listeners, and all of
 * them call onClickViews. The send-code button and the video image are both fields and click
 * sources, so each is looked up once, cast, stored in the activity and kept here. The other six
 * click sources are kept only here. unbind runs once: it nulls the activity's five fields, then
 * detaches all eight listeners.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Every view with a listener is held here, because unbind must reach it to detach the listener
   * even when the activity has no field for it.
   */
  private View btnSendCodeView;
  private View loginVideoBgView;
  private View titleBarRightView;
  private View btnLoginView;
  private View userServiceView;
  private View wxView;
  private View phoneView;
  private View yinSiServiceView;

  /**
   * Searches from the decor view, so iv_title_bar_right is found wherever the title bar sits in
   * the window, not only inside the content layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The combined description names the field and the method, so a missing id reports both uses.
    // castView then fails if the view is not a Button.
    View btn_sendcode = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btnSendCode' and method 'onClickViews'");
    target.btnSendCode = Utils.castView(btn_sendcode, R.id.btn_sendcode, "field 'btnSendCode'", Button.class);
    btnSendCodeView = btn_sendcode;
    // Debouncing drops a repeat click that arrives before the first has been handled. This keeps a
    // quick double tap on the send-code button from calling onClickViews twice.
    btn_sendcode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.cbTy = Utils.findRequiredViewAsType(source, R.id.cb_ty, "field 'cbTy'", CheckBox.class);
    // Reuses the shared view variable instead of a named local, but performs the same lookup, cast
    // and listener setup as the send-code button.
    view = Utils.findRequiredView(source, R.id.iv_login_videobg, "field 'iv_login_videobg' and method 'onClickViews'");
    target.iv_login_videobg = Utils.castView(view, R.id.iv_login_videobg, "field 'iv_login_videobg'", ImageView.class);
    loginVideoBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The close icon has no field, so only the click source is kept. A missing iv_title_bar_right
    // makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClickViews'");
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickViews'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userservice, "method 'onClickViews'");
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onClickViews'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClickViews'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsiservice, "method 'onClickViews'");
    yinSiServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, since the click views below are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.btnSendCode = null;
    target.cbTy = null;
    target.iv_login_videobg = null;

    // Each listener captures the activity, so removing the listeners cuts the view tree's
    // references to it.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    loginVideoBgView.setOnClickListener(null);
    loginVideoBgView = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    yinSiServiceView.setOnClickListener(null);
    yinSiServiceView = null;
  }
}
