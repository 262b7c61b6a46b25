/*
 * Holds one goods line's fields, all as Strings, each with a plain getter and setter. Nothing is
 * parsed or checked, so a value reads back exactly as it was set, or null if it was never set.
 */
package bobo.com.taolehui.order.model.bean;

public class WebShoppingInfoItem {

    private String brand_name;
    /**
     * buy_amount, buy_total_money and price are text, not numbers, so any arithmetic needs parsing
     * by the caller. buy_total_money is not computed from the other two.
     */
    private String buy_amount;
    private String buy_total_money;
    private String goods_unit;
    private String mpn;
    private String price;

    public String getBrand_name() {
        return brand_name;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_amount() {
        return buy_amount;
    }

    public String getBuy_total_money() {
        return buy_total_money;
    }

    public String getPrice() {
        return price;
    }

    public void setBuy_amount(String buy_amount) {
        this.buy_amount = buy_amount;
    }

    public void setBuy_total_money(String buy_total_money) {
        this.buy_total_money = buy_total_money;
    }
}
