/*
 * Wraps an AccountWriteInvoiceParams in a BaseEvent so the invoice input travels as one object; it
 * is set in the constructor and has no setter.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.user.model.params.AccountWriteInvoiceParams;
import bobo.general.common.model.BaseEvent;

public class InvoiceEvent extends BaseEvent {
    private AccountWriteInvoiceParams params;

    public InvoiceEvent(AccountWriteInvoiceParams params) {
        this.params = params;
    }

    public AccountWriteInvoiceParams getParams() {
        return params;
    }
}
