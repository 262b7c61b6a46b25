/*
 * Holds one page of a goods list: total row and page counts plus a list of GoodsItem entries, each
 * of which may carry a list of ImgItem image entries. Both item types are non-static inner
 * classes, so code creating them with new needs an enclosing GetGoodsListResponse instance. Every
 * member is a plain field behind a getter and setter.
 */
package bobo.com.taolehui.home.model.response;

import java.util.List;

public class GetGoodsListResponse {

    /**
     * allrows and allpages are independent ints; this class does not derive one from the other, so
     * changing one leaves the other as it was.
     */
    private int allrows;
    private int allpages;
    /**
     * Null until setList runs, so callers iterating over it need a null check; the setter keeps
     * the given list rather than a copy.
     */
    private List<GoodsItem> list;

    public int getAllrows() {
        return allrows;
    }

    public void setAllrows(int allrows) {
        this.allrows = allrows;
    }

    public int getAllpages() {
        return allpages;
    }

    public void setAllpages(int allpages) {
        this.allpages = allpages;
    }

    public List<GoodsItem> getList() {
        return list;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    /**
     * Each instance holds a hidden reference to its enclosing GetGoodsListResponse.
     */
    public class GoodsItem {

        private long goods_id;
        /**
         * Initialised to 1 rather than 0, so an item built with new reports 1 until
         * setBase_label_type changes it.
         */
        private int base_label_type = 1;
        /**
         * currency_type and include_tax are ints with no fixed range in this class.
         */
        private int currency_type;
        private int include_tax;
        /**
         * begin_time, end_time and stock_date are kept as raw Strings; no parsing or ordering
         * check happens here.
         */
        private String begin_time;
        private String end_time;
        private String stock_date;
        private int show_min_level;
        /**
         * Independent of base_label_type; setting one leaves the other unchanged.
         */
        private int label_type;
        private String goods_unit;
        /**
         * mpn, dcn and ddd are reached through upper-case accessors such as getMPN and setDCN, not
         * through accessors named after the fields.
         */
        private String mpn;
        private String dcn;
        private String ddd;
        private String supplier_name;
        private String brand_name;
        private String category_name;
        /**
         * Quantities and prices are doubles, so they hold fractions with binary rounding, and they
         * start at 0.0.
         */
        private double stock_amount;
        private double min_amount;
        private double price;
        private double place_price;
        private double market_price;
        private String product_desc;
        /**
         * An int rather than a boolean, so any value, not only 0 or 1, can be stored.
         */
        private int is_new;
        /**
         * Null until setImglist runs, so an item without images may hold null rather than an empty
         * list.
         */
        private List<ImgItem> imglist;
        private double bili;
        /**
         * Starts false and changes only through setCheck.
         */
        private boolean check = false;

        public int getBase_label_type() {
            return base_label_type;
        }

        public void setBase_label_type(int base_label_type) {
            this.base_label_type = base_label_type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public double getBili() {
            return bili;
        }

        public void setBili(double bili) {
            this.bili = bili;
        }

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public String getMPN() {
            return mpn;
        }

        public void setMPN(String mpn) {
            this.mpn = mpn;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getDDD() {
            return ddd;
        }

        public void setDDD(String ddd) {
            this.ddd = ddd;
        }

        public String getDCN() {
            return dcn;
        }

        public void setDCN(String dcn) {
            this.dcn = dcn;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getStock_date() {
            return stock_date;
        }

        public void setStock_date(String stock_date) {
            this.stock_date = stock_date;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public void setProduct_desc(String product_desc) {
            this.product_desc = product_desc;
        }

        public void setStock_amount(double stock_amount) {
            this.stock_amount = stock_amount;
        }

        public double getStock_amount() {
            return stock_amount;
        }

        public double getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(double min_amount) {
            this.min_amount = min_amount;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPlace_price() {
            return place_price;
        }

        public void setPlace_price(double place_price) {
            this.place_price = place_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getShow_min_level() {
            return show_min_level;
        }

        public void setShow_min_level(int show_min_level) {
            this.show_min_level = show_min_level;
        }

        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }

        public List<ImgItem> getImglist() {
            return imglist;
        }

        public void setImglist(List<ImgItem> imglist) {
            this.imglist = imglist;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }

    /**
     * Holds one img_url String, which is null until setImg_url runs.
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
}
