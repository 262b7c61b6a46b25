/*
 * Groups a list of goods entries with one user object. Both start null and are stored and returned
 * by reference, without copying or checks.
 */
package bobo.com.taolehui.order.model.bean;

import java.util.List;

public class WebShoppingInfo {

    private List<WebShoppingInfoItem> goods;
    private UserInfo user;

    public List<WebShoppingInfoItem> getGoods() {
        return goods;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setGoods(List<WebShoppingInfoItem> goods) {
        this.goods = goods;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
