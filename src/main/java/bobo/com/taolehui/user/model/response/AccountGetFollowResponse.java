/*
 * Wraps the returned follow list as a List of FollowListItem; the list reference is stored as
 * given and is null until set.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.user.model.bean.FollowListItem;

import java.util.List;

public class AccountGetFollowResponse {
    private List<FollowListItem> list;

    public void setList(List<FollowListItem> list){
        this.list = list;
    }
    public List<FollowListItem> getList(){
        return this.list;
    }
}
