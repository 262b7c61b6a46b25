package bobo.com.taolehui.user;


import bobo.general.common.config.CMemoryData;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayServer;
import gateway.GatewayState;

/**
 * Test fixture: a member on the stand-in server with a live session that the app uses.
 */
final class Accounts {

    private Accounts() {
    }

    /** Adds a member with this phone (as a first login would) and logs the app in as it. */
    static void signIn(GatewayServer server, long uid, String mobile) {
        GatewayState state = server.state();
        synchronized (state) {
            JsonObject m = state.config("member_defaults").deepCopy();
            m.addProperty("uid", uid);
            m.addProperty("mobile", mobile);
            m.addProperty("membername", "用户" + mobile.substring(7));
            m.addProperty("replacebuyerno", String.valueOf(uid));
            state.list("members").add(m);
            CMemoryData.setSessionId(state.openSession(uid));
        }
        CMemoryData.setUserId(String.valueOf(uid));
        CMemoryData.setUserMobile(mobile);
    }

    /** Copies of the records of a list of the server's state, read under its lock. */
    static List<JsonObject> list(GatewayServer server, String name) {
        GatewayState state = server.state();
        synchronized (state) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : state.list(name)) {
                copy.add(o.deepCopy());
            }
            return copy;
        }
    }

    /** A copy of the member's record. */
    static JsonObject member(GatewayServer server, long uid) {
        GatewayState state = server.state();
        synchronized (state) {
            return state.find("members", "uid", uid).deepCopy();
        }
    }
}
