// Stand-in for the shop's server: "oauth.wxlogin" and "oauth.bind" (log in with WeChat). WeChat's own
// sign-in service is stood in for by data.json "wx_auth_codes": the codes it knows, each for one WeChat account.
package gateway;

import com.google.gson.JsonObject;

import java.util.UUID;

/** WeChat login: trades a WeChat code for the account, then logs in or binds the account to a phone. */
final class WxLoginMethods {

    static final String WX_REFUSED = "3001";
    static final String WX_TOKEN_INVALID = "3002";
    static final String WX_BOUND_ELSEWHERE = "3003";

    /** Send type of the SMS code that confirms a bind. */
    static final int TYPE_BIND = 2;

    private WxLoginMethods() {
    }

    static void register(GatewayServer server) {
        server.on("oauth.wxlogin", WxLoginMethods::wxLogin);
        server.on("oauth.bind", WxLoginMethods::bind);
    }

    /**
     * Uses up the code (WeChat codes are good once) and hands out an access token for its account.
     * A member bound to the account gets a session (isfirstlogin 0); otherwise isfirstlogin is 1 and
     * the app goes on to bind a phone with the openid and access token returned.
     */
    static Object wxLogin(GatewayServer.Call call) {
        JsonObject auth = call.state.find("wx_auth_codes", "code", call.str("code"));
        if (auth == null || call.str("code").isEmpty()) {
            throw new GatewayServer.Fault(WX_REFUSED, "微信授权失败，请重新授权");
        }
        call.state.list("wx_auth_codes").remove(auth);
        String openid = auth.get("openid").getAsString();
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        JsonObject grant = new JsonObject();
        grant.addProperty("accesstoken", accessToken);
        grant.addProperty("openid", openid);
        grant.addProperty("nickname", auth.get("nickname").getAsString());
        call.state.list("wx_grants").add(grant);

        JsonObject member = call.state.find("members", "openid", openid);
        if (member == null) {
            JsonObject r = new JsonObject();
            r.addProperty("isfirstlogin", 1);
            r.addProperty("openid", openid);
            r.addProperty("accesstoken", accessToken);
            return r;
        }
        return loggedIn(call.state, member, 0);
    }

    /**
     * Binds the WeChat account behind the access token to the phone whose bind code (SMS type 2) is
     * given: the phone's member, or a new one named after the WeChat account, then logs in.
     */
    static Object bind(GatewayServer.Call call) {
        String mobile = call.str("mobile");
        if (!SmsMethods.isMobile(mobile)) {
            throw new GatewayServer.Fault(SmsMethods.BAD_MOBILE, "手机号码格式不正确");
        }
        JsonObject grant = call.state.find("wx_grants", "accesstoken", call.str("accesstoken"));
        if (grant == null || call.str("accesstoken").isEmpty()
                || !grant.get("openid").getAsString().equals(call.str("openid"))) {
            throw new GatewayServer.Fault(WX_TOKEN_INVALID, "微信授权已失效，请重新授权");
        }
        String openid = grant.get("openid").getAsString();
        JsonObject member = call.state.find("members", "mobile", mobile);
        if (member != null && member.has("openid") && !openid.equals(member.get("openid").getAsString())) {
            throw new GatewayServer.Fault(WX_BOUND_ELSEWHERE, "该手机号已绑定其他微信");
        }
        SmsMethods.useCode(call.state, mobile, TYPE_BIND, call.str("code"));
        boolean first = member == null;
        if (first) {
            member = AccountMethods.newMember(call.state, mobile);
            if (!grant.get("nickname").getAsString().isEmpty()) {
                member.addProperty("membername", grant.get("nickname").getAsString());
            }
        }
        member.addProperty("openid", openid);
        return loggedIn(call.state, member, first ? 1 : 0);
    }

    /** LoginResponse's fields for the member, with a new session. */
    private static JsonObject loggedIn(GatewayState state, JsonObject member, int first) {
        long uid = member.get("uid").getAsLong();
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("token", state.openSession(uid));
        r.addProperty("mobile", member.get("mobile").getAsString());
        r.addProperty("membername", member.get("membername").getAsString());
        r.addProperty("memberlevel", member.get("memberlevel").getAsString());
        r.addProperty("openid", member.get("openid").getAsString());
        r.addProperty("isfirstlogin", first);
        return r;
    }
}
