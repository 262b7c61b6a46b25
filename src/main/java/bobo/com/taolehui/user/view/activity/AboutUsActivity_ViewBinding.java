/*
 * Wires AboutUsActivity to its layout. The constructor finds tv_banbenhao and the tv_userservice
 * row under a root view and sends that row's clicks to onClickViews. unbind clears both, and the
 * binder cannot be used again.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout's views and click targets onto AboutUsActivity (ButterKnife's binding form).
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View tvUserserviceView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no root given, the activity's decor view is searched, so any id in the whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_banbenhao = Utils.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tv_banbenhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_userservice, "method 'onClickViews'");
    tvUserserviceView = view;
    // The debouncing listener drops a second tap that comes before the main thread's next pass, so
    // a double tap calls onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_banbenhao = null;

    tvUserserviceView.setOnClickListener(null);
    tvUserserviceView = null;
  }
}
