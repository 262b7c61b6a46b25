/*
 * Groups the request and response payloads for several paged list calls as static nested classes,
 * leaving the outer class itself without state. Request and Response carry the forward record
 * list, whose entries are listdate; Request2 and Response2 carry bjlist, whose listdate2 entries
 * each hold a goodsdata2 that lists imgData images; Request3 and Request4 are further paging
 * requests keyed by zf_uid and, for Request4, main_id. Every nested class is Serializable and none
 * declares serialVersionUID, so the JVM computes one from the class shape and any field change
 * makes earlier serialized forms unreadable.
 */
package bobo.com.taolehui.user.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 转发记录
 */

public class ForwardListBean {
    /**
     * 转发列表
     */
    public static class Request implements Serializable {
        /**
         * Paging here uses pageindex and pagerows, while Response, Request2, Request3 and Request4
         * use page and row, so code copying paging values between them must map the names by hand.
         * Both default to 0 when unset.
         */
        private int pageindex;
        private int pagerows;

        public int getPageindex() {
            return pageindex;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        public int getPagerows() {
            return pagerows;
        }

        public void setPagerows(int pagerows) {
            this.pagerows = pagerows;
        }
    }
    /**
     * Response for the forward list: page and row sit next to htmllist, the list of listdate
     * records.
     */
    public static class Response implements Serializable {
        /**
         * page and row are ints, 0 when unset, and nothing here checks them against the size of
         * htmllist.
         */
        private int page;
        private int row;
        /**
         * Null until set; a null list throws NullPointerException on iteration while an empty one
         * just yields no records, so the two cases need separate checks.
         */
        private List<listdate> htmllist;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public List<listdate> getHtmllist() {
            return htmllist;
        }

        public void setHtmllist(List<listdate> htmllist) {
            this.htmllist = htmllist;
        }
    }

    /**
     * One forward record: the twelve fields of ForwardWebBean plus d_num and b_num, although
     * jj_content is a double here rather than a String.
     */
    public static class listdate implements Serializable {
        private long fj_main_id;
        /**
         * relay_url is stored as given, with no URL parsing or checking.
         */
        private String relay_url;
        /**
         * Converting to ForwardWebBean needs formatting: String.valueOf(3.0) gives 3.0, and an
         * unset value gives 0.0 rather than an empty string.
         */
        private double jj_content;
        /**
         * Kept as text, so no date parsing or time zone handling happens in this class.
         */
        private String creat_time;
        private String html_content;
        /**
         * sb_type is a plain int with no named constants in this class; unset it reads 0.
         */
        private int sb_type;
        private String html_img;
        /**
         * main_id and fj_main_id are separate long ids, and nothing here links one to the other.
         */
        private long main_id;
        private String html_copy_title;
        /**
         * html_title and html_copy_title are two independent strings; neither is derived from the
         * other.
         */
        private String html_title;
        private long uid;
        private int is_del;
        /**
         * d_num and b_num are ints that ForwardWebBean does not carry, so they are dropped when a
         * record is copied into that class field by field.
         */
        private int d_num;
        private int b_num;

        public long getMain_id() {
            return main_id;
        }

        public void setMain_id(long main_id) {
            this.main_id = main_id;
        }

        public String getHtml_title() {
            return html_title;
        }

        public void setHtml_title(String html_title) {
            this.html_title = html_title;
        }

        public String getHtml_copy_title() {
            return html_copy_title;
        }

        public void setHtml_copy_title(String html_copy_title) {
            this.html_copy_title = html_copy_title;
        }

        public String getHtml_content() {
            return html_content;
        }

