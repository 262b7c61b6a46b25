// Stand-in for the shop's server: the "shoppingcart.*" gateway methods (the member's cart).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cart rows ("shoppingcart": seq_id, uid, goods_id, buy_amount, buy_total_money), one per member
 * and goods ("order.build" takes its rows from there). A goods item goes in with its minimum
 * order; quantities stay between that minimum and the stock.
 */
final class CartMethods {

    static final String LIST = "shoppingcart";

    static final String GOODS_GONE = "3001";
    static final String NOT_FOR_SALE = "3002";
    static final String NO_STOCK = "3003";
    static final String NOT_STARTED = "3004";
    static final String ENDED = "3005";
    static final String IN_CART = "3006";
    static final String LEVEL_LOW = "3007";
    static final String NOT_IN_CART = "3008";
    static final String BAD_AMOUNT = "3009";

    private CartMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("shoppingcart.add", CartMethods::add);
        server.onMember("shoppingcart.getall", CartMethods::getAll);
        server.onMember("shoppingcart.edit", CartMethods::edit);
        server.onMember("shoppingcart.del", CartMethods::del);
        server.onMember("shoppingcart.delselect", CartMethods::delSelect);
    }

    /** Puts goods_id in the cart with its minimum order, if it can be bought now. */
    static Object add(GatewayServer.Call call) {
        JsonObject g = call.state.find("goods", "goods_id", call.num("goods_id", 0));
        if (g == null) {
            throw new GatewayServer.Fault(GOODS_GONE, "商品已下架");
        }
        if (g.get("price").getAsDouble() <= 0 || g.get("currency_type").getAsInt() == 1) {
            throw new GatewayServer.Fault(NOT_FOR_SALE, "该商品价格面议，请联系客服");
        }
        if (g.get("show_min_level").getAsInt() > call.member().get("memberlevel").getAsInt()) {
            throw new GatewayServer.Fault(LEVEL_LOW, "会员等级不足，请升级会员");
        }
        if (g.get("stock_amount").getAsDouble() < g.get("min_amount").getAsDouble()) {
            throw new GatewayServer.Fault(NO_STOCK, "库存不足");
        }
        String now = OrderMethods.format(System.currentTimeMillis());
        String begin = g.get("begin_time").getAsString();
        String end = g.get("end_time").getAsString();
        if (!begin.isEmpty() && begin.compareTo(now) > 0) {
            throw new GatewayServer.Fault(NOT_STARTED, "抢购尚未开始");
        }
        if (!end.isEmpty() && end.compareTo(now) < 0) {
            throw new GatewayServer.Fault(ENDED, "抢购已结束");
        }
        long uid = uid(call);
        for (JsonObject row : call.state.list(LIST)) {
            if (row.get("uid").getAsLong() == uid && row.get("goods_id").getAsLong() == g.get("goods_id").getAsLong()) {
                throw new GatewayServer.Fault(IN_CART, "该商品已在购物车中");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("seq_id", call.state.nextId(LIST, "seq_id", 1));
        row.addProperty("uid", uid);
        row.addProperty("goods_id", g.get("goods_id").getAsLong());
        row.addProperty("buy_amount", g.get("min_amount").getAsDouble());
        total(row, g);
        row.addProperty("create_time", now);
        call.state.list(LIST).add(0, row);
        return row;
    }

    /** The member's rows, newest first, with their goods' details and totals. */
    static Object getAll(GatewayServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(call)) {
            JsonObject g = call.state.find("goods", "goods_id", row.get("goods_id").getAsLong());
            if (g == null) {
                continue;
            }
            JsonObject item = GoodsMethods.item(call.state, g);
            total(row, g);
            item.addProperty("seq_id", row.get("seq_id").getAsLong());
            item.add("buy_amount", row.get("buy_amount"));
            item.add("buy_total_money", row.get("buy_total_money"));
            list.add(item);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /** Sets the quantity of goods_id in the cart; 0 takes it out. */
    static Object edit(GatewayServer.Call call) {
        JsonObject row = null;
        for (JsonObject r : rows(call)) {
            if (r.get("goods_id").getAsLong() == call.num("goods_id", 0)) {
                row = r;
            }
        }
        if (row == null) {
            throw new GatewayServer.Fault(NOT_IN_CART, "购物车中没有该商品");
        }
        long num = call.num("num", 0);
        if (num == 0) {
            call.state.list(LIST).remove(row);
            return row;
        }
        JsonObject g = call.state.find("goods", "goods_id", row.get("goods_id").getAsLong());
        if (g == null) {
            throw new GatewayServer.Fault(GOODS_GONE, "商品已下架");
        }
        if (num < g.get("min_amount").getAsDouble()) {
            throw new GatewayServer.Fault(BAD_AMOUNT, "购买数量不能少于最小订购量");
        }
        if (num > g.get("stock_amount").getAsDouble()) {
            throw new GatewayServer.Fault(NO_STOCK, "库存不足");
        }
        row.addProperty("buy_amount", (double) num);
        total(row, g);
        return row;
    }

    /** Takes the row seq_id out of the member's cart. */
    static Object del(GatewayServer.Call call) {
        long seq = call.num("seq_id", 0);
        for (JsonObject row : rows(call)) {
            if (row.get("seq_id").getAsLong() == seq) {
                call.state.list(LIST).remove(row);
                return row;
            }
        }
        throw new GatewayServer.Fault(NOT_IN_CART, "购物车中没有该商品");
    }

    /** Takes the rows seq_ids ("3,8,15") out of the member's cart. */
    static Object delSelect(GatewayServer.Call call) {
        List<String> ids = new ArrayList<>();
        for (String id : call.str("seq_ids").split(",")) {
            ids.add(id.trim());
        }
        int removed = 0;
        Iterator<JsonObject> it = call.state.list(LIST).iterator();
        long uid = uid(call);
        while (it.hasNext()) {
            JsonObject row = it.next();
            if (row.get("uid").getAsLong() == uid && ids.contains(row.get("seq_id").getAsString())) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new GatewayServer.Fault(NOT_IN_CART, "购物车中没有这些商品");
        }
        JsonObject r = new JsonObject();
        r.addProperty("count", removed);
        return r;
    }

    /** The row's money at the goods' current price. */
    private static void total(JsonObject row, JsonObject g) {
        double amount = row.get("buy_amount").getAsDouble();
        row.addProperty("buy_total_money", Math.round(g.get("price").getAsDouble() * amount * 100) / 100.0);
    }

    private static List<JsonObject> rows(GatewayServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        long uid = uid(call);
        for (JsonObject row : call.state.list(LIST)) {
            if (row.get("uid").getAsLong() == uid) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static long uid(GatewayServer.Call call) {
        return call.member().get("uid").getAsLong();
    }
}
