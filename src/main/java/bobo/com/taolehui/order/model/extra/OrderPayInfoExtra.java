/*
 * Extra that stores an OrderBuildResponse by reference and returns that same object. Changes made
 * through the getter therefore show up in the shared response object.
 */
package bobo.com.taolehui.order.model.extra;

import bobo.com.taolehui.order.model.response.OrderBuildResponse;
import bobo.general.common.model.BaseExtra;

public class OrderPayInfoExtra extends BaseExtra {
    private OrderBuildResponse orderBuildResponse;

    public OrderPayInfoExtra(OrderBuildResponse orderBuildResponse) {
        this.orderBuildResponse = orderBuildResponse;
    }

    public OrderBuildResponse getOrderBuildResponse() {
        return orderBuildResponse;
    }
}
