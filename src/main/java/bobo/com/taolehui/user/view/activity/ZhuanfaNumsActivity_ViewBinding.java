/*
 * Connects ZhuanfaNumsActivity's tab strip and pager fields to views in its layout, and clears
 * them on unbind.
 */
package bobo.com.taolehui.user.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ZhuanfaNumsActivity: its tab strip and pager.
 */
public class ZhuanfaNumsActivity_ViewBinding implements Unbinder {
  private ZhuanfaNumsActivity target;

  public ZhuanfaNumsActivity_ViewBinding(ZhuanfaNumsActivity target) {
    // Views are looked up from the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanfaNumsActivity_ViewBinding(ZhuanfaNumsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZhuanfaNumsActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
