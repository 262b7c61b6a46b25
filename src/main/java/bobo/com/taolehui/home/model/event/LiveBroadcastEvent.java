/*
 * Event carrying a single allrows count, fixed at construction and read through getAllrows.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class LiveBroadcastEvent extends BaseEvent{

    private int allrows;

    public LiveBroadcastEvent(int allrows) {
        this.allrows = allrows;
    }


    public int getAllrows() {
        return allrows;
    }

}
