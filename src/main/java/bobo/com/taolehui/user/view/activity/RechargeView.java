/*
 * Recharge view contract: receives the server's charge response so the activity can start the
 * chosen payment.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.com.taolehui.user.model.response.AccountChargeResponse;
import bobo.general.common.view.activity.IView;

/**
 * 充值
 */

public interface RechargeView extends IView {

    void rechargeData(AccountChargeResponse accountChargeResponse);

}
