/*
 * Event carrying a list of ReleaseGetListItem entries; the list reference is stored as passed in
 * and returned without copying.
 */
package bobo.com.taolehui.home.model.event;

import bobo.com.taolehui.home.model.bean.ReleaseGetListItem;
import bobo.general.common.model.BaseEvent;

import java.util.List;

public class GetUploadNewInfoEvent extends BaseEvent {

    private List<ReleaseGetListItem> releaselist;

    public GetUploadNewInfoEvent(List<ReleaseGetListItem> releaselist) {
        this.releaselist = releaselist;
    }

    public List<ReleaseGetListItem> getReleaseList() {
        return releaselist;
    }
}
