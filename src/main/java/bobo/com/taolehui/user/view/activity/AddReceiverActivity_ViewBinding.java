/*
 * Binds AddReceiverActivity's six form views and its two clickable views, the area field and the
 * save button, under a given root. The form fields are assigned straight onto the activity. The
 * two click views are kept here so unbind can remove their listeners. Both clicks go to
 * onClickViews, which switches on the id.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the layout's views and click targets onto AddReceiverActivity (ButterKnife's binding form).
 */
public class AddReceiverActivity_ViewBinding implements Unbinder {
  private AddReceiverActivity target;

  private View tvAreaView;

  private View btnSaveView;

  public AddReceiverActivity_ViewBinding(AddReceiverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReceiverActivity_ViewBinding(final AddReceiverActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout, or bound to a view of another class, throws here with the
    // field name in the message.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_youbian = Utils.findRequiredViewAsType(source, R.id.et_youbian, "field 'et_youbian'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    // tv_area is looked up a second time for its click; it is the same view already assigned to
    // the field above.
    view = Utils.findRequiredView(source, R.id.tv_area, "method 'onClickViews'");
    tvAreaView = view;
    // Debounced, so a quick second tap on the area is dropped instead of calling onClickViews
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickViews'");
    btnSaveView = view;
    // The same applies to save, so a double tap gives one save call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReceiverActivity target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_youbian = null;
    target.tv_area = null;
    target.et_address = null;
    target.cb_default = null;

    // The listeners are removed so the views no longer hold the released activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
