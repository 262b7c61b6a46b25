/*
 * Holds a huodong_id together with the paging values pageindex and pagerows. All three start at 0
 * and are stored without checks.
 */
package bobo.com.taolehui.home.model.params;

public class PopularParams {

    private long huodong_id;
    private int pageindex;
    private int pagerows;

    public long getHuodong_id() {
        return huodong_id;
    }

    public void setHuodong_id(long huodong_id) {
        this.huodong_id = huodong_id;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagerows() {
        return pagerows;
    }

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }
}
