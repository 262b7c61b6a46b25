/*
 * Carries the user's id, mobile, nickname, member name and member level name. It has setters and
 * no getters, so the fields leave only through serialization.
 */
package bobo.com.taolehui.order.model.bean;

/**
 * The user as handed to the web pages (serialized with Gson).
 */
public class UserInfo {

    /**
     * Zero until setUid is called.
     */
    private long uid;
    private String mobile;
    private String nickname;
    private String membername;
    private String member_level_name;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public void setMember_level_name(String member_level_name) {
        this.member_level_name = member_level_name;
    }
}
