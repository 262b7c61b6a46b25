/*
 * Connects a MessageFragment to its layout: the constructor writes two looked-up views into the
 * fragment's fields and gives six clickable views debouncing listeners that forward every click to
 * target.onClickViews. unbind may run once; it clears the fragment's fields and detaches the
 * listeners through the views kept here.
 */
package bobo.com.taolehui.home.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards, which is how unbind detects a repeated
   * call.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the five
   * fields below.
   */
  private View view7f0900fc;

  private View view7f090208;

  private View view7f090209;

  private View view7f09020a;

  private View view7f09020b;

  private View view7f09020c;

  /**
   * source is the root searched for each id; a required lookup that finds no view fails with an
   * exception naming the quoted field or method, so the layout must contain all eight ids.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.tv_corner = Utils.findRequiredViewAsType(source, R.id.tv_corner, "field 'tv_corner'", TextView.class);
    target.ll_xy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViews'");
    view7f0900fc = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    // All six views share one handler; the fragment tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClickViews'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClickViews'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickViews'");
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onClickViews'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onClickViews'");
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // target is cleared first, so a second call fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_corner = null;
    target.ll_xy = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
