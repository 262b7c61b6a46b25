// Stand-in for the shop's server: the "sms.*" gateway methods; texts go to the log instead of a phone.
package gateway;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.regex.Pattern;

/** Verification codes by SMS. Send types: 1 login, 2 bind a WeChat account, 3 pay password, 8 bank card. */
final class SmsMethods {

    static final String BAD_MOBILE = "2001";
    static final String WRONG_CODE = "2002";
    static final String EXPIRED_CODE = "2003";

    static final int TYPE_LOGIN = 1;

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Random RANDOM = new Random();

    private SmsMethods() {
    }

    static void register(GatewayServer server) {
        server.on("sms.send", SmsMethods::send);
    }

    static boolean isMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    /** Makes a 6-digit code for the phone and send type, valid for settings.sms_code_minutes. */
    static Object send(GatewayServer.Call call) {
        String mobile = call.str("mobile");
        if (!isMobile(mobile)) {
            throw new GatewayServer.Fault(BAD_MOBILE, "手机号码格式不正确");
        }
        int type = call.integer("sendType", 0);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        long minutes = call.state.setting("sms_code_minutes");
        call.state.smsCodes.put(mobile + "/" + type,
                new GatewayState.SmsCode(code, System.currentTimeMillis() + minutes * 60000L));
        call.state.lastSms.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": " + code);
        return new JsonObject();
    }

    /** Checks and uses up the code sent to the phone for that send type; refuses a wrong or old one. */
    static void useCode(GatewayState state, String mobile, int type, String code) {
        String key = mobile + "/" + type;
        GatewayState.SmsCode sent = state.smsCodes.get(key);
        if (sent == null || !sent.code.equals(code)) {
            throw new GatewayServer.Fault(WRONG_CODE, "验证码错误");
        }
        state.smsCodes.remove(key);
        if (sent.expiresAt < System.currentTimeMillis()) {
            throw new GatewayServer.Fault(EXPIRED_CODE, "验证码已过期，请重新获取");
        }
    }
}
