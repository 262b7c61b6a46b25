/*
 * A new instance has enable 0 and a null value. The setters let it be built or edited before it is
 * stored as a ForwardItem's config_content.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * Forward text setting (config_type 4): enable 1 shows value on shared pictures.
 */
public class ConfigWenZi {

    private int enable;
    private String value;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
