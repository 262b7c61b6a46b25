/*
 * Request body carrying one text field, content, written through its setter before sending.
 */
package bobo.com.taolehui.home.model.params;

/**
 * Log line sent to the server (sysconfig.addlog).
 */
public class SysconfigAddLogParams {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
