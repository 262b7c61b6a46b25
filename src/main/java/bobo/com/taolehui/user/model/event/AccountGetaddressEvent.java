/*
 * Wraps an AccountGetaddressResponse in a BaseEvent; the result is set once in the constructor and
 * has no setter, only getResult.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.user.model.response.AccountGetaddressResponse;
import bobo.general.common.model.BaseEvent;

public class AccountGetaddressEvent extends BaseEvent {
    private AccountGetaddressResponse result;

    public AccountGetaddressEvent(AccountGetaddressResponse result) {
        this.result = result;
    }

    public AccountGetaddressResponse getResult() {
        return result;
    }
}
