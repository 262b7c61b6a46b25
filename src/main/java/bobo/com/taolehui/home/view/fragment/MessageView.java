/*
 * Declares no methods of its own, only IView's contract.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IView;

public interface MessageView extends IView {


}
