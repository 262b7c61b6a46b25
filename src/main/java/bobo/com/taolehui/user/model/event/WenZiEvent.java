/*
 * Bundles a config type code, its name and the selected ConfigWenZi into one BaseEvent, fixed at
 * construction. It matches the list events in shape but holds a ConfigWenZi instead of a
 * ConfigItem, so the two kinds of selection stay distinct by type.
 */
package bobo.com.taolehui.user.model.event;

import bobo.com.taolehui.user.model.bean.ConfigWenZi;
import bobo.general.common.model.BaseEvent;

public class WenZiEvent extends BaseEvent {
    private int config_type;
    private String config_name;
    private ConfigWenZi selectItem;

    public WenZiEvent(int config_type, String config_name, ConfigWenZi selectItem) {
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

    public ConfigWenZi getSelectItem() {
        return selectItem;
    }
}
