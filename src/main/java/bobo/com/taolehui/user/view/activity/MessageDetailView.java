/*
 * View contract that declares nothing beyond the methods of IView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface MessageDetailView extends IView {
}
