/*
 * Either field may be left unset; for the WeChat path mobile stays null and only code is filled.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Login by mobile and SMS code, or by WeChat code alone.
 */
public class LoginParams {

    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
