// Stand-in for the shop's server: the "order.*" gateway methods (orders from the cart, their payment,
// vouchers and delivery) and the member's invoice titles ("account.getinvoice", "account.writeinvoice").
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Orders are records of "orders": order_no, uid, order_status (0 unpaid, 2 paid and awaiting receipt,
 * 4 received, 6 cancelled), pay_type (0 offline, 1 online until paid, then 2 balance, 3 Alipay,
 * 4 WeChat Pay), the address and invoice copied at checkout, goodlist, express_no / express_name /
 * express (tracking, newest first). Outside payments are records of "payments"; they stay unpaid until
 * {@link #confirmPayment} (the payment channel's notice, which only a test calls).
 */
public final class OrderMethods {

    static final String CART = "shoppingcart";

    static final int UNPAID = 0;
    static final int PAID = 2;
    static final int RECEIVED = 4;
    static final int CANCELLED = 6;

    static final int PAY_OFFLINE = 0;
    static final int PAY_ONLINE = 1;
    static final int PAY_BALANCE = 2;
    static final int PAY_ALIPAY = 3;
    static final int PAY_WECHAT = 4;

    private OrderMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.getinvoice", OrderMethods::getInvoice);
        server.onMember("account.writeinvoice", OrderMethods::writeInvoice);
        server.onMember("order.build", OrderMethods::build);
        server.onMember("order.pay", OrderMethods::pay);
        server.onMember("order.cancel", OrderMethods::cancel);
        server.onMember("order.getlist", OrderMethods::getList);
        server.onMember("order.getorder", OrderMethods::getOrder);
        server.onMember("order.confirm", OrderMethods::confirm);
        server.onMember("order.delete", OrderMethods::delete);
        server.onMember("order.uppayimg", call -> upImg(call, "pay"));
        server.onMember("order.loadpayimg", call -> loadImg(call, "pay"));
        server.onMember("order.upinvoiceimg", call -> upImg(call, "invoice"));
        server.onMember("order.loadinvoiceimg", call -> loadImg(call, "invoice"));
        server.onMember("order.expressquery", OrderMethods::expressQuery);
    }

    /** The member's invoice titles: {"list": [...]} (an empty list when none is saved). */
    static Object getInvoice(GatewayServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject i : call.state.list("invoices")) {
            if (isOwn(call, i)) {
                list.add(i);
            }
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /**
     * Saves a personal (invoicetype 0) or company (1, needs a taxpayer id of 15 or 18 letters or
     * digits) invoice title; a member keeps one of each type. Answers {"id": seq_id}.
     */
    static Object writeInvoice(GatewayServer.Call call) {
        int type = call.integer("invoicetype", -1);
        String title = call.str("invoice_title").trim();
        String content = call.str("invoice_content").trim();
        String taxpayerId = call.str("taxpayer_id").trim();
        if (type != 0 && type != 1) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "发票类型不正确");
        }
        if (title.isEmpty() || content.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请填写发票抬头和内容");
        }
        if (type == 1 && !taxpayerId.matches("[A-Za-z0-9]{15}|[A-Za-z0-9]{18}")) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "税号或社会信用代码错误，请检查！");
        }
        JsonObject invoice = null;
        for (JsonObject i : call.state.list("invoices")) {
            if (isOwn(call, i) && i.get("invoice_type").getAsInt() == type) {
                invoice = i;
            }
        }
        if (invoice == null) {
            invoice = new JsonObject();
            invoice.addProperty("seq_id", call.state.nextId("invoices", "seq_id", 1));
            invoice.addProperty("uid", uid(call));
            invoice.addProperty("invoice_type", type);
            call.state.list("invoices").add(invoice);
        }
        invoice.addProperty("invoice_title", title);
        invoice.addProperty("invoice_content", content);
        invoice.addProperty("taxpayer_id", type == 1 ? taxpayerId : "");
        JsonObject r = new JsonObject();
        r.add("id", invoice.get("seq_id"));
        return r;
    }

    /**
     * Makes an unpaid order of the chosen cart rows ("shoppingcart", goodlist[].shoppingcart_id) to
     * the member's address ("addresses"), with the invoice title invoice_id (0: none), and takes those
     * rows out of the cart. The total is the rows' own; a total_money that differs is refused.
     */
    static Object build(GatewayServer.Call call) {
        GatewayState state = call.state;
        JsonObject address = state.find("addresses", "seq_id", call.num("addressid", 0));
        if (address == null || !isOwn(call, address)) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请添加收货地址后再提交订单！");
        }
        int payType = call.integer("pay_type", -1);
        if (payType != PAY_OFFLINE && payType != PAY_ONLINE) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付方式不正确");
        }
        JsonElement goods = call.params.get("goodlist");
        if (goods == null || !goods.isJsonArray() || goods.getAsJsonArray().size() == 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择要购买的商品！");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonArray goodlist = new JsonArray();
        long cents = 0;
        for (JsonElement e : goods.getAsJsonArray()) {
            JsonObject row = state.find(CART, "seq_id", e.getAsJsonObject().get("shoppingcart_id").getAsLong());
            if (row == null || !isOwn(call, row) || rows.contains(row)) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "购物车中没有该商品，请刷新购物车");
            }
            JsonObject g = state.find("goods", "goods_id", row.get("goods_id").getAsLong());
            if (g == null) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "商品已下架");
            }
            rows.add(row);
            goodlist.add(orderLine(state, g, row));
            cents += Math.round(row.get("buy_total_money").getAsDouble() * 100);
        }
        if (Math.round(call.params.get("total_money").getAsDouble() * 100) != cents) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "订单金额有误，请刷新购物车");
        }
        JsonObject invoice = null;
        long invoiceId = call.num("invoice_id", 0);
        if (invoiceId != 0) {
            invoice = state.find("invoices", "seq_id", invoiceId);
            if (invoice == null || !isOwn(call, invoice)) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "发票信息不存在");
            }
        }
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("order_no", "D" + format(now).replaceAll("\\D", "") + String.format("%04d", state.list("orders").size() + 1));
        o.addProperty("uid", uid(call));
        o.addProperty("order_status", UNPAID);
        o.addProperty("order_source", 1);
        o.addProperty("pay_type", payType);
        o.addProperty("create_time", format(now));
        o.addProperty("pay_end_time", format(now + state.config("order_config").get("pay_minutes").getAsLong() * 60000L));
        o.addProperty("receiver", address.get("receiver").getAsString());
        o.addProperty("receiver_telephone", address.get("receiver_telephone").getAsString());
        o.addProperty("address_desc", address.get("city_name").getAsString() + address.get("address").getAsString());
        o.addProperty("total_money", cents / 100.0);
        o.addProperty("remark", call.str("remark"));
        o.addProperty("is_invoice", invoice == null ? 0 : 1);
        o.addProperty("invoice_title", invoice == null ? "" : invoice.get("invoice_title").getAsString());
        o.addProperty("invoice_content", invoice == null ? "" : invoice.get("invoice_content").getAsString());
        o.addProperty("taxpayer_id", invoice == null ? "" : invoice.get("taxpayer_id").getAsString());
        o.addProperty("express_no", "");
        o.addProperty("express_name", "");
        o.add("express", new JsonArray());
        o.add("goodlist", goodlist);
        state.list("orders").add(o);
        state.list(CART).removeAll(rows);

        JsonObject r = new JsonObject();
        for (String f : new String[]{"order_no", "create_time", "pay_end_time", "receiver", "receiver_telephone",
                "address_desc", "total_money"}) {
            r.add(f, o.get(f));
        }
        return r;
    }

    /** One goods line of an order: the goods with its brand and category names, the row's amount and money. */
    private static JsonObject orderLine(GatewayState state, JsonObject g, JsonObject row) {
        JsonObject line = g.deepCopy();
        JsonObject brand = state.find("brands", "brand_id", g.get("brand_id").getAsLong());
        JsonObject category = state.find("categories", "category_id", g.get("category_id").getAsLong());
        line.addProperty("brand_name", brand == null ? "" : brand.get("brand_name").getAsString());
        line.addProperty("category_name", category == null ? "" : category.get("category_name").getAsString());
        line.add("buy_amount", row.get("buy_amount"));
        line.add("total_money", row.get("buy_total_money"));
        return line;
    }

    /**
     * Pays an unpaid online order of amount amt. pay_type 2 takes it from the balance after checking
     * the pay password (MD5, as "account.setpaypwd" keeps it); 3 and 4 answer the request for the
     * Alipay or WeChat Pay app in respdata and leave the order unpaid until the channel confirms.
     */
    static Object pay(GatewayServer.Call call) {
        JsonObject o = ownOrder(call);
        int payType = call.integer("pay_type", 0);
        if (o.get("order_status").getAsInt() != UNPAID || o.get("pay_type").getAsInt() == PAY_OFFLINE) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "该订单不能在线支付");
        }
        if (System.currentTimeMillis() > parse(o.get("pay_end_time").getAsString())) {
            o.addProperty("order_status", CANCELLED);
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "订单已超过支付时间，已关闭");
        }
        long cents = Math.round(o.get("total_money").getAsDouble() * 100);
        if (Math.round(call.params.get("amt").getAsDouble() * 100) != cents) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付金额与订单金额不符");
        }
        JsonObject r = new JsonObject();
        r.add("order_no", o.get("order_no"));
        r.addProperty("pay_type", payType);
        if (payType == PAY_BALANCE) {
            JsonObject m = call.member();
            if (m.get("issetpaypwd").getAsInt() != 1 || !m.has("paypwd")) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "您尚未设置支付密码，请设置！");
            }
            if (!m.get("paypwd").getAsString().equals(call.str("paypwd"))) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付密码错误");
            }
            long balance = Math.round(m.get("balance").getAsDouble() * 100);
            if (balance < cents) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "余额不足，请先充值");
            }
            m.addProperty("balance", (balance - cents) / 100.0);
            markPaid(o, PAY_BALANCE);
            r.addProperty("respdata", "");
        } else if (payType == PAY_ALIPAY || payType == PAY_WECHAT) {
            JsonObject p = newPayment(call.state, "payments", "P", uid(call), cents, payType);
            p.add("order_no", o.get("order_no"));
            r.addProperty("respdata", payRequest(call.state, p, payType == PAY_WECHAT, "订单" + o.get("order_no").getAsString()));
        } else {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付方式不正确");
        }
        return r;
    }

    /**
     * The payment channel's notice that the last outside payment of an order went through: the order
     * becomes paid with that channel. Not a gateway method; only tests call it.
     */
    public static void confirmPayment(GatewayServer server, String orderNo) {
        synchronized (server.state()) {
            JsonObject payment = null;
            for (JsonObject p : server.state().list("payments")) {
                if (orderNo.equals(p.get("order_no").getAsString())) {
                    payment = p;
                }
            }
            JsonObject o = server.state().find("orders", "order_no", orderNo);
            if (payment == null || o == null || o.get("order_status").getAsInt() != UNPAID) {
                throw new IllegalStateException("no unpaid outside payment for " + orderNo);
            }
            payment.addProperty("status", 1);
            markPaid(o, payment.get("pay_type").getAsInt());
        }
    }

    /**
     * The seller ships an order: its carrier and tracking number, and the first tracking entry. Not a
     * gateway method; only tests call it.
     */
    public static void ship(GatewayServer server, String orderNo, String expressName, String nu) {
        synchronized (server.state()) {
            JsonObject o = server.state().find("orders", "order_no", orderNo);
            if (o == null || o.get("order_status").getAsInt() != PAID) {
                throw new IllegalStateException("order " + orderNo + " is not awaiting delivery");
            }
            o.addProperty("express_name", expressName);
            o.addProperty("express_no", nu);
            track(server, orderNo, "揽收", expressName + "已揽收");
        }
    }

    /** The carrier reports a step of a shipped order (kept newest first). Only tests call it. */
    public static void track(GatewayServer server, String orderNo, String status, String context) {
        synchronized (server.state()) {
            JsonObject o = server.state().find("orders", "order_no", orderNo);
            JsonObject step = new JsonObject();
            step.addProperty("ftime", format(System.currentTimeMillis()));
            step.addProperty("status", status);
            step.addProperty("context", context);
            JsonArray trail = new JsonArray();
            trail.add(step);
            trail.addAll(o.getAsJsonArray("express"));
            o.add("express", trail);
        }
    }

    private static void markPaid(JsonObject o, int payType) {
        o.addProperty("order_status", PAID);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", format(System.currentTimeMillis()));
    }

    /** A new unpaid outside payment of a list ("payments", "charges"), numbered with the prefix. */
    static JsonObject newPayment(GatewayState state, String list, String prefix, long uid, long cents, int payType) {
        JsonObject p = new JsonObject();
        p.addProperty("pay_no", prefix + format(System.currentTimeMillis()).replaceAll("\\D", "")
                + String.format("%04d", state.list(list).size() + 1));
        p.addProperty("uid", uid);
        p.addProperty("amt", cents / 100.0);
        p.addProperty("pay_type", payType);
        p.addProperty("status", 0);
        state.list(list).add(p);
        return p;
    }

    /**
     * What the pay app is handed for a payment: WeChat Pay's signed request as JSON, or Alipay's order
     * string (data.json "pay_channels").
     */
    static String payRequest(GatewayState state, JsonObject payment, boolean wechat, String subject) {
        JsonObject ch = state.config("pay_channels");
        String payNo = payment.get("pay_no").getAsString();
        String amt = String.format(Locale.ROOT, "%.2f", payment.get("amt").getAsDouble());
        if (wechat) {
            JsonObject wx = new JsonObject();
            wx.add("appid", ch.get("wx_appid"));
            wx.add("partnerid", ch.get("wx_partnerid"));
            // The prepay id is made up here from the pay number, unlike real WeChat Pay, where the
            // merchant server gets prepayid back from WeChat Pay's order call; this stub makes no
            // such call.
            wx.addProperty("prepayid", "wx" + payNo);
            wx.addProperty("noncestr", GatewayServer.md5(payNo).substring(0, 16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (String f : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
                text.append(f).append('=').append(wx.get(f).getAsString()).append('&');
            }
            wx.addProperty("sign", GatewayServer.md5(text + "key=" + ch.get("sign_key").getAsString()).toUpperCase(Locale.ROOT));
            return wx.toString();
        }
        String order = "app_id=" + ch.get("alipay_appid").getAsString() + "&out_trade_no=" + payNo
                + "&total_amount=" + amt + "&subject=" + subject;
        return order + "&sign=" + GatewayServer.md5(order + ch.get("sign_key").getAsString());
    }

    /** Cancels an unpaid order. */
    static Object cancel(GatewayServer.Call call) {
        JsonObject o = ownOrder(call);
        if (o.get("order_status").getAsInt() != UNPAID) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "该订单不能取消");
        }
        o.addProperty("order_status", CANCELLED);
        return new JsonObject();
    }

    /** The member confirms receipt of a paid order. */
    static Object confirm(GatewayServer.Call call) {
        JsonObject o = ownOrder(call);
        if (o.get("order_status").getAsInt() != PAID) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "该订单不能确认收货");
        }
        o.addProperty("order_status", RECEIVED);
        return new JsonObject();
    }

    /** Deletes a received or cancelled order. */
    static Object delete(GatewayServer.Call call) {
        JsonObject o = ownOrder(call);
        int status = o.get("order_status").getAsInt();
        if (status != RECEIVED && status != CANCELLED) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "该订单不能删除");
        }
        call.state.list("orders").remove(o);
        return new JsonObject();
    }

    /**
     * A page of the member's orders, newest first: order_status -10 for all, else that status;
     * pageindex from 1, pagerows per page. {"allpages", "allrows", "list"}; none: "1000".
     */
    static Object getList(GatewayServer.Call call) {
        List<JsonObject> mine = ordersOf(call.state, uid(call), call.integer("order_status", -10));
        return GoodsMethods.page(mine, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** The member's orders of one order_status (-10: all), newest first, as the app gets them. */
    static List<JsonObject> ordersOf(GatewayState state, long uid, int status) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : state.list("orders")) {
            if (o.get("uid").getAsLong() == uid && (status == -10 || o.get("order_status").getAsInt() == status)) {
                mine.add(0, shown(o));
            }
        }
        return mine;
    }

    static Object getOrder(GatewayServer.Call call) {
        return shown(ownOrder(call));
    }

    /** An order as the app gets it: without the voucher pictures themselves. */
    private static JsonObject shown(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("pay_img_data");
        r.remove("invoice_img_data");
        return r;
    }

    /**
     * Keeps a voucher picture (img_data: Base64 of a jpg or png) on the order under kind ("pay" or
     * "invoice") and gives it a new URL (kind_img_url) with every upload.
     */
    static Object upImg(GatewayServer.Call call, String kind) {
        JsonObject o = ownOrder(call);
        String type = call.str("filetype").toLowerCase(Locale.ROOT);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(call.str("img_data"));
        } catch (IllegalArgumentException e) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "图片数据错误");
        }
        if (image.length == 0 || !type.matches("jpe?g|png")) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请上传jpg或png图片");
        }
        int version = o.has(kind + "_img_version") ? o.get(kind + "_img_version").getAsInt() + 1 : 1;
        o.addProperty(kind + "_img_version", version);
        o.addProperty(kind + "_img_data", call.str("img_data"));
        o.addProperty(kind + "_img_url", call.state.config("order_config").get("img_base").getAsString()
                + kind + "/" + o.get("order_no").getAsString() + "-" + version + "." + type);
        return new JsonObject();
    }

    /** The voucher kept under kind: {kind_img_url: url}, "" when none was uploaded. */
    static Object loadImg(GatewayServer.Call call, String kind) {
        JsonObject o = ownOrder(call);
        JsonObject r = new JsonObject();
        r.addProperty(kind + "_img_url", o.has(kind + "_img_url") ? o.get(kind + "_img_url").getAsString() : "");
        return r;
    }

    /** The tracking of a shipped order: {"express_name", "nu", "data": [{ftime, status, context}]}; not shipped: "1000". */
    static Object expressQuery(GatewayServer.Call call) {
        JsonObject o = ownOrder(call);
        if (o.get("express_no").getAsString().isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("express_name", o.get("express_name"));
        r.add("nu", o.get("express_no"));
        r.add("data", o.get("express"));
        return r;
    }

    private static JsonObject ownOrder(GatewayServer.Call call) {
        JsonObject o = call.state.find("orders", "order_no", call.str("order_no"));
        if (o == null || !isOwn(call, o)) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "订单不存在");
        }
        return o;
    }

    static long uid(GatewayServer.Call call) {
        return call.member().get("uid").getAsLong();
    }

    static boolean isOwn(GatewayServer.Call call, JsonObject record) {
        return record.get("uid").getAsLong() == uid(call);
    }

    /** Server time text (Beijing time, as the app reads it). */
    public static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date(millis));
    }

    private static long parse(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return f.parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
