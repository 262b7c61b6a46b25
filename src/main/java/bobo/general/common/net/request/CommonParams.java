/*
 * Gson serializes these fields as the request body. init_data already holds the business params as
 * a JSON string, so the whole payload is covered by the signature.
 */
package bobo.general.common.net.request;

import bobo.general.common.utils.MD5;

import com.google.gson.annotations.SerializedName;

/**
 * The signed body of every gateway request. T is the type of the params object that init_data
 * holds serialized as a JSON string.
 */
public class CommonParams<T> {
    private String method;
    private String token;
    private long timestamp;
    private String version;
    @SerializedName("init_data")
    private String initData;
    private String sign;

    public CommonParams(String method, String token, long timestamp, String version, String initData) {
        this.method = method;
        this.token = token;
        this.timestamp = timestamp;
        this.version = version;
        this.initData = initData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInitData(String initData) {
        this.initData = initData;
    }

    /**
     * Signs the current fields; call it after the last change.
     */
    public void toSign() {
        // MD5 of method, token, the seconds timestamp and the init data, joined with no separator.
        // The version field is not part of it.
        sign = MD5.Md5(method + token + timestamp + initData);
    }
}
