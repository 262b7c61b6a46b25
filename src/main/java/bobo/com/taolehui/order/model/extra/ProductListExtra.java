/*
 * Extra that carries the shopping-cart product items to buy. The list reference is stored as
 * passed, not copied, so the caller and readers share one list, and a null list stays null.
 */
package bobo.com.taolehui.order.model.extra;

import bobo.com.taolehui.home.model.response.ShoppingCartGetAllResponse;
import bobo.general.common.model.BaseExtra;

import java.util.List;

public class ProductListExtra extends BaseExtra {

    private List<ShoppingCartGetAllResponse.ProductItem> buyList;

    public ProductListExtra(List<ShoppingCartGetAllResponse.ProductItem> buyList) {
        this.buyList = buyList;
    }

    public List<ShoppingCartGetAllResponse.ProductItem> getBuyList() {
        return buyList;
    }
}
