/*
 * Event carrying a single allrows count, fixed at construction and read through getAllrows.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class ExplosiveFashionEvent extends BaseEvent {

    private int allrows;

    public ExplosiveFashionEvent(int allrows) {
        this.allrows = allrows;
    }

    public int getAllrows() {
        return allrows;
    }
}
