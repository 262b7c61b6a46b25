/*
 * Connects a ReceiverSelectActivity to its layout. The ll_data and ll_nodata panels are looked up
 * and stored in the activity's fields, and the btn_add button and the tv_title_bar_right view get
 * debounced click listeners that forward to onClickViews. Every lookup is required and fails on a
 * missing id, so the content view and its title bar must exist when binding runs.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiverSelectActivity_ViewBinding implements Unbinder {
  private ReceiverSelectActivity target;

  /**
   * Stored only so unbind can remove the btn_add listener; the next field does the same for
   * tv_title_bar_right.
   */
  private View view2131296315;

  private View view2131297162;

  public ReceiverSelectActivity_ViewBinding(ReceiverSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiverSelectActivity_ViewBinding(final ReceiverSelectActivity target, View source) {
    this.target = target;

    View view;
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickViews'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiverSelectActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_data = null;
    target.ll_nodata = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
