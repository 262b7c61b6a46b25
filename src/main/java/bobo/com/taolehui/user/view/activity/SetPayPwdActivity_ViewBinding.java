/*
 * Binds SetPayPwdActivity's five fields to layout views with ButterKnife and sends taps on the
 * send-code and confirm buttons to onClickViews. The send-code button is both a field and a click
 * target, so it is found once and used for both. The two view fields keep the clickable views so
 * unbind can remove their listeners. unbind clears everything once and throws if called again.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    private View view2131296456;
    private View view2131296380;

    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One lookup serves both the field and the listener; castView then checks that the found
        // view is a Button.
        view = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btnSendCode' and method 'onClickViews'");
        target.btnSendCode = Utils.castView(view, R.id.btn_sendcode, "field 'btnSendCode'", Button.class);
        view2131296456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        target.et_newpaypwd = Utils.findRequiredViewAsType(source, R.id.et_newpaypwd, "field 'et_newpaypwd'", EditText.class);
        target.et_confirmpaypwd = Utils.findRequiredViewAsType(source, R.id.et_confirmpaypwd, "field 'et_confirmpaypwd'", EditText.class);
        // The confirm button is only a click target, so it gets no field in the activity.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetPayPwdActivity target = this.target;
        // target is cleared first, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_mobile = null;
        target.etCode = null;
        target.btnSendCode = null;
        target.et_newpaypwd = null;
        target.et_confirmpaypwd = null;

        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}
