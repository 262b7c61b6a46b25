/*
 * Wraps one Serializable PushMsgGetPushMsgListItem in a BaseExtra; the item is fixed at
 * construction and read through getItem.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;
import bobo.general.common.model.BaseExtra;

public class MessageInfoExtra extends BaseExtra {
    private PushMsgGetPushMsgListItem item;

    public MessageInfoExtra(PushMsgGetPushMsgListItem item) {
        this.item = item;
    }

    public PushMsgGetPushMsgListItem getItem() {
        return item;
    }
}
