/*
 * Event carrying a shopping cart count as an int, fixed at construction and read through
 * getShoppingCartCount.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class ShoppingCartCountEvent extends BaseEvent{

    private int shoppingCartCount;

    public ShoppingCartCountEvent(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }
}
