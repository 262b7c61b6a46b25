/*
 * Event carrying a GetGoodsListParams reference, stored without copying, so later changes the
 * sender makes to that object are visible to whoever reads it.
 */
package bobo.com.taolehui.home.model.event;

import bobo.com.taolehui.home.model.params.GetGoodsListParams;
import bobo.general.common.model.BaseEvent;

public class SearchEvent extends BaseEvent {

    private GetGoodsListParams params;

    public SearchEvent(GetGoodsListParams params) {
        this.params = params;
    }

    public GetGoodsListParams getParams() {
        return params;
    }
}
