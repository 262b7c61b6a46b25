// Stand-in for the shop's server: "account.getfollow" and "account.handlefollow" (the categories and brands a member follows).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What can be followed is the shop's catalogue: follow_type 1 the top categories of "categories"
 * (is_root 1), 2 the brands of "brands". The member's follows are records of "follows" (uid,
 * follow_type, follow_id).
 */
final class FollowMethods {

    static final String NOT_FOUND = "3201";

    private FollowMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.getfollow", FollowMethods::getFollow);
        server.onMember("account.handlefollow", FollowMethods::handleFollow);
    }

    /** The followable items of a follow type as FollowListItem fields (id, name, img_url). */
    private static List<JsonObject> catalog(GatewayState state, int followType) {
        List<JsonObject> items = new ArrayList<>();
        if (followType == 1) {
            for (JsonObject c : state.list("categories")) {
                if (c.get("is_root").getAsInt() == 1) {
                    items.add(item(c.get("category_id").getAsLong(), c.get("category_name").getAsString()));
                }
            }
        } else if (followType == 2) {
            for (JsonObject b : state.list("brands")) {
                items.add(item(b.get("brand_id").getAsLong(), b.get("brand_name").getAsString()));
            }
        } else {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "关注类型错误");
        }
        return items;
    }

    private static JsonObject item(long id, String name) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("img_url", "");
        return r;
    }

    private static JsonObject follow(GatewayState state, long uid, int type, long id) {
        for (JsonObject f : state.list("follows")) {
            if (f.get("uid").getAsLong() == uid && f.get("follow_type").getAsInt() == type
                    && f.get("follow_id").getAsLong() == id) {
                return f;
            }
        }
        return null;
    }

    /** Every category (or brand) with is_follow 1 where the member follows it: {"list": [...]}. */
    static Object getFollow(GatewayServer.Call call) {
        int type = call.integer("follow_type", 0);
        long uid = call.member().get("uid").getAsLong();
        JsonArray list = new JsonArray();
        for (JsonObject item : catalog(call.state, type)) {
            item.addProperty("is_follow", follow(call.state, uid, type, item.get("id").getAsLong()) != null ? 1 : 0);
            list.add(item);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /** op_type 1 follows the item, 2 stops following it; doing either twice changes nothing more. */
    static Object handleFollow(GatewayServer.Call call) {
        int type = call.integer("follow_type", 0);
        long id = call.num("follow_id", 0);
        boolean known = false;
        for (JsonObject item : catalog(call.state, type)) {
            known |= item.get("id").getAsLong() == id;
        }
        if (!known) {
            throw new GatewayServer.Fault(NOT_FOUND, type == 1 ? "分类不存在" : "品牌不存在");
        }
        long uid = call.member().get("uid").getAsLong();
        JsonObject f = follow(call.state, uid, type, id);
        int op = call.integer("op_type", 0);
        if (op == 1) {
            if (f == null) {
                f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("follow_type", type);
                f.addProperty("follow_id", id);
                call.state.list("follows").add(f);
            }
        } else if (op == 2) {
            call.state.list("follows").remove(f);
        } else {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "操作类型错误");
        }
        return new JsonObject();
    }
}
