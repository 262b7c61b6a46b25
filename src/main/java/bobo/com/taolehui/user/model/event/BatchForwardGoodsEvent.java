/*
 * Carries a GoodsForwardParams inside a BaseEvent. Unlike the other events here, the params can be
 * replaced after construction through setParams, and getParams returns whatever reference is
 * stored.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.order.model.params.GoodsForwardParams;
import bobo.general.common.model.BaseEvent;

public class BatchForwardGoodsEvent extends BaseEvent {
    private GoodsForwardParams params;

    public BatchForwardGoodsEvent(GoodsForwardParams params) {
        this.params = params;
    }

    public GoodsForwardParams getParams() {
        return params;
    }

    public void setParams(GoodsForwardParams params) {
        this.params = params;
    }
}
