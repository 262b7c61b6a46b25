package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * View of the account settings screen; the presenter needs only what IView offers.
 */
public interface AccountSetView extends IView {
}
