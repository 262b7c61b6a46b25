/*
 * Carries a pushed-message list query: a page index, a page size and an int message type. All
 * three are primitives, so any left unset is sent as 0, and none is range-checked.
 */
package bobo.com.taolehui.user.model.params;

public class PushMsgGetPushMsgListParams {
    private int pageindex;
    private int pagerows;
    private int msgtype;

    public int getPageindex() {
        return pageindex;
    }

    public int getPagerows() {
        return pagerows;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagerows(int pagerows) {
        this.pagerows = pagerows;
    }

    public int getMsgtype(){
        return msgtype;
    }

    public void setMsgtype(int msgtype){
        this.msgtype = msgtype;
    }

}
