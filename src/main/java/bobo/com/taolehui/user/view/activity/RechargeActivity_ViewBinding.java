/*
 * Connects RechargeActivity's checkbox, balance, amount and row-layout fields to its layout
 * through ButterKnife's Utils lookups, and sends clicks to onClickViews. The one-argument
 * constructor searches the window's decor view. Both payment rows are stored as fields and also
 * forward clicks. The submit button only forwards clicks. Every click goes through
 * DebouncingOnClickListener. The three click views are kept so unbind can detach their listeners.
 * unbind clears the activity's fields and can run only once.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View rlWeixinLayoutView;

  private View rlZhifubaoLayoutView;

  private View btSubmitView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is missing from the layout
    // or the view has another type.
    target.cb_weixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cb_weixin'", CheckBox.class);
    target.cb_alipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    target.tv_recharge_yue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_yue, "field 'tv_recharge_yue'", TextView.class);
    target.et_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'et_withdrawal_money'", EditText.class);
    // One lookup serves both the field and the click handler. castView then checks that the same
    // view is a RelativeLayout before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_weixin_layout, "field 'rl_weixin_layout' and method 'onClickViews'");
    target.rl_weixin_layout = Utils.castView(view, R.id.rl_weixin_layout, "field 'rl_weixin_layout'", RelativeLayout.class);
    rlWeixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhifubao_layout, "field 'rl_zhifubao_layout' and method 'onClickViews'");
    target.rl_zhifubao_layout = Utils.castView(view, R.id.rl_zhifubao_layout, "field 'rl_zhifubao_layout'", RelativeLayout.class);
    rlZhifubaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The submit button is not a field on the activity, so only this object keeps a reference to
    // it, for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_withdrawal_submit, "method 'onClickViews'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_weixin = null;
    target.cb_alipay = null;
    target.tv_recharge_yue = null;
    target.et_withdrawal_money = null;
    target.rl_weixin_layout = null;
    target.rl_zhifubao_layout = null;

    // Detaching the listeners stops late clicks from reaching an activity whose views are now
    // null.
    rlWeixinLayoutView.setOnClickListener(null);
    rlWeixinLayoutView = null;
    rlZhifubaoLayoutView.setOnClickListener(null);
    rlZhifubaoLayoutView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
