package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * 支付成功View
 */
public interface OrderPaySuccessView extends IView {
}
