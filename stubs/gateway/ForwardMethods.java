// Stand-in for the shop's server: forwarding goods and sharing activities ("SysConfig.GetList",
// "sysconfig.write", "goods.getbatchlist", "goods.forward", "huodong.share").
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;


/**
 * Each member's forward settings (list "forward_configs", one record per config type, over the
 * defaults of data.json "forward_config_defaults"), the record of forwarded goods
 * ("goods_forwards") and of shared activities ("huodong_shares").
 */
final class ForwardMethods {

    private ForwardMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("SysConfig.GetList", ForwardMethods::configList);
        server.onMember("sysconfig.write", ForwardMethods::configWrite);
        server.onMember("goods.getbatchlist", ForwardMethods::batchList);
        server.onMember("goods.forward", ForwardMethods::goodsForward);
        server.onMember("huodong.share", ForwardMethods::huodongShare);
    }

    /**
     * The member's forward settings: every type of the defaults, in their order, each replaced by
     * what the member wrote for it.
     */
    static Object configList(GatewayServer.Call call) {
        long uid = call.member().get("uid").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonElement e : call.state.array("forward_config_defaults")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject own = config(call.state, uid, item.get("config_type").getAsInt());
            if (own != null) {
                item.add("config_content", own.get("config_content"));
            }
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("syslist", list);
        return r;
    }

    /**
     * Stores one setting of the member: config_type 1 picture type, 2 markup, 3 batch count (a JSON
     * list of options), 4 caption text (a JSON object). Answers the stored setting.
     */
    static Object configWrite(GatewayServer.Call call) {
        int type = call.integer("config_type", 0);
        JsonObject def = null;
        for (JsonElement e : call.state.array("forward_config_defaults")) {
            if (e.getAsJsonObject().get("config_type").getAsInt() == type) {
                def = e.getAsJsonObject();
            }
        }
        if (def == null) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "不支持的配置类型");
        }
        String content = call.str("config_content");
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(content);
        } catch (JsonParseException ex) {
            parsed = null;
        }
        if (parsed == null || (type == 4 ? !parsed.isJsonObject() : !parsed.isJsonArray())) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "配置内容格式错误");
        }
        long uid = call.member().get("uid").getAsLong();
        JsonObject own = config(call.state, uid, type);
        if (own == null) {
            own = new JsonObject();
            own.addProperty("uid", uid);
            own.addProperty("config_type", type);
            call.state.list("forward_configs").add(own);
        }
        own.addProperty("config_content", content);
        JsonObject r = new JsonObject();
        r.addProperty("config_type", type);
        r.add("config_name", def.get("config_name"));
        r.addProperty("config_content", content);
        return r;
    }

    private static JsonObject config(GatewayState state, long uid, int type) {
        for (JsonObject o : state.list("forward_configs")) {
            if (o.get("uid").getAsLong() == uid && o.get("config_type").getAsInt() == type) {
                return o;
            }
        }
        return null;
    }

    /**
     * The goods a batch forward picks from: an activity's goods (huodong_id), or else the goods
     * list with its filters; as many rows as the app asks for.
     */
    static Object batchList(GatewayServer.Call call) {
        return call.num("huodong_id", 0) > 0 ? HuodongMethods.goods(call) : GoodsMethods.list(call);
    }

    /**
     * Records one forward of each goods in goods_ids (comma separated, a trailing comma allowed)
     * by the member from device_type. Answers how many were recorded.
     */
    static Object goodsForward(GatewayServer.Call call) {
        long uid = call.member().get("uid").getAsLong();
        String now = OrderMethods.format(System.currentTimeMillis());
        int count = 0;
        for (String id : call.str("goods_ids").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            long goodsId = goodsId(id.trim());
            if (call.state.find("goods", "goods_id", goodsId) == null) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "商品不存在：" + goodsId);
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", uid);
            f.addProperty("goods_id", goodsId);
            f.addProperty("device_type", call.integer("device_type", 0));
            f.addProperty("create_time", now);
            call.state.list("goods_forwards").add(f);
            count++;
        }
        if (count == 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择要转发的商品");
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", count);
        return r;
    }

    private static long goodsId(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "商品编号不正确：" + text);
        }
    }

    /**
     * Makes a share page for an activity with the member's title, markup (add_rate, a fraction, at
     * most the member's max_add_rate) and whether the stock is hidden (no_store 1). Answers its url.
     */
    static Object huodongShare(GatewayServer.Call call) {
        long huodongId = call.num("huodong_id", 0);
        if (call.state.find("huodongs", "huodong_id", huodongId) == null) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "活动不存在");
        }
        String title = call.str("share_title").trim();
        if (title.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入分享标题");
        }
        JsonElement rate = call.params.get("add_rate");
        double addRate = rate == null || rate.isJsonNull() ? 0 : rate.getAsDouble();
        double max = call.member().get("max_add_rate").getAsDouble();
        if (addRate < 0 || addRate > max + 1e-9) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "你的会员等级支持的最大加价比例是" + max);
        }
        long id = call.state.nextId("huodong_shares", "share_id", 1);
        JsonObject s = new JsonObject();
        s.addProperty("share_id", id);
        s.addProperty("uid", call.member().get("uid").getAsLong());
        s.addProperty("huodong_id", huodongId);
        s.addProperty("share_title", title);
        s.addProperty("no_store", call.integer("no_store", 0) == 1 ? 1 : 0);
        s.addProperty("add_rate", addRate);
        s.addProperty("create_time", OrderMethods.format(System.currentTimeMillis()));
        s.addProperty("url", call.state.config("forward").get("share_url").getAsString() + id + ".html");
        call.state.list("huodong_shares").add(s);
        JsonObject r = new JsonObject();
        r.add("url", s.get("url"));
        return r;
    }
}
