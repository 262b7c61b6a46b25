/*
 * Binds InvoiceActivity's check box, two type buttons, two edit texts and content text view from
 * its layout. Clicks on the two buttons, the save button and the content row are routed to
 * onClickViews through debounced listeners. The two type buttons are both fields and click
 * sources, so each is found once, cast, stored in the activity and also kept here for unbinding.
 * unbind may run only once and clears the fields and listeners in a single pass.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * The four click sources are held here because btn_save and rl_content have no field in the
   * activity, and unbind needs every view whose listener it removes.
   */
  private View btnGeRenView;
  private View btnQiYeView;
  private View btnSaveView;
  private View rlContentView;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'cbOpen'", CheckBox.class);
    // The description names both the field and the method, so a missing id reports both uses.
    // castView then throws if the view is not a Button.
    View btn_geren = Utils.findRequiredView(source, R.id.btn_geren, "field 'btnGeRen' and method 'onClickViews'");
    target.btnGeRen = Utils.castView(btn_geren, R.id.btn_geren, "field 'btnGeRen'", Button.class);
    btnGeRenView = btn_geren;
    btn_geren.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    View btn_qiye = Utils.findRequiredView(source, R.id.btn_qiye, "field 'btnQiYe' and method 'onClickViews'");
    target.btnQiYe = Utils.castView(btn_qiye, R.id.btn_qiye, "field 'btnQiYe'", Button.class);
    btnQiYeView = btn_qiye;
    btn_qiye.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.etTaiTou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaiTou'", EditText.class);
    target.etShuiHao = Utils.findRequiredViewAsType(source, R.id.et_shuihao, "field 'etShuiHao'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_save and rl_content are only click sources. They are found without a type check and
    // never stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickViews'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClickViews'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach click views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOpen = null;
    target.btnGeRen = null;
    target.btnQiYe = null;
    target.etTaiTou = null;
    target.etShuiHao = null;
    target.tvContent = null;

    // Removing the listeners drops the view tree's references to the activity that each anonymous
    // listener captures.
    btnGeRenView.setOnClickListener(null);
    btnGeRenView = null;
    btnQiYeView.setOnClickListener(null);
    btnQiYeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
  }
}
