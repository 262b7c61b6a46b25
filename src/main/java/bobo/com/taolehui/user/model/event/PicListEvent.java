/*
 * Bundles a config type code, its name and the chosen ConfigItem into one BaseEvent, and all three
 * are fixed at construction. PlListEvent and WlListEvent have exactly the same shape.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.general.common.model.BaseEvent;

public class PicListEvent extends BaseEvent {
    private int config_type;
    private String config_name;
    private ConfigItem selectItem;

    public PicListEvent(int config_type, String config_name, ConfigItem selectItem) {
        this.config_type = config_type;
        this.config_name = config_name;
        this.selectItem = selectItem;
    }

    public String getConfig_name() {
        return config_name;
    }

    public int getConfig_type() {
        return config_type;
    }

    public ConfigItem getSelectItem() {
        return selectItem;
    }
}
