/*
 * msgid defaults to 0, so a body whose setter was never called marks every message read.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Marks a message read; msgid 0 marks all.
 */
public class PushMsgReadPushMsgParams {

    private long msgid;

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }
}
