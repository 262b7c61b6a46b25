/*
 * Connects OrderPayActivity to its layout. The constructor looks up the status texts, three
 * payment checkboxes and two buttons by id and stores each in the activity's fields. It also gives
 * the cancel and submit buttons debouncing listeners that call onClickViews. unbind clears every
 * field and both listeners, and it may run only once.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Cancel button, kept so that unbind can detach its listener.
   */
  private View view2131296319;

  /**
   * Submit button, kept for the same reason.
   */
  private View view2131296348;

  /**
   * Searches the window's decor view, so the content layout must already be set or the required
   * lookups throw.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws, and the quoted field name appears in the message.
    target.tv_staus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tv_staus'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_xiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'", TextView.class);
    // The description names both the field and the method, because this view also carries the
    // click binding.
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'onClickViews'");
    target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tv_confirm_money = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tv_confirm_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btn_submit_order' and method 'onClickViews'");
    target.btn_submit_order = Utils.castView(view, R.id.btn_submit_order, "field 'btn_submit_order'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The checkboxes get no listener here; their exclusive-selection listeners are attached in the
    // activity's initView.
    target.cb_weixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.cb_balance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cb_balance'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_staus = null;
    target.tv_shijian = null;
    target.tv_money = null;
    target.tv_username = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_orderid = null;
    target.tv_xiadanshijian = null;
    target.btn_cancle = null;
    target.tv_confirm_money = null;
    target.btn_submit_order = null;
    target.cb_weixin = null;
    target.cb_alipay = null;
    target.cb_balance = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
