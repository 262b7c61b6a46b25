/*
 * Event that wraps a GoodsForwardParams instance. Unlike the address event, setParams can replace
 * the params after construction, so readers see whatever was set last.
 */
package bobo.com.taolehui.order.model.event;

import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.general.common.model.BaseEvent;

public class GoodsForwardEvent extends BaseEvent {
    private GoodsForwardParams params;

    public GoodsForwardEvent(GoodsForwardParams params) {
        this.params = params;
    }

    public GoodsForwardParams getParams() {
        return params;
    }

    public void setParams(GoodsForwardParams params) {
        this.params = params;
    }
}
