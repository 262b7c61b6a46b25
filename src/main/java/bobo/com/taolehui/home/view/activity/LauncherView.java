/*
 * View contract for the splash screen; it declares nothing beyond IView.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IView;

public interface LauncherView extends IView {
}
