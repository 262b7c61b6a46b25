/*
 * Result of a pay request: order number, pay type and a response data string. The field respdata
 * is exposed through getRespData and setRespData, so the accessor casing differs from the field
 * name.
 */
package bobo.com.taolehui.order.model.response;

public class OrderPayResponse {
    private String order_no;
    private int pay_type;
    private String respdata;

    public int getPay_type() {
        return pay_type;
    }

    public String getRespData() {
        return respdata;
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

    public void setRespData(String respData) {
        this.respdata = respData;
    }
}
