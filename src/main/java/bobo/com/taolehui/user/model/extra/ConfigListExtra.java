/*
 * Wraps a list of ConfigItem in a BaseExtra; the list reference is stored as given.
 */
package bobo.com.taolehui.user.model.extra;

import bobo.com.taolehui.user.model.bean.ConfigItem;
import bobo.general.common.model.BaseExtra;

import java.util.List;

public class ConfigListExtra extends BaseExtra {
    private List<ConfigItem> list;

    public ConfigListExtra(List<ConfigItem> list) {
        this.list = list;
    }

    public List<ConfigItem> getList() {
        return list;
    }

    /**
     * Prints the list through List.toString, so each element shows as ConfigItem's own toString,
     * and a null list prints as list=null.
     */
    @Override
    public String toString() {
        return "ConfigListExtra{" +
                "list=" + list +
                '}';
    }
}
