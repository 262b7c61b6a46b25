/*
 * Wires SelectiveBrandActivity's single btn_next button to onClickViews, and keeps that view so
 * unbind can detach its listener and release both references.
 */
package bobo.com.taolehui.home.view.activity;

import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectiveBrandActivity_ViewBinding implements Unbinder {
  private SelectiveBrandActivity target;

  private View view2131296334;

  public SelectiveBrandActivity_ViewBinding(SelectiveBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectiveBrandActivity_ViewBinding(final SelectiveBrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickViews'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectiveBrandActivity target = this.target;
    // A second unbind call throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops a late click from reaching the released activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
