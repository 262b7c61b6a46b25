package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

/**
 * Adds nothing to IView; the batch-count settings page needs no callbacks from its presenter.
 */
public interface ForwardPiLiangView extends IView {
}
