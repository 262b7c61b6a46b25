/*
 * Binds the bottomTabLayout field of MainActivity to the layout's bottom_tab_layout view, using
 * the decor view as root when only the activity is given. unbind clears the field and works once;
 * a second call throws IllegalStateException.
 */
package bobo.com.taolehui.home.view.activity;

import android.view.View;

import bobo.com.taolehui.R;
import bobo.com.taolehui.home.view.widget.NavigationTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookup fails with this description if the id is missing or the view is not a
    // NavigationTabLayout.
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", NavigationTabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabLayout = null;
  }
}
