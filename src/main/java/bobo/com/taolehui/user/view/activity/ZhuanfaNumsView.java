package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * Adds nothing to IView; the forward-statistics page hosts its lists as fragments.
 */
public interface ZhuanfaNumsView extends IView {
}
