package bobo.com.taolehui.forward;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import bobo.general.common.config.CMemoryData;
import gateway.GatewayState;

/** Members and sessions on the stand-in server, as a login leaves them. */
public final class Fixture {

    private Fixture() {
    }

    /** The time as the server writes it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A member with the server's defaults; with login true the app holds its session. */
    public static JsonObject member(GatewayState state, long uid, String mobile, boolean login) {
        synchronized (state) {
            JsonObject m = state.config("member_defaults").deepCopy();
            m.addProperty("uid", uid);
            m.addProperty("mobile", mobile);
            m.addProperty("membername", "用户" + mobile.substring(mobile.length() - 4));
            m.addProperty("replacebuyerno", String.valueOf(uid));
            state.list("members").add(m);
            if (login) {
                CMemoryData.setSessionId(state.openSession(uid));
                CMemoryData.setUserId(String.valueOf(uid));
            }
            return m;
        }
    }
}
