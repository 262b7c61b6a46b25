/*
 * Write-only counterpart of ForwardItem carrying just type and content; config_content is sent as
 * an already encoded string, not as an object.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Saves one forward setting (see ForwardItem).
 */
public class SysconfigWriteParams {

    private int config_type;
    private String config_content;

    public void setConfig_type(int config_type) {
        this.config_type = config_type;
    }

    public void setConfig_content(String config_content) {
        this.config_content = config_content;
    }
}
