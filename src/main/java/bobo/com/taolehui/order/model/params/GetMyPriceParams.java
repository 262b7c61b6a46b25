/*
 * Mutable request parameters for a paged query filtered by an order status code. All three fields
 * are ints that stay 0 until set, and nothing here range-checks the page index or row count.
 */
package bobo.com.taolehui.order.model.params;

public class GetMyPriceParams {
    private int order_status;//预留单状态,1预留中,2超时,3待确认,4确认完成,5已取消
    private int pageindex;//当前页码数
    private int pagerows;//页面数据条数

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
