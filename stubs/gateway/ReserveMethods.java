// Stand-in for the shop's server: the "order.*place*" gateway methods (reservation quotes on goods without a price).
package gateway;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reservation quotes ("places"), one list "places": a member quotes a price per unit for goods.
 * place_status 0 quoting, 1 accepted by the seller and awaiting payment (its order made), 2 paid,
 * 3 cancelled. A member has at most one open quote per goods: quoting again changes its price.
 */
public final class ReserveMethods {

    static final String NOT_FOUND = "3701";
    static final String BAD_PRICE = "3702";
    static final String BAD_STATE = "3703";

    static final int QUOTING = 0;
    static final int ACCEPTED = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;

    private ReserveMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("order.getplace", ReserveMethods::getPlace);
        server.onMember("order.placebuild", ReserveMethods::placeBuild);
        server.onMember("order.getplacelist", ReserveMethods::getPlaceList);
        server.onMember("order.cancelplace", ReserveMethods::cancelPlace);
        server.onMember("order.delplace", ReserveMethods::delPlace);
    }

    /** The caller's open quote on the goods ({place_price}), or no data. */
    static Object getPlace(GatewayServer.Call call) {
        JsonObject place = open(call.state, uid(call), call.num("goods_id", 0));
        if (place == null) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("seq_id", place.get("seq_id").getAsLong());
        r.addProperty("place_price", place.get("place_price").getAsDouble());
        return r;
    }

    /** Quotes a price for goods, or changes the caller's open quote on them. */
    static Object placeBuild(GatewayServer.Call call) {
        long goodsId = call.num("goods_id", 0);
        if (call.state.find("goods", "goods_id", goodsId) == null) {
            throw new GatewayServer.Fault(NOT_FOUND, "商品不存在");
        }
        double price = JingjiaMethods.decimal(call, "place_price");
        if (price <= 0) {
            throw new GatewayServer.Fault(BAD_PRICE, "请输入正确的报价");
        }
        JsonObject place = open(call.state, uid(call), goodsId);
        if (place == null) {
            place = new JsonObject();
            place.addProperty("seq_id", call.state.nextId("places", "seq_id", 1));
            place.addProperty("uid", uid(call));
            place.addProperty("goods_id", goodsId);
            place.addProperty("place_status", QUOTING);
            place.addProperty("order_no", "");
            call.state.list("places").add(place);
        }
        place.addProperty("place_price", price);
        place.addProperty("create_time", OrderMethods.format(System.currentTimeMillis()));
        return view(call.state, place);
    }

    /** One page of the caller's quotes, newest first, of one place_status (-10: all). */
    static Object getPlaceList(GatewayServer.Call call) {
        List<JsonObject> rows = placesOf(call.state, uid(call), call.integer("place_status", -10));
        return GoodsMethods.page(rows, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** The member's quotes of one place_status (-10: all), newest first. */
    static List<JsonObject> placesOf(GatewayState state, long uid, int want) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject place : state.list("places")) {
            if (place.get("uid").getAsLong() == uid && (want == -10 || status(state, place) == want)) {
                rows.add(0, view(state, place));
            }
        }
        return rows;
    }

    /** Cancels a quote that the seller has not accepted yet. */
    static Object cancelPlace(GatewayServer.Call call) {
        JsonObject place = mine(call);
        if (status(call.state, place) != QUOTING) {
            throw new GatewayServer.Fault(BAD_STATE, "该预定已不能取消");
        }
        place.addProperty("place_status", CANCELLED);
        return view(call.state, place);
    }

    /** Deletes a cancelled quote. */
    static Object delPlace(GatewayServer.Call call) {
        JsonObject place = mine(call);
        if (status(call.state, place) != CANCELLED) {
            throw new GatewayServer.Fault(BAD_STATE, "只能删除已取消的预定");
        }
        for (Iterator<JsonObject> it = call.state.list("places").iterator(); it.hasNext(); ) {
            if (it.next() == place) {
                it.remove();
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("seq_id", place.get("seq_id").getAsLong());
        return r;
    }

    /** The seller accepts a quote (done in the shop's back office): makes its order, to be paid by the member. */
    public static JsonObject accept(GatewayState state, long seqId) {
        JsonObject place = state.find("places", "seq_id", seqId);
        JsonObject member = state.find("members", "uid", place.get("uid").getAsLong());
        JsonObject goods = state.find("goods", "goods_id", place.get("goods_id").getAsLong());
        JsonObject order = QuoteOrders.placed(state, member, goods, place.get("place_price").getAsDouble());
        place.addProperty("place_status", ACCEPTED);
        place.addProperty("order_no", order.get("order_no").getAsString());
        return order;
    }

    /** A goods item as the caller sees it: with the price of the caller's open quote on it (0: none). */
    static JsonObject withQuote(GatewayServer.Call call, JsonObject item) {
        JsonObject place = open(call.state, uid(call), item.get("goods_id").getAsLong());
        item.addProperty("place_price", place == null ? 0 : place.get("place_price").getAsDouble());
        return item;
    }

    private static long uid(GatewayServer.Call call) {
        return call.member().get("uid").getAsLong();
    }

    private static JsonObject mine(GatewayServer.Call call) {
        JsonObject place = call.state.find("places", "seq_id", call.num("seq_id", 0));
        if (place == null || place.get("uid").getAsLong() != uid(call)) {
            throw new GatewayServer.Fault(NOT_FOUND, "预定不存在");
        }
        return place;
    }

    private static JsonObject open(GatewayState state, long uid, long goodsId) {
        for (JsonObject place : state.list("places")) {
            if (place.get("uid").getAsLong() == uid && place.get("goods_id").getAsLong() == goodsId
                    && place.get("place_status").getAsInt() == QUOTING) {
                return place;
            }
        }
        return null;
    }

    /** An accepted quote counts as paid once its order is. */
    private static int status(GatewayState state, JsonObject place) {
        int s = place.get("place_status").getAsInt();
        if (s == ACCEPTED && QuoteOrders.isPaid(state, place.get("order_no").getAsString())) {
            place.addProperty("place_status", PAID);
            return PAID;
        }
        return s;
    }

    /** A quote as ReserveItem: the goods' fields with the quote's own. */
    private static JsonObject view(GatewayState state, JsonObject place) {
        JsonObject goods = state.find("goods", "goods_id", place.get("goods_id").getAsLong());
        JsonObject v = goods == null ? new JsonObject() : GoodsMethods.item(state, goods);
        v.addProperty("seq_id", place.get("seq_id").getAsLong());
        v.addProperty("uid", place.get("uid").getAsLong());
        v.addProperty("goods_id", place.get("goods_id").getAsLong());
        v.addProperty("place_price", place.get("place_price").getAsDouble());
        v.addProperty("place_status", status(state, place));
        v.addProperty("order_no", place.get("order_no").getAsString());
        v.addProperty("create_time", place.get("create_time").getAsString());
        return v;
    }
}
