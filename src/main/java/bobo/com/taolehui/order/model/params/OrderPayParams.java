/*
 * Mutable payment request: order number, pay type code, a double amount and a payment password
 * string. Nothing here validates them, so an unset amount stays 0.0 and unset strings stay null.
 */
package bobo.com.taolehui.order.model.params;

public class OrderPayParams {
    private String order_no;
    private int pay_type;
    private double amt;
    private String paypwd;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public double getAmt() {
        return amt;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }
}
