/*
 * Wires the two buttons of an UpLoadInvoiceImgSuccessActivity, btn_main and btn_order, to the
 * activity's onClickViews through debounced click listeners, with no field bindings. Both lookups
 * are required, so the layout must contain both ids when binding runs. unbind detaches both
 * listeners and may be called only once.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpLoadInvoiceImgSuccessActivity_ViewBinding implements Unbinder {
  private UpLoadInvoiceImgSuccessActivity target;

  /**
   * Kept only so unbind can clear this button's listener; the next field does the same for
   * btn_order.
   */
  private View view2131296333;

  private View view2131296337;

  /**
   * Searches from the window's decor view, so the whole activity layout is the lookup root.
   */
  public UpLoadInvoiceImgSuccessActivity_ViewBinding(UpLoadInvoiceImgSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadInvoiceImgSuccessActivity_ViewBinding(final UpLoadInvoiceImgSuccessActivity target,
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
    UpLoadInvoiceImgSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
