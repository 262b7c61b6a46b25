/*
 * Holds a goods id, a shopping-cart id, an amount and a total as mutable fields with plain getters
 * and setters. Nothing is checked or computed, so total_money is only what a caller sets.
 */
package bobo.com.taolehui.order.model.bean;

/**
 * Not the type held by OrderListItem's goodlist, which resolves to that class's own nested
 * GoodListItem.
 */
public class GoodListItem {

    private double amount;
    private long goods_id;
    private long shoppingcart_id;
    private double total_money;

    public long getGoods_id() {
        return goods_id;
    }


    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public double getAmount() {
        return amount;
    }

    public double getTotal_money() {
        return total_money;
    }

    public long getShoppingcart_id() {
        return shoppingcart_id;
    }



    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setShoppingcart_id(long shoppingcart_id) {
        this.shoppingcart_id = shoppingcart_id;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }
}
