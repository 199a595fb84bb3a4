/*
 * Part of the backend stand-in: search and orders. Searches the state's own users ("users",
 * AccountRoutes), live rooms ("liveRooms": the live work keeps them; seeded from
 * data/seed-search.json only while no area has put any), videos ("videos", VideoRoutes) and the
 * topics (#words) of the videos' descriptions by the word sent, and counts the searched words
 * ("searchWords") for the hot labels. Lists the logged-in user's goods orders ("orders", MallRoutes;
 * those without "items", such as bean or recharge orders, are not listed) by state and word, and
 * keeps after-sale requests ("afterSales") with their status:
 * 0 waiting for the seller, 1 agreed (goods to send back), 2 goods sent back, 3 refunded,
 * 4 refund received (done), 5 refused by the seller, 6 cancelled by the buyer.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(Backend b) throws IOException {
        JsonObject s = b.state;
        JsonElement rooms = s.remove("liveRooms");
        b.seed("/seed-search.json");
        if (rooms != null) {
            s.add("liveRooms", rooms);
        }
        b.route("app/searchHot", r -> searchHot(s));
        b.route("app/searchList", r -> searchList(s, r));
        b.route("app/getOrderList", r -> orderList(s, r));
        b.route("app/insertAfterSale", r -> insertAfterSale(s, r));
        b.route("app/getAfterSale", r -> {
            JsonObject user = AccountRoutes.userByToken(s, r);
            JsonObject sale = find(arr(s, "afterSales"), str(obj(r), "afterSaleId"), "id");
            if (sale == null || user == null || !(mine(sale, user) || seller(s, sale, user))) {
                return Backend.fail("404", "售后申请不存在");
            }
            return Backend.ok(view(s, sale, user));
        });
        b.route("app/updateAfterSale", r -> updateAfterSale(s, r));
    }

    // ---- search ----

    private static Object searchHot(JsonObject s) {
        JsonObject out = new JsonObject();
        List<Map.Entry<String, JsonElement>> words = new ArrayList<>(s.getAsJsonObject("searchWords").entrySet());
        words.sort((a, c) -> c.getValue().getAsInt() - a.getValue().getAsInt());
        JsonArray labels = new JsonArray();
        for (int i = 0; i < Math.min(8, words.size()); i++) {
            labels.add(words.get(i).getKey());
        }
        out.add("labels", labels);
        List<JsonObject> videos = videos(s, "");
        videos.sort((a, c) -> Integer.parseInt(num(c, "likeNum")) - Integer.parseInt(num(a, "likeNum")));
        out.add("videos", page(videos, 1));
        out.add("lives", page(rooms(s, ""), 1));
        out.add("topics", page(topics(s, ""), 1));
        return Backend.ok(out);
    }

    /** type: "1" videos, "2" users, "3" live rooms, "4" topics; the word is "content". */
    private static Object searchList(JsonObject s, JsonObject r) {
        String word = str(obj(r), "content").trim();
        if (word.isEmpty()) {
            return Backend.fail("400", "请输入搜索内容");
        }
        int page = r.has("page") ? r.get("page").getAsInt() : 1;
        JsonObject counts = s.getAsJsonObject("searchWords");
        // one search asks all four kinds: the word is counted once, with its first page of videos
        if (page == 1 && "1".equals(str(obj(r), "type"))) {
            counts.addProperty(word, (counts.has(word) ? counts.get(word).getAsInt() : 0) + 1);
        }
        List<JsonObject> found;
        switch (str(obj(r), "type")) {
            case "1":
                found = videos(s, word);
                break;
            case "2":
                found = users(s, word);
                break;
            case "3":
                found = rooms(s, word);
                break;
            case "4":
                found = topics(s, word);
                break;
            default:
                return Backend.fail("400", "没有这种搜索");
        }
        return Backend.ok(page(found, page));
    }

    private static List<JsonObject> videos(JsonObject s, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(s, "videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!"1".equals(str(v, "draft")) && (has(v, "description", word) || has(v, "nickName", word))) {
                out.add(pick(v, "id", "userId", "nickName", "description", "videoUrl", "likeNum"));
            }
        }
        return out;
    }

    private static List<JsonObject> users(JsonObject s, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("users").entrySet()) {
            JsonObject u = e.getValue().getAsJsonObject();
            if (!u.has("disabled") || !u.get("disabled").getAsBoolean()) {
                if (has(u, "nickname", word) || word.equals(str(u, "userNo"))) {
                    JsonObject item = pick(u, "id", "userNo", "photo", "isLive");
                    item.addProperty("userId", str(u, "id"));
                    item.addProperty("nickName", str(u, "nickname"));
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static List<JsonObject> rooms(JsonObject s, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(s, "liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            boolean living = !room.has("living") || room.get("living").getAsBoolean();
            if (living && (has(room, "nickName", word) || has(room, "title", word) || word.equals(str(room, "roomNo")))) {
                out.add(room);
            }
        }
        return out;
    }

    /** The #words of the videos' descriptions, with the number of videos each is in. */
    private static List<JsonObject> topics(JsonObject s, String word) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject v : videos(s, "")) {
            for (String part : str(v, "description").split("\\s+")) {
                if (part.startsWith("#") && part.length() > 1 && part.contains(word)) {
                    counts.merge(part, 1, Integer::sum);
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject topic = new JsonObject();
            topic.addProperty("name", e.getKey());
            topic.addProperty("count", e.getValue());
            out.add(topic);
        }
        out.sort((a, c) -> c.get("count").getAsInt() - a.get("count").getAsInt());
        return out;
    }

    // ---- orders and after-sale ----

    /** type: "" all, "0" unpaid, "1" paid, "2" with an after-sale request; "content" a word. */
    private static Object orderList(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return notLoggedIn();
        }
        String type = str(obj(r), "type");
        String word = str(obj(r), "content").trim();
        List<JsonObject> found = new ArrayList<>();
        JsonArray orders = arr(s, "orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            // bean, business-circle and recharge orders hold no goods: the list is of goods orders
            if (!str(order, "userId").equals(str(user, "id")) || !order.has("items")) {
                continue;
            }
            JsonObject out = order.deepCopy();
            out.remove("userId");
            boolean afterSale = false;
            for (JsonElement item : out.getAsJsonArray("items")) {
                JsonObject goods = find(arr(s, "goods"), str(item.getAsJsonObject(), "goodsId"), "id");
                item.getAsJsonObject().addProperty("specs", goods == null ? "" : str(goods, "specs"));
                item.getAsJsonObject().addProperty("img", goods == null ? "" : str(goods, "img"));
                JsonObject sale = saleOf(s, str(order, "unitNo"), str(item.getAsJsonObject(), "goodsId"));
                if (sale != null) {
                    item.getAsJsonObject().addProperty("afterSaleId", str(sale, "id"));
                    afterSale = true;
                }
            }
            boolean typeOk = type.isEmpty() || ("2".equals(type) ? afterSale : type.equals(str(order, "payState")));
            if (typeOk && (word.isEmpty() || has(order, "unitNo", word) || has(order, "body", word))) {
                found.add(out);
            }
        }
        return Backend.ok(page(found, r.has("page") ? r.get("page").getAsInt() : 1));
    }

    private static Object insertAfterSale(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        if (user == null) {
            return notLoggedIn();
        }
        JsonObject in = obj(r);
        JsonObject order = find(arr(s, "orders"), str(in, "unitNo"), "unitNo");
        if (order == null || !str(order, "userId").equals(str(user, "id"))) {
            return Backend.fail("404", "订单不存在");
        }
        if (!"1".equals(str(order, "payState"))) {
            return Backend.fail("400", "订单未付款, 不能申请售后");
        }
        JsonObject item = find(order.getAsJsonArray("items"), str(in, "goodsId"), "goodsId");
        if (item == null) {
            return Backend.fail("404", "订单里没有这件商品");
        }
        if (saleOf(s, str(order, "unitNo"), str(item, "goodsId")) != null) {
            return Backend.fail("400", "这件商品已经在售后中");
        }
        int count = (int) Double.parseDouble(num(in, "count"));
        if (count < 1 || count > item.get("count").getAsInt()) {
            return Backend.fail("400", "申请数量不对");
        }
        if (str(in, "reason").isEmpty()) {
            return Backend.fail("400", "请选择售后原因");
        }
        BigDecimal most = new BigDecimal(str(item, "price")).multiply(BigDecimal.valueOf(count));
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(in, "refundAmount"));
        } catch (NumberFormatException e) {
            return Backend.fail("400", "请填写退款金额");
        }
        if (amount.signum() <= 0 || amount.compareTo(most) > 0) {
            return Backend.fail("400", "退款金额不能超过 " + most.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        JsonArray sales = arr(s, "afterSales");
        JsonObject sale = new JsonObject();
        sale.addProperty("id", String.valueOf(sales.size() + 1));
        sale.addProperty("afterNumber", "AS" + (20001 + sales.size()));
        sale.addProperty("userId", str(user, "id"));
        sale.addProperty("unitNo", str(order, "unitNo"));
        sale.addProperty("goodsId", str(item, "goodsId"));
        sale.addProperty("count", count);
        sale.addProperty("refundAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        sale.addProperty("reason", str(in, "reason"));
        sale.addProperty("description", str(in, "description"));
        sale.addProperty("state", "0");
        sale.addProperty("createTime", System.currentTimeMillis());
        sale.addProperty("stateTime", System.currentTimeMillis());
        sales.add(sale);
        return Backend.ok(view(s, sale, user));
    }

    /**
     * The buyer cancels (state 0 or 1), sends the goods back (1, with company and code) and
     * confirms the refund received (3); the seller (the shop's owner, "userId" of the mall shop)
     * agrees or refuses (0) and refunds (agree at 2).
     */
    private static Object updateAfterSale(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        JsonObject in = obj(r);
        JsonObject sale = find(arr(s, "afterSales"), str(in, "afterSaleId"), "id");
        if (sale == null || user == null || !(mine(sale, user) || seller(s, sale, user))) {
            return Backend.fail("404", "售后申请不存在");
        }
        String state = str(sale, "state");
        String action = str(in, "action");
        String next = null;
        if (mine(sale, user)) {
            if ("cancel".equals(action) && ("0".equals(state) || "1".equals(state))) {
                next = "6";
            } else if ("send".equals(action) && "1".equals(state)) {
                if (str(in, "company").trim().isEmpty() || str(in, "code").trim().isEmpty()) {
                    return Backend.fail("400", "请填写快递公司和快递单号");
                }
                sale.addProperty("company", str(in, "company").trim());
                sale.addProperty("code", str(in, "code").trim());
                sale.addProperty("sendTime", System.currentTimeMillis());
                next = "2";
            } else if ("confirm".equals(action) && "3".equals(state)) {
                next = "4";
            }
        }
        if (next == null && seller(s, sale, user)) {
            if ("agree".equals(action) && ("0".equals(state) || "2".equals(state))) {
                next = "0".equals(state) ? "1" : "3";
            } else if ("refuse".equals(action) && "0".equals(state)) {
                next = "5";
            }
        }
        if (next == null) {
            return Backend.fail("400", "当前状态不能这样操作");
        }
        if ("0".equals(state) && ("1".equals(next) || "5".equals(next))) {
            sale.addProperty("reviewTime", System.currentTimeMillis());
        }
        sale.addProperty("state", next);
        sale.addProperty("stateTime", System.currentTimeMillis());
        return Backend.ok(view(s, sale, user));
    }

    private static boolean mine(JsonObject sale, JsonObject user) {
        return str(sale, "userId").equals(str(user, "id"));
    }

    private static boolean seller(JsonObject s, JsonObject sale, JsonObject user) {
        JsonObject shop = shop(s, sale);
        return shop != null && !str(shop, "userId").isEmpty() && str(shop, "userId").equals(str(user, "id"));
    }

    private static JsonObject shop(JsonObject s, JsonObject sale) {
        JsonObject goods = find(arr(s, "goods"), str(sale, "goodsId"), "id");
        return goods == null ? null : find(arr(s, "shops"), str(goods, "shopId"), "id");
    }

    /** An open request (not refused or cancelled) for this order line. */
    private static JsonObject saleOf(JsonObject s, String unitNo, String goodsId) {
        for (JsonElement e : arr(s, "afterSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (unitNo.equals(str(sale, "unitNo")) && goodsId.equals(str(sale, "goodsId"))
                    && !"5".equals(str(sale, "state")) && !"6".equals(str(sale, "state"))) {
                return sale;
            }
        }
        return null;
    }

    /** The request as the app sees it: with the goods, the price and the return address. */
    private static JsonObject view(JsonObject s, JsonObject sale, JsonObject user) {
        JsonObject out = sale.deepCopy();
        out.remove("userId");
        JsonObject goods = find(arr(s, "goods"), str(sale, "goodsId"), "id");
        JsonObject order = find(arr(s, "orders"), str(sale, "unitNo"), "unitNo");
        JsonObject item = order == null ? null : find(order.getAsJsonArray("items"), str(sale, "goodsId"), "goodsId");
        out.addProperty("goodsName", goods == null ? "" : str(goods, "name"));
        out.addProperty("goodsImg", goods == null ? "" : str(goods, "img"));
        out.addProperty("specs", goods == null ? "" : str(goods, "specs"));
        out.addProperty("price", item == null ? "" : str(item, "price"));
        JsonObject shop = shop(s, sale);
        if (shop != null) {
            JsonObject address = new JsonObject();
            address.addProperty("name", str(shop, "name"));
            address.addProperty("phone", str(shop, "phone"));
            address.addProperty("address", str(shop, "city") + str(shop, "address"));
            out.add("address", address);
        }
        out.addProperty("seller", seller(s, sale, user));
        return out;
    }

    // ---- helpers ----

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.addProperty(key, str(from, key));
        }
        return out;
    }

    private static boolean has(JsonObject o, String key, String word) {
        return str(o, key).toLowerCase().contains(word.toLowerCase());
    }

    private static JsonArray arr(JsonObject s, String key) {
        JsonElement e = s.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? "0" : v;
    }
}
