// Stand-in for the shop's server: top-up ("account.charge") and withdrawal ("account.getcashbank",
// "account.editcashbank", "order.cash", "sysconfig.getbanklist") gateway methods.
package gateway;

import com.google.gson.JsonObject;

/**
 * Top-ups are records of "charges" (pay_no, uid, amt, pay_type 1 Alipay / 2 WeChat Pay, status); they
 * add to the balance only when {@link #confirmCharge} (the payment channel's notice, which only a test
 * calls) says so. A member's withdrawal card is its record of "cash_banks"; withdrawals are records of
 * "cash_requests". Banks come from data.json "banks".
 */
public final class MoneyMethods {

    static final int SMS_BANK_CARD = 8;

    private MoneyMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("account.charge", MoneyMethods::charge);
        server.on("sysconfig.getbanklist", MoneyMethods::getBankList);
        server.onMember("account.getcashbank", MoneyMethods::getCashBank);
        server.onMember("account.editcashbank", MoneyMethods::editCashBank);
        server.onMember("order.cash", MoneyMethods::cash);
    }

    /** A top-up of amt by channelType 1 (Alipay) or 2 (WeChat Pay): {"channeltype", "respdata"} for the pay app. */
    static Object charge(GatewayServer.Call call) {
        int channel = call.integer("channelType", 0);
        long cents = Math.round(call.params.get("amt").getAsDouble() * 100);
        if (channel != 1 && channel != 2) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择充值方式");
        }
        if (cents <= 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入充值金额");
        }
        JsonObject p = OrderMethods.newPayment(call.state, "charges", "C", OrderMethods.uid(call), cents, channel);
        JsonObject r = new JsonObject();
        r.addProperty("channeltype", channel);
        r.addProperty("respdata", OrderMethods.payRequest(call.state, p, channel == 2, "余额充值"));
        return r;
    }

    /** The payment channel's notice that a top-up went through: the member's balance grows. Only tests call it. */
    public static void confirmCharge(GatewayServer server, String payNo) {
        synchronized (server.state()) {
            JsonObject p = server.state().find("charges", "pay_no", payNo);
            if (p == null || p.get("status").getAsInt() != 0) {
                throw new IllegalStateException("no unpaid top-up " + payNo);
            }
            p.addProperty("status", 1);
            JsonObject m = server.state().find("members", "uid", p.get("uid").getAsLong());
            m.addProperty("balance", (Math.round(m.get("balance").getAsDouble() * 100)
                    + Math.round(p.get("amt").getAsDouble() * 100)) / 100.0);
        }
    }

    /** {"list": [{bank_id, bank_name}]} */
    static Object getBankList(GatewayServer.Call call) {
        JsonObject r = new JsonObject();
        r.add("list", call.state.array("banks"));
        return r;
    }

    /** The member's withdrawal card, or "1000" when none is set. */
    static Object getCashBank(GatewayServer.Call call) {
        return call.state.find("cash_banks", "uid", OrderMethods.uid(call));
    }

    /** Sets the member's withdrawal card, with the code sent by SMS (type 8) to the member's phone. */
    static Object editCashBank(GatewayServer.Call call) {
        JsonObject bank = null;
        for (com.google.gson.JsonElement b : call.state.array("banks")) {
            if (b.getAsJsonObject().get("bank_id").getAsLong() == call.num("bank_id", 0)) {
                bank = b.getAsJsonObject();
            }
        }
        String account = call.str("bank_account").trim();
        String name = call.str("bank_account_name").trim();
        String branch = call.str("branch_bank_name").trim();
        if (bank == null) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择提现银行");
        }
        if (!account.matches("\\d{12,19}")) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "银行账号格式不正确");
        }
        if (name.isEmpty() || branch.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请填写开户名和开户支行");
        }
        SmsMethods.useCode(call.state, call.member().get("mobile").getAsString(), SMS_BANK_CARD, call.str("code"));
        JsonObject card = call.state.find("cash_banks", "uid", OrderMethods.uid(call));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("uid", OrderMethods.uid(call));
            call.state.list("cash_banks").add(card);
        }
        card.add("bank_id", bank.get("bank_id"));
        card.add("bank_name", bank.get("bank_name"));
        card.addProperty("bank_account", account);
        card.addProperty("bank_account_name", name);
        card.addProperty("branch_bank_name", branch);
        return new JsonObject();
    }

    /** A withdrawal of cash_amt to the member's card (cash_bank_id: its bank_id), taken from the balance. */
    static Object cash(GatewayServer.Call call) {
        JsonObject card = call.state.find("cash_banks", "uid", OrderMethods.uid(call));
        if (card == null || card.get("bank_id").getAsLong() != call.num("cash_bank_id", 0)) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请先设置提现银行");
        }
        long cents = Math.round(call.params.get("cash_amt").getAsDouble() * 100);
        JsonObject m = call.member();
        long balance = Math.round(m.get("balance").getAsDouble() * 100);
        if (cents <= 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入提现金额");
        }
        if (cents > balance) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "可提现余额不足");
        }
        m.addProperty("balance", (balance - cents) / 100.0);
        m.addProperty("cancashamt", Math.min(m.get("cancashamt").getAsDouble(), (balance - cents) / 100.0));
        JsonObject c = card.deepCopy();
        c.addProperty("cash_no", "T" + OrderMethods.format(System.currentTimeMillis()).replaceAll("\\D", "")
                + String.format("%04d", call.state.list("cash_requests").size() + 1));
        c.addProperty("cash_amt", cents / 100.0);
        c.addProperty("status", 0);
        c.addProperty("create_time", OrderMethods.format(System.currentTimeMillis()));
        call.state.list("cash_requests").add(c);
        return new JsonObject();
    }
}
