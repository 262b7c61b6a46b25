/*
 * Gson fills these fields from the reply. data is null when the reply has none, and onNext then
 * receives that null.
 */
package bobo.general.common.net.response;

/**
 * Reply envelope: code "0" is success and data the payload; any other code comes with msg.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
