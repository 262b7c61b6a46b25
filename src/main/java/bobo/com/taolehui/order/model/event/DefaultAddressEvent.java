/*
 * Event object that carries one address list item, set in the constructor and read back through
 * getItem; it has no setter, so the item cannot be replaced.
 */
package bobo.com.taolehui.order.model.event;

import bobo.com.taolehui.user.model.bean.AddressListItem;
import bobo.general.common.model.BaseEvent;

public class DefaultAddressEvent extends BaseEvent {
    private AddressListItem item;

    public DefaultAddressEvent(AddressListItem item) {
        this.item = item;
    }

    public AddressListItem getItem() {
        return item;
    }
}
