/*
 * Wires btn_main and btn_order of an UpLoadPayImgSuccessActivity to its onClickViews through
 * debounced listeners, which suppress rapid repeat taps; there are no field bindings. Both ids are
 * required, so binding fails if either is missing from the layout.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpLoadPayImgSuccessActivity_ViewBinding implements Unbinder {
  private UpLoadPayImgSuccessActivity target;

  /**
   * Held only for unbind, which removes this button's listener; the next field serves btn_order
   * the same way.
   */
  private View view2131296333;

  private View view2131296337;

  public UpLoadPayImgSuccessActivity_ViewBinding(UpLoadPayImgSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadPayImgSuccessActivity_ViewBinding(final UpLoadPayImgSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onClickViews'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClickViews'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken into a local before the field is cleared, and a second unbind throws
    // instead of touching views whose references are already null.
    UpLoadPayImgSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
