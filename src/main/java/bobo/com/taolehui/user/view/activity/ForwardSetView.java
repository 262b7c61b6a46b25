/*
 * View contract that lets the presenter set the wz enable flag and the wz text.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface ForwardSetView extends IView {

	void setIsShowWZ(int isShowWZ);

	void setWZ(String wenZi);
}
