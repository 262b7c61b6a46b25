/*
 * Holds one configuration option as four plain fields, Serializable for Java serialization, with
 * no ordering or selection logic; nothing here sorts by sortno or toggles selected.
 */
package bobo.com.taolehui.user.model.bean;

import java.io.Serializable;

/**
 * 配置项
 */

public class ConfigItem implements Serializable {
    private int sortno;
    private String value;
    private String desc;
    private int selected;

    public int getSelected() {
        return selected;
    }

    public int getSortno() {
        return sortno;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSortno(int sortno) {
        this.sortno = sortno;
    }

    public void setValue(String value) {
        this.value = value;
    }



    /**
     * Prints all four fields, for example ConfigItem{sortno=1, value='A', desc='B', selected=0}; a
     * null string shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ConfigItem{" +
                "sortno=" + sortno +
                ", value='" + value + '\'' +
                ", desc='" + desc + '\'' +
                ", selected=" + selected +
                '}';
    }
}
