/*
 * Attaches Zhuanfa1Fragment's five view fields to the views with matching ids under source, and
 * sets them all to null on unbind. Each lookup is required and typed, so a layout that lacks one
 * of these ids, or holds a view of another type there, fails while the binding is built rather
 * than later in the fragment.
 */
package bobo.com.taolehui.user.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bobo.com.taolehui.R;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Zhuanfa1Fragment_ViewBinding implements Unbinder {
  private Zhuanfa1Fragment target;

  public Zhuanfa1Fragment_ViewBinding(Zhuanfa1Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Zhuanfa1Fragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.rl_data = null;
    target.ll_nodata = null;
  }
}
