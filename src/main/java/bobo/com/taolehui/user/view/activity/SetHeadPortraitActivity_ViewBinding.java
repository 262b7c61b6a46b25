/*
 * Wires SetHeadPortraitActivity to its layout with ButterKnife: it stores the head image view in
 * the activity and sends taps on the select and photograph text views to the activity's
 * onClickViews. The two view fields keep those tapped views so unbind can detach their listeners.
 * unbind works only once.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetHeadPortraitActivity_ViewBinding implements Unbinder {
    private SetHeadPortraitActivity target;

    private View view2131297145;
    private View view2131297111;

    /**
     * Searches the window's decor view, so the activity's content must already be set or the
     * required lookups fail.
     */
    public SetHeadPortraitActivity_ViewBinding(SetHeadPortraitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetHeadPortraitActivity_ViewBinding(final SetHeadPortraitActivity target, View source) {
        this.target = target;

        View view;
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClickViews'");
        view2131297145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photograph, "method 'onClickViews'");
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetHeadPortraitActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind fails fast on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head = null;

        // Detaching the listeners stops the views holding references back to the activity.
        view2131297145.setOnClickListener(null);
        view2131297145 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
    }
}
