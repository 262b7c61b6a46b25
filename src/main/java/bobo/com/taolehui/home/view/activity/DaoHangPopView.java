/*
 * View contract for the navigation pop-up; it adds nothing to IView.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IView;

public interface DaoHangPopView extends IView {
}
