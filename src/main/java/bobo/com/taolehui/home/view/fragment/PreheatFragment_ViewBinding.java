/*
 * Binds PreheatFragment's views by resource id and wires its click handlers. The constructor finds
 * each required view in source and assigns it to the fragment's fields, and it routes clicks on
 * tv_all_product and btn_all to onClickViews through debouncing listeners. unbind clears those
 * fields and listeners and may be called only once.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.banner.AutoSwitchView;
import bobo.general.common.view.widget.SwipeRefreshLayout.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreheatFragment_ViewBinding implements Unbinder {
  private PreheatFragment target;

  private View tvAllProductView;

  private View btnAllView;

  public PreheatFragment_ViewBinding(final PreheatFragment target, View source) {
    this.target = target;

    View view;
    // These ButterKnife lookups throw IllegalStateException when a view with that id is missing
    // from the layout or has the wrong type.
    target.mAutoSwitchView = Utils.findRequiredViewAsType(source, R.id.loopswitch, "field 'mAutoSwitchView'", AutoSwitchView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_product, "field 'tv_all_product' and method 'onClickViews'");
    target.tv_all_product = Utils.castView(view, R.id.tv_all_product, "field 'tv_all_product'", TextView.class);
    // The clicked views are kept so unbind can remove their listeners later.
    tvAllProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // btn_all has no field in the fragment; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClickViews'");
    btnAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreheatFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutoSwitchView = null;
    target.iv_ad = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.rl_data = null;
    target.ll_nodata = null;
    target.tv_all_product = null;

    tvAllProductView.setOnClickListener(null);
    tvAllProductView = null;
    btnAllView.setOnClickListener(null);
    btnAllView = null;
  }
}
