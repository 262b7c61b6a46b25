// Stand-in for the shop's server: forwarded web pages and the quotes peers leave on them
// ("HtmlRelay.getHtml", "htmlrelay.gethtmllist", "htmlrelay.getbjlist", "htmlrelay.gethtmlnumber").
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A forward as a web page is a record of "html_relays" (main_id, the forwarding member's uid, the
 * page's title, text, picture, markup and a copy of its goods). Peers quote on those pages from
 * the web; their quotes are the records of "relay_quotes" (main_id, zf_uid the forwarder, bj_uid
 * the quoter, bj_name and bj_mobile as the quoter gave them, goods_id, bj_je, bj_time).
 */
final class HtmlRelayMethods {

    private HtmlRelayMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("HtmlRelay.getHtml", HtmlRelayMethods::getHtml);
        server.onMember("htmlrelay.gethtmllist", HtmlRelayMethods::htmlList);
        server.onMember("htmlrelay.getbjlist", HtmlRelayMethods::bjList);
        server.onMember("htmlrelay.gethtmlnumber", HtmlRelayMethods::htmlNumber);
    }

    /**
     * Makes the web page of a forward: goodslist (goods_id, goods_bj the price shown, goods_bj_dw
     * its currency) with html_title, html_content, html_img, jj_content (markup fraction, as text)
     * and sb_type (device). Answers the page (ForwardWebBean) with its relay_url.
     */
    static Object getHtml(GatewayServer.Call call) {
        JsonElement goodsList = call.params.get("goodslist");
        if (goodsList == null || !goodsList.isJsonArray() || goodsList.getAsJsonArray().size() == 0) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请选择要转发的商品");
        }
        String title = call.str("html_title").trim();
        if (title.isEmpty()) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "请输入转发标题");
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsList.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = call.state.find("goods", "goods_id", line.get("goods_id").getAsLong());
            if (item == null) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "商品不存在：" + line.get("goods_id").getAsLong());
            }
            JsonObject copy = GoodsMethods.item(call.state, item);
            copy.add("goods_bj", line.get("goods_bj"));
            copy.add("goods_bj_dw", line.get("goods_bj_dw"));
            goods.add(copy);
        }
        long mainId = call.state.nextId("html_relays", "main_id", call.state.config("forward").get("first_main_id").getAsLong());
        JsonObject page = new JsonObject();
        page.addProperty("main_id", mainId);
        page.addProperty("fj_main_id", call.num("fj_main_id", 0));
        page.addProperty("uid", call.member().get("uid").getAsLong());
        page.addProperty("html_title", title);
        page.addProperty("html_copy_title", call.str("html_copy_title"));
        page.addProperty("html_content", call.str("html_content"));
        page.addProperty("html_img", call.str("html_img"));
        page.addProperty("jj_content", rate(call.str("jj_content")));
        page.addProperty("sb_type", call.integer("sb_type", 0));
        page.addProperty("is_del", call.integer("is_del", 0));
        page.addProperty("creat_time", OrderMethods.format(System.currentTimeMillis()));
        page.addProperty("relay_url", call.state.config("forward").get("relay_url").getAsString() + mainId + ".html");
        page.addProperty("d_num", 0);
        page.add("goods", goods);
        call.state.list("html_relays").add(page);

        JsonObject r = page.deepCopy();
        r.remove("goods");
        r.remove("d_num");
        r.addProperty("jj_content", String.valueOf(page.get("jj_content").getAsDouble()));
        return r;
    }

    private static double rate(String text) {
        if (text.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "加价比例不正确");
        }
    }

    /** One page (pageindex from 1, pagerows) of the member's forwarded pages, newest first, with read and quote counts. */
    static Object htmlList(GatewayServer.Call call) {
        long uid = call.member().get("uid").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : call.state.list("html_relays")) {
            if (p.get("uid").getAsLong() == uid && p.get("is_del").getAsInt() == 0) {
                mine.add(0, p); // main_id grows with time: newest first
            }
        }
        int page = Math.max(1, call.integer("pageindex", 1));
        int rows = Math.max(1, call.integer("pagerows", 15));
        JsonArray list = new JsonArray();
        for (JsonObject p : slice(mine, page, rows)) {
            JsonObject item = p.deepCopy();
            item.remove("goods");
            item.addProperty("b_num", quotesOf(call.state, p.get("main_id").getAsLong()).size());
            list.add(item);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("row", rows);
        r.add("htmllist", list);
        return r;
    }

    /**
     * Quotes, one page (page from 1, row) newest first. The request tells which: main_id (with
     * zf_uid) the quotes on one of the member's pages; bj_uid the member's own quotes; otherwise
     * (zf_uid) the quotes on all the member's pages.
     */
    static Object bjList(GatewayServer.Call call) {
        long uid = call.member().get("uid").getAsLong();
        List<JsonObject> quotes = new ArrayList<>();
        if (call.params.has("main_id")) {
            long mainId = call.num("main_id", 0);
            JsonObject page = call.state.find("html_relays", "main_id", mainId);
            if (page == null || page.get("uid").getAsLong() != uid) {
                throw new GatewayServer.Fault(GatewayServer.BAD_REQUEST, "转发不存在");
            }
            quotes = quotesOf(call.state, mainId);
        } else {
            String who = call.params.has("bj_uid") ? "bj_uid" : "zf_uid";
            for (JsonObject q : call.state.list("relay_quotes")) {
                if (q.get(who).getAsLong() == uid) {
                    quotes.add(q);
                }
            }
        }
        quotes.sort((a, b) -> b.get("bj_time").getAsString().compareTo(a.get("bj_time").getAsString()));
        int page = Math.max(1, call.integer("page", 1));
        int rows = Math.max(1, call.integer("row", 15));
        JsonArray list = new JsonArray();
        for (JsonObject q : slice(quotes, page, rows)) {
            JsonObject item = q.deepCopy();
            JsonObject forwarder = call.state.find("members", "uid", q.get("zf_uid").getAsLong());
            if (forwarder != null) {
                item.add("zf_name", forwarder.get("membername"));
                item.add("zf_mobile", forwarder.get("mobile"));
            }
            item.add("goods", goodsOf(call.state, q));
            list.add(item);
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("page", page);
        r.addProperty("row", rows);
        r.add("bjlist", list);
        return r;
    }

    /** The goods a quote is about, as its page showed them. */
    private static JsonElement goodsOf(GatewayState state, JsonObject quote) {
        JsonObject page = state.find("html_relays", "main_id", quote.get("main_id").getAsLong());
        if (page != null) {
            for (JsonElement g : page.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("goods_id").getAsLong() == quote.get("goods_id").getAsLong()) {
                    return g;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> quotesOf(GatewayState state, long mainId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject q : state.list("relay_quotes")) {
            if (q.get("main_id").getAsLong() == mainId) {
                r.add(q);
            }
        }
        return r;
    }

    private static List<JsonObject> slice(List<JsonObject> all, int page, int rows) {
        int from = Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    /**
     * The My tab's counters, each in all and today: uidnum the members who entered the member's
     * invitation code, htmlnum the member's forwarded pages, buttennum the quotes left on them.
     */
    static Object htmlNumber(GatewayServer.Call call) {
        long uid = call.member().get("uid").getAsLong();
        String today = OrderMethods.format(System.currentTimeMillis()).substring(0, 10);
        int[] n = new int[6];
        for (JsonObject m : call.state.list("members")) {
            if (m.has("inviter_uid") && m.get("inviter_uid").getAsLong() == uid) {
                n[0]++;
                n[1] += m.get("invite_time").getAsString().startsWith(today) ? 1 : 0;
            }
        }
        for (JsonObject p : call.state.list("html_relays")) {
            if (p.get("uid").getAsLong() == uid) {
                n[2]++;
                n[3] += p.get("creat_time").getAsString().startsWith(today) ? 1 : 0;
            }
        }
        for (JsonObject q : call.state.list("relay_quotes")) {
            if (q.get("zf_uid").getAsLong() == uid) {
                n[4]++;
                n[5] += q.get("bj_time").getAsString().startsWith(today) ? 1 : 0;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("uidnum", n[0]);
        r.addProperty("uidnum_today", n[1]);
        r.addProperty("htmlnum", n[2]);
        r.addProperty("htmlnum_today", n[3]);
        r.addProperty("buttennum", n[4]);
        r.addProperty("buttennum_today", n[5]);
        return r;
    }
}
