/*
 * View contract that adds no methods beyond those of IView.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface ForwardWuLiaoView extends IView {
}
