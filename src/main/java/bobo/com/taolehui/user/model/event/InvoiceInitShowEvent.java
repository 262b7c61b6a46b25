/*
 * Carries only a message string, stored in the msg field it inherits from BaseEvent.
 */
package bobo.com.taolehui.user.model.event;

import bobo.general.common.model.BaseEvent;

public class InvoiceInitShowEvent extends BaseEvent {

    public InvoiceInitShowEvent(String msg) {
        this.msg = msg;
    }
}
