/*
 * Connects PriceFragment to its layout. The constructor looks up each required view in source by
 * id and assigns it to the fragment's field. It also wires the sign-up button so that a debounced
 * click calls onClickViews. unbind must follow the constructor and run only once: it nulls every
 * bound field, detaches the click listener, and throws IllegalStateException on a second call.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceFragment_ViewBinding implements Unbinder {
    private PriceFragment target;

    /**
     * Keeps the sign-up button so unbind can remove its click listener.
     */
    private View view2131296327;

    public PriceFragment_ViewBinding(final PriceFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The button is both a field and a click target, so it is looked up once and cast, and
        // that same view receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_isbaoming, "field 'btn_isbaoming' and method 'onClickViews'");
        target.btn_isbaoming = Utils.castView(view, R.id.btn_isbaoming, "field 'btn_isbaoming'", Button.class);
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PriceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nestedScrollView = null;
        target.rl_data = null;
        target.ll_nodata = null;
        target.swipeRefreshLayout = null;
        target.btn_isbaoming = null;

        view2131296327.setOnClickListener(null);
        view2131296327 = null;
    }
}
