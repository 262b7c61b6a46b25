/*
 * Setter only, so nickname leaves only through serialization.
 */
package bobo.com.taolehui.user.model.params;

/**
 * New nickname.
 */
public class AccountEditNickParams {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
