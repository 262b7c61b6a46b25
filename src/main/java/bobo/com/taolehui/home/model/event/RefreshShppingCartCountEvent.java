/*
 * Event carrying a shopping cart count together with an isRequest flag. Both are always supplied
 * by its only constructor and cannot change afterwards.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class RefreshShppingCartCountEvent extends BaseEvent {

    private boolean isRequest;
    private int shoppingCartCount;

    public RefreshShppingCartCountEvent(boolean isRequest, int shoppingCartCount) {
        this.isRequest = isRequest;
        this.shoppingCartCount = shoppingCartCount;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }
}
