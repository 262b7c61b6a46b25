/*
 * It has a setter and no getter, so code is read only when serialized.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Invite code entered by the user.
 */
public class AccountWriteInviteCodeParams {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
