// Stand-in for the shop's server: the "account.*" gateway methods (the member's own account).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Member accounts. A member is a record of the "members" list, starting from data.json "member_defaults". */
final class AccountMethods {

    private AccountMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.getinfo", AccountMethods::getInfo);
    }

    /** Adds a member for the phone: the defaults, a new uid, and a name from the phone's last digits. */
    static JsonObject newMember(GatewayState state, String mobile) {
        JsonObject m = state.config("member_defaults").deepCopy();
        long uid = state.nextId("members", "uid", state.setting("first_uid"));
        m.addProperty("uid", uid);
        m.addProperty("mobile", mobile);
        m.addProperty("membername", "用户" + mobile.substring(mobile.length() - 4));
        m.addProperty("replacebuyerno", String.valueOf(uid));
        state.list("members").add(m);
        return m;
    }

    /**
     * The member's record (without the pay password) with its level's name, the list of levels
     * (data.json "levels") and the My tab's counters, each the count of the list its entry opens.
     */
    static Object getInfo(GatewayServer.Call call) {
        JsonObject r = call.member().deepCopy();
        r.remove("paypwd");
        long uid = r.get("uid").getAsLong();
        r.addProperty("waitpayorder_num", OrderMethods.ordersOf(call.state, uid, OrderMethods.UNPAID).size());
        r.addProperty("paysucc_order_num", OrderMethods.ordersOf(call.state, uid, OrderMethods.PAID).size());
        r.addProperty("placeing_num", ReserveMethods.placesOf(call.state, uid, ReserveMethods.QUOTING).size());
        r.addProperty("waitpayplace_num", ReserveMethods.placesOf(call.state, uid, ReserveMethods.ACCEPTED).size());
        r.addProperty("jingjiazhong_num", JingjiaMethods.myLots(call.state, call.member(), 0).size());
        r.addProperty("jingjiachengjiao_num", JingjiaMethods.myLots(call.state, call.member(), 2).size());
        JsonArray levels = call.state.array("levels");
        int level = r.get("memberlevel").getAsInt();
        for (JsonElement e : levels) {
            if (e.getAsJsonObject().get("member_level").getAsInt() == level) {
                r.addProperty("member_level_name", e.getAsJsonObject().get("member_name").getAsString());
            }
        }
        r.add("levellist", levels);
        return r;
    }
}
