/*
 * Connects the btn_next button of SelectiveClassificationActivity to its onClickViews method and
 * keeps that view so unbind can detach it again.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectiveClassificationActivity_ViewBinding implements Unbinder {
    private SelectiveClassificationActivity target;

    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View view7f09004e;

    @UiThread
    public SelectiveClassificationActivity_ViewBinding(SelectiveClassificationActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectiveClassificationActivity_ViewBinding(final SelectiveClassificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickViews'");
        view7f09004e = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClickViews.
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
        // A second unbind fails loudly, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09004e.setOnClickListener(null);
        view7f09004e = null;
    }
}
