/*
 * Connects ReceiverListActivity's two panel fields and its onClickViews handler to views in its
 * layout with ButterKnife's Utils lookups, and undoes this in unbind. The one-argument constructor
 * searches the window's decor view. The add button and the title bar's right text both forward
 * clicks to onClickViews through DebouncingOnClickListener. The two click views are kept only so
 * unbind can detach their listeners.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiverListActivity_ViewBinding implements Unbinder {
  private ReceiverListActivity target;

  private View btnAddView;

  private View tvTitleBarRightView;

  public ReceiverListActivity_ViewBinding(ReceiverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiverListActivity_ViewBinding(final ReceiverListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has another type, so a layout change surfaces here instead of later as a null
    // field.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // These views are only clicked, not stored on the activity, so they are held in this object's
    // own fields.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickViews'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClickViews'");
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiverListActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of running again on
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_data = null;
    target.ll_nodata = null;

    // Removing the listeners stops clicks from reaching an activity whose fields have already been
    // cleared.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
