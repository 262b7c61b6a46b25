// Stand-in for the shop's server: the orders that a won auction or an accepted reservation quote makes, and paying them.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Orders made from auctions and reservation quotes, kept in the "orders" list that the order methods
 * read (order_status 0 unpaid, 2 paid and awaiting delivery, 4 done, 6 cancelled).
 */
final class QuoteOrders {

    static final int BALANCE = 2;
    static final int ALIPAY = 3;
    static final int WECHAT = 4;

    static final String WRONG_PASSWORD = "4001";
    static final String NO_PASSWORD = "4002";
    static final String LOW_BALANCE = "4003";
    static final String BAD_PAY_TYPE = "4004";

    /** How long a made order waits for its payment. */
    private static final long PAY_HOURS = 24;

    private QuoteOrders() {
    }

    /**
     * Pays an amount: from the balance after checking the pay password (MD5, as the app sends it),
     * or, for Alipay and WeChat, answers the request the app hands to their SDK (the payment itself
     * never completes here).
     */
    static String pay(JsonObject member, int payType, double amount, String payPwd, String orderNo) {
        if (payType == BALANCE) {
            if (member.get("issetpaypwd").getAsInt() != 1) {
                throw new GatewayServer.Fault(NO_PASSWORD, "请先设置支付密码");
            }
            if (!member.get("paypwd").getAsString().equals(payPwd)) {
                throw new GatewayServer.Fault(WRONG_PASSWORD, "支付密码错误");
            }
            double balance = member.get("balance").getAsDouble();
            if (balance < amount) {
                throw new GatewayServer.Fault(LOW_BALANCE, "账户余额不足");
            }
            member.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
            return "";
        }
        if (payType == ALIPAY) {
            return "out_trade_no=" + orderNo + "&total_amount=" + amount;
        }
        if (payType == WECHAT) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", "wx" + orderNo);
            wx.addProperty("noncestr", orderNo);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "");
            return wx.toString();
        }
        throw new GatewayServer.Fault(BAD_PAY_TYPE, "不支持的支付方式");
    }

    /** The order of a lot won at the price; answers its number. */
    static String wonLot(GatewayState state, JsonObject member, JsonObject lot, double price) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_id", lot.get("jingjia_id").getAsLong());
        goods.addProperty("mpn", lot.get("jingjia_name").getAsString());
        goods.addProperty("include_tax", lot.get("include_tax").getAsInt());
        goods.addProperty("price", price);
        goods.addProperty("buy_amount", 1);
        goods.addProperty("goods_unit", "批");
        goods.addProperty("total_money", price);
        JsonArray imgs = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("img_url", lot.get("img_url").getAsString());
        imgs.add(img);
        goods.add("imglist", imgs);
        return make(state, member, goods, price, 2, "竞价成交").get("order_no").getAsString();
    }

    /** The order of an accepted reservation quote: the minimum amount of the goods at the quoted price. */
    static JsonObject placed(GatewayState state, JsonObject member, JsonObject goods, double price) {
        JsonObject line = goods.deepCopy();
        double amount = goods.get("min_amount").getAsDouble();
        line.addProperty("price", price);
        line.addProperty("buy_amount", amount);
        line.addProperty("total_money", Math.round(price * amount * 100) / 100.0);
        return make(state, member, line, line.get("total_money").getAsDouble(), 3, "预定报价");
    }

    static boolean isPaid(GatewayState state, String orderNo) {
        JsonObject order = state.find("orders", "order_no", orderNo);
        return order != null && (order.get("order_status").getAsInt() == 2 || order.get("order_status").getAsInt() == 4);
    }

    private static JsonObject make(GatewayState state, JsonObject member, JsonObject line, double total, int source, String remark) {
        long now = System.currentTimeMillis();
        long id = state.nextId("orders", "order_id", 1);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_no", "D" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(now)) + String.format("%06d", id));
        o.addProperty("uid", member.get("uid").getAsLong());
        o.addProperty("order_status", 0);
        o.addProperty("order_source", source);
        o.addProperty("pay_type", 1);
        o.addProperty("total_money", total);
        o.addProperty("create_time", JingjiaMethods.format(now));
        o.addProperty("pay_end_time", JingjiaMethods.format(now + PAY_HOURS * 3600000L));
        o.addProperty("receiver", member.get("membername").getAsString());
        o.addProperty("receiver_telephone", member.get("mobile").getAsString());
        o.addProperty("address_desc", "");
        o.addProperty("remark", remark);
        o.addProperty("is_invoice", 0);
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("goodlist", lines);
        state.list("orders").add(o);
        return o;
    }
}
