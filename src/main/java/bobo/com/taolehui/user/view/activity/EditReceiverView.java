package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * View of the edit-address screen; the presenter needs only what IView offers.
 */
public interface EditReceiverView extends IView {
}
