/*
 * On construction, fills the fragment's three view fields and wires the batch button to
 * onClickViews; unbind undoes all of it. The binding keeps the fragment and the button so it can
 * clear them later, and it may be unbound only once.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and the batch button of SearchPreheatFragment (written as ButterKnife would generate it).
 */
public class SearchPreheatFragment_ViewBinding implements Unbinder {
    private SearchPreheatFragment target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View btnBatchView;

    public SearchPreheatFragment_ViewBinding(final SearchPreheatFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has a different type; the quoted
        // text names the field in that error.
        target.recyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'recyclerViewWrapper'", RecyclerViewWrapper.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_batch, "method 'onClickViews'");
        btnBatchView = view;
        // ButterKnife's debouncing listener drops extra taps that arrive in quick succession, so
        // one burst of taps gives one onClickViews call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchPreheatFragment target = this.target;
        // Unbind must be called only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above rather than touching fields
        // again.
        this.target = null;

        target.recyclerViewWrapper = null;
        target.ll_nodata = null;
        target.ll_data = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // button.
        btnBatchView.setOnClickListener(null);
        btnBatchView = null;
    }
}
