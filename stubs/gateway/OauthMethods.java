// Stand-in for the shop's server: the "oauth.*" gateway methods (log in, sessions).
package gateway;

import com.google.gson.JsonObject;

/** Logging in with a phone number and an SMS code. */
final class OauthMethods {

    private OauthMethods() {
    }

    static void register(GatewayServer server) {
        server.on("oauth.login", OauthMethods::login);
    }

    /**
     * Checks the login code sent to the phone, creates the member on first login and opens a
     * session. Answers LoginResponse's fields; isfirstlogin is 1 when the member was just created.
     */
    static Object login(GatewayServer.Call call) {
        String mobile = call.str("mobile");
        if (!SmsMethods.isMobile(mobile)) {
            throw new GatewayServer.Fault(SmsMethods.BAD_MOBILE, "手机号码格式不正确");
        }
        SmsMethods.useCode(call.state, mobile, SmsMethods.TYPE_LOGIN, call.str("code"));
        JsonObject member = call.state.find("members", "mobile", mobile);
        boolean first = member == null;
        if (first) {
            member = AccountMethods.newMember(call.state, mobile);
        }
        long uid = member.get("uid").getAsLong();

        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("token", call.state.openSession(uid));
        r.addProperty("mobile", mobile);
        r.addProperty("membername", member.get("membername").getAsString());
        r.addProperty("memberlevel", member.get("memberlevel").getAsString());
        r.addProperty("isfirstlogin", first ? 1 : 0);
        return r;
    }
}
