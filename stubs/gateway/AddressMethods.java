// Stand-in for the shop's server: the member's delivery addresses ("account.*address*").
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Addresses are records of "addresses": seq_id, uid, receiver, receiver_telephone, cityid, city_name,
 * address, is_default (1 for at most one address of a member).
 */
final class AddressMethods {

    static final String NOT_FOUND = "3101";

    private AddressMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.getaddresslist", AddressMethods::getList);
        server.onMember("account.getaddress", AddressMethods::get);
        server.onMember("account.addaddress", AddressMethods::add);
        server.onMember("account.editaddress", AddressMethods::edit);
        server.onMember("account.deladdress", AddressMethods::delete);
    }

    private static long uid(GatewayServer.Call call) {
        return call.member().get("uid").getAsLong();
    }

    private static List<JsonObject> mine(GatewayServer.Call call) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : call.state.list("addresses")) {
            if (a.get("uid").getAsLong() == uid(call)) {
                r.add(a);
            }
        }
        return r;
    }

    private static JsonObject own(GatewayServer.Call call) {
        long id = call.num("id", 0);
        for (JsonObject a : mine(call)) {
            if (a.get("seq_id").getAsLong() == id) {
                return a;
            }
        }
        throw new GatewayServer.Fault(NOT_FOUND, "地址不存在");
    }

    /** The member's addresses, the default first: {"list": [...]} (list items name the city id cityId). */
    static Object getList(GatewayServer.Call call) {
        List<JsonObject> list = mine(call);
        if (list.isEmpty()) {
            return null;
        }
        list.sort(Comparator.comparing((JsonObject a) -> -a.get("is_default").getAsInt())
                .thenComparing(a -> a.get("seq_id").getAsLong()));
        JsonArray items = new JsonArray();
        for (JsonObject a : list) {
            JsonObject item = a.deepCopy();
            item.add("cityId", item.remove("cityid"));
            items.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("list", items);
        return r;
    }

    static Object get(GatewayServer.Call call) {
        return own(call).deepCopy();
    }

    static Object add(GatewayServer.Call call) {
        JsonObject a = new JsonObject();
        a.addProperty("seq_id", call.state.nextId("addresses", "seq_id", 1));
        a.addProperty("uid", uid(call));
        fill(call, a);
        call.state.list("addresses").add(a);
        return a.deepCopy();
    }

    static Object edit(GatewayServer.Call call) {
        fill(call, own(call));
        return new JsonObject();
    }

    static Object delete(GatewayServer.Call call) {
        call.state.list("addresses").remove(own(call));
        return new JsonObject();
    }

    /** Checks and copies the fields of an add or edit; a new default clears the member's old one. */
    private static void fill(GatewayServer.Call call, JsonObject a) {
        String receiver = call.str("receiver").trim();
        String telephone = call.str("telephone").trim();
        String cityName = call.str("cityname").trim();
        String address = call.str("address").trim();
        if (receiver.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入收货人姓名");
        }
        if (!SmsMethods.isMobile(telephone)) {
            throw new GatewayServer.Fault(SmsMethods.BAD_MOBILE, "收货人手机号格式不正确");
        }
        if (cityName.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择所在地区");
        }
        if (address.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入详细地址");
        }
        int isDefault = "1".equals(call.str("isdefault")) ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject other : mine(call)) {
                other.addProperty("is_default", 0);
            }
        }
        a.addProperty("receiver", receiver);
        a.addProperty("receiver_telephone", telephone);
        a.addProperty("cityid", call.str("cityid"));
        a.addProperty("city_name", cityName);
        a.addProperty("address", address);
        a.addProperty("is_default", isDefault);
    }
}
