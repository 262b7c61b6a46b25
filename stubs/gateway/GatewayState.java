// Stand-in for the shop's server's storage: everything lives in memory, seeded from gateway/data.json.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Members, sessions, SMS codes, and one list of records per area, made on first use and filled from
 * the array of that name in data.json if there is one (e.g. "goods"); objects in data.json
 * ("settings", "version", ...) are read as configs.
 * Callers hold the lock of this object (GatewayServer does so around every method).
 */
public class GatewayState {

    public static class Session {
        public final long uid;
        public final long expiresAt;

        Session(long uid, long expiresAt) {
            this.uid = uid;
            this.expiresAt = expiresAt;
        }
    }

    public static class SmsCode {
        public final String code;
        public final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final JsonObject data;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** token → session */
    public final Map<String, Session> sessions = new HashMap<>();
    /** mobile + "/" + send type → code */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** mobile → last SMS text */
    public final Map<String, String> lastSms = new HashMap<>();

    GatewayState(JsonObject data) {
        this.data = data;
    }

    static GatewayState load() {
        InputStream in = GatewayState.class.getClassLoader().getResourceAsStream("gateway/data.json");
        if (in == null) {
            throw new IllegalStateException("gateway/data.json is not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new GatewayState(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A config object of data.json, e.g. "version"; an empty one when absent. */
    public JsonObject config(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A number in data.json's "settings". */
    public long setting(String name) {
        return config("settings").get(name).getAsLong();
    }

    /** The live records of an area, first filled from the array of that name in data.json. */
    public List<JsonObject> list(String name) {
        List<JsonObject> list = lists.get(name);
        if (list == null) {
            list = new ArrayList<>();
            JsonElement e = data.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(item.getAsJsonObject().deepCopy());
                }
            }
            lists.put(name, list);
        }
        return list;
    }

    /** The first record of a list whose field equals the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonObject o : list(list)) {
            JsonElement e = o.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest id in a list, at least first. */
    public long nextId(String list, String idField, long first) {
        long next = first;
        for (JsonObject o : list(list)) {
            JsonElement e = o.get(idField);
            if (e != null && !e.isJsonNull()) {
                next = Math.max(next, e.getAsLong() + 1);
            }
        }
        return next;
    }

    /** A copy of an array in data.json (e.g. "levels"). */
    public JsonArray array(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** A new session token for the member, valid for settings.session_days. */
    public String openSession(long uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(uid, System.currentTimeMillis() + setting("session_days") * 86400000L));
        return token;
    }

    /** The member behind a live token, or null (an expired session is dropped). */
    public JsonObject memberByToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return find("members", "uid", s.uid);
    }
}
