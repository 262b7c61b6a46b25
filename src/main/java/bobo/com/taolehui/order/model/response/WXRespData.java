/*
 * Read-only holder of the signed WeChat Pay fields. With getters only, every value comes from the
 * parsed reply, and AccountChargeResponse.WXData reuses it for top-ups.
 */
package bobo.com.taolehui.order.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request fields as signed by the server (OrderPayResponse.respdata).
 */
public class WXRespData {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is package, which is a Java keyword, so Gson maps it to packageValue through
     * this annotation.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
