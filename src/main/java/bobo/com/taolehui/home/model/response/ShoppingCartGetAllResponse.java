/*
 * Holds the shopping-cart data the server returns, as plain data objects. The response owns a list
 * of ProductItem, and each ProductItem owns a list of ImgListItem. To reach a picture, go from the
 * response through getList to an item, then through getImglist to an image and its getImg_url.
 * Both nested classes are non-static inner classes, so each instance belongs to an enclosing
 * ShoppingCartGetAllResponse. Setters store, and getters return, the exact values and list
 * references given.
 */
package bobo.com.taolehui.home.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are both inner classes; serializing an inner instance also serializes the
 * enclosing response it refers to.
 */
public class ShoppingCartGetAllResponse implements Serializable {
    /**
     * Null until setList is called; getList hands back this same list, so changes made through it
     * change the response's own list.
     */
    private List<ProductItem> list;

    public List<ProductItem> getList() {
        return list;
    }

    public void setList(List<ProductItem> list) {
        this.list = list;
    }

    /**
     * One cart line. Amounts and prices are doubles, so fractional quantities fit. buy_total_money
     * is stored as received; nothing here recomputes it from price and buy_amount.
     */
    public class ProductItem implements Serializable{
        private long seq_id;//购物车编号

        //商品的所属商品ID
        private long goods_id;
        private String goods_unit;

        //购买数量
        private double buy_amount;
        //购买总金额
        private double buy_total_money;

        //商品描述
        private String product_desc;
        //品牌名称
        private String brand_name;
        //库存日期（可供期货）
        private String stock_date;
        //供货商
        private String supplier_name;
        //商品分类
        private String category_name;

        //价格
        private double price;

        //市场价格
        private double market_price;
        //最小购买量
        private double min_amount;
        //库存
        private double stock_amount;
        /**
         * Kept as a raw string, like stock_date; nothing here parses or checks it.
         */
        private String begin_time;

        //商品图片列表
        private List<ImgListItem> imglist;
        //代码
        private String dcn;
        //型号
        private String mpn;

        //是否含税
        private int include_tax;

        //当前购物车产品是否为选择状态
        private boolean check =false;


        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        /**
         * Returns the int as stored; there is no boolean view, so callers compare the value
         * themselves.
         */
        public int getInclude_tax() {
            return include_tax;
        }

        public void setInclude_tax(int include_tax) {
            this.include_tax = include_tax;
        }


        /**
         * check is the only client-side state in this class. It starts false on every new item and
         * changes only through setCheck.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public long getSeq_id() {
            return seq_id;
        }

        public void setSeq_id(long seq_id) {
            this.seq_id = seq_id;
        }

        public double getBuy_amount() {
            return buy_amount;
        }

        public void setBuy_amount(double buy_amount) {
            this.buy_amount = buy_amount;
        }

        /**
         * Returns the stored total, so changing buy_amount leaves this value as it was until
         * setBuy_total_money is called.
         */
        public double getBuy_total_money() {
            return buy_total_money;
        }

        public void setBuy_total_money(double buy_total_money) {
            this.buy_total_money = buy_total_money;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public long getGoods_id() {
            return goods_id;
        }

        /**
         * Stores the reference itself; getImglist returns this same list, which is null until set.
         */
        public void setImglist(List<ImgListItem> imglist) {
            this.imglist = imglist;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public void setStock_amount(double stock_amount) {
            this.stock_amount = stock_amount;
        }

        public void setProduct_desc(String product_desc) {
            this.product_desc = product_desc;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public void setStock_date(String stock_date) {
            this.stock_date = stock_date;
        }

        public String getStock_date() {
            return stock_date;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public double getPrice() {
            return price;
        }

        public double getStock_amount() {
            return stock_amount;
        }

        public List<ImgListItem> getImglist() {
            return imglist;
        }

        public String getDcn() {
            return dcn;
        }

        public String getMpn() {
            return mpn;
        }

        public void setDcn(String dcn) {
            this.dcn = dcn;
        }

        public void setMpn(String mpn) {
            this.mpn = mpn;
        }
    }

    /**
     * One image address; ProductItem.imglist is a list of these.
     */
    public class ImgListItem implements Serializable{
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

}
