package bobo.com.taolehui.home.model.serverAPI;

/**
 * 购物车的网络请求控制层
 */

public interface ShoppingCartCommandAPI {
}
