/*
 * Event carrying a jingJiaId. Unlike the other events here it has a setter, so the id can be
 * changed after construction.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class SendChuJiaEvent extends BaseEvent {
   private long  jingJiaId;

    public long getJingJiaId() {
        return jingJiaId;
    }

    public void setJingJiaId(long jingJiaId) {
        this.jingJiaId = jingJiaId;
    }

    public SendChuJiaEvent(long jingJiaId) {
        this.jingJiaId = jingJiaId;
    }
}
