/*
 * Extends the `IView` contract with a single `refresh` method that implementers must provide.
 */
package bobo.com.taolehui.home.view.fragment;

import bobo.general.common.view.activity.IView;

public interface MyView extends IView {

    void refresh();
}
