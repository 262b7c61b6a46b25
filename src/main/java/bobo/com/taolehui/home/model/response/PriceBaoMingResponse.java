/*
 * Read-only holder for the order number, creation time and total amount of a sign-up order.
 */
package bobo.com.taolehui.home.model.response;

/**
 * Deposit order created by signing up for an auction.
 */
public class PriceBaoMingResponse {

    private String order_no;
    private String create_time;
    private double total_money;

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getTotal_money() {
        return total_money;
    }
}
