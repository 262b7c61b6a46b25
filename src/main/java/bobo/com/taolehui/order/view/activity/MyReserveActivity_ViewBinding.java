/*
 * Binds MyReserveActivity's annotated tab and container fields to views in its layout and routes
 * clicks on the five tabs and btn_confirm to onClickViews. Each clickable view is found by id,
 * cast where the activity has a field for it, kept in this object and given a debouncing listener.
 * unbind nulls the activity's fields and detaches every listener. It can run only once per
 * binding.
 */
package bobo.com.taolehui.order.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReserveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MyReserveActivity target;

  /**
   * Kept only so that unbind can clear the click listeners; the activity never reads these fields.
   */
  private View stbAllView;
  private View stbYudingzhongView;
  private View stbDaifuView;
  private View stbWanchengView;
  private View stbQuxiaoView;
  private View btnConfirmView;

  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // The decor view is used as the search root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyReserveActivity_ViewBinding(final MyReserveActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, and findRequiredView throws with it
    // when R.id.stb_all is missing from source.
    view = Utils.findRequiredView(source, R.id.stb_all, "field 'stb_all' and method 'onClickViews'");
    target.stb_all = Utils.castView(view, R.id.stb_all, "field 'stb_all'", SingleTabLayout.class);
    stbAllView = view;
    // Debouncing means rapid repeated taps on a tab produce one onClickViews call until the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_yudingzhong, "field 'stb_yudingzhong' and method 'onClickViews'");
    target.stb_yudingzhong = Utils.castView(view, R.id.stb_yudingzhong, "field 'stb_yudingzhong'", SingleTabLayout.class);
    stbYudingzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_daifu, "field 'stb_daifu' and method 'onClickViews'");
    target.stb_daifu = Utils.castView(view, R.id.stb_daifu, "field 'stb_daifu'", SingleTabLayout.class);
    stbDaifuView = view;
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
    // Only the containers are looked up and cast in one step; they get no listener, so nothing is
    // stored for unbind.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // btn_confirm has no activity field; it is bound for its click alone.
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
    MyReserveActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stb_all = null;
    target.stb_yudingzhong = null;
    target.stb_daifu = null;
    target.stb_wancheng = null;
    target.stb_quxiao = null;
    target.ll_data = null;
    target.ll_nodata = null;

    // Detaching the listeners releases the captured activity reference that each anonymous
    // listener holds.
    stbAllView.setOnClickListener(null);
    stbAllView = null;
    stbYudingzhongView.setOnClickListener(null);
    stbYudingzhongView = null;
    stbDaifuView.setOnClickListener(null);
    stbDaifuView = null;
    stbWanchengView.setOnClickListener(null);
    stbWanchengView = null;
    stbQuxiaoView.setOnClickListener(null);
    stbQuxiaoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
