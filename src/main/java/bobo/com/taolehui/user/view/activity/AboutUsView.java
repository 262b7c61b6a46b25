package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * View of the About Us screen; it declares no methods of its own.
 */
public interface AboutUsView extends IView {
}
