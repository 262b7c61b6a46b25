/*
 * Paged order list result: total page count, total row count and the current page of OrderListItem
 * entries. The counts are ints set separately from the list, so the list size need not match
 * allrows.
 */
package bobo.com.taolehui.order.model.response;

import bobo.com.taolehui.order.model.bean.OrderListItem;

import java.util.List;

public class OrderGetListResponse {
    private int allpages;
    private int allrows;
    private List<OrderListItem> list;

    public void setList(List<OrderListItem> list) {
        this.list = list;
    }

    public int getAllpages() {
        return allpages;
    }

    public int getAllrows() {
        return allrows;
    }

    public List<OrderListItem> getList() {
        return list;
    }

    public void setAllpages(int allpages) {
        this.allpages = allpages;
    }

    public void setAllrows(int allrows) {
        this.allrows = allrows;
    }
}
