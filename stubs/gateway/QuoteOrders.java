// Stand-in for the shop's server: the orders that a won auction or an accepted reservation quote makes, and paying a deposit.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Orders made from auctions and reservation quotes, kept in "orders" as OrderMethods keeps the cart's
 * (unpaid, online payment, paid through "order.pay"); and the payment of an auction deposit.
 */
final class QuoteOrders {

    static final int BALANCE = OrderMethods.PAY_BALANCE;

    private QuoteOrders() {
    }

    /**
     * Pays an amount as "order.pay" does: from the balance after checking the pay password, or for
     * Alipay and WeChat Pay answers the request for their app (that payment stays unconfirmed here).
     */
    static String pay(GatewayState state, JsonObject member, int payType, double amount, String payPwd, String orderNo) {
        long cents = Math.round(amount * 100);
        if (payType == OrderMethods.PAY_BALANCE) {
            if (member.get("issetpaypwd").getAsInt() != 1 || !member.has("paypwd")) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "您尚未设置支付密码，请设置！");
            }
            if (!member.get("paypwd").getAsString().equals(payPwd)) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付密码错误");
            }
            long balance = Math.round(member.get("balance").getAsDouble() * 100);
            if (balance < cents) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "余额不足，请先充值");
            }
            member.addProperty("balance", (balance - cents) / 100.0);
            return "";
        }
        if (payType == OrderMethods.PAY_ALIPAY || payType == OrderMethods.PAY_WECHAT) {
            JsonObject p = OrderMethods.newPayment(state, "payments", "P", member.get("uid").getAsLong(), cents, payType);
            p.addProperty("order_no", orderNo);
            return OrderMethods.payRequest(state, p, payType == OrderMethods.PAY_WECHAT, "竞价保证金" + orderNo);
        }
        throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "支付方式不正确");
    }

    /** The order of a lot won at the price (one batch); answers its number. */
    static String wonLot(GatewayState state, JsonObject member, JsonObject lot, double price) {
        JsonObject line = new JsonObject();
        line.addProperty("goods_id", lot.get("jingjia_id").getAsLong());
        line.addProperty("mpn", lot.get("jingjia_name").getAsString());
        line.addProperty("include_tax", lot.get("include_tax").getAsInt());
        line.addProperty("goods_unit", "批");
        line.addProperty("price", price);
        line.addProperty("buy_amount", 1);
        line.addProperty("total_money", price);
        JsonArray imgs = new JsonArray();
        JsonObject img = new JsonObject();
        img.add("img_url", lot.get("img_url"));
        imgs.add(img);
        line.add("imglist", imgs);
        return make(state, member, line, price, 3, "竞价成交").get("order_no").getAsString();
    }

    /** The order of an accepted reservation quote: the goods' minimum amount at the quoted unit price. */
    static JsonObject placed(GatewayState state, JsonObject member, JsonObject goods, double price) {
        JsonObject line = GoodsMethods.item(state, goods);
        double amount = goods.get("min_amount").getAsDouble();
        double total = Math.round(price * amount * 100) / 100.0;
        line.addProperty("price", price);
        line.addProperty("buy_amount", amount);
        line.addProperty("total_money", total);
        return make(state, member, line, total, 4, "预定报价");
    }

    static boolean isPaid(GatewayState state, String orderNo) {
        JsonObject o = state.find("orders", "order_no", orderNo);
        return o != null && (o.get("order_status").getAsInt() == OrderMethods.PAID || o.get("order_status").getAsInt() == OrderMethods.RECEIVED);
    }

    private static JsonObject make(GatewayState state, JsonObject member, JsonObject line, double total, int source, String remark) {
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("order_no", "Q" + OrderMethods.format(now).replaceAll("\\D", "") + String.format("%04d", state.list("orders").size() + 1));
        o.add("uid", member.get("uid"));
        o.addProperty("order_status", OrderMethods.UNPAID);
        o.addProperty("order_source", source);
        o.addProperty("pay_type", OrderMethods.PAY_ONLINE);
        o.addProperty("create_time", OrderMethods.format(now));
        o.addProperty("pay_end_time", OrderMethods.format(now + state.config("order_config").get("pay_minutes").getAsLong() * 60000L));
        o.add("receiver", member.get("membername"));
        o.add("receiver_telephone", member.get("mobile"));
        o.addProperty("address_desc", "");
        o.addProperty("total_money", total);
        o.addProperty("remark", remark);
        o.addProperty("is_invoice", 0);
        o.addProperty("invoice_title", "");
        o.addProperty("invoice_content", "");
        o.addProperty("taxpayer_id", "");
        o.addProperty("express_no", "");
        o.addProperty("express_name", "");
        o.add("express", new JsonArray());
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("goodlist", lines);
        state.list("orders").add(o);
        return o;
    }
}
