/*
 * Event carrying one int page index, fixed at construction and read through getRefreshPageIndex.
 */
package bobo.com.taolehui.home.model.event;

import bobo.general.common.model.BaseEvent;

public class RefreshPageEvent extends BaseEvent {

    private int refreshPageIndex;

    public RefreshPageEvent(int refreshPageIndex) {
        this.refreshPageIndex = refreshPageIndex;
    }

    public int getRefreshPageIndex() {
        return refreshPageIndex;
    }
}
