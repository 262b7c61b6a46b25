/*
 * Event carrying a file name and the log content as two strings, both fixed at construction and
 * only readable afterwards.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class UploadAbnormalLogEvent extends BaseEvent{

    private String fileName;
    private String logContent;

    public UploadAbnormalLogEvent(String fileName, String logContent) {
        this.fileName = fileName;
        this.logContent = logContent;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLogContent() {
        return logContent;
    }
}
