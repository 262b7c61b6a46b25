/*
 * Event with no fields and an explicit empty constructor, so its type alone carries the signal.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class RequestGetUploadNewInfoEvent extends BaseEvent{

    public RequestGetUploadNewInfoEvent() {
    }

}
