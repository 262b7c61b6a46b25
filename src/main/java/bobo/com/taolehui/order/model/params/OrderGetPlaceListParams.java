/*
 * Mutable paging parameters for a list filtered by a status value. The page fields are ints but
 * the status is a long, and all three stay 0 until set.
 */
package bobo.com.taolehui.order.model.params;

public class OrderGetPlaceListParams {
    private int pageindex;
    private int pagerows;
    //产品状态0：所有1：预定中；2：已过期；3     确认中；4服务完成
    private long place_status;

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagerows() {
        return pagerows;
    }

    public int getPageindex() {
        return pageindex;
    }

    public long getPlace_status() {
        return place_status;
    }

    public void setPlace_status(long place_status) {
        this.place_status = place_status;
    }
}
