/*
 * Event carrying a single allrows count, fixed at construction and read through getAllrows, with
 * no setter.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class LiveTwoBroadcastEvent extends BaseEvent {

    private int allrows;


    public LiveTwoBroadcastEvent(int allrows) {
        this.allrows = allrows;
    }

    public int getAllrows() {
        return allrows;
    }

}
