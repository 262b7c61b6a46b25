/*
 * Binds the image view and gives the select and photograph texts debouncing listeners that call
 * onClickViews. unbind clears the image field and both listeners, and it throws if called twice.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.ImageView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPayImgActivity_ViewBinding implements Unbinder {
  private OrderPayImgActivity target;

  /**
   * Photograph text, kept only so that unbind can detach its listener.
   */
  private View view2131297059;

  /**
   * Select text, kept for the same reason.
   */
  private View view2131297126;

  public OrderPayImgActivity_ViewBinding(OrderPayImgActivity target) {
    // Uses the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayImgActivity_ViewBinding(final OrderPayImgActivity target, View source) {
    this.target = target;

    View view;
    target.iv_pingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'iv_pingzheng'", ImageView.class);
    // The activity declares no field for this view, so it is looked up untyped and only its
    // listener is set.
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
    OrderPayImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pingzheng = null;

    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
