/*
 * Both values are fixed in the constructor and have no setters, so opening another tab needs a new
 * extra.
 */
package bobo.com.taolehui.order.model.extra;

import bobo.general.common.model.BaseExtra;

/**
 * Which tab (index) of a list page to open, and the state code that tab lists.
 */
public class StatePageExtra extends BaseExtra {

    private int index;
    private int state;

    public StatePageExtra(int index, int state) {
        this.index = index;
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public int getState() {
        return state;
    }
}
