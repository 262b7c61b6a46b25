/*
 * Exposes the address list through one getter; list is null if the reply omits it.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.user.model.bean.AddressListItem;
import java.util.List;

/**
 * The user's addresses.
 */
public class AccountGetaddresslistResponse {

    private List<AddressListItem> list;

    public List<AddressListItem> getList() {
        return list;
    }
}
