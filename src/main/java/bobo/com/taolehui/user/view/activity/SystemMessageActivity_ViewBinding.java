/*
 * Binds SystemMessageActivity's data and empty-state layouts with ButterKnife and sends taps on
 * the title bar's right text to onClickViews. The single view field keeps that text view so unbind
 * can remove its listener. unbind works once and throws on a second call.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    private View view2131297162;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
        this.target = target;

        View view;
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
        view2131297162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_data = null;
        target.ll_nodata = null;

        // Removing the listener drops the text view's reference to the activity.
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
    }
}
