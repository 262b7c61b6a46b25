/*
 * Connects ExpressqueryActivity to its layout. The constructors look up the two TextViews, the
 * RecyclerView and the copy view by id, store them in the activity's fields, and route taps on the
 * copy view to onClickViews. The one-argument constructor searches from the activity window's
 * decor view. unbind reverses all of this and may run only once.
 */
package bobo.com.taolehui.order.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpressqueryActivity_ViewBinding implements Unbinder {
  private ExpressqueryActivity target;

  /**
   * Keeps the copy view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131296979;

  @UiThread
  public ExpressqueryActivity_ViewBinding(ExpressqueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressqueryActivity_ViewBinding(final ExpressqueryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description when the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.tv_express_title = Utils.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tv_express_title'", TextView.class);
    target.tv_express_nu = Utils.findRequiredViewAsType(source, R.id.tv_express_nu, "field 'tv_express_nu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_copy, "field 'tv_express_copy' and method 'onClickViews'");
    target.tv_express_copy = Utils.castView(view, R.id.tv_express_copy, "field 'tv_express_copy'", TextView.class);
    view2131296979 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been handed
    // on, so a double tap does not run onClickViews twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressqueryActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_express_title = null;
    target.tv_express_nu = null;
    target.recyclerView = null;
    target.tv_express_copy = null;

    view2131296979.setOnClickListener(null);
    view2131296979 = null;
  }
}
