package bobo.com.taolehui.user.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Top-up reply: channeltype 1 Alipay (respdata is the order string), 2 WeChat (respdata is WXData JSON).
 */
public class AccountChargeResponse {

    private int channeltype;
    private String respdata;

    public int getChanneltype() {
        return channeltype;
    }

    public String getRespdata() {
        return respdata;
    }

    /**
     * WeChat Pay request fields as signed by the server.
     */
    public static class WXData {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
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
}
