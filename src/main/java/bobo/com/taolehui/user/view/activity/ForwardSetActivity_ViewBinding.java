/*
 * Connects ForwardSetActivity's fields and its click handler to the layout, and later disconnects
 * them. The first three rows are stored in fields and also made clickable, the five text views are
 * only stored, and the fourth row is clickable but has no field. Every click goes through a
 * DebouncingOnClickListener to onClickViews. unbind clears the fields and listeners once and
 * throws if it is called again.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForwardSetActivity_ViewBinding implements Unbinder {
  private ForwardSetActivity target;

  /**
   * Clickable views kept for unbind; llFourView exists only here, because the activity has no
   * field for ll_four.
   */
  private View llOneView;
  private View llTwoView;
  private View llThreeView;
  private View llFourView;

  public ForwardSetActivity_ViewBinding(ForwardSetActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForwardSetActivity_ViewBinding(final ForwardSetActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout and throws if it is not.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClickViews'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClickViews'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClickViews'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    // The text views are required as well; a missing id throws a message that names the field.
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.tv_wl = Utils.findRequiredViewAsType(source, R.id.tv_wl, "field 'tv_wl'", TextView.class);
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    target.tv_wl_2 = Utils.findRequiredViewAsType(source, R.id.tv_wl_2, "field 'tv_wl_2'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    // ll_four is only made clickable; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_four, "method 'onClickViews'");
    llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardSetActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.tv_pl = null;
    target.tv_wl = null;
    target.tv_pic = null;
    target.tv_wl_2 = null;
    target.tv_wz = null;

    // Removing the listeners drops their reference to the activity.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llFourView.setOnClickListener(null);
    llFourView = null;
  }
}
