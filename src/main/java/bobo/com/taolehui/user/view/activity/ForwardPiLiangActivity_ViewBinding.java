/*
 * Attaches ForwardPiLiangActivity to its layout. Eight views become fields on the activity. The
 * four rows and the title bar's right text get debounced listeners that all call onClickViews. The
 * five click views are kept in this binder only for unbind, which nulls the fields, detaches every
 * listener and makes a repeat call throw.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ForwardPiLiangActivity: its four rows, their texts and marks, and the title bar's right text.
 */
public class ForwardPiLiangActivity_ViewBinding implements Unbinder {
  private ForwardPiLiangActivity target;

  /**
   * The rows themselves are not fields on the activity; only their clicks matter there.
   */
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View titleBarRightView;

  public ForwardPiLiangActivity_ViewBinding(ForwardPiLiangActivity target) {
    // Searches from the decor view, so the right text is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardPiLiangActivity_ViewBinding(final ForwardPiLiangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has another class, naming the field in
    // the message.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    // The activity maps rl_1 to rl_4 onto indexes 0 to 3 by their ids.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClickViews'");
    rl1View = view;
    // Debouncing drops a second tap that comes before the main thread's next pass, so one tap
    // makes one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClickViews'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickViews'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClickViews'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // Its tap finishes the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardPiLiangActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the entries already copied into the activity's ivList and tvList
    // in place, since those arrays belong to the activity.
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;

    // The listeners are detached so the five views stop calling into the released activity.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
