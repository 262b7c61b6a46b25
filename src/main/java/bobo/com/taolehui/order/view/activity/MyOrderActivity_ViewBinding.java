/*
 * Connects MyOrderActivity to its layout. Each of the five tab views is stored in its field and
 * routes taps to onClickViews. The two panels are stored without listeners, and btn_confirm gets
 * only the click routing. The one-argument constructor searches from the activity window's decor
 * view. unbind clears the fields and detaches every listener, and may run only once.
 */
package bobo.com.taolehui.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Each of these six fields keeps one clickable view: the five tabs in the order they are bound,
   * then btn_confirm. They let unbind detach the listeners after the activity's own fields are set
   * to null.
   */
  private View view2131296873;

  private View view2131296875;

  private View view2131296876;

  private View view2131296881;

  private View view2131296880;

  private View view2131296322;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView then
    // checks the type before the view is stored in the field.
    view = Utils.findRequiredView(source, R.id.stb_all, "field 'stb_all' and method 'onClickViews'");
    target.stb_all = Utils.castView(view, R.id.stb_all, "field 'stb_all'", SingleTabLayout.class);
    view2131296873 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handed
    // on, so a quick double tap on a tab does not run changeStatusPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_daifu, "field 'stb_daifu' and method 'onClickViews'");
    target.stb_daifu = Utils.castView(view, R.id.stb_daifu, "field 'stb_daifu'", SingleTabLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_daishou, "field 'stb_daishou' and method 'onClickViews'");
    target.stb_daishou = Utils.castView(view, R.id.stb_daishou, "field 'stb_daishou'", SingleTabLayout.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_wancheng, "field 'stb_wancheng' and method 'onClickViews'");
    target.stb_wancheng = Utils.castView(view, R.id.stb_wancheng, "field 'stb_wancheng'", SingleTabLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_quxiao, "field 'stb_quxiao' and method 'onClickViews'");
    target.stb_quxiao = Utils.castView(view, R.id.stb_quxiao, "field 'stb_quxiao'", SingleTabLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    // The activity only shows or hides these panels, so they are looked up without a click
    // listener.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // btn_confirm has no field in the activity; it is kept only in view2131296322 so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickViews'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stb_all = null;
    target.stb_daifu = null;
    target.stb_daishou = null;
    target.stb_wancheng = null;
    target.stb_quxiao = null;
    target.ll_data = null;
    target.ll_nodata = null;

    // Listeners are removed through the kept views rather than the activity fields, which were set
    // to null just above.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
