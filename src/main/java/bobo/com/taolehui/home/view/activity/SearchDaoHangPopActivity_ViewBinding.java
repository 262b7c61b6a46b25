/*
 * Binds the pager and both tab views of a SearchDaoHangPopActivity by id, and throws if any of
 * them is missing or has the wrong type. Clicks on both tabs go to onClickViews through debounced
 * listeners. The tab views are kept in fields so that unbind can detach their listeners after
 * clearing the activity's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package bobo.com.taolehui.home.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.SingleTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchDaoHangPopActivity_ViewBinding implements Unbinder {
  private SearchDaoHangPopActivity target;

  private View view2131296883;

  private View view2131296884;

  public SearchDaoHangPopActivity_ViewBinding(SearchDaoHangPopActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDaoHangPopActivity_ViewBinding(final SearchDaoHangPopActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.stb_zhibo, "field 'stbZhiBo' and method 'onClickViews'");
    target.stbZhiBo = Utils.castView(view, R.id.stb_zhibo, "field 'stbZhiBo'", SingleTabLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stb_yure, "field 'stbYuRe' and method 'onClickViews'");
    target.stbYuRe = Utils.castView(view, R.id.stb_yure, "field 'stbYuRe'", SingleTabLayout.class);
    // The stb_yure view is kept so unbind can remove the listener, which would otherwise still
    // reach the activity through the captured target.
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDaoHangPopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.stbZhiBo = null;
    target.stbYuRe = null;

    // Listeners are removed before the view references are dropped, because each listener holds
    // the captured activity.
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
