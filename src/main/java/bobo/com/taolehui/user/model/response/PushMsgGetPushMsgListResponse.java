/*
 * Holds one page of pushed messages with list totals: total rows, unread rows and total pages as
 * ints, beside the List of items.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.user.model.bean.PushMsgGetPushMsgListItem;

import java.util.List;

public class PushMsgGetPushMsgListResponse {

    private int allrows;
    private int notreadrows;
    private List<PushMsgGetPushMsgListItem> list;
    private int allpages;


    public void setList(List<PushMsgGetPushMsgListItem> list){
        this.list = list;
    }
    public void setAllrows(int allrows){
        this.allrows = allrows;
    }
    public void setAllpages(int allpages){
        this.allpages = allpages;
    }
    public int getAllrows(){
        return this.allrows;
    }
    public int getAllpages(){
        return this.allpages;
    }
    /**
     * Read and written as NotReadRows while the field is notreadrows, so accessor-based and
     * field-based mapping spell the key differently.
     */
    public int getNotReadRows(){
        return this.notreadrows;
    }
    public List<PushMsgGetPushMsgListItem> getList(){
        return this.list;
    }

    public void setNotReadRows(int notreadrows){
        this.notreadrows = notreadrows;
    }



}
