/*
 * Pairs a long jingjia_id with a String orderNo as a BaseExtra. Both read back as 0 and null until
 * their setters run.
 */
package bobo.com.taolehui.home.model.extra;

import bobo.general.common.model.BaseExtra;

public class PriceExtra extends BaseExtra {
    private long jingjia_id;
    private String orderNo;

    public long getJingjia_id() {
        return jingjia_id;
    }

    public void setJingjia_id(long jingjia_id) {
        this.jingjia_id = jingjia_id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
