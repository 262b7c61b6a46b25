/*
 * config_type decides which shape config_content holds, so the type must be read before the string
 * is decoded, and config_name is the label. All fields are mutable through setters.
 * SysconfigWriteParams sends back only the type and content.
 */
package bobo.com.taolehui.user.model.bean;

/**
 * One forward setting; config_content is JSON (a ConfigItem list, or one ConfigWenZi for type 4).
 */
public class ForwardItem {

    private int config_type;
    private String config_name;
    private String config_content;

    public int getConfig_type() {
        return config_type;
    }

    public void setConfig_type(int config_type) {
        this.config_type = config_type;
    }

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public String getConfig_content() {
        return config_content;
    }

    public void setConfig_content(String config_content) {
        this.config_content = config_content;
    }
}
