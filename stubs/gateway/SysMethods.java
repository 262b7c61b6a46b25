// Stand-in for the shop's server: the "sysconfig.*" gateway methods (system configuration).
package gateway;

import com.google.gson.JsonObject;

/** System configuration methods. */
final class SysMethods {

    private SysMethods() {
    }

    static void register(GatewayServer server) {
        server.on("sysconfig.checkversion", SysMethods::checkVersion);
    }

    /**
     * The latest release for the client's system_type (data.json "version", keyed by system type).
     * isforced is 1 when the client is older than the latest and either that release is marked
     * forced or the client is below lastforceinnoversion, the oldest build still allowed; the
     * download address is given only when there is an update. No release for that system: no data.
     */
    static Object checkVersion(GatewayServer.Call call) {
        JsonObject latest = call.state.config("version").getAsJsonObject(call.str("system_type"));
        if (latest == null) {
            return null;
        }
        int client = call.integer("inno_version", 0);
        int newest = latest.get("innoversion").getAsInt();
        int lastForced = latest.get("lastforceinnoversion").getAsInt();
        boolean update = client < newest;
        boolean forced = update && (latest.get("forced").getAsInt() == 1 || client < lastForced);

        JsonObject r = new JsonObject();
        r.addProperty("systemtype", call.integer("system_type", 0));
        r.addProperty("innoversion", newest);
        r.addProperty("systemversion", latest.get("systemversion").getAsString());
        r.addProperty("lastforceinnoversion", lastForced);
        r.addProperty("isforced", forced ? 1 : 0);
        r.addProperty("dowloadaddress", update ? latest.get("dowloadaddress").getAsString() : "");
        return r;
    }
}
