/*
 * Connects OrderSubmitActivity to its layout. The constructor finds each bound view by id, casts
 * it to its field's type and stores it in the activity. It then gives the six tappable views
 * debouncing listeners that all call onClickViews, and keeps each of them in a private field so
 * unbind can remove its listener. unbind clears target first, then every activity field and every
 * listener, so the activity stops holding view references.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the order submit screen's views and routes its taps to onClickViews.
 */
public class OrderSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private OrderSubmitActivity target;

  /**
   * Kept only to detach its listener in unbind, since the activity has no field for ll_address.
   */
  private View viewLlAddress;

  private View viewLlInvoice;

  private View viewLlOnlinePay;

  private View viewTvMeb;

  private View viewTvContract;

  private View viewBtnSubmit;

  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // Views are looked up under the window's decor view, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type, and the quoted text names the
    // field in that error.
    target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    target.ll_receiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'll_receiver'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_blue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tv_blue'", TextView.class);
    target.all_buy = Utils.findRequiredViewAsType(source, R.id.all_buy, "field 'all_buy'", CheckBox.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.ll_membership_rule = Utils.findRequiredViewAsType(source, R.id.ll_membership_rule, "field 'll_membership_rule'", LinearLayout.class);
    target.tv_membership_rule = Utils.findRequiredViewAsType(source, R.id.tv_membership_rule, "field 'tv_membership_rule'", TextView.class);
    // v_line is a plain View field, so findRequiredView is enough and no cast is needed.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_allmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tv_allmoney'", TextView.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClickViews'");
    viewLlAddress = view;
    // The debouncing listener ignores a tap that comes before it has re-enabled itself, so a
    // double tap on a row runs onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onClickViews'");
    viewLlInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_pay, "method 'onClickViews'");
    viewLlOnlinePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meb, "method 'onClickViews'");
    viewTvMeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClickViews'");
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // btn_submit is both a field and a click target. It is found once, cast to Button for the
    // field, and given the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickViews'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // Debouncing here keeps a fast double tap from calling goToPayPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // Clearing target right after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views, so using them after unbinding
    // hits null.
    target.tv_add_address = null;
    target.ll_receiver = null;
    target.tv_username = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.lv = null;
    target.tv_invoice = null;
    target.et_remark = null;
    target.tv_blue = null;
    target.all_buy = null;
    target.checkBox1 = null;
    target.ll_membership_rule = null;
    target.tv_membership_rule = null;
    target.v_line = null;
    target.tv_allmoney = null;
    target.checkBox2 = null;
    target.tv_total = null;
    target.btn_submit = null;

    // Removing each listener also releases the anonymous listener's reference to the activity.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlInvoice.setOnClickListener(null);
    viewLlInvoice = null;
    viewLlOnlinePay.setOnClickListener(null);
    viewLlOnlinePay = null;
    viewTvMeb.setOnClickListener(null);
    viewTvMeb = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
