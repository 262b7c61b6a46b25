/*
 * Mutable request parameters for building an order: goods list, invoice and address ids, remark,
 * pay type and total money. Each field has a getter and a setter, and none is validated or derived
 * here. total_money is stored as given, not summed from goodlist, so the caller must keep the two
 * consistent.
 */
package bobo.com.taolehui.order.model.params;

import bobo.com.taolehui.order.model.bean.GoodListItem;

import java.util.List;

public class OrderBuildParams {
    /**
     * Holds the list reference passed to setGoodlist without copying it; it is null until set.
     */
    private List<GoodListItem> goodlist;
    private long invoice_id;
    private long addressid;
    private String remark;
    private int pay_type;
    private double total_money;

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public double getTotal_money() {
        return total_money;
    }

    public int getPay_type() {
        return pay_type;
    }

    public List<GoodListItem> getGoodlist() {
        return goodlist;
    }

    public long getAddressid() {
        return addressid;
    }

    public long getInvoice_id() {
        return invoice_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddressid(long addressid) {
        this.addressid = addressid;
    }

    public void setGoodlist(List<GoodListItem> goodlist) {
        this.goodlist = goodlist;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
