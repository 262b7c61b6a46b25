package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 订单支付View
 */
public interface OrderPayView extends IView {
}
