/*
 * device_type is a plain int that stays 0 unless setDevice_type is called, so the caller must set
 * 2 itself.
 */
package bobo.com.taolehui.user.model.params;

/**
 * Binds this device's push token to the user; device_type 2 is Android.
 */
public class PushMsgBindParams {

    private String device_token;
    private int device_type;

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }
}
