/*
 * Binds FollowActivity's two header texts as fields and sends their clicks to onClickViews through
 * debounced listeners. The same two views are also kept here, so unbind can detach their listeners
 * after nulling the activity's fields. A second unbind throws.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout's views and click targets onto FollowActivity (ButterKnife's binding form).
 */
public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View tvFenleiView;

  private View tvPinpaiView;

  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.tv_fenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tv_fenlei'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    // tv_fenlei is found again for the click; it is the view just bound to the field.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "method 'onClickViews'");
    tvFenleiView = view;
    // Debounced: a second tap that comes before the main thread's next pass is dropped, so the
    // fragment is switched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinpai, "method 'onClickViews'");
    tvPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fenlei = null;
    target.tv_pinpai = null;

    // The listeners go before the references, so neither header calls into the released activity.
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
    tvPinpaiView.setOnClickListener(null);
    tvPinpaiView = null;
  }
}
