/*
 * Event carrying an unread message count as an int, fixed at construction and read through
 * getNotReadMsgCount.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class NotReadMsgCountEvent extends BaseEvent{

    private int notReadMsgCount;

    public NotReadMsgCountEvent(int notReadMsgCount) {
        this.notReadMsgCount = notReadMsgCount;
    }

    public int getNotReadMsgCount() {
        return notReadMsgCount;
    }
}
