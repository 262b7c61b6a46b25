/*
 * Carries one path string in a BaseEvent, set at construction; nothing here checks the path.
 */
package bobo.com.taolehui.user.model.event;

import bobo.general.common.model.BaseEvent;

public class SetHeadPortraitEvent extends BaseEvent {

    private String headPath;

    public SetHeadPortraitEvent(String headPath) {
        this.headPath = headPath;
    }

    public String getHeadPath() {
        return headPath;
    }
}
