/*
 * Holds one page of jingjia records: total row and page counts plus a list of JingJiaItem entries.
 * JingJiaItem is a non-static inner class, so creating one with new requires an enclosing
 * GetPriceListResponse. Each item gathers identifiers, prices, counters, status codes and times
 * for one record as plain fields behind getters and setters, with nothing derived or checked here.
 */
package bobo.com.taolehui.home.model.response;

import java.util.List;

public class GetPriceListResponse {

    /**
     * allrows and allpages are set separately; neither is computed from the list, so its size can
     * differ from either count.
     */
    private int allrows;
    private int allpages;
    /**
     * Null until setList is called; the setter stores the given list reference without copying it.
     */
    private List<JingJiaItem> list;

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

    public List<JingJiaItem> getList() {
        return list;
    }

    public void setList(List<JingJiaItem> list) {
        this.list = list;
    }

    /**
     * Holds a hidden reference to its enclosing GetPriceListResponse, as every non-static inner
     * class does.
     */
    public class JingJiaItem {
        /**
         * A long that stays 0 in an item that was never filled.
         */
        private long jingjia_id;
        /**
         * jingjia_deal_status, jingjia_satus, jingjia_config_satus and submit_status are separate
         * int codes; setting one never changes another.
         */
        private int jingjia_deal_status;
        private String jingjia_name;
        private int include_tax;
        /**
         * base_price, step_price, baozheng_price and step_price_max are doubles starting at 0.0;
         * nothing here relates step_price to step_price_max.
         */
        private double base_price;
        private double step_price;
        private double baozheng_price;
        /**
         * An int kept exactly as given; no unit conversion happens in this class.
         */
        private int stay_miniutes;
        private int jingjia_satus;
        /**
         * Held as a String, unlike the int status codes beside it.
         */
        private String jingjia_type;
        /**
         * begin_time, real_end_time, last_time and submit_time are raw Strings; parsing and
         * comparing them is left to callers.
         */
        private String begin_time;
        private String real_end_time;
        private String last_time;
        /**
         * last_price, last_uid and last_username are three separate fields; updating one does not
         * update the others.
         */
        private double last_price;
        private long last_uid;
        private String last_username;
        /**
         * baoming_counts, chujia_counts and weiguan_counts are int counters, bounded by the int
         * maximum of 2147483647.
         */
        private int baoming_counts;
        private int chujia_counts;
        private int weiguan_counts;
        private String remark;
        /**
         * A single img_url String, unlike GetGoodsListResponse items, which hold a list of images.
         */
        private String img_url;
        /**
         * A double, so a value like 0.1 is held as its nearest binary approximation.
         */
        private double my_price;
        /**
         * is_baoming and is_hit are int flags, not booleans, so any int value can be stored.
         */
        private int is_baoming;
        /**
         * An int while the other ids in this item are long, so it can hold at most 2147483647.
         */
        private int baoming_id;
        private int is_hit;
        private int submit_status;
        /**
         * submit_id and order_master_id are longs that read as 0 when unset.
         */
        private long submit_id;
        private String submit_time;
        private long order_master_id;
        /**
         * jingjia_config_id, jingjia_config_name and jingjia_config_satus are independent fields,
         * set and read separately.
         */
        private long jingjia_config_id;
        private String jingjia_config_name;
        private int jingjia_config_satus;
        /**
         * A String, null until set, unlike the long order_master_id.
         */
        private String order_no;
        /**
         * Stored as given and never applied to any price inside this class.
         */
        private double decimal;   //加的幅度
        /**
         * A double starting at 0.0 and independent of my_price.
         */
        private double liuzhi_price; //我的留质价
        private double step_price_max;

        /**
         * Returns the stored double unchanged; the name refers to this field, not to any java.math
         * type.
         */
        public double getDecimal() {
            return decimal;
        }

        public void setDecimal(double decimal) {
            this.decimal = decimal;
        }

        public double getLiuzhi_price() {
            return liuzhi_price;
        }

        public void setLiuzhi_price(double liuzhi_price) {
            this.liuzhi_price = liuzhi_price;
        }

        public int getJingjia_deal_status() {
            return jingjia_deal_status;
        }

        public void setJingjia_deal_status(int jingjia_deal_status) {
            this.jingjia_deal_status = jingjia_deal_status;
        }

        public long getJingjia_id() {
            return jingjia_id;
        }

        public void setJingjia_id(long jingjia_id) {
            this.jingjia_id = jingjia_id;
        }

