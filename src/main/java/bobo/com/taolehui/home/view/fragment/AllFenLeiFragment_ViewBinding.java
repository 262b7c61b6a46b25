/*
 * Binds AllFenLeiFragment's recyclerViewWrapper field to the view with that id in the given source
 * view, and clears the field again on unbind.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllFenLeiFragment_ViewBinding implements Unbinder {
    private AllFenLeiFragment target;

    public AllFenLeiFragment_ViewBinding(AllFenLeiFragment target, View source) {
        this.target = target;

        // Fails if the id is missing or is of another type; the quoted field name goes into that
        // error message.
        target.recyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'recyclerViewWrapper'", RecyclerViewWrapper.class);
    }

    @Override
    public void unbind() {
        AllFenLeiFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewWrapper = null;
    }
}
