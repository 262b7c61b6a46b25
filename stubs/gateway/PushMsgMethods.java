// Stand-in for the shop's server: the "pushmsg.*" gateway methods (a member's push messages, push binding).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages live in the "pushmsgs" list, one record per message with the member's uid. A member's
 * first call gives them the messages of data.json "pushmsg_welcome" (noted in "pushmsg_seeded").
 * Device bindings live in "pushmsg_devices", one per member.
 */
public final class PushMsgMethods {

    /** msgtype asking for every type. */
    static final int ALL_TYPES = -10;

    private PushMsgMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("pushmsg.getpushmsglist", PushMsgMethods::getList);
        server.onMember("pushmsg.readpushmsg", PushMsgMethods::read);
        server.onMember("pushmsg.bindmemberpush", PushMsgMethods::bind);
    }

    /**
     * One page (pageindex from 1, pagerows per page) of the member's messages of msgtype (-10: all),
     * newest first, with allrows, allpages and notreadrows (unread among them). A page past the end: no data.
     */
    static Object getList(GatewayServer.Call call) {
        int type = call.integer("msgtype", ALL_TYPES);
        int page = Math.max(1, call.integer("pageindex", 1));
        int rows = Math.max(1, call.integer("pagerows", 15));
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonObject m : messagesOf(call.state, uid(call))) {
            if (type == ALL_TYPES || m.get("msgtype").getAsInt() == type) {
                mine.add(0, m); // ids grow with time: newest first
                if (m.get("isread").getAsInt() == 0) {
                    unread++;
                }
            }
        }
        int from = (page - 1) * rows;
        if (from >= mine.size()) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : mine.subList(from, Math.min(from + rows, mine.size()))) {
            JsonObject item = m.deepCopy();
            item.remove("uid");
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("allrows", mine.size());
        r.addProperty("allpages", (mine.size() + rows - 1) / rows);
        r.addProperty("notreadrows", unread);
        r.add("list", list);
        return r;
    }

    /** Marks the member's message msgid read, or all of them for msgid 0; answers the unread count left. */
    static Object read(GatewayServer.Call call) {
        long id = call.num("msgid", -1);
        List<JsonObject> mine = messagesOf(call.state, uid(call));
        boolean found = false;
        for (JsonObject m : mine) {
            if (id == 0 || m.get("id").getAsLong() == id) {
                found = true;
                if (m.get("isread").getAsInt() == 0) {
                    m.addProperty("isread", 1);
                    m.addProperty("readtime", OrderMethods.format(System.currentTimeMillis()));
                }
            }
        }
        if (!found && id != 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "消息不存在");
        }
        int unread = 0;
        for (JsonObject m : mine) {
            unread += m.get("isread").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject r = new JsonObject();
        r.addProperty("notreadrows", unread);
        return r;
    }

    /** Binds the device's push registration id to the member (a device belongs to one member at a time). */
    static Object bind(GatewayServer.Call call) {
        String token = call.str("device_token");
        if (token.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "缺少设备号");
        }
        long uid = uid(call);
        List<JsonObject> devices = call.state.list("pushmsg_devices");
        devices.removeIf(d -> d.get("uid").getAsLong() == uid || d.get("device_token").getAsString().equals(token));
        JsonObject d = new JsonObject();
        d.addProperty("uid", uid);
        d.addProperty("device_token", token);
        d.addProperty("device_type", call.integer("device_type", 0));
        devices.add(d);
        return new JsonObject();
    }

    /** The registration id bound to the member, or null. */
    public static String deviceOf(GatewayState state, long uid) {
        JsonObject d = state.find("pushmsg_devices", "uid", uid);
        return d == null ? null : d.get("device_token").getAsString();
    }

    /** Adds a new unread message for the member, as the back office sends one; answers its record. */
    public static JsonObject send(GatewayState state, long uid, String title, String text, int msgtype) {
        messagesOf(state, uid);
        JsonObject m = new JsonObject();
        m.addProperty("msgtitle", title);
        m.addProperty("msgtext", text);
        m.addProperty("msgtype", msgtype);
        return add(state, uid, m);
    }

    private static long uid(GatewayServer.Call call) {
        return call.member().get("uid").getAsLong();
    }

    /** The member's live message records, oldest first; seeded from data.json on first use. */
    private static List<JsonObject> messagesOf(GatewayState state, long uid) {
        if (state.find("pushmsg_seeded", "uid", uid) == null) {
            JsonObject seeded = new JsonObject();
            seeded.addProperty("uid", uid);
            state.list("pushmsg_seeded").add(seeded);
            for (JsonElement e : state.array("pushmsg_welcome")) {
                add(state, uid, e.getAsJsonObject());
            }
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : state.list("pushmsgs")) {
            if (m.get("uid").getAsLong() == uid) {
                mine.add(m);
            }
        }
        return mine;
    }

    private static JsonObject add(GatewayState state, long uid, JsonObject fields) {
        JsonObject m = new JsonObject();
        m.addProperty("id", state.nextId("pushmsgs", "id", 1));
        m.addProperty("uid", uid);
        m.addProperty("msgtitle", "");
        m.addProperty("msgtext", "");
        m.addProperty("msgtype", 1);
        m.addProperty("imgurl", "");
        m.addProperty("urlname", "");
        m.addProperty("urladdress", "");
        m.addProperty("totypenum", 0);
        m.addProperty("receivetype", 1);
        for (String key : fields.keySet()) {
            m.add(key, fields.get(key).deepCopy());
        }
        String now = OrderMethods.format(System.currentTimeMillis());
        m.addProperty("createtime", now);
        m.addProperty("pushtime", now);
        m.addProperty("isread", 0);
        m.addProperty("readtime", "");
        state.list("pushmsgs").add(m);
        return m;
    }
}
