// Stand-in for the shop's server: the My tab's invitation code ("account.writeinvitecode").
package gateway;

import com.google.gson.JsonObject;

/**
 * A member's invitation code is their buyer number (replacebuyerno, shown on their My tab). A new
 * member may enter someone else's code once; that member becomes their inviter (inviter_uid).
 */
final class MyMethods {

    private MyMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.writeinvitecode", MyMethods::writeInviteCode);
    }

    /** Records the inviter whose code was entered; answers the inviter's uid and name. */
    static Object writeInviteCode(GatewayServer.Call call) {
        String code = call.str("code").trim();
        if (code.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入邀请码");
        }
        JsonObject me = call.member();
        if (me.has("inviter_uid")) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "您已填写过邀请码");
        }
        JsonObject inviter = call.state.find("members", "replacebuyerno", code);
        if (inviter == null) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "邀请码不存在");
        }
        if (inviter.get("uid").getAsLong() == me.get("uid").getAsLong()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "不能填写自己的邀请码");
        }
        me.add("inviter_uid", inviter.get("uid"));
        me.addProperty("invite_time", OrderMethods.format(System.currentTimeMillis()));
        JsonObject r = new JsonObject();
        r.add("inviter_uid", inviter.get("uid"));
        r.add("inviter_name", inviter.get("membername"));
        return r;
    }
}
