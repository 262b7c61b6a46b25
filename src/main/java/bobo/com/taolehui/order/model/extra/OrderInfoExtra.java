/*
 * Extra holding one order number string, fixed at construction; its getter is named getOrderNo
 * rather than getOrder_no.
 */
package bobo.com.taolehui.order.model.extra;

import bobo.general.common.model.BaseExtra;

public class OrderInfoExtra extends BaseExtra{

    private String order_no;

    public OrderInfoExtra(String order_no) {
        this.order_no = order_no;
    }

    public String getOrderNo() {
        return order_no;
    }

}
