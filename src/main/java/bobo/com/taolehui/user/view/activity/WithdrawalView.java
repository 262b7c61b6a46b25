/*
 * Callback that delivers the current withdrawal bank account to a view.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.general.common.view.activity.IView;

public interface WithdrawalView extends IView {
    void getBankConfig(BankInfoItem bankItem);
}
