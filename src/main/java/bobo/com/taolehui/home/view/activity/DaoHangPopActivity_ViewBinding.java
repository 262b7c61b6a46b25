/*
 * Connects the annotated fields and the click handler of DaoHangPopActivity to views in its
 * layout, using ButterKnife. The constructor finds the pager and both tab headers by id. It keeps
 * the two header views so that their listeners can be removed later, and routes clicks on either
 * header to onClickViews through a debouncing listener. unbind reverses all of this and works only
 * once.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaoHangPopActivity_ViewBinding implements Unbinder {
  private DaoHangPopActivity target;

  private View stbZhiBoView;
  private View stbYuReView;

  public DaoHangPopActivity_ViewBinding(DaoHangPopActivity target) {
    // When only the activity is given, its window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DaoHangPopActivity_ViewBinding(final DaoHangPopActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'viewPager'", ViewPager.class);
    // findRequiredView fails with this description if the id is missing from the layout; castView
    // fails in the same way if the view is not a SingleTabLayout.
    view = Utils.findRequiredView(source, R.id.stb_zhibo, "field 'stbZhiBo' and method 'onClickViews'");
    target.stbZhiBo = Utils.castView(view, R.id.stb_zhibo, "field 'stbZhiBo'", SingleTabLayout.class);
    stbZhiBoView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before handing them to
    // onClickViews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_yure, "field 'stbYuRe' and method 'onClickViews'");
    target.stbYuRe = Utils.castView(view, R.id.stb_yure, "field 'stbYuRe'", SingleTabLayout.class);
    stbYuReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaoHangPopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call to unbind hits the null check above
    // and throws IllegalStateException.
    this.target = null;

    target.viewPager = null;
    target.stbZhiBo = null;
    target.stbYuRe = null;

    // Removing the listeners drops the references to the activity that the anonymous click
    // listeners hold.
    stbZhiBoView.setOnClickListener(null);
    stbZhiBoView = null;
    stbYuReView.setOnClickListener(null);
    stbYuReView = null;
  }
}
