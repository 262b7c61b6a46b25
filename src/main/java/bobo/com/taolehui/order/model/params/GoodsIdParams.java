/*
 * Request parameters holding one goods id as a long, which stays 0 until set.
 */
package bobo.com.taolehui.order.model.params;

public class GoodsIdParams {
    private long goods_id;

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }
}
