/*
 * Holds one message's title, content, creation time and read flag as plain mutable fields. The
 * time is a string, so nothing here parses or orders it.
 */
package bobo.com.taolehui.user.model.bean;

public class MessageItem {
    private String msgContent;
    private String msgCreateTime;
    private String msgTitle;
    /**
     * Defaults to false, so a new item counts as unread until setRead(true) is called.
     */
    private boolean isRead;

    public boolean isRead() {
        return isRead;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
