/*
 * Full details of one order for display: receiver and address, money, times, remark, status,
 * source, pay type, invoice fields and a goods list, where each goods item has its own image list.
 * It is a plain holder in which every field has a getter and a setter and nothing is computed. The
 * order-level total_money is stored separately from each GoodsItem total_money, not summed from
 * them.
 */
package bobo.com.taolehui.order.model.response;

import java.util.List;

public class OrderGetOrderResponse {
    private String address_desc;
    private double total_money;
    private String create_time;
    private String remark;
    /**
     * is_invoice is kept as an int. Nothing here ties the taxpayer id, invoice title or invoice
     * content strings to it, so any of them may be null whatever its value.
     */
    private int is_invoice;
    private int order_source;
    /**
     * Elements are GoodsItem, a non-static inner class, so each one is bound to an enclosing
     * OrderGetOrderResponse. Creating one outside this class needs an outer instance, as in
     * response.new GoodsItem().
     */
    private List<GoodsItem> goodlist;
    /**
     * Status is a raw int code, and this class gives it no mapping or checks.
     */
    private int order_status;
    private String pay_end_time;

    private String receiver_telephone;

    private String taxpayer_id;
    private String invoice_title;
    private String invoice_content;
    private String receiver;

    /**
     * If never set it stays 0, which is none of the four codes the comment lists.
     */
    private int pay_type;//支付方式 1:微信2:支付宝3:账户余额4:货到付款

    private String order_no;

    public int getPay_type() {
        return pay_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public String getTaxpayer_id() {
        return taxpayer_id;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public String getReceiver_telephone() {
        return receiver_telephone;
    }

    public void setReceiver_telephone(String receiver_telephone) {
        this.receiver_telephone = receiver_telephone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setPay_end_time(String pay_end_time) {
        this.pay_end_time = pay_end_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public String getPay_end_time() {
        return pay_end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAddress_desc() {
        return address_desc;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoodlist(List<GoodsItem> goodlist) {
        this.goodlist = goodlist;
    }

    public String getRemark() {
        return remark;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public int getOrder_source() {
        return order_source;
    }

    public int getOrder_status() {
        return order_status;
    }

    public List<GoodsItem> getGoodlist() {
        return goodlist;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }


    /**
     * One goods line of the order, with identity, unit, tax, pricing, stock, supplier,
     * description, image, quantity, line total, brand and category fields. Stock and bought
     * amounts are doubles, so fractional quantities can be held. Like the outer class, it only
     * stores values.
     */
    public class GoodsItem {
        private long goods_id;
        private String goods_unit;
        /**
         * Kept as an int rather than a boolean, and this class gives its values no meaning.
         */
        private int include_tax;
        /**
         * The price and add_rate fields are both doubles, and this class never combines them into
         * a final price.
         */
        private double price;
        private double add_rate;
        private double stock_amount;
        private String dcn;
        private String mpn;
        private String supplier_name;
        /**
         * The stock date is a raw string like the order-level times; nothing here parses it.
         */
        private String stock_date;
        private String product_desc;
        /**
         * A list of the inner ImgItem class; like GoodsItem, each ImgItem needs an enclosing
         * OrderGetOrderResponse instance.
         */
        private List<ImgItem> imglist;
        private double buy_amount;
        /**
         * The line total is stored as given; nothing checks that it equals price times buy_amount.
         */
        private double total_money;
        private String brand_name;
        private String ddd;
        private String category_name;

        public int getInclude_tax() {
            return include_tax;
        }

        public void setInclude_tax(int include_tax) {
            this.include_tax = include_tax;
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

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public void setMpn(String mpn) {
            this.mpn = mpn;
        }

        public void setDcn(String dcn) {
            this.dcn = dcn;
        }

        public String getMpn() {
            return mpn;
        }

        public String getDcn() {
            return dcn;
        }

        public double getStock_amount() {
            return stock_amount;
        }

        public double getPrice() {
            return price;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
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

        public void setPrice(double price) {
            this.price = price;
        }

        public void setImglist(List<ImgItem> imglist) {
            this.imglist = imglist;
        }

        public void setBuy_amount(double buy_amount) {
            this.buy_amount = buy_amount;
        }

        public double getBuy_amount() {
            return buy_amount;
        }

        public void setAdd_rate(double add_rate) {
            this.add_rate = add_rate;
        }

        public double getAdd_rate() {
            return add_rate;
        }

        public List<ImgItem> getImglist() {
            return imglist;
        }

        public String getDdd() {
            return ddd;
        }

        public void setDdd(String ddd) {
            this.ddd = ddd;
        }
    }

    /**
     * Holds one image URL string, null until set. As a non-static inner class it cannot be created
     * without an enclosing OrderGetOrderResponse.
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
