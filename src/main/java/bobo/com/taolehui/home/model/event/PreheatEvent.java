/*
 * Event carrying an allrows count and an optional label type, both fixed at construction.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class PreheatEvent extends BaseEvent {

    private int allrows;
    private int label_type;

    /**
     * Leaves label_type at 0, which matches none of the LabelTypeBean codes 1 through 6.
     */
    public PreheatEvent(int allrows) {
        this.allrows = allrows;
    }

    public PreheatEvent(int allrows, int label_type) {
        this.allrows = allrows;
        this.label_type = label_type;
    }

    public int getLabel_type() {
        return label_type;
    }

    public int getAllrows() {
        return allrows;
    }
}
