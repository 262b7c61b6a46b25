/*
 * Marker view for the common web page; adds nothing beyond IView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface CommonWebView extends IView {
}
