/*
 * View contract with one callback carrying invoice content text to display.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface InvoiceView extends IView {
  void showSelectInvoiceContent(String content);
}
