// Stand-in for the shop's server: the home-browsing gateway methods ("goods.*", the label config,
// the release marks and the ads).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Goods ("goods" of data.json, each with its category_id and brand_id), categories (a tree by
 * parent_id), brands, the home labels, release marks, ads by slot number and part-number prices.
 */
final class GoodsMethods {

    static final String BAD_DATE = "3010";

    private GoodsMethods() {
    }

    static void register(GatewayServer server) {
        server.onMember("goods.GetLabelConfig", GoodsMethods::labelConfig);
        server.onMember("release.getlist", GoodsMethods::releases);
        server.onMember("sysconfig.getad", GoodsMethods::ads);
        server.onMember("goods.getlist", GoodsMethods::list);
        server.onMember("goods.getinfo", GoodsMethods::info);
        server.onMember("goods.getcategory", GoodsMethods::categories);
        server.onMember("goods.getbrandlist", GoodsMethods::brands);
        server.onMember("goods.querycode", GoodsMethods::queryCode);
        server.onMember("goods.queryprice", GoodsMethods::queryPrice);
    }

    /** The home page's labels, in their order. */
    static Object labelConfig(GatewayServer.Call call) {
        List<JsonObject> labels = call.state.list("label_config");
        if (labels.isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("list", toArray(labels));
        return r;
    }

    /** The newest release mark of each list type. */
    static Object releases(GatewayServer.Call call) {
        List<JsonObject> newest = new ArrayList<>();
        for (JsonObject rel : call.state.list("releases")) {
            JsonObject same = null;
            for (JsonObject n : newest) {
                if (n.get("list_type").getAsInt() == rel.get("list_type").getAsInt()) {
                    same = n;
                }
            }
            if (same == null) {
                newest.add(rel);
            } else if (rel.get("create_time").getAsString().compareTo(same.get("create_time").getAsString()) > 0) {
                newest.set(newest.indexOf(same), rel);
            }
        }
        if (newest.isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("releaselist", toArray(newest));
        return r;
    }

    /** The ads of slot "num". */
    static Object ads(GatewayServer.Call call) {
        long num = call.num("num", 0);
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : call.state.list("ads")) {
            if (ad.get("num").getAsLong() == num) {
                ads.add(ad);
            }
        }
        if (ads.isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("adlist", toArray(ads));
        return r;
    }

    /**
     * One page of the goods of a label, filtered by brand and category (-10 or 0: any; a category
     * also takes the goods of its sub-categories) and by a key word in the part number, brand or
     * description.
     */
    static Object list(GatewayServer.Call call) {
        int label = call.integer("label_type", 0);
        long brand = call.num("brand_id", -10);
        long category = call.num("category_id", -10);
        String key = call.str("selkey").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : call.state.list("goods")) {
            JsonObject item = ReserveMethods.withQuote(call, item(call.state, g));
            if (label > 0 && g.get("label_type").getAsInt() != label
                    || brand > 0 && g.get("brand_id").getAsLong() != brand
                    || category > 0 && !inCategory(call.state, g.get("category_id").getAsLong(), category)
                    || !key.isEmpty() && !matches(item, key)) {
                continue;
            }
            found.add(item);
        }
        return page(found, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** One goods item; none when it is no longer on sale. */
    static Object info(GatewayServer.Call call) {
        JsonObject g = call.state.find("goods", "goods_id", call.num("goods_id", 0));
        return g == null ? null : ReserveMethods.withQuote(call, item(call.state, g));
    }

    /** The categories (all of them, or those holding goods of brand_id, with their parents). */
    static Object categories(GatewayServer.Call call) {
        long brand = call.num("brand_id", 0);
        Set<Long> keep = new HashSet<>();
        if (brand > 0) {
            for (JsonObject g : call.state.list("goods")) {
                if (g.get("brand_id").getAsLong() == brand) {
                    for (long c = g.get("category_id").getAsLong(); c > 0; c = parent(call.state, c)) {
                        keep.add(c);
                    }
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : call.state.list("categories")) {
            if (brand <= 0 || keep.contains(c.get("category_id").getAsLong())) {
                list.add(c);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("list", toArray(list));
        return r;
    }

    /** One page of the brands (all of them, or those with goods in category_id). */
    static Object brands(GatewayServer.Call call) {
        long category = call.num("category_id", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : call.state.list("brands")) {
            boolean has = category <= 0;
            for (JsonObject g : call.state.list("goods")) {
                if (!has && g.get("brand_id").getAsLong() == b.get("brand_id").getAsLong()
                        && inCategory(call.state, g.get("category_id").getAsLong(), category)) {
                    has = true;
                }
            }
            if (has) {
                list.add(b);
            }
        }
        return page(list, call.integer("pageindex", 1), call.integer("pagerows", 15));
    }

    /** Part numbers that start with the typed text (at most 10). */
    static Object queryCode(GatewayServer.Call call) {
        String key = call.str("code").trim().toUpperCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject p : call.state.list("inquiry_parts")) {
            String code = p.get("code").getAsString();
            if (!key.isEmpty() && code.toUpperCase(Locale.ROOT).startsWith(key) && list.size() < 10) {
                JsonObject c = new JsonObject();
                c.addProperty("code", code);
                list.add(c);
            }
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        return r;
    }

    /**
     * The recommended price of a part for its production date (yyMM): the price of the latest
     * entry starting on or before that month; older dates take the first entry's price.
     */
    static Object queryPrice(GatewayServer.Call call) {
        String date = call.str("prodate");
        if (!date.matches("\\d{2}(0[1-9]|1[0-2])")) {
            throw new GatewayServer.Fault(BAD_DATE, "生产日期格式不正确");
        }
        JsonObject part = null;
        for (JsonObject p : call.state.list("inquiry_parts")) {
            if (p.get("code").getAsString().equalsIgnoreCase(call.str("code").trim())) {
                part = p;
            }
        }
        if (part == null) {
            return null;
        }
        JsonArray prices = part.getAsJsonArray("prices");
        double price = prices.get(0).getAsJsonObject().get("price").getAsDouble();
        for (JsonElement e : prices) {
            if (e.getAsJsonObject().get("from").getAsString().compareTo(date) <= 0) {
                price = e.getAsJsonObject().get("price").getAsDouble();
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", part.get("code").getAsString());
        r.addProperty("manufacturer", part.get("manufacturer").getAsString());
        r.addProperty("rec_price", price);
        return r;
    }

    /** A goods record as the app reads it: with its brand and category names. */
    static JsonObject item(GatewayState state, JsonObject g) {
        JsonObject item = g.deepCopy();
        JsonObject brand = state.find("brands", "brand_id", g.get("brand_id").getAsLong());
        JsonObject category = state.find("categories", "category_id", g.get("category_id").getAsLong());
        item.addProperty("brand_name", brand == null ? "" : brand.get("brand_name").getAsString());
        item.addProperty("category_name", category == null ? "" : category.get("category_name").getAsString());
        item.addProperty("base_label_type", g.get("label_type").getAsInt());
        return item;
    }

    /** Rows pageindex (from 1) of pagerows each, with the totals; none past the last row. */
    static JsonObject page(List<JsonObject> all, int pageindex, int pagerows) {
        int rows = Math.max(pagerows, 1);
        int from = (Math.max(pageindex, 1) - 1) * rows;
        if (from >= all.size()) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("allrows", all.size());
        r.addProperty("allpages", (all.size() + rows - 1) / rows);
        r.add("list", toArray(all.subList(from, Math.min(all.size(), from + rows))));
        return r;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static boolean matches(JsonObject item, String key) {
        for (String f : new String[]{"mpn", "brand_name", "product_desc"}) {
            if (item.get(f).getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether category c is category or below it. */
    private static boolean inCategory(GatewayState state, long c, long category) {
        for (; c > 0; c = parent(state, c)) {
            if (c == category) {
                return true;
            }
        }
        return false;
    }

    private static long parent(GatewayState state, long c) {
        JsonObject cat = state.find("categories", "category_id", c);
        return cat == null ? 0 : cat.get("parent_id").getAsLong();
    }
}
