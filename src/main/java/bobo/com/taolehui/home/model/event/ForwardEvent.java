/*
 * Carries one whole-percent markup value, fixed when the event is created.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

/**
 * The markup percent chosen in the forward dialog changed.
 */
public class ForwardEvent extends BaseEvent {

    private int bili;

    public ForwardEvent(int bili) {
        this.bili = bili;
    }
}
