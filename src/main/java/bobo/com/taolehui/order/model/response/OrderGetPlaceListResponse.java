/*
 * Wraps one list of ReserveItem entries and, unlike OrderGetListResponse, has no paging counts;
 * the list stays null until set.
 */
package bobo.com.taolehui.order.model.response;

import bobo.com.taolehui.order.model.bean.ReserveItem;

import java.util.List;

public class OrderGetPlaceListResponse {
    private List<ReserveItem> list;

    public void setList(List<ReserveItem> list) {
        this.list = list;
    }

    public List<ReserveItem> getList() {
        return list;
    }

}
