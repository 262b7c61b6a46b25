/*
 * View contract for the test screen, adding setTvShow, which takes a single string.
 */
package bobo.com.taolehui.user.view.activity;

import bobo.general.common.view.activity.IView;

public interface TestView extends IView {

    void setTvShow(String title);
}
