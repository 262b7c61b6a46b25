/*
 * Wraps a list of ForwardItem entries held in syslist, read and written through getSysList and
 * setSysList; the list is null until set.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.user.model.bean.ForwardItem;

import java.util.List;

public class SysConfigGetListResponse {

    private List<ForwardItem> syslist;

    public List<ForwardItem> getSysList() {
        return syslist;
    }

    public void setSysList(List<ForwardItem> syslist) {
        this.syslist = syslist;
    }
}
