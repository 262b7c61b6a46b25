/*
 * Getters only, and respdata stays a raw string, so the reader uses channeltype to decide whether
 * to use it as is or parse it into WXData. WXData is static, so it can be created without an outer
 * instance.
 */
package bobo.com.taolehui.user.model.response;

import bobo.com.taolehui.order.model.response.WXRespData;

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
     * WeChat Pay request fields as signed by the server: the same as an order's.
     */
    public static class WXData extends WXRespData {
    }
}
