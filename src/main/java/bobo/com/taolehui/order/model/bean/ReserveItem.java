/*
 * Holds a goods record together with order, user and placement fields as mutable values, each with
 * a getter and setter, plus a nested image type kept in imglist. Values go in and come out
 * unchanged. Prices, amounts and status codes are not validated, and nothing is derived from
 * anything else. Getters and setters follow no fixed order, so a field's pair may sit far apart in
 * the class.
 */
package bobo.com.taolehui.order.model.bean;

import java.util.List;

public class ReserveItem {

    private String brand_name;
    private String category_name;
    /**
     * currency_type, include_tax and place_status are int codes whose values are not interpreted
     * here, and unset ones read as 0.
     */
    private int currency_type;
    private String dcn;
    private String ddd;
    /**
     * end_time and stock_date are kept as text and never parsed here.
     */
    private String end_time;
    private long goods_id;
    private String goods_unit;
    private List<ImgItem> imglist;
    private int include_tax;
    /**
     * market_price, place_price and price are three independent stored doubles, and none is
     * derived from another. min_amount is not enforced against any amount.
     */
    private double market_price;
    private double min_amount;
    private String mpn;
    private String order_no;
    private double place_price;
    private int place_status;
    private double price;
    private String product_desc;
    /**
     * seq_id and uid are plain longs that default to 0 when unset, and nothing here checks them
     * for uniqueness.
     */
    private long seq_id;
    private double stock_amount;
    private String stock_date;
    private String supplier_name;
    private long uid;


    public int getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(int currency_type) {
        this.currency_type = currency_type;
    }

    public int getInclude_tax() {
        return include_tax;
    }

    public void setInclude_tax(int include_tax) {
        this.include_tax = include_tax;
    }


    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setPlace_status(int place_status) {
        this.place_status = place_status;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setStock_date(String stock_date) {
        this.stock_date = stock_date;
    }

    public void setStock_amount(double stock_amount) {
        this.stock_amount = stock_amount;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }


    public void setPrice(double price) {
        this.price = price;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public void setDcn(String dcn) {
        this.dcn = dcn;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getStock_date() {
        return stock_date;
    }


    /**
     * Stores the caller's list reference without copying, so later edits to that list are seen
     * through getImglist.
     */
    public void setImglist(List<ImgItem> imglist) {
        this.imglist = imglist;
    }

    public String getMpn() {
        return mpn;
    }

    public String getProduct_desc() {
        return product_desc;
    }


    public String getDdd() {
        return ddd;
    }

    public String getDcn() {
        return dcn;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public List<ImgItem> getImglist() {
        return imglist;
    }


    public double getStock_amount() {
        return stock_amount;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    public double getPrice() {
        return price;
    }

    public void setSeq_id(long seq_id) {
        this.seq_id = seq_id;
    }

    public long getUid() {
        return uid;
    }

    public long getSeq_id() {
        return seq_id;
    }


    /**
     * Inner (non-static) class, so an instance must be made through an enclosing ReserveItem, as
     * in reserve.new ImgItem(). It is a distinct type from OrderListItem.ImgItem, so their lists
     * cannot be assigned to each other.
     */
    public class ImgItem {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    public double getMarket_price() {
        return market_price;
    }

    public double getMin_amount() {
        return min_amount;
    }

    public double getPlace_price() {
        return place_price;
    }

    public int getPlace_status() {
        return place_status;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public void setMin_amount(double min_amount) {
        this.min_amount = min_amount;
    }

    public void setPlace_price(double place_price) {
        this.place_price = place_price;
    }
}
