/*
 * Fills ChuJiaFragment's recyclerView field from the given root view at construction and clears it
 * on unbind. Unbinding drops the fragment reference, so a second unbind fails instead of clearing
 * twice.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the list of ChuJiaFragment (written as ButterKnife would generate it).
 */
public class ChuJiaFragment_ViewBinding implements Unbinder {
    private ChuJiaFragment target;

    public ChuJiaFragment_ViewBinding(ChuJiaFragment target, View source) {
        this.target = target;
        // Throws with the field name in the message if the id is missing or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChuJiaFragment target = this.target;
        // Thrown on a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
