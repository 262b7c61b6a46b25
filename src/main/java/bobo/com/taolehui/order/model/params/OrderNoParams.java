/*
 * order_no has a setter but no getter, so it leaves only through serialization.
 */
package bobo.com.taolehui.order.model.params;

/**
 * Request body with one order number.
 */
public class OrderNoParams {

    private String order_no;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
