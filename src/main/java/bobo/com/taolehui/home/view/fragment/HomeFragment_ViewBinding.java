/*
 * Connects a HomeFragment to the views of its inflated layout and routes their clicks to the
 * fragment's onClickViews. The constructor looks up each required view in source and stores it in
 * the matching fragment field after checking its type. For clickable views it also keeps its own
 * reference, so the listener can be removed later. unbind reverses all of this once: it clears the
 * fragment fields, detaches every listener it set and drops its references, after which this
 * object is spent.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each *ClickView field keeps the view whose listener this object installed, so unbind can
   * detach it even after the fragment's field is cleared; tv_search has no fragment field, so
   * searchClickView is its only reference.
   */
  private View ivDaoHangClickView;

  private View baoKuanClickView;

  private View zhiBoClickView;

  private View yuReClickView;

  private View jingJiaClickView;

  private View popularClickView;

  private View searchClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string if the id is absent, so a
    // layout missing any of these views stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_daohang, "field 'ivDaoHang' and method 'onClickViews'");
    target.ivDaoHang = Utils.castView(view, R.id.iv_daohang, "field 'ivDaoHang'", ImageView.class);
    ivDaoHangClickView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // reaches onClickViews once; every clickable view here goes to that same method, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // viewPager, fragment_gridview and fragment_hor are bound as fields only and get no click
    // listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.stb_baokuan, "field 'stbBaoKuan' and method 'onClickViews'");
    target.stbBaoKuan = Utils.castView(view, R.id.stb_baokuan, "field 'stbBaoKuan'", SingleTabLayout.class);
    baoKuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_zhibo, "field 'stbZhiBo' and method 'onClickViews'");
    target.stbZhiBo = Utils.castView(view, R.id.stb_zhibo, "field 'stbZhiBo'", SingleTabLayout.class);
    zhiBoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_yure, "field 'stbYuRe' and method 'onClickViews'");
    target.stbYuRe = Utils.castView(view, R.id.stb_yure, "field 'stbYuRe'", SingleTabLayout.class);
    yuReClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_jingjia, "field 'stbJingJia' and method 'onClickViews'");
    target.stbJingJia = Utils.castView(view, R.id.stb_jingjia, "field 'stbJingJia'", SingleTabLayout.class);
    jingJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popular, "field 'tv_popular' and method 'onClickViews'");
    target.tv_popular = Utils.castView(view, R.id.tv_popular, "field 'tv_popular'", TextView.class);
    popularClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.fragment_gridview = Utils.findRequiredViewAsType(source, R.id.fragment_gridview, "field 'fragment_gridview'", GridView.class);
    target.fragment_hor = Utils.findRequiredViewAsType(source, R.id.fragment_hor, "field 'fragment_hor'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickViews'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is nulled before anything else is cleared, a second call to unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDaoHang = null;
    target.viewPager = null;
    target.stbBaoKuan = null;
    target.stbZhiBo = null;
    target.stbYuRe = null;
    target.stbJingJia = null;
    target.tv_popular = null;
    target.fragment_gridview = null;
    target.fragment_hor = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through its views.
    ivDaoHangClickView.setOnClickListener(null);
    ivDaoHangClickView = null;
    baoKuanClickView.setOnClickListener(null);
    baoKuanClickView = null;
    zhiBoClickView.setOnClickListener(null);
    zhiBoClickView = null;
    yuReClickView.setOnClickListener(null);
    yuReClickView = null;
    jingJiaClickView.setOnClickListener(null);
    jingJiaClickView = null;
    popularClickView.setOnClickListener(null);
    popularClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
