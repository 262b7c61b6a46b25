/*
 * Fills ZiLiaoSetActivity's eight view fields from the layout and routes clicks on the confirm
 * button and the customer-type row to onClickViews. unbind reverses both steps.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZiLiaoSetActivity_ViewBinding implements Unbinder {
    private ZiLiaoSetActivity target;

    /**
     * view7f090042 and view7f0903f0 keep the two clickable views so unbind can remove their
     * listeners after the target is gone.
     */
    private View view7f090042;
    private View view7f0903f0;

    @UiThread
    public ZiLiaoSetActivity_ViewBinding(ZiLiaoSetActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZiLiaoSetActivity_ViewBinding(final ZiLiaoSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the activity never sees a null here.
        target.et_ziliao_name = Utils.findRequiredViewAsType(source, R.id.et_ziliao_name, "field 'et_ziliao_name'", EditText.class);
        target.et_zilao_gongsiname = Utils.findRequiredViewAsType(source, R.id.et_zilao_gongsiname, "field 'et_zilao_gongsiname'", EditText.class);
        target.et_zilao_gongsiadress = Utils.findRequiredViewAsType(source, R.id.et_zilao_gongsiadress, "field 'et_zilao_gongsiadress'", EditText.class);
        target.et_zilao_gongsimoile = Utils.findRequiredViewAsType(source, R.id.et_zilao_gongsimoile, "field 'et_zilao_gongsimoile'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radioGroup'", RadioGroup.class);
        // btn_confirm is both a field and a click source, so the view is found once and then cast.
        // The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickViews'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        view7f090042 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap sends one save
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.et_zilao_type = Utils.findRequiredViewAsType(source, R.id.et_zilao_type, "field 'et_zilao_type'", TextView.class);
        // The customer-type row follows the same find, cast and listen steps as the confirm
        // button.
        view = Utils.findRequiredView(source, R.id.ziliaoype_layout, "field 'ziliaoype_layout' and method 'onClickViews'");
        target.ziliaoype_layout = Utils.castView(view, R.id.ziliaoype_layout, "field 'ziliaoype_layout'", RelativeLayout.class);
        view7f0903f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled, and the null check
        // makes a second unbind throw.
        ZiLiaoSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from reaching views of a layout that has been
        // unbound.
        target.et_ziliao_name = null;
        target.et_zilao_gongsiname = null;
        target.et_zilao_gongsiadress = null;
        target.et_zilao_gongsimoile = null;
        target.radioGroup = null;
        target.btn_confirm = null;
        target.et_zilao_type = null;
        target.ziliaoype_layout = null;

        // Listeners are removed before the references are dropped, so later clicks no longer call
        // into the activity.
        view7f090042.setOnClickListener(null);
        view7f090042 = null;
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;
    }
}
