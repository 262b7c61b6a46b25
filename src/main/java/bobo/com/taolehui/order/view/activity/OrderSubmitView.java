package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 确认订单View
 */
public interface OrderSubmitView extends IView {
}
