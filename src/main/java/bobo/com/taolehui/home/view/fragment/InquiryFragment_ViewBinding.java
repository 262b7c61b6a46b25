/*
 * Binds InquiryFragment's six view fields from its inflated layout and routes clicks on the date
 * area and the submit button to onClickViews. Required lookups throw an exception naming the field
 * if a view is missing or of the wrong type. unbind may run once: it nulls the fragment fields,
 * detaches both listeners and drops its own view references.
 */
package bobo.com.taolehui.home.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InquiryFragment_ViewBinding implements Unbinder {
  private InquiryFragment target;

  /**
   * Kept so unbind can remove the listener without relying on the fragment's field, which unbind
   * clears first.
   */
  private View inquiryLayoutClickView;

  private View btnSubmitClickView;

  public InquiryFragment_ViewBinding(final InquiryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_inquiry_liaohao = Utils.findRequiredViewAsType(source, R.id.et_inquiry_liaohao, "field 'et_inquiry_liaohao'", EditText.class);
    target.ll_inquiry_layout = Utils.findRequiredViewAsType(source, R.id.ll_inquiry_layout, "field 'll_inquiry_layout'", LinearLayout.class);
    target.bt_inquiry_time = Utils.findRequiredViewAsType(source, R.id.bt_inquiry_time, "field 'bt_inquiry_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inquiry_layout, "field 'inquiry_layout' and method 'onClickViews'");
    target.inquiry_layout = Utils.castView(view, R.id.inquiry_layout, "field 'inquiry_layout'", LinearLayout.class);
    inquiryLayoutClickView = view;
    // Debouncing drops a second click that follows too quickly, so one tap opens a single date
    // picker or sends a single price query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickViews'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_inquiry_liaohao = null;
    target.ll_inquiry_layout = null;
    target.bt_inquiry_time = null;
    target.inquiry_layout = null;
    target.btn_submit = null;

    // Detaching the listeners releases the fragment they capture from the views.
    inquiryLayoutClickView.setOnClickListener(null);
    inquiryLayoutClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
