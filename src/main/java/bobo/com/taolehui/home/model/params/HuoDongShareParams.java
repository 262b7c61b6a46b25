/*
 * Holds the values for sharing one huodong: its id, a share title, a stock-display flag and a
 * rate, each set through a plain setter.
 */
package bobo.com.taolehui.home.model.params;

public class HuoDongShareParams {

    private long huodong_id;
    private String share_title;
    /**
     * The setter does not limit this to 0 or 1; any int is stored.
     */
    private int no_store;  //不显示库存 0否 1是
    /**
     * Held as a double, so fractional rates are kept, subject to binary rounding.
     */
    private double add_rate;  //上浮比率

    public long getHuodong_id() {
        return huodong_id;
    }

    public void setHuodong_id(long huodong_id) {
        this.huodong_id = huodong_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public int getNo_store() {
        return no_store;
    }

    public void setNo_store(int no_store) {
        this.no_store = no_store;
    }

    public double getAdd_rate() {
        return add_rate;
    }

    public void setAdd_rate(double add_rate) {
        this.add_rate = add_rate;
    }
}
