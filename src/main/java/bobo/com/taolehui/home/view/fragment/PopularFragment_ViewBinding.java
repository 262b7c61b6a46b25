/*
 * Looks up the fragment's five bound views by ID in the inflated view and assigns them to its
 * fields when constructed. Each lookup is required and type-checked, so a missing view or a wrong
 * type fails at binding time. unbind clears the same fields and the target reference.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopularFragment_ViewBinding implements Unbinder {
    private PopularFragment target;

    public PopularFragment_ViewBinding(PopularFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        PopularFragment target = this.target;
        // target is set to null after the first unbind, so a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to the destroyed view hierarchy.
        target.recyclerView = null;
        target.rl_data = null;
        target.ll_nodata = null;
        target.swipeRefreshLayout = null;
        target.nestedScrollView = null;
    }
}
