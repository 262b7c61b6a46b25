/*
 * Extra recording a completed payment: order number, pay type code and amount, all set in the
 * constructor with getters only.
 */
package bobo.com.taolehui.order.model.extra;

import bobo.general.common.model.BaseExtra;

public class OrderPaySuccessInfoExtra extends BaseExtra {
    private String order_no;
    private int pay_type;
    private double amt;

    /**
     * Arguments arrive as order number, pay type, amount, but the body assigns them in a different
     * order; the order of assignment has no effect.
     */
    public OrderPaySuccessInfoExtra(String order_no, int pay_type, double amt) {
        this.amt = amt;
        this.order_no = order_no;
        this.pay_type = pay_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public double getAmt() {
        return amt;
    }

    public int getPay_type() {
        return pay_type;
    }
}
