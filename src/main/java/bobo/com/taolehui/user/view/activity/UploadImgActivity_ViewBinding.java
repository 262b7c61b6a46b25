/*
 * Connects an UploadImgActivity to its layout. The constructor looks up iv_pingzheng into the
 * activity's field and routes clicks on tv_select and tv_photograph to target.onClickViews through
 * debouncing listeners. unbind reverses all of it. The binding holds the target and both clicked
 * views until unbind, which may run only once.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadImgActivity_ViewBinding implements Unbinder {
    private UploadImgActivity target;

    private View tvSelectView;
    private View tvPhotographView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's content
     * are found.
     */
    public UploadImgActivity_ViewBinding(UploadImgActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public UploadImgActivity_ViewBinding(final UploadImgActivity target, View source) {
        this.target = target;

        View view;
        target.iv_pingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'iv_pingzheng'", ImageView.class);
        // The two clicked views have no field on the activity, so they are kept here only so
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClickViews'");
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photograph, "method 'onClickViews'");
        tvPhotographView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViews(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UploadImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second call fail at the check above.
        this.target = null;

        target.iv_pingzheng = null;

        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        tvPhotographView.setOnClickListener(null);
        tvPhotographView = null;
    }
}