        public void setHtml_content(String html_content) {
            this.html_content = html_content;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getRelay_url() {
            return relay_url;
        }

        public void setRelay_url(String relay_url) {
            this.relay_url = relay_url;
        }

        public long getFj_main_id() {
            return fj_main_id;
        }

        public void setFj_main_id(long fj_main_id) {
            this.fj_main_id = fj_main_id;
        }

        public double getJj_content() {
            return jj_content;
        }

        public void setJj_content(double jj_content) {
            this.jj_content = jj_content;
        }

        public int getSb_type() {
            return sb_type;
        }

        public void setSb_type(int sb_type) {
            this.sb_type = sb_type;
        }

        public String getHtml_img() {
            return html_img;
        }

        public void setHtml_img(String html_img) {
            this.html_img = html_img;
        }

        public int getD_num() {
            return d_num;
        }

        public void setD_num(int d_num) {
            this.d_num = d_num;
        }

        public int getB_num() {
            return b_num;
        }

        public void setB_num(int b_num) {
            this.b_num = b_num;
        }
    }

    /**
     * 推荐产品列表
     */
    public static class Request2 implements Serializable {
        /**
         * Request for bjlist, carrying bj_uid with page and row paging; an unset bj_uid stays 0.
         */
        private long bj_uid;
        private int page;
        private int row;

        public long getBj_uid() {
            return bj_uid;
        }

        public void setBj_uid(long bj_uid) {
            this.bj_uid = bj_uid;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }

    /**
     * Response pairing page and row with bjlist, whose entries are listdate2.
     */
    public static class Response2 implements Serializable {
        private int page;
        private int row;
        /**
         * Null until set, like htmllist in Response.
         */
        private List<listdate2> bjlist;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public List<listdate2> getBjlist() {
            return bjlist;
        }

        public void setBjlist(List<listdate2> bjlist) {
            this.bjlist = bjlist;
        }
    }

    /**
     * One bjlist entry: two parallel groups of uid, name and mobile, one prefixed bj and one
     * prefixed zf, plus the flat goods_id and mpn and a nested goodsdata2 under goods.
     */
    public static class listdate2 implements Serializable {
        private long bj_uid;
        private long goods_id;
        /**
         * mpn appears both here and in goodsdata2; the two are stored separately and nothing keeps
         * them in step.
         */
        private String mpn;
        private long main_id;
        private long zf_uid;
        /**
         * bjcn is an int and bj_je a double; both default to 0 when absent.
         */
        private int bjcn;
        private double bj_je;
        /**
         * Mobile numbers are strings, so leading zeros and plus signs survive unchanged, for
         * example 0086 stays 0086.
         */
        private String bj_mobile;
        private String bj_name;
        private String zf_name;
        private String bj_time;
        private String zf_mobile;
        /**
         * Null until set; goodsdata2 holds its own goods_id as an int, so an id above 2147483647
         * fits only in the long goods_id of this class.
         */
        private goodsdata2 goods;

        public long getBj_uid() {
            return bj_uid;
        }

        public void setBj_uid(long bj_uid) {
            this.bj_uid = bj_uid;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public double getBj_je() {
            return bj_je;
        }

        public void setBj_je(double bj_je) {
            this.bj_je = bj_je;
        }

        public String getBj_time() {
            return bj_time;
        }

        public void setBj_time(String bj_time) {
            this.bj_time = bj_time;
        }

        public long getMain_id() {
            return main_id;
        }

        public void setMain_id(long main_id) {
            this.main_id = main_id;
        }

        public long getZf_uid() {
            return zf_uid;
        }

        public void setZf_uid(long zf_uid) {
            this.zf_uid = zf_uid;
        }

        public int getBjcn() {
            return bjcn;
        }

        public void setBjcn(int bjcn) {
            this.bjcn = bjcn;
        }

        public String getBj_name() {
            return bj_name;
        }

        public void setBj_name(String bj_name) {
            this.bj_name = bj_name;
        }

        public String getZf_name() {
            return zf_name;
        }

        public void setZf_name(String zf_name) {
            this.zf_name = zf_name;
        }

        public String getMpn() {
            return mpn;
        }

        public void setMpn(String mpn) {
            this.mpn = mpn;
        }

        public String getZf_mobile() {
            return zf_mobile;
        }

        public void setZf_mobile(String zf_mobile) {
            this.zf_mobile = zf_mobile;
        }

        public String getBj_mobile() {
            return bj_mobile;
        }

        public void setBj_mobile(String bj_mobile) {
            this.bj_mobile = bj_mobile;
        }

        public goodsdata2 getGoods() {
            return goods;
        }

        public void setGoods(goodsdata2 goods) {
            this.goods = goods;
        }
    }

