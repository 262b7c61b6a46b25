/*
 * Request parameters naming a cart goods id and a quantity. Because num defaults to 0, an object
 * whose setNum is never called carries the delete value.
 */
package bobo.com.taolehui.order.model.params;

public class ShoppingCartEditParams {
    private long goods_id;
    private int num;//0:删除购物车；》0：修改数量

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
