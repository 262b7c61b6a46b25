/*
 * Wires SelectiveClassificationFragment's recyclerViewWrapper field to the view with that id under
 * source, and clears the field again on unbind.
 */
package bobo.com.taolehui.user.view.fragment;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.RecyclerViewWrapper.RecyclerViewWrapper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectiveClassificationFragment_ViewBinding implements Unbinder {
  private SelectiveClassificationFragment target;

  public SelectiveClassificationFragment_ViewBinding(SelectiveClassificationFragment target,
      View source) {
    this.target = target;

    target.recyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'recyclerViewWrapper'", RecyclerViewWrapper.class);
  }

  @Override
  public void unbind() {
    SelectiveClassificationFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws and unbind may run only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWrapper = null;
  }
}
