// Stand-in for the shop's server: the "huodong.*" gateway methods (promotion activities).
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities ("huodongs": times, texts and the goods_ids they sell). huodong_status follows the
 * server clock: 0 not begun, 1 running (an empty end_time runs for good), 2 ended.
 */
final class HuodongMethods {

    private HuodongMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("huodong.getlist", HuodongMethods::list);
        server.onMember("huodong.getgoodslist", HuodongMethods::goods);
    }

    /** One page of the activities, each with its status. */
    static Object list(GatewayServer.Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject h : call.state.list("huodongs")) {
            JsonObject item = h.deepCopy();
            item.remove("goods_ids");
            item.addProperty("huodong_status", status(h));
            all.add(item);
        }
        return GoodsMethods.page(all, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** One page of an activity's goods (those still on sale). */
    static Object goods(GatewayServer.Call call) {
        JsonObject h = call.state.find("huodongs", "huodong_id", call.num("huodong_id", 0));
        if (h == null) {
            return null;
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement id : h.getAsJsonArray("goods_ids")) {
            JsonObject g = call.state.find("goods", "goods_id", id.getAsLong());
            if (g != null) {
                all.add(GoodsMethods.item(call.state, g));
            }
        }
        return GoodsMethods.page(all, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    static int status(JsonObject h) {
        String now = OrderMethods.format(System.currentTimeMillis());
        String end = h.get("end_time").getAsString();
        if (h.get("begin_time").getAsString().compareTo(now) > 0) {
            return 0;
        }
        return !end.isEmpty() && end.compareTo(now) < 0 ? 2 : 1;
    }
}
