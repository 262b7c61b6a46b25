/*
 * Holds one order's data as mutable fields, each with a getter and setter, plus two nested types
 * for its goods lines and their images. An OrderListItem owns a list of its nested GoodListItem,
 * and each of those owns a list of ImgItem, so callers walk from order to goods to images. Nothing
 * is validated or derived: totals, statuses and times are stored as given and returned as stored.
 * Both nested classes are inner rather than static, so each instance must be created through an
 * existing OrderListItem, as in order.new GoodListItem().
 */
package bobo.com.taolehui.order.model.bean;

import java.util.List;

public class OrderListItem {

    private String address_desc;
    /**
     * Times such as create_time and pay_end_time are kept as text, and this class neither parses
     * them nor checks their format.
     */
    private String create_time;
    /**
     * Inside this class the member class shadows the package-level one, so this list holds
     * OrderListItem.GoodListItem, not the top-level GoodListItem. The two types are not
     * interchangeable. The field is null until setGoodlist is called.
     */
    private List<GoodListItem> goodlist;
    private String invoice_content;
    private String invoice_title;
    /**
     * is_invoice, order_source, order_status and pay_type are int codes that this class gives no
     * meaning to, and an unset one reads as 0.
     */
    private int is_invoice;
    private String order_no;
    private int order_source;
    private int order_status;
    private String pay_end_time;
    private int pay_type;
    private String receiver;
    private String receiver_telephone;
    private String remark;
    private String taxpayer_id;
    /**
     * Stored as given and not summed from the goodlist lines, so it can disagree with their
     * total_money values.
     */
    private double total_money;
    private String express_no;

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public double getTotal_money() {
        return total_money;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public int getOrder_source() {
        return order_source;
    }

    public int getPay_type() {
        return pay_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * order. It returns null if the list was never set.
     */
    public List<GoodListItem> getGoodlist() {
        return goodlist;
    }

    public String getAddress_desc() {
        return address_desc;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_end_time() {
        return pay_end_time;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_telephone() {
        return receiver_telephone;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaxpayer_id() {
        return taxpayer_id;
    }


    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getGoodlist.
     */
    public void setGoodlist(List<GoodListItem> goodlist) {
        this.goodlist = goodlist;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public void setPay_end_time(String pay_end_time) {
        this.pay_end_time = pay_end_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_telephone(String receiver_telephone) {
        this.receiver_telephone = receiver_telephone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    /**
     * Inner (non-static) class: creating one needs an enclosing OrderListItem, and each instance
     * keeps a reference to that order.
     */
    public class GoodListItem {
        private double add_rate;
        private String brand_name;
        /**
         * buy_amount, price and total_money are separate stored values, and total_money is not
         * computed from price times buy_amount here.
         */
        private double buy_amount;
        private String category_name;
        private String dcn;
        private String ddd;
        private long goods_id;
        private String goods_unit;
        /**
         * Holds OrderListItem.ImgItem, which is a different type from ReserveItem.ImgItem even
         * though both hold one img_url.
         */
        private List<ImgItem> imglist;
        private int include_tax;
        private String mpn;
        private double price;
        private String product_desc;
        private double stock_amount;
        private String stock_date;
        private String supplier_name;
        private double total_money;

        public int getInclude_tax() {
            return include_tax;
        }

        public void setInclude_tax(int include_tax) {
            this.include_tax = include_tax;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public double getTotal_money() {
            return total_money;
        }

        public void setBuy_amount(double buy_amount) {
            this.buy_amount = buy_amount;
        }

        public double getBuy_amount() {
            return buy_amount;
        }

        public double getAdd_rate() {
            return add_rate;
        }

        public double getPrice() {
            return price;
        }


        public double getStock_amount() {
            return stock_amount;
        }

        /**
         * Returns the stored image list itself, or null if it was never set.
         */
        public List<ImgItem> getImglist() {
            return imglist;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getDcn() {
            return dcn;
        }

        public String getDdd() {
            return ddd;
        }

        public String getMpn() {
            return mpn;
        }

        public String getProduct_desc() {
            return product_desc;
        }

        public String getStock_date() {
            return stock_date;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setAdd_rate(double add_rate) {
            this.add_rate = add_rate;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setDcn(String dcn) {
            this.dcn = dcn;
        }

        public void setDdd(String ddd) {
            this.ddd = ddd;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setImglist(List<ImgItem> imglist) {
            this.imglist = imglist;
        }

        public void setMpn(String mpn) {
            this.mpn = mpn;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProduct_desc(String product_desc) {
            this.product_desc = product_desc;
        }

        public void setStock_amount(double stock_amount) {
            this.stock_amount = stock_amount;
        }

        public void setStock_date(String stock_date) {
            this.stock_date = stock_date;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }
    }


    /**
     * Also an inner class, so it is built through an OrderListItem instance. It holds one image
     * URL string with no checks.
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
