/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each annotated view by id
 * and stores it in the activity's package-visible fields, then attaches debouncing click listeners
 * to the copy and cancel buttons that forward to onClickViews. unbind reverses this by nulling
 * every field and detaching both listeners. The two fields named by numbers keep the clickable
 * views, so unbind can still reach them after the activity's fields are cleared.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private OrderDetailActivity target;

  /**
   * Holds the cancel button so that unbind can remove its listener.
   */
  private View view2131296319;

  /**
   * Holds the copy button for the same reason.
   */
  private View view2131296323;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * the required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted field name appears in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_staus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tv_staus'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are fetched untyped first, so one reference can serve the field, the
    // listener and the saved copy used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onClickViews'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", Button.class);
    view2131296323 = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been fully
    // handled, so a double tap does not call onClickViews twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onClickViews'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_confirm_money = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tv_confirm_money'", TextView.class);
    target.tv_shangpinhejijine = Utils.findRequiredViewAsType(source, R.id.tv_shangpinhejijine, "field 'tv_shangpinhejijine'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.tv_fapiaotaitou = Utils.findRequiredViewAsType(source, R.id.tv_fapiaotaitou, "field 'tv_fapiaotaitou'", TextView.class);
    target.tv_nashuibianhao = Utils.findRequiredViewAsType(source, R.id.tv_nashuibianhao, "field 'tv_nashuibianhao'", TextView.class);
    target.tv_fapiaoneirong = Utils.findRequiredViewAsType(source, R.id.tv_fapiaoneirong, "field 'tv_fapiaoneirong'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_wufapiao = Utils.findRequiredViewAsType(source, R.id.tv_wufapiao, "field 'tv_wufapiao'", TextView.class);
    target.ll_fapiao = Utils.findRequiredViewAsType(source, R.id.ll_fapiao, "field 'll_fapiao'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    target.lv = null;
    target.tv_staus = null;
    target.tv_shijian = null;
    target.tv_money = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.btn_copy = null;
    target.btn_cancle = null;
    target.btn_submit = null;
    target.tv_confirm_money = null;
    target.tv_shangpinhejijine = null;
    target.tv_yunfei = null;
    target.tv_fapiaotaitou = null;
    target.tv_nashuibianhao = null;
    target.tv_fapiaoneirong = null;
    target.tv_order_no = null;
    target.tv_create_time = null;
    target.tv_paytype = null;
    target.tv_wufapiao = null;
    target.ll_fapiao = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold through the views.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
