// Stand-in for the shop's server: the "jingjia.*" gateway methods (auction sessions, lots, deposits and bids).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Auctions. data.json "jingjia_configs" are the sessions (a member signs up for a session by paying
 * its deposit), "jingjias" the lots of a session, each with its goods; times are given as minutes from
 * the server's first auction call ("begin_in_minutes", "end_in_minutes"). Sign-ups go to
 * "jingjia_baomings", bids to "jingjia_chujias". A lot that has ended is settled when next read: sold to the highest bid if that
 * reaches its reserve price ("liuzhi_price"), which makes the winner's order; otherwise unsold.
 * Status codes: jingjia_satus 0 not started, 1 running, 2 ended; jingjia_deal_status 1 unsold, 2 sold.
 */
final class JingjiaMethods {

    static final String NOT_SIGNED_UP = "3601";
    static final String NOT_RUNNING = "3602";
    static final String BAD_PRICE = "3603";
    static final String NOT_FOUND = "3604";
    static final String PAID = "3605";

    private JingjiaMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("jingjia.getconfig", JingjiaMethods::getConfig);
        server.onMember("jingjia.getlist", JingjiaMethods::getList);
        server.onMember("jingjia.baoming", JingjiaMethods::baoMing);
        server.onMember("jingjia.paybaoming", JingjiaMethods::payBaoMing);
        server.onMember("jingjia.getinfo", JingjiaMethods::getInfo);
        server.onMember("jingjia.submitprice", JingjiaMethods::submitPrice);
        server.onMember("jingjia.getgoodslist", JingjiaMethods::getGoodsList);
        server.onMember("jingjia.getchujialist", JingjiaMethods::getChuJiaList);
        server.onMember("jingjia.getmylist", JingjiaMethods::getMyList);
    }

    /** The running or next session (the first whose end is still ahead) with the caller's sign-up state. */
    static Object getConfig(GatewayServer.Call call) {
        JsonObject session = currentSession(call.state);
        return session == null ? null : sessionView(call.state, session, call.member());
    }

    /** One page of the lots of the asked session (the current one when the id names none). */
    static Object getList(GatewayServer.Call call) {
        JsonObject session = call.state.find("jingjia_configs", "jingjia_config_id", call.num("jingjia_config_id", 0));
        if (session == null) {
            session = currentSession(call.state);
        }
        if (session == null) {
            return null;
        }
        List<JsonObject> lots = new ArrayList<>();
        for (JsonObject lot : call.state.list("jingjias")) {
            if (lot.get("jingjia_config_id").getAsLong() == session.get("jingjia_config_id").getAsLong()) {
                lots.add(lotView(call.state, lot, call.member()));
            }
        }
        return GoodsMethods.page(lots, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /**
     * Signs the caller up for a session: makes its deposit order (the session's baozheng_price), or
     * answers the unpaid one made before. A session already paid for, or over, is refused.
     */
    static Object baoMing(GatewayServer.Call call) {
        JsonObject session = call.state.find("jingjia_configs", "jingjia_config_id", call.num("jingjia_config_id", 0));
        if (session == null) {
            throw new GatewayServer.Fault(NOT_FOUND, "竞价专场不存在");
        }
        if (status(call.state, session) == 2) {
            throw new GatewayServer.Fault(NOT_RUNNING, "竞价专场已结束");
        }
        JsonObject signUp = signUp(call.state, session.get("jingjia_config_id").getAsLong(), uid(call.member()));
        if (signUp != null && signUp.get("paid").getAsInt() == 1) {
            throw new GatewayServer.Fault(PAID, "您已报名该专场");
        }
        if (signUp == null) {
            long id = call.state.nextId("jingjia_baomings", "baoming_id", 1);
            signUp = new JsonObject();
            signUp.addProperty("baoming_id", id);
            signUp.addProperty("jingjia_config_id", session.get("jingjia_config_id").getAsLong());
            signUp.addProperty("uid", uid(call.member()));
            signUp.addProperty("order_no", "BZ" + OrderMethods.format(System.currentTimeMillis()).replaceAll("\\D", "").substring(0, 8) + String.format("%06d", id));
            signUp.addProperty("total_money", session.get("baozheng_price").getAsDouble());
            signUp.addProperty("create_time", OrderMethods.format(System.currentTimeMillis()));
            signUp.addProperty("paid", 0);
            call.state.list("jingjia_baomings").add(signUp);
        }
        JsonObject r = new JsonObject();
        r.addProperty("order_no", signUp.get("order_no").getAsString());
        r.addProperty("create_time", signUp.get("create_time").getAsString());
        r.addProperty("total_money", signUp.get("total_money").getAsDouble());
        return r;
    }

    /**
     * Pays a deposit order. Balance (pay_type 2) checks the pay password and the balance and marks
     * the sign-up paid; an outside payment (3 Alipay, 4 WeChat) is answered with its request and stays unpaid.
     */
    static Object payBaoMing(GatewayServer.Call call) {
        JsonObject signUp = call.state.find("jingjia_baomings", "order_no", call.str("order_no"));
        if (signUp == null || signUp.get("uid").getAsLong() != uid(call.member())) {
            throw new GatewayServer.Fault(NOT_FOUND, "订单不存在");
        }
        if (signUp.get("paid").getAsInt() == 1) {
            throw new GatewayServer.Fault(PAID, "保证金已支付");
        }
        double amount = signUp.get("total_money").getAsDouble();
        int payType = call.integer("pay_type", 0);
        String respData = QuoteOrders.pay(call.state, call.member(), payType, amount, call.str("paypwd"), signUp.get("order_no").getAsString());
        if (payType == QuoteOrders.BALANCE) {
            signUp.addProperty("paid", 1);
        }
        JsonObject r = new JsonObject();
        r.addProperty("order_no", signUp.get("order_no").getAsString());
        r.addProperty("pay_type", payType);
        r.addProperty("respdata", respData);
        return r;
    }

    /** One lot as the caller sees it; each look counts as one more onlooker (weiguan_counts). */
    static Object getInfo(GatewayServer.Call call) {
        JsonObject lot = lot(call);
        lot.addProperty("weiguan_counts", lot.get("weiguan_counts").getAsInt() + 1);
        return lotView(call.state, lot, call.member());
    }

    /**
     * A bid. The caller must have paid the session's deposit and the lot must be running. The first
     * bid must reach the starting price; a later one must raise the highest bid by at least the step
     * (and by at most step_price_max when that is set). A bid in the lot's last stay_miniutes moves its
     * end to stay_miniutes after the bid.
     */
    static Object submitPrice(GatewayServer.Call call) {
        JsonObject lot = lot(call);
        long uid = uid(call.member());
        JsonObject signUp = signUp(call.state, lot.get("jingjia_config_id").getAsLong(), uid);
        if (signUp == null || signUp.get("paid").getAsInt() != 1) {
            throw new GatewayServer.Fault(NOT_SIGNED_UP, "请先报名并缴纳保证金");
        }
        int status = status(call.state, lot);
        if (status != 1) {
            throw new GatewayServer.Fault(NOT_RUNNING, status == 0 ? "竞价尚未开始" : "竞价已结束");
        }
        double price = decimal(call, "my_price");
        JsonObject top = topBid(call.state, lot);
        double step = lot.get("step_price").getAsDouble();
        double stepMax = lot.get("step_price_max").getAsDouble();
        if (top == null) {
            double base = lot.get("base_price").getAsDouble();
            if (price < base || price <= 0) {
                throw new GatewayServer.Fault(BAD_PRICE, "出价不能低于起拍价¥" + base);
            }
        } else {
            double raise = Math.round((price - top.get("my_price").getAsDouble()) * 100) / 100.0;
            if (raise < step) {
                throw new GatewayServer.Fault(BAD_PRICE, "出价须比当前最高价¥" + top.get("my_price").getAsDouble() + "至少高¥" + step);
            }
            if (stepMax > 0 && raise > stepMax) {
                throw new GatewayServer.Fault(BAD_PRICE, "单次加价不能超过¥" + stepMax);
            }
        }
        long now = System.currentTimeMillis();
        JsonObject bid = new JsonObject();
        bid.addProperty("submit_id", call.state.nextId("jingjia_chujias", "submit_id", 1));
        bid.addProperty("jingjia_id", lot.get("jingjia_id").getAsLong());
        bid.addProperty("uid", uid);
        bid.addProperty("username", call.member().get("membername").getAsString());
        bid.addProperty("my_price", price);
        bid.addProperty("create_time", OrderMethods.format(now));
        call.state.list("jingjia_chujias").add(bid);
        long stay = lot.get("stay_miniutes").getAsLong() * 60000L;
        if (stay > 0 && millis(call.state, lot, "end") - now < stay) {
            lot.addProperty("end", now + stay);
        }
        return bid;
    }

    /** The goods of a lot. */
    static Object getGoodsList(GatewayServer.Call call) {
        JsonArray goods = lot(call).getAsJsonArray("goods");
        JsonObject r = new JsonObject();
        r.addProperty("allrows", goods.size());
        r.addProperty("allpages", 1);
        r.add("list", goods.deepCopy());
        return goods.size() == 0 ? null : r;
    }

    /** The bids on a lot, highest first: 领先 (order_station 1) or 成交 (2) for the top one, 出局 (3) for the rest. */
    static Object getChuJiaList(GatewayServer.Call call) {
        JsonObject lot = lot(call);
        settle(call.state, lot);
        List<JsonObject> bids = bids(call.state, lot);
        if (bids.isEmpty()) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < bids.size(); i++) {
            JsonObject b = bids.get(i).deepCopy();
            boolean sold = i == 0 && deal(lot) == 2;
            b.addProperty("order_station", i > 0 ? 3 : sold ? 2 : 1);
            b.addProperty("status_msg", i > 0 ? "出局" : sold ? "成交" : "领先");
            list.add(b);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /**
     * The lots of the sessions the caller paid a deposit for, by order_status: -10 all, 0 not ended,
     * 2 won and unpaid, 4 won and paid, 6 ended and not won.
     */
    static Object getMyList(GatewayServer.Call call) {
        List<JsonObject> lots = myLots(call.state, call.member(), call.integer("order_status", -10));
        return GoodsMethods.page(lots, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** The member's lots (of sessions with a paid deposit) in one order_status of getMyList. */
    static List<JsonObject> myLots(GatewayState state, JsonObject member, int want) {
        long uid = uid(member);
        List<JsonObject> lots = new ArrayList<>();
        for (JsonObject lot : state.list("jingjias")) {
            JsonObject signUp = signUp(state, lot.get("jingjia_config_id").getAsLong(), uid);
            if (signUp == null || signUp.get("paid").getAsInt() != 1) {
                continue;
            }
            JsonObject v = lotView(state, lot, member);
            boolean ended = v.get("jingjia_satus").getAsInt() == 2;
            boolean hit = v.get("is_hit").getAsInt() == 1;
            int paid = v.get("submit_status").getAsInt();
            int status = !ended ? 0 : !hit ? 6 : paid == 10 ? 4 : 2;
            if (want == -10 || want == status) {
                lots.add(v);
            }
        }
        return lots;
    }

    // ---- state ----

    private static JsonObject lot(GatewayServer.Call call) {
        JsonObject lot = call.state.find("jingjias", "jingjia_id", call.num("jingjia_id", 0));
        if (lot == null) {
            throw new GatewayServer.Fault(NOT_FOUND, "竞价不存在");
        }
        return lot;
    }

    private static long uid(JsonObject member) {
        return member.get("uid").getAsLong();
    }

    private static JsonObject currentSession(GatewayState state) {
        for (JsonObject s : state.list("jingjia_configs")) {
            if (status(state, s) < 2) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject signUp(GatewayState state, long configId, long uid) {
        for (JsonObject b : state.list("jingjia_baomings")) {
            if (b.get("jingjia_config_id").getAsLong() == configId && b.get("uid").getAsLong() == uid) {
                return b;
            }
        }
        return null;
    }

    /** When each server's auction clock started: its first auction call. */
    private static final Map<GatewayState, Long> STARTED = new WeakHashMap<>();

    /** A record's start or end in milliseconds, fixed from its minutes-from-start offset on first use. */
    private static long millis(GatewayState state, JsonObject o, String which) {
        if (!o.has(which)) {
            long started = STARTED.computeIfAbsent(state, s -> System.currentTimeMillis());
            o.addProperty(which, started + o.get(which + "_in_minutes").getAsLong() * 60000L);
        }
        return o.get(which).getAsLong();
    }

    private static int status(GatewayState state, JsonObject o) {
        long now = System.currentTimeMillis();
        return now < millis(state, o, "begin") ? 0 : now < millis(state, o, "end") ? 1 : 2;
    }

    private static List<JsonObject> bids(GatewayState state, JsonObject lot) {
        List<JsonObject> bids = new ArrayList<>();
        for (JsonObject b : state.list("jingjia_chujias")) {
            if (b.get("jingjia_id").getAsLong() == lot.get("jingjia_id").getAsLong()) {
                bids.add(b);
            }
        }
        bids.sort((a, b) -> Double.compare(b.get("my_price").getAsDouble(), a.get("my_price").getAsDouble()));
        return bids;
    }

    private static JsonObject topBid(GatewayState state, JsonObject lot) {
        List<JsonObject> bids = bids(state, lot);
        return bids.isEmpty() ? null : bids.get(0);
    }

    /** Settles an ended lot once: sold to the top bid at or above the reserve price (its order made), else unsold. */
    private static void settle(GatewayState state, JsonObject lot) {
        if (status(state, lot) != 2 || deal(lot) != 0) {
            return;
        }
        JsonObject top = topBid(state, lot);
        if (top != null && top.get("my_price").getAsDouble() >= lot.get("liuzhi_price").getAsDouble()) {
            lot.addProperty("jingjia_deal_status", 2);
            lot.addProperty("winner", top.get("uid").getAsLong());
            JsonObject winner = state.find("members", "uid", top.get("uid").getAsLong());
            lot.addProperty("order_no", QuoteOrders.wonLot(state, winner, lot, top.get("my_price").getAsDouble()));
        } else {
            lot.addProperty("jingjia_deal_status", 1);
        }
    }

    /** 0 while not settled, 1 unsold, 2 sold. */
    private static int deal(JsonObject lot) {
        return lot.has("jingjia_deal_status") ? lot.get("jingjia_deal_status").getAsInt() : 0;
    }

    private static JsonObject sessionView(GatewayState state, JsonObject session, JsonObject member) {
        JsonObject v = new JsonObject();
        long configId = session.get("jingjia_config_id").getAsLong();
        JsonObject signUp = signUp(state, configId, uid(member));
        v.addProperty("jingjia_config_id", configId);
        v.addProperty("jingjia_config_name", session.get("jingjia_config_name").getAsString());
        v.addProperty("jingjia_config_satus", status(state, session));
        v.addProperty("begin_time", OrderMethods.format(millis(state, session, "begin")));
        v.addProperty("real_end_time", OrderMethods.format(millis(state, session, "end")));
        v.addProperty("baozheng_price", session.get("baozheng_price").getAsDouble());
        v.addProperty("is_baoming", signUp != null && signUp.get("paid").getAsInt() == 1 ? 1 : 0);
        v.addProperty("baoming_id", signUp == null ? 0 : signUp.get("baoming_id").getAsLong());
        int count = 0;
        for (JsonObject b : state.list("jingjia_baomings")) {
            if (b.get("jingjia_config_id").getAsLong() == configId && b.get("paid").getAsInt() == 1) {
                count++;
            }
        }
        v.addProperty("baoming_counts", count);
        return v;
    }

    /** A lot with its session's fields, its computed state and the member's own part in it. */
    private static JsonObject lotView(GatewayState state, JsonObject lot, JsonObject member) {
        settle(state, lot);
        JsonObject session = state.find("jingjia_configs", "jingjia_config_id", lot.get("jingjia_config_id").getAsLong());
        JsonObject v = sessionView(state, session, member);
        for (String f : new String[]{"jingjia_id", "jingjia_name", "include_tax", "base_price", "step_price", "step_price_max",
                "stay_miniutes", "jingjia_type", "img_url", "remark", "weiguan_counts", "liuzhi_price"}) {
            v.add(f, lot.get(f));
        }
        v.addProperty("jingjia_satus", status(state, lot));
        v.addProperty("jingjia_deal_status", deal(lot));
        v.addProperty("begin_time", OrderMethods.format(millis(state, lot, "begin")));
        v.addProperty("real_end_time", OrderMethods.format(millis(state, lot, "end")));
        List<JsonObject> bids = bids(state, lot);
        v.addProperty("chujia_counts", bids.size());
        JsonObject top = bids.isEmpty() ? null : bids.get(0);
        v.addProperty("last_price", top == null ? 0 : top.get("my_price").getAsDouble());
        v.addProperty("last_uid", top == null ? 0 : top.get("uid").getAsLong());
        v.addProperty("last_username", top == null ? "" : top.get("username").getAsString());
        v.addProperty("last_time", top == null ? "" : top.get("create_time").getAsString());
        JsonObject mine = null;
        for (JsonObject b : bids) {
            if (b.get("uid").getAsLong() == uid(member)) {
                mine = b;
                break;
            }
        }
        v.addProperty("my_price", mine == null ? 0 : mine.get("my_price").getAsDouble());
        v.addProperty("submit_id", mine == null ? 0 : mine.get("submit_id").getAsLong());
        v.addProperty("submit_time", mine == null ? "" : mine.get("create_time").getAsString());
        boolean hit = lot.has("winner") && lot.get("winner").getAsLong() == uid(member);
        v.addProperty("is_hit", hit ? 1 : 0);
        v.addProperty("order_no", hit ? lot.get("order_no").getAsString() : "");
        v.addProperty("submit_status", hit ? (QuoteOrders.isPaid(state, lot.get("order_no").getAsString()) ? 10 : 2) : 0);
        return v;
    }

    // ---- helpers ----

    static double decimal(GatewayServer.Call call, String name) {
        JsonElement e = call.params.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "参数" + name + "不是数字");
        }
    }
}
