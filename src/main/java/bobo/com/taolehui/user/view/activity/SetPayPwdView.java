/*
 * Marker view contract for the payment password screen, adding nothing to IView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface SetPayPwdView extends IView {

}
