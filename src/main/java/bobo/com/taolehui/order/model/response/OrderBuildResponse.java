/*
 * Result of building an order: times, order number, receiver details, address and total money,
 * plus a client-side flagOrderPay that chooses the order detail layout. The class implements
 * Serializable, and OrderPayInfoExtra carries it by reference. Every field is a plain value with a
 * getter and a setter, and nothing is computed.
 */
package bobo.com.taolehui.order.model.response;

import java.io.Serializable;

public class OrderBuildResponse implements Serializable {
    /**
     * The creation and expiry times are kept as raw strings; this class never parses or compares
     * them.
     */
    private String create_time;//订单创建时间
    private String order_no;//订单号
    private String pay_end_time;//过期时间
    private String receiver;//收货人名字
    private String receiver_telephone;//收货人号码
    private String address_desc;//收货地址详情
    private double total_money;//下单总金额

    //自定义字段-订单详情根据订单状态加载不同布局
    private int flagOrderPay = 0;//0:待付款（含例保）1：待发货2：已发货2：已完成

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public String getAddress_desc() {
        return address_desc;
    }

    public String getCreate_time() {
        return create_time;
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

    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_end_time(String pay_end_time) {
        this.pay_end_time = pay_end_time;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_telephone(String receiver_telephone) {
        this.receiver_telephone = receiver_telephone;
    }

    public int getFlagOrderPay() {
        return flagOrderPay;
    }

    public void setFlagOrderPay(int flagOrderPay) {
        this.flagOrderPay = flagOrderPay;
    }
}
