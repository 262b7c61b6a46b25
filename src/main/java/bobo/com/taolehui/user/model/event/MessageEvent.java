/*
 * Carries a single int position in a BaseEvent, fixed at construction; no range check is done
 * here.
 */
package bobo.com.taolehui.user.model.event;

import bobo.general.common.model.BaseEvent;

public class MessageEvent extends BaseEvent {
    private int position;

    public MessageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
