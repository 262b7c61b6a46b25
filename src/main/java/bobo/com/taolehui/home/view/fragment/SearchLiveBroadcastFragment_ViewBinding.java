/*
 * Connects SearchLiveBroadcastFragment to its layout. The list wrapper and both state layouts are
 * required views assigned to fields. The batch button, which has no field, gets a debounced
 * listener that calls onClickViews. unbind nulls those fields, removes the listener, and throws
 * IllegalStateException if called twice.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchLiveBroadcastFragment_ViewBinding implements Unbinder {
    private SearchLiveBroadcastFragment target;

    /**
     * The only reference to the batch button, kept so unbind can remove its listener.
     */
    private View view2131296318;

    public SearchLiveBroadcastFragment_ViewBinding(final SearchLiveBroadcastFragment target,
            View source) {
        this.target = target;

        View view;
        target.recyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'recyclerViewWrapper'", RecyclerViewWrapper.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        // The lookup throws if the layout lacks btn_batch.
        view = Utils.findRequiredView(source, R.id.btn_batch, "method 'onClickViews'");
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchLiveBroadcastFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWrapper = null;
        target.ll_nodata = null;
        target.ll_data = null;

        view2131296318.setOnClickListener(null);
        view2131296318 = null;
    }
}
