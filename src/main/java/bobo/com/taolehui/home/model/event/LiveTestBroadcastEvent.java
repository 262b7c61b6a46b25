/*
 * Event carrying a single title string, fixed at construction and read through getTitle.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class LiveTestBroadcastEvent extends BaseEvent {

    private String title;

    public LiveTestBroadcastEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
