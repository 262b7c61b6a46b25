/*
 * Binds BatchForwardActivity's annotated fields and its onClickViews handler to views found under
 * a root view, and undoes that in unbind. Each view is looked up by id as a required view and cast
 * to its field type. The four clickable views pass their clicks through DebouncingOnClickListener
 * to onClickViews. unbind can run only once: it clears the target, nulls every bound field and
 * detaches the click listeners.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BatchForwardActivity_ViewBinding implements Unbinder {
    private BatchForwardActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners; two of them have no field
     * in the activity.
     */
    private View batchClickView;
    private View forwardAllClickView;
    private View jiajiaClickView;
    private View titleBarRightClickView;

    public BatchForwardActivity_ViewBinding(BatchForwardActivity target) {
        // The window's decor view serves as the root, so every view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BatchForwardActivity_ViewBinding(final BatchForwardActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.tv_zuiduo = Utils.findRequiredViewAsType(source, R.id.tv_zuiduo, "field 'tv_zuiduo'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        target.cb_wy = Utils.findRequiredViewAsType(source, R.id.cb_wy, "field 'cb_wy'", CheckBox.class);
        target.cb_biaoge = Utils.findRequiredViewAsType(source, R.id.cb_biaoge, "field 'cb_biaoge'", CheckBox.class);
        target.cb_changtu = Utils.findRequiredViewAsType(source, R.id.cb_changtu, "field 'cb_changtu'", CheckBox.class);
        target.cb_jiugongge = Utils.findRequiredViewAsType(source, R.id.cb_jiugongge, "field 'cb_jiugongge'", CheckBox.class);
        View view;
        // btn_batch is both a field and a click target, so one lookup feeds castView and the
        // listener; btn_forward_all below works the same way.
        view = Utils.findRequiredView(source, R.id.btn_batch, "field 'btn_batch' and method 'onClickViews'");
        target.btn_batch = Utils.castView(view, R.id.btn_batch, "field 'btn_batch'", Button.class);
        batchClickView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not send
        // two batch forwards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forward_all, "field 'btn_forward_all' and method 'onClickViews'");
        target.btn_forward_all = Utils.castView(view, R.id.btn_forward_all, "field 'btn_forward_all'", Button.class);
        forwardAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        // btn_jiajia and the title bar's right text are bound only for clicks; the activity has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.btn_jiajia, "method 'onClickViews'");
        jiajiaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
        titleBarRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BatchForwardActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_zuiduo = null;
        target.tv_count = null;
        target.cbAll = null;
        target.cb_wy = null;
        target.cb_biaoge = null;
        target.cb_changtu = null;
        target.cb_jiugongge = null;
        target.btn_batch = null;
        target.btn_forward_all = null;
        target.ll_data = null;
        target.ll_nodata = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it alive.
        batchClickView.setOnClickListener(null);
        batchClickView = null;
        forwardAllClickView.setOnClickListener(null);
        forwardAllClickView = null;
        jiajiaClickView.setOnClickListener(null);
        jiajiaClickView = null;
        titleBarRightClickView.setOnClickListener(null);
        titleBarRightClickView = null;
    }
}