    /**
     * Product detail nested in listdate2, made of text fields, double amounts and prices, int type
     * and flag codes, and an image list.
     */
    public static class goodsdata2 implements Serializable {
        private int goods_id;
        private String mpn;
        private String goods_unit;
        private String brand_name;
        private String category_name;
        /**
         * dcn and ddd are plain strings with no format checked here.
         */
        private String dcn;
        private String ddd;
        private String supplier_name;
        /**
         * Dates and times in this class, such as stock_date, end_time and with_up_time, are kept
         * as strings and never parsed here.
         */
        private String stock_date;
        private String product_desc;
        /**
         * Amounts and prices are binary doubles, so sums drift: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals shown to users need rounding.
         */
        private double stock_amount;
        private double min_amount;
        private double price;
        private double market_price;
        private String end_time;
        /**
         * label_type and base_label_type are separate int codes; nothing here derives one from the
         * other.
         */
        private int label_type;
        private int base_label_type;
        private double place_price;
        /**
         * include_tax and currency_type are int codes with no constants here; unset they read 0.
         */
        private int include_tax;
        private int currency_type;
        private String with_up_time;
        /**
         * is_new is an int rather than a boolean; unset it reads 0.
         */
        private int is_new;
        /**
         * Null until set; each imgData element wraps one URL string.
         */
        private List<imgData> imglist;


        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getMpn() {
            return mpn;
        }

        public void setMpn(String mpn) {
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

        public String getDcn() {
            return dcn;
        }

        public void setDcn(String dcn) {
            this.dcn = dcn;
        }

        public String getDdd() {
            return ddd;
        }

        public void setDdd(String ddd) {
            this.ddd = ddd;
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

        public double getStock_amount() {
            return stock_amount;
        }

        public void setStock_amount(double stock_amount) {
            this.stock_amount = stock_amount;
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

        public int getLabel_type() {
            return label_type;
        }

        public void setLabel_type(int label_type) {
            this.label_type = label_type;
        }

        public int getBase_label_type() {
            return base_label_type;
        }

        public void setBase_label_type(int base_label_type) {
            this.base_label_type = base_label_type;
        }

        public double getPlace_price() {
            return place_price;
        }

        public void setPlace_price(double place_price) {
            this.place_price = place_price;
        }

        public int getInclude_tax() {
            return include_tax;
        }

        public void setInclude_tax(int include_tax) {
            this.include_tax = include_tax;
        }

        public int getCurrency_type() {
            return currency_type;
        }

        public void setCurrency_type(int currency_type) {
            this.currency_type = currency_type;
        }

        public String getWith_up_time() {
            return with_up_time;
        }

        public void setWith_up_time(String with_up_time) {
            this.with_up_time = with_up_time;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public List<imgData> getImglist() {
            return imglist;
        }

        public void setImglist(List<imgData> imglist) {
            this.imglist = imglist;
        }
    }

    /**
     * Wraps a single img_url so each imglist entry is an object with one img_url field rather than
     * a bare string.
     */
    public static class imgData implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    // **********************动态指数和转发次数********************************
    /**
     * 转发列表
     */
    public static class Request3 implements Serializable {
        /**
         * Request3 pages with page and row and carries zf_uid, with no main_id.
         */
        private int page;
        private int row;
        private long zf_uid;

        public long getZf_uid() {
            return zf_uid;
        }

        public void setZf_uid(long zf_uid) {
            this.zf_uid = zf_uid;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }

    /**
     * Has the same page, row and zf_uid fields as Request3 plus main_id; the two classes share no
     * supertype, so code handling both must treat them separately.
     */
    public static class Request4 implements Serializable {
        private long main_id;
        private long zf_uid;
        private int page;
        private int row;

        public long getMain_id() {
            return main_id;
        }

        public void setMain_id(long main_id) {
            this.main_id = main_id;
        }

        public long getZf_uid() {
            return zf_uid;
        }

        public void setZf_uid(long zf_uid) {
            this.zf_uid = zf_uid;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }
    }
}
