/*
 * Event carrying a list of SysconfigGetAdResponse ad items, stored as passed in and returned by
 * getAdList without copying, so a null list passes through unchanged.
 */
package bobo.com.taolehui.home.model.event;

import bobo.com.taolehui.home.model.response.SysconfigGetAdResponse;
import bobo.general.common.model.BaseEvent;

import java.util.List;

public class ADEvent extends BaseEvent {

    private List<SysconfigGetAdResponse.AdListItem> adlist;

    public ADEvent(List<SysconfigGetAdResponse.AdListItem> adlist) {
        this.adlist = adlist;
    }

    public List<SysconfigGetAdResponse.AdListItem> getAdList() {
        return adlist;
    }
}
