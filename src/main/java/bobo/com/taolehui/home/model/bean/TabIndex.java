/*
 * Static, non-final int tab positions; HOME_PAGE is 0 and FIND through MY run 1 to 4, while
 * PREHEAT also holds 1.
 */
package bobo.com.taolehui.home.model.bean;

public class TabIndex {

    public static int FIND = 1;
    public static int MESSAGE = 2;
    public static int SHOPPING_CART = 3;
    public static int MY = 4;
    public static int HOME_PAGE = 0;
    public static int PREHEAT = 1;

}
