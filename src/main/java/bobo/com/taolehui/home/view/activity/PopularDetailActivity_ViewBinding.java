/*
 * Binds PopularDetailActivity's annotated fields and click handler to views in a layout. The
 * constructor finds each required view by id under the root, casts it and assigns it to the
 * activity's field. The two buttons get click listeners that forward to onClickViews. unbind
 * reverses this by nulling every field and detaching both listeners, and it throws if called a
 * second time.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopularDetailActivity_ViewBinding implements Unbinder {
  private PopularDetailActivity target;

  /**
   * Button references kept so unbind can detach their click listeners.
   */
  private View view2131297075;

  private View view2131297073;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public PopularDetailActivity_ViewBinding(PopularDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopularDetailActivity_ViewBinding(final PopularDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.tv_popular_title = Utils.findRequiredViewAsType(source, R.id.tv_popular_title, "field 'tv_popular_title'", TextView.class);
    target.tv_popular_copy_title = Utils.findRequiredViewAsType(source, R.id.tv_popular_copy_title, "field 'tv_popular_copy_title'", TextView.class);
    target.tv_popular_endtime = Utils.findRequiredViewAsType(source, R.id.tv_popular_endtime, "field 'tv_popular_endtime'", TextView.class);
    target.tv_popular_content = Utils.findRequiredViewAsType(source, R.id.tv_popular_content, "field 'tv_popular_content'", TextView.class);
    target.iv_popular_img = Utils.findRequiredViewAsType(source, R.id.iv_popular_img, "field 'iv_popular_img'", ImageView.class);
    target.iv_popular_status = Utils.findRequiredViewAsType(source, R.id.iv_popular_status, "field 'iv_popular_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_popular_share, "field 'tv_popular_share' and method 'onClickViews'");
    target.tv_popular_share = Utils.castView(view, R.id.tv_popular_share, "field 'tv_popular_share'", Button.class);
    view2131297075 = view;
    // The debouncing listener ignores further clicks that arrive before the previous click has
    // finished, so a quick double tap calls onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popular_piliang, "field 'tv_popular_piliang' and method 'onClickViews'");
    target.tv_popular_piliang = Utils.castView(view, R.id.tv_popular_piliang, "field 'tv_popular_piliang'", Button.class);
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.rl_activitypopulardetail = Utils.findRequiredViewAsType(source, R.id.rl_activitypopulardetail, "field 'rl_activitypopulardetail'", RelativeLayout.class);
    target.ll_popularendtime_layout = Utils.findRequiredViewAsType(source, R.id.ll_popularendtime_layout, "field 'll_popularendtime_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopularDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.rl_data = null;
    target.ll_nodata = null;
    target.tv_popular_title = null;
    target.tv_popular_copy_title = null;
    target.tv_popular_endtime = null;
    target.tv_popular_content = null;
    target.iv_popular_img = null;
    target.iv_popular_status = null;
    target.tv_popular_share = null;
    target.tv_popular_piliang = null;
    target.rl_activitypopulardetail = null;
    target.ll_popularendtime_layout = null;

    // Detaching the listeners drops their references to the activity.
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
  }
}
