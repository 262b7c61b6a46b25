/*
 * Event pairing an integer pay result with a failure message. Both are fixed in the constructor,
 * and nothing here checks the range of the result.
 */
package bobo.com.taolehui.order.model.event;

import bobo.general.common.model.BaseEvent;

public class WXPayEvent extends BaseEvent {
    private int payResult;
    private String payFailMsg;

    public WXPayEvent(int payResult, String payFailMsg) {
        this.payResult = payResult;
        this.payFailMsg = payFailMsg;
    }

    public String getPayFailMsg() {
        return payFailMsg;
    }

    public int getPayResult() {
        return payResult;
    }
}
