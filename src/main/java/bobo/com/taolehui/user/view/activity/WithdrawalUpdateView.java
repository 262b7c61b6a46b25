/*
 * Callbacks the withdrawal account presenter uses to deliver the bank list, the current account
 * and a successful edit.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.user.model.bean.BankInfoItem;
import bobo.com.taolehui.user.model.bean.BankListItem;
import bobo.general.common.view.activity.IView;

import java.util.List;

public interface WithdrawalUpdateView extends IView {
        void getBankList(List<BankListItem.Bank> bankList);
        void editSuccessFinish();
        void getBankConfig(BankInfoItem bankItem);
}
