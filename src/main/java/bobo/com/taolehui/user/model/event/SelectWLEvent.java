/*
 * Carries one selected ConfigItem in a BaseEvent, with no type code or name beside it, unlike
 * WlListEvent.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.general.common.model.BaseEvent;

public class SelectWLEvent extends BaseEvent{

    private ConfigItem item;

    public SelectWLEvent(ConfigItem item) {
        this.item = item;
    }

    public ConfigItem getItem() {
        return item;
    }
}
