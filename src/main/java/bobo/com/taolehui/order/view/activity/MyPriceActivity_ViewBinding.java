/*
 * Binds MyPriceActivity's annotated fields to views in its layout and routes clicks on the five
 * tabs and btn_confirm to onClickViews. The constructor looks up each view by id, casts it to the
 * field's type, keeps the clickable views in its own fields and attaches a debouncing click
 * listener. unbind clears the activity's fields and removes those listeners. Binding must happen
 * before the activity reads its fields, and unbind may be called only once.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPriceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MyPriceActivity target;

  /**
   * These references exist only so that unbind can remove each click listener, including
   * btn_confirm's, which has no activity field.
   */
  private View stbAllView;
  private View stbJingjiazhongView;
  private View stbDfView;
  private View stbWanchengView;
  private View stbQuxiaoView;
  private View btnConfirmView;

  public MyPriceActivity_ViewBinding(MyPriceActivity target) {
    // With no explicit root, lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPriceActivity_ViewBinding(final MyPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, when the id is absent
    // from source, so a layout without this tab fails at bind time.
    view = Utils.findRequiredView(source, R.id.stb_all, "field 'stb_all' and method 'onClickViews'");
    target.stb_all = Utils.castView(view, R.id.stb_all, "field 'stb_all'", SingleTabLayout.class);
    stbAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_jingjiazhong, "field 'stb_jingjiazhong' and method 'onClickViews'");
    target.stb_jingjiazhong = Utils.castView(view, R.id.stb_jingjiazhong, "field 'stb_jingjiazhong'", SingleTabLayout.class);
    stbJingjiazhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_df, "field 'stb_df' and method 'onClickViews'");
    target.stb_df = Utils.castView(view, R.id.stb_df, "field 'stb_df'", SingleTabLayout.class);
    stbDfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_wancheng, "field 'stb_wancheng' and method 'onClickViews'");
    target.stb_wancheng = Utils.castView(view, R.id.stb_wancheng, "field 'stb_wancheng'", SingleTabLayout.class);
    stbWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_quxiao, "field 'stb_quxiao' and method 'onClickViews'");
    target.stb_quxiao = Utils.castView(view, R.id.stb_quxiao, "field 'stb_quxiao'", SingleTabLayout.class);
    stbQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The two containers are not clickable, so lookup and cast are done in one step and no view
    // reference is kept for unbind.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // btn_confirm is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPriceActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stb_all = null;
    target.stb_jingjiazhong = null;
    target.stb_df = null;
    target.stb_wancheng = null;
    target.stb_quxiao = null;
    target.ll_data = null;
    target.ll_nodata = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    stbAllView.setOnClickListener(null);
    stbAllView = null;
    stbJingjiazhongView.setOnClickListener(null);
    stbJingjiazhongView = null;
    stbDfView.setOnClickListener(null);
    stbDfView = null;
    stbWanchengView.setOnClickListener(null);
    stbWanchengView = null;
    stbQuxiaoView.setOnClickListener(null);
    stbQuxiaoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
