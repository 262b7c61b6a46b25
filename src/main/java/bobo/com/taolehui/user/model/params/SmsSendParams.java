/*
 * Carries an SMS request: the mobile number as a String and an int send type, stored without any
 * format or range check.
 */
package bobo.com.taolehui.user.model.params;

public class SmsSendParams {
    private String mobile;
    private int sendType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
}
