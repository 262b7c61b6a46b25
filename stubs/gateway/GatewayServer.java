// Stand-in for the shop's gateway server (its real server can't be had): answers the app's signed
// "POST /api/gateway" calls from in-memory state seeded by gateway/data.json.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP front: reads the CommonParams envelope, checks its sign, finds the caller's member by token
 * and hands the call to the method registered under its name. Answers BaseResponse envelopes.
 */
public class GatewayServer {

    public static final String OK = "0";
    public static final String NO_DATA = "1000";
    public static final String BAD_REQUEST = "1001";
    public static final String BAD_SIGN = "1002";
    public static final String UNKNOWN_METHOD = "1004";
    public static final String LOGIN_AGAIN = "1009";
    public static final String SERVER_ERROR = "9999";

    /** One gateway method: answers a payload (serialized into "data"), or null for "no data". */
    public interface Method {
        Object answer(Call call);
    }

    /** A refusal: its code and msg go back to the app. */
    public static class Fault extends RuntimeException {
        public final String code;

        public Fault(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a method sees it. */
    public static class Call {
        public final GatewayServer server;
        public final GatewayState state;
        public final String method;
        public final String token;
        public final JsonObject params;
        private final JsonObject member;

        Call(GatewayServer server, String method, String token, JsonObject params, JsonObject member) {
            this.server = server;
            this.state = server.state;
            this.method = method;
            this.token = token;
            this.params = params;
            this.member = member;
        }

        /** The caller's member record; never null in methods registered with onMember. */
        public JsonObject member() {
            return member;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public long num(String name, long def) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return def;
            }
            try {
                return e.getAsLong();
            } catch (NumberFormatException ex) {
                throw new Fault(BAD_REQUEST, "参数" + name + "不是数字");
            }
        }

        public int integer(String name, int def) {
            return (int) num(name, def);
        }
    }

    private static class Entry {
        final Method method;
        final boolean member;

        Entry(Method method, boolean member) {
            this.method = method;
            this.member = member;
        }
    }

    private final GatewayState state;
    private final Map<String, Entry> methods = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;

    GatewayServer() {
        state = GatewayState.load();
        SysMethods.register(this);
        SmsMethods.register(this);
        OauthMethods.register(this);
        AccountMethods.register(this);
        GoodsMethods.register(this);
        CartMethods.register(this);
        HuodongMethods.register(this);
        WxLoginMethods.register(this);
        AccountSetMethods.register(this);
        FollowMethods.register(this);
        AddressMethods.register(this);
        JingjiaMethods.register(this);
        ReserveMethods.register(this);
        OrderMethods.register(this);
        MoneyMethods.register(this);
        MyMethods.register(this);
        ForwardMethods.register(this);
        HtmlRelayMethods.register(this);
        PushMsgMethods.register(this);
        LogMethods.register(this);
    }

    /** Registers a method anyone may call (names are matched without regard to case). */
    public void on(String name, Method method) {
        methods.put(name.toLowerCase(Locale.ROOT), new Entry(method, false));
    }

    /** Registers a method that needs a live session; without one the app gets "1009". */
    public void onMember(String name, Method method) {
        methods.put(name.toLowerCase(Locale.ROOT), new Entry(method, true));
    }

    public static void main(String[] args) {
        GatewayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("gateway listening at " + server.url());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static GatewayServer start(int port) {
        GatewayServer server = new GatewayServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        server.http.createContext("/api/", server::exchange);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public GatewayState state() {
        return state;
    }

    /** The last SMS text sent to this phone, or null. */
    public String lastSms(String mobile) {
        synchronized (state) {
            return state.lastSms.get(mobile);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod()) || !"/api/gateway".equals(ex.getRequestURI().getPath())) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = gson.toJson(answer(readAll(ex.getRequestBody()))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /** Answers one envelope body with a BaseResponse envelope. */
    JsonObject answer(String body) {
        String method = "?";
        JsonObject reply;
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            method = field(req, "method");
            String token = field(req, "token");
            String initData = field(req, "init_data");
            String sign = md5(method + token + field(req, "timestamp") + initData);
            if (method.isEmpty()) {
                throw new Fault(BAD_REQUEST, "缺少接口名");
            }
            if (!sign.equals(field(req, "sign"))) {
                throw new Fault(BAD_SIGN, "签名错误");
            }
            Entry entry = methods.get(method.toLowerCase(Locale.ROOT));
            if (entry == null) {
                throw new Fault(UNKNOWN_METHOD, "不支持的接口：" + method);
            }
            JsonObject params = initData.isEmpty() ? new JsonObject() : JsonParser.parseString(initData).getAsJsonObject();
            Object data;
            synchronized (state) {
                JsonObject member = state.memberByToken(token);
                if (entry.member && member == null) {
                    throw new Fault(LOGIN_AGAIN, "登录已失效，请重新登录");
                }
                data = entry.method.answer(new Call(this, method, token, params, member));
            }
            boolean empty = data == null
                    || data instanceof Collection && ((Collection<?>) data).isEmpty()
                    || data instanceof JsonArray && ((JsonArray) data).size() == 0;
            reply = empty ? reply(NO_DATA, "暂无数据", "") : reply(OK, "成功", gson.toJson(data));
        } catch (Fault f) {
            reply = reply(f.code, f.getMessage(), "");
        } catch (JsonParseException | IllegalStateException e) {
            reply = reply(BAD_REQUEST, "请求格式错误", "");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply(SERVER_ERROR, "服务器内部错误", "");
        }
        System.out.println("[gateway] " + method + " -> " + reply.get("code").getAsString()
                + (OK.equals(reply.get("code").getAsString()) ? "" : " " + reply.get("msg").getAsString()));
        return reply;
    }

    private static JsonObject reply(String code, String msg, String data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.addProperty("data", data);
        return r;
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
