/*
 * Event carrying one boolean flag, fixed at construction and read back through isClose().
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class FinishEvent extends BaseEvent {

    private boolean isClose;

    public FinishEvent(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }
}
