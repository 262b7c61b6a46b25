/*
 * Connects a WXLoginActivity to its layout: the constructor fills the four view fields etMobile,
 * etCode, btnSendCode and cbTy, and attaches debouncing click listeners to five views. Each
 * listener calls target.onClickViews, which dispatches on the view id. unbind clears those fields
 * and listeners, after which the binding cannot be used again.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WXLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    private WXLoginActivity target;

    /**
     * Views carrying a click listener, kept so unbind can detach each one; of these, only
     * btn_sendcode also has a field on the activity.
     */
    private View btnSendCodeView;
    private View ivTitleBarRightView;
    private View btnLoginView;
    private View tvUserServiceView;
    private View tvYinsiServiceView;

    public WXLoginActivity_ViewBinding(WXLoginActivity activity) {
        // Uses the window's decor view as the root for every id lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // btn_sendcode serves both as a field and as a click source, so it is looked up once and
        // then cast to Button instead of being found twice. A missing id makes the required lookup
        // throw.
        view = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btnSendCode' and method 'onClickViews'");
        target.btnSendCode = Utils.castView(view, R.id.btn_sendcode, "field 'btnSendCode'", Button.class);
        btnSendCodeView = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // moved on, so a double tap on send-code reaches onClickViews once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        target.cbTy = Utils.findRequiredViewAsType(source, R.id.cb_ty, "field 'cbTy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClickViews'");
        ivTitleBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickViews'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userservice, "method 'onClickViews'");
        tvUserServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsiservice, "method 'onClickViews'");
        tvYinsiServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and clearing the field before anything else means a second
        // unbind throws instead of clearing twice.
        WXLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etCode = null;
        target.btnSendCode = null;
        target.cbTy = null;

        // Removing the listeners stops these views from holding the anonymous listeners, each of
        // which references the activity.
        btnSendCodeView.setOnClickListener(null);
        btnSendCodeView = null;
        ivTitleBarRightView.setOnClickListener(null);
        ivTitleBarRightView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvUserServiceView.setOnClickListener(null);
        tvUserServiceView = null;
        tvYinsiServiceView.setOnClickListener(null);
        tvYinsiServiceView = null;
    }
}
