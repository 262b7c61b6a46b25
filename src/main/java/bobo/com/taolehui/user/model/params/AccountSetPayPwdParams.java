/*
 * Carries a pay-password change: the new password, a repeat of it and a code. Nothing here
 * compares paypwd with confirmpaypwd or checks the code; each value is stored exactly as set.
 */
package bobo.com.taolehui.user.model.params;

public class AccountSetPayPwdParams {

    private String paypwd;
    private String code;
    private String confirmpaypwd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public String getConfirmpaypwd() {
        return confirmpaypwd;
    }

    public void setConfirmpaypwd(String confirmpaypwd) {
        this.confirmpaypwd = confirmpaypwd;
    }
}
