/*
 * Marker view contract for the payment image screen; it adds nothing to IView.
 */
package bobo.com.taolehui.order.view.activity;

import bobo.general.common.view.activity.IView;

public interface OrderPayImgView extends IView {
}
