/*
 * Marker view contract for the head portrait screen, adding nothing to IView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface SetHeadPortraitView extends IView {
}
