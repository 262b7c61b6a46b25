/*
 * Declares nothing beyond IView; ZiLiaoSetActivity gives itself to its presenter as this view.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IView;

public interface ZiLiaoView extends IView {
}