        public String getJingjia_name() {
            return jingjia_name;
        }

        public void setJingjia_name(String jingjia_name) {
            this.jingjia_name = jingjia_name;
        }

        public int getInclude_tax() {
            return include_tax;
        }

        public void setInclude_tax(int include_tax) {
            this.include_tax = include_tax;
        }

        public double getBase_price() {
            return base_price;
        }

        public void setBase_price(double base_price) {
            this.base_price = base_price;
        }

        public double getStep_price() {
            return step_price;
        }

        public void setStep_price(double step_price) {
            this.step_price = step_price;
        }

        public double getBaozheng_price() {
            return baozheng_price;
        }

        public void setBaozheng_price(double baozheng_price) {
            this.baozheng_price = baozheng_price;
        }

        public int getStay_miniutes() {
            return stay_miniutes;
        }

        public void setStay_miniutes(int stay_miniutes) {
            this.stay_miniutes = stay_miniutes;
        }

        public int getJingjia_satus() {
            return jingjia_satus;
        }

        public void setJingjia_satus(int jingjia_satus) {
            this.jingjia_satus = jingjia_satus;
        }

        public String getJingjia_type() {
            return jingjia_type;
        }

        public void setJingjia_type(String jingjia_type) {
            this.jingjia_type = jingjia_type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getReal_end_time() {
            return real_end_time;
        }

        public void setReal_end_time(String real_end_time) {
            this.real_end_time = real_end_time;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public double getLast_price() {
            return last_price;
        }

        public void setLast_price(double last_price) {
            this.last_price = last_price;
        }

        public long getLast_uid() {
            return last_uid;
        }

        public void setLast_uid(long last_uid) {
            this.last_uid = last_uid;
        }

        public String getLast_username() {
            return last_username;
        }

        public void setLast_username(String last_username) {
            this.last_username = last_username;
        }

        public int getBaoming_counts() {
            return baoming_counts;
        }

        public void setBaoming_counts(int baoming_counts) {
            this.baoming_counts = baoming_counts;
        }

        public int getChujia_counts() {
            return chujia_counts;
        }

        public void setChujia_counts(int chujia_counts) {
            this.chujia_counts = chujia_counts;
        }

        public int getWeiguan_counts() {
            return weiguan_counts;
        }

        public void setWeiguan_counts(int weiguan_counts) {
            this.weiguan_counts = weiguan_counts;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public double getMy_price() {
            return my_price;
        }

        public void setMy_price(double my_price) {
            this.my_price = my_price;
        }

        public int getIs_baoming() {
            return is_baoming;
        }

        public void setIs_baoming(int is_baoming) {
            this.is_baoming = is_baoming;
        }

        public int getBaoming_id() {
            return baoming_id;
        }

        /**
         * Takes an int to match the field, so a caller holding a long id must narrow it before
         * passing it in.
         */
        public void setBaoming_id(int baoming_id) {
            this.baoming_id = baoming_id;
        }

        public int getIs_hit() {
            return is_hit;
        }

        public void setIs_hit(int is_hit) {
            this.is_hit = is_hit;
        }

        public int getSubmit_status() {
            return submit_status;
        }

        public void setSubmit_status(int submit_status) {
            this.submit_status = submit_status;
        }

        public long getSubmit_id() {
            return submit_id;
        }

        public void setSubmit_id(long submit_id) {
            this.submit_id = submit_id;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public long getOrder_master_id() {
            return order_master_id;
        }

        public void setOrder_master_id(long order_master_id) {
            this.order_master_id = order_master_id;
        }

        public long getJingjia_config_id() {
            return jingjia_config_id;
        }

        public void setJingjia_config_id(long jingjia_config_id) {
            this.jingjia_config_id = jingjia_config_id;
        }

        public String getJingjia_config_name() {
            return jingjia_config_name;
        }

        public void setJingjia_config_name(String jingjia_config_name) {
            this.jingjia_config_name = jingjia_config_name;
        }

        public int getJingjia_config_satus() {
            return jingjia_config_satus;
        }

        public void setJingjia_config_satus(int jingjia_config_satus) {
            this.jingjia_config_satus = jingjia_config_satus;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public double getStep_price_max() {
            return step_price_max;
        }

        /**
         * Stores the value as given; no check compares it with step_price or base_price.
         */
        public void setStep_price_max(double step_price_max) {
            this.step_price_max = step_price_max;
        }
    }
}
