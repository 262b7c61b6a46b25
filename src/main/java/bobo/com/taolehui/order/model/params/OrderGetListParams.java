/*
 * Mutable paging parameters for an order list query: a status filter plus page index and rows per
 * page. All are ints that default to 0 and are not range-checked here.
 */
package bobo.com.taolehui.order.model.params;

public class OrderGetListParams {
    private int order_status;
    private int pageindex;
    private int pagerows;

    public int getOrder_status() {
        return order_status;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagerows() {
        return pagerows;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }
}
