/*
 * Pairs share parameters with the flag of the page that asked for them. Both are fixed at
 * construction. PopularShareDialog builds it on confirm.
 */
package bobo.com.taolehui.home.model.event;

import bobo.com.taolehui.home.model.params.HuoDongShareParams;
import bobo.general.common.model.BaseEvent;

/**
 * Share settings confirmed for a promotion; flag tells the page it came from (0 list, 1 detail).
 */
public class PopularShareEvent extends BaseEvent {

    private int flag;
    private HuoDongShareParams params;

    public PopularShareEvent(int flag, HuoDongShareParams params) {
        this.flag = flag;
        this.params = params;
    }

    public int getFlag() {
        return flag;
    }

    public HuoDongShareParams getParams() {
        return params;
    }
}
