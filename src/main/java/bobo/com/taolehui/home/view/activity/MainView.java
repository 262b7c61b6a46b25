/*
 * Contract that MainPresenter uses to push the cart count and the unread-message count to the main
 * screen's tab badges.
 */
package bobo.com.taolehui.home.view.activity;

import bobo.general.common.view.activity.IView;

public interface MainView extends IView {
    void showTabLayoutGoodsCount(int count);

    void showTabLayoutMessageCorner(int count);
}
