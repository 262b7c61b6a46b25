/*
 * Wraps a GetAccountInfoResponse in a BaseExtra; the response is set once in the constructor and
 * read through getResult, with no setter.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.com.taolehui.user.model.response.GetAccountInfoResponse;
import bobo.general.common.model.BaseExtra;

public class AccountInfoExtra extends BaseExtra {

    private GetAccountInfoResponse result;

    public AccountInfoExtra(GetAccountInfoResponse result) {
        this.result = result;
    }

    public GetAccountInfoResponse getResult() {
        return result;
    }
}
