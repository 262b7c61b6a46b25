/*
 * Holds a single place price as a double, which stays 0.0 until set.
 */
package bobo.com.taolehui.order.model.response;

public class OrderGetplaceResponse {
    private double place_price;

    public double getPlace_price() {
        return place_price;
    }

    public void setPlace_price(double place_price) {
        this.place_price = place_price;
    }
}
