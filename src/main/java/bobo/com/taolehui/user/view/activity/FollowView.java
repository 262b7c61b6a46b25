package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * View of the follow screen; it declares no methods of its own.
 */
public interface FollowView extends IView {
}
