/*
 * Binds SystemSetActivity's cache size text with ButterKnife and wires all six setting rows to the
 * activity's onClickViews, which tells them apart by view id. Each row's view is kept in its own
 * field only so unbind can detach its listener. unbind works once: it clears target, then the
 * field and all six listeners, and a second call throws.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;

    private View view2131297196;
    private View view2131297197;
    private View view2131297198;
    private View view2131297199;
    private View view2131297200;
    private View view2131297201;

    public SystemSetActivity_ViewBinding(SystemSetActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        // Each row lookup is required, so a layout missing any of the six ids makes binding throw
        // instead of leaving a row without a handler.
        view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClickViews'");
        view2131297196 = view;
        // Each row gets its own debouncing listener instance, and all of them call the same
        // onClickViews.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClickViews'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickViews'");
        view2131297198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClickViews'");
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_5, "method 'onClickViews'");
        view2131297200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
        // Adding a row means adding a field, a lookup and listener here, and a matching pair of
        // lines in unbind.
        view = Utils.findRequiredView(source, R.id.rl_6, "method 'onClickViews'");
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViews(v);
            }
        });
    }

    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cache = null;

        // Listeners are removed so the row views stop referencing the activity after unbind.
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
    }
}
