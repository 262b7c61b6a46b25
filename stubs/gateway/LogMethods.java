// Stand-in for the shop's server: "sysconfig.addlog" (crash logs the app uploads).
package gateway;

import com.google.gson.JsonObject;

/** Uploaded logs are kept in the "app_logs" list, with the uploader's uid when a session came along. */
final class LogMethods {

    private LogMethods() {
    }

    static void register(GatewayServer server) {
        server.on("sysconfig.addlog", LogMethods::addLog);
    }

    /** Stores one log text; answers its id. An empty text is refused. */
    static Object addLog(GatewayServer.Call call) {
        String content = call.str("content");
        if (content.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "日志内容为空");
        }
        JsonObject log = new JsonObject();
        long id = call.state.nextId("app_logs", "id", 1);
        log.addProperty("id", id);
        log.addProperty("uid", call.member() == null ? 0 : call.member().get("uid").getAsLong());
        log.addProperty("content", content);
        log.addProperty("time", OrderMethods.format(System.currentTimeMillis()));
        call.state.list("app_logs").add(log);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        return r;
    }
}
