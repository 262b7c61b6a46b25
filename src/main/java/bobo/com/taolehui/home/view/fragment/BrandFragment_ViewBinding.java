/*
 * Binds BrandFragment's recyclerViewWrapper field to the view with that id in the given source
 * view, and clears the field on unbind.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandFragment_ViewBinding implements Unbinder {
    private BrandFragment target;

    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        // Fails if the id is missing or is of another type; the quoted field name appears in that
        // error.
        target.recyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'recyclerViewWrapper'", RecyclerViewWrapper.class);
    }

    @Override
    public void unbind() {
        BrandFragment target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWrapper = null;
    }
}
