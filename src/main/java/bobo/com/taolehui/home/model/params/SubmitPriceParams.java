/*
 * Pairs a long jingjia_id with a my_price amount for one submission; both start at 0.
 */
package bobo.com.taolehui.home.model.params;

public class SubmitPriceParams {

    private long jingjia_id;
    /**
     * A double, so an amount such as 0.1 is stored as its nearest binary value, not exactly.
     */
    private double my_price;

    public long getJingjia_id() {
        return jingjia_id;
    }

    public void setJingjia_id(long jingjia_id) {
        this.jingjia_id = jingjia_id;
    }

    public double getMy_price() {
        return my_price;
    }

    public void setMy_price(double my_price) {
        this.my_price = my_price;
    }
}
