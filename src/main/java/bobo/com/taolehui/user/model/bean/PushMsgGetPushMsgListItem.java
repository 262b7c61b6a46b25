/*
 * Holds one pushed message as plain fields: its id, text, title, image and link fields, several
 * times kept as strings, and integer codes for type, read state, receiver and target. Each field
 * has a getter and setter with no checks. Unset fields stay 0 or null.
 */
package bobo.com.taolehui.user.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies unreadable. Every field is a primitive or a
 * String, so the whole object can be serialized.
 */
public class PushMsgGetPushMsgListItem implements Serializable {
    private long id; //消息的id
    private String createtime; //创建时间
    private String imgurl; //图片地址
    /**
     * Read state is an int rather than a boolean, and its codes are not defined here, so compare
     * it against the values the source sends.
     */
    private int isread;//是否已读
    private String msgtext;//内容
    private String msgtitle;//标题
    private int msgtype;//消息类型
    private String pushtime;//发送时间
    private String readtime; //阅读时间
    private int receivetype; // 接受对象类型
    private String urladdress; //跳转地址
    private String urlname; //链接名称
    private int totypenum;//跳转业务类型

    public int getTotypenum() {
        return totypenum;
    }

    public void setTotypenum(int totypenum) {
        this.totypenum = totypenum;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public int getIsread() {
        return isread;
    }

    public int getReceivetype() {
        return receivetype;
    }

    public long getId() {
        return id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMsgtext() {
        return msgtext;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getPushtime() {
        return pushtime;
    }

    public String getReadtime() {
        return readtime;
    }

    public String getUrladdress() {
        return urladdress;
    }

    public String getUrlname() {
        return urlname;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setMsgtext(String msgtext) {
        this.msgtext = msgtext;
    }

    public void setMsgtitle(String msgtitle) {
        this.msgtitle = msgtitle;
    }

    public void setPushtime(String pushtime) {
        this.pushtime = pushtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public void setReceivetype(int receivetype) {
        this.receivetype = receivetype;
    }

    public void setUrladdress(String urladdress) {
        this.urladdress = urladdress;
    }

    public void setUrlname(String urlname) {
        this.urlname = urlname;
    }
}
