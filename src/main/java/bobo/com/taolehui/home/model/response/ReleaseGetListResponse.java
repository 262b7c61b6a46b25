/*
 * Wraps a list of ReleaseGetListItem entries. getReleaselist returns null until setReleaselist
 * stores a list, and the stored list is the caller's own reference.
 */
package bobo.com.taolehui.home.model.response;

import bobo.com.taolehui.home.model.bean.ReleaseGetListItem;

import java.util.List;

public class ReleaseGetListResponse {
    private List<ReleaseGetListItem> releaselist;

    public List<ReleaseGetListItem> getReleaselist() {
        return releaselist;
    }

    public void setReleaselist(List<ReleaseGetListItem> releaselist) {
        this.releaselist = releaselist;
    }
}
