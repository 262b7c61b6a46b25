/*
 * Event pairing an allrows count with a config_id; both are set together by its only constructor
 * and then only read.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class PriceListEvent extends BaseEvent {

    private int allrows;
    private int config_id;

    public PriceListEvent(int allrows, int config_id) {
        this.allrows = allrows;
        this.config_id = config_id;
    }

    public int getConfig_id() {
        return config_id;
    }

    public int getAllrows() {
        return allrows;
    }
}
