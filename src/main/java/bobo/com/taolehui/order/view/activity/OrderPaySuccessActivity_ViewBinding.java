/*
 * Connects OrderPaySuccessActivity to its layout. The constructor looks up the three display views
 * and stores them in the activity's fields, then gives both buttons listeners that forward to
 * onClickViews. The button views are kept privately so unbind can detach their listeners. unbind
 * then clears every field it set.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the pay-success views and routes btn_main and btn_order to onClickViews.
 */
public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View viewBtnMain;

  private View viewBtnOrder;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // Lookups run under the window's decor view, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.iv_pay_type = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'iv_pay_type'", ImageView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "method 'onClickViews'");
    viewBtnMain = view;
    // DebouncingOnClickListener drops a tap that comes before it has re-enabled itself, so a fast
    // double tap runs onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClickViews'");
    viewBtnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // target is cleared just after this check, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pay_type = null;
    target.tv_pay_type = null;
    target.tv_pay_money = null;

    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
    viewBtnOrder.setOnClickListener(null);
    viewBtnOrder = null;
  }
}
