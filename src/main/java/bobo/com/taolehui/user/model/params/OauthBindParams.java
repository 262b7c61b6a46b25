/*
 * mobile and code prove the phone, while openid and accesstoken name the WeChat login. All four
 * are set separately, have no getters, and stay null if skipped.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Binds a WeChat login (openid, accesstoken) to a mobile checked by SMS code.
 */
public class OauthBindParams {

    private String mobile;
    private String code;
    private String openid;
    private String accesstoken;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
