/*
 * Request parameters pairing a goods id with a place price given as a double. Both stay zero until
 * their setters are called.
 */
package bobo.com.taolehui.order.model.params;

public class OrderPlacebuildParams {
    private long goods_id;
    private double place_price;

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public double getPlace_price() {
        return place_price;
    }

    public void setPlace_price(double place_price) {
        this.place_price = place_price;
    }
}
