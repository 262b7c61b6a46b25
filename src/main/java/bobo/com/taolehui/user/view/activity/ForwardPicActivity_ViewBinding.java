/*
 * Connects ForwardPicActivity's annotated fields and its click handler to the views of its layout,
 * and later disconnects them. The constructor looks up the eight text and image views and stores
 * them in the activity's fields. It then finds the four rows and the title bar's right text and
 * gives each one a DebouncingOnClickListener that forwards to onClickViews, keeping every
 * clickable view in its own field. unbind undoes all of this once and throws if it is called
 * again.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it also serves as the flag that makes a second unbind throw.
   */
  private ForwardPicActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View rl4View;
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View titleBarRightView;

  public ForwardPicActivity_ViewBinding(ForwardPicActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardPicActivity_ViewBinding(final ForwardPicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so the layout and the fields must match.
    target.tv_4_wy = Utils.findRequiredViewAsType(source, R.id.tv_4_wy, "field 'tv_4_wy'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // rl_4 is bound before rl_1–rl_3; the order has no effect, because all rows share one handler
    // that switches on the clicked id.
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClickViews'");
    rl4View = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls onClickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClickViews'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClickViews'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickViews'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardPicActivity target = this.target;
    // The first unbind sets target to null before clearing anything else, so any later call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_4_wy = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.iv_4 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view is cleared.
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
  }
}
