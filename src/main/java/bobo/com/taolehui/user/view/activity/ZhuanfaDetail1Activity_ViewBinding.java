/*
 * Connects ZhuanfaDetail1Activity to its layout. The constructor looks up five views by id and
 * stores them in the activity's fields, and unbind clears those fields again. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs. Every lookup is required, so a missing id or a view of the wrong type fails at bind
 * time rather than later when the field is used.
 */
package bobo.com.taolehui.user.view.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ZhuanfaDetail1Activity: its list, refresh and scroll containers and the empty view.
 */
public class ZhuanfaDetail1Activity_ViewBinding implements Unbinder {
  private ZhuanfaDetail1Activity target;

  public ZhuanfaDetail1Activity_ViewBinding(ZhuanfaDetail1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanfaDetail1Activity_ViewBinding(ZhuanfaDetail1Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanfaDetail1Activity target = this.target;
    // A second unbind throws instead of passing silently. The target reference is cleared before
    // the fields, so the binding keeps no hold on the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.rl_data = null;
    target.ll_nodata = null;
  }
}
