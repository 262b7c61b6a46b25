/*
 * Connects an OrderUpInvoiceImgActivity to its layout. The iv_pingzheng image view is looked up
 * and stored in the activity, and the tv_select and tv_photograph views get debounced click
 * listeners that both forward to onClickViews. Each lookup is required and fails when its id is
 * missing, so binding must follow setContentView; unbind undoes every step.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderUpInvoiceImgActivity_ViewBinding implements Unbinder {
  private OrderUpInvoiceImgActivity target;

  /**
   * Kept only so unbind can detach this listener; the next field plays the same role for
   * tv_photograph.
   */
  private View view2131297126;

  private View view2131297059;

  public OrderUpInvoiceImgActivity_ViewBinding(OrderUpInvoiceImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderUpInvoiceImgActivity_ViewBinding(final OrderUpInvoiceImgActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_pingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'iv_pingzheng'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClickViews'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photograph, "method 'onClickViews'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderUpInvoiceImgActivity target = this.target;
    // A second call throws, because the fields it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pingzheng = null;

    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
