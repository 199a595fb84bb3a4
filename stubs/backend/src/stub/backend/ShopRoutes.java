/*
 * Part of the backend stand-in: the seller's shop. A shop is one of the mall's "shops" with its
 * owner (userId), review status ("open" / "review" / "rejected" with a reason) and application
 * form; its goods are the mall's "goods" with a "state" (1 published, 2 off the shelf, 3 under
 * audit, 4 audit failed with a reason, 5 draft; the mall's own goods count as published); its
 * orders are the mall's paid "orders" ("state": 1 to ship, 2 to sign for, 3 to verify by the
 * buyer's redemption "code", 4 done), seen by each shop whose goods it holds (of an order of
 * several shops' goods, each seller sees, ships and verifies its own part, MallRoutes' "parts");
 * an order with an open after-sale request (SearchRoutes' "afterSales") is in after-sale. No reviewer can be had
 * here: the stand-in approves a complete application (the shop opens) or goods submission (the
 * goods go on sale) when it arrives. Seeded from data/seed-shop.json, which adds seller fields to
 * the mall's shops by id and adds goods, paid orders and an after-sale request.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class ShopRoutes {
    /** The application form's fields, as the app sends them. */
    private static final String[] FORM = {"contact", "phone", "name", "intro", "scope", "address", "idPhotos",
            "licence", "permit", "other", "accountName", "idNumber", "bankCard", "bank", "bankAccount", "bankCity",
            "logo", "banners", "video", "supportCommission", "commission", "lat", "lng"};
    private static final String[] GOODS = {"name", "introduce", "img", "video", "images", "detailImages", "type",
            "attrs", "specList", "price", "stock", "specs", "mode", "freight", "commission", "inStore",
            "pickUp", "sevenDays", "freeShipping", "express", "selfPickUp"};
    /** The goods form's ticks (activity_manger_goods, in its order) and their labels, kept as the goods' services. */
    private static final String[][] SERVICES = {{"inStore", "到店消费"}, {"pickUp", "到店自提"}, {"selfPickUp", "支持自提"},
            {"sevenDays", "七天无理由退换"}, {"express", "快递配送"}, {"freeShipping", "包邮"}};

    private ShopRoutes() {
    }

    static void register(Backend b) throws IOException {
        JsonObject s = b.state;
        JsonObject mine = readSeed(b);
        for (JsonElement e : mine.getAsJsonArray("sellerShops")) {
            JsonObject shop = find(s.getAsJsonArray("shops"), str(e.getAsJsonObject(), "id"), "id");
            if (shop == null) {
                s.getAsJsonArray("shops").add(e);
            } else {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    shop.add(f.getKey(), f.getValue());
                }
            }
        }
        s.getAsJsonArray("goods").addAll(mine.getAsJsonArray("sellerGoods"));
        s.getAsJsonArray("orders").addAll(mine.getAsJsonArray("sellerOrders"));
        s.getAsJsonArray("afterSales").addAll(mine.getAsJsonArray("sellerAfterSales"));
        b.route("app/getMyShops", r -> {
            JsonObject shop = ownShop(s, r);
            if (shop == null || !"open".equals(str(shop, "status"))) {
                return Backend.fail("202", "还没有开通的店铺");
            }
            JsonObject out = new JsonObject();
            out.addProperty("unSendNum", String.valueOf(count(s, shop, "1")));
            out.addProperty("unSignforNum", String.valueOf(count(s, shop, "2")));
            out.addProperty("unCheckNum", String.valueOf(count(s, shop, "3")));
            int waiting = 0;
            for (JsonElement e : s.getAsJsonArray("afterSales")) {
                JsonObject order = find(s.getAsJsonArray("orders"), str(e.getAsJsonObject(), "unitNo"), "unitNo");
                waiting += order != null && holds(s, order, str(shop, "id")) && "0".equals(str(e.getAsJsonObject(), "state")) ? 1 : 0;
            }
            out.addProperty("unAuditNum", String.valueOf(waiting));
            out.addProperty("shopsName", str(shop, "name"));
            out.addProperty("shopsLogo", str(shop, "logo"));
            out.addProperty("isOff", str(shop, "isOff").isEmpty() ? "0" : str(shop, "isOff"));
            out.addProperty("shopId", str(shop, "id"));
            return Backend.ok(out);
        });
        b.route("app/applyStore", r -> {
            JsonObject user = AccountRoutes.userByToken(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject in = obj(r);
            String missing = missing(in, "contact", "phone", "name", "address", "accountName", "bankCard", "bank");
            if (missing != null) {
                return Backend.fail("400", "请填写" + missing);
            }
            JsonObject shop = shopOf(s, str(user, "id"));
            if (shop != null && !"rejected".equals(str(shop, "status"))) {
                return Backend.fail("201", "店铺已在审核中或已开通");
            }
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("id", "s" + (s.getAsJsonArray("shops").size() + 1));
                shop.addProperty("userId", str(user, "id"));
                shop.addProperty("isOff", "0");
                shop.addProperty("city", ""); // 表单不问城市
                s.getAsJsonArray("shops").add(shop);
            }
            copy(in, shop, FORM);
            // 这里没有审核员: 填写完整的申请一到就通过, 店铺开通
            shop.addProperty("status", "open");
            shop.remove("reason");
            return Backend.ok(str(shop, "id"));
        });
        b.route("app/getShopInfo", r -> {
            JsonObject shop = ownShop(s, r);
            return shop == null ? Backend.fail("202", "还没有店铺") : Backend.ok(shop);
        });
        b.route("app/updateShopInfo", r -> {
            JsonObject shop = ownShop(s, r);
            if (shop == null || !str(shop, "id").equals(str(obj(r), "shopsId"))) {
                return Backend.fail("403", "不是你的店铺");
            }
            String missing = missing(obj(r), "contact", "phone", "name", "address");
            if (missing != null) {
                return Backend.fail("400", "请填写" + missing);
            }
            copy(obj(r), shop, FORM);
            return Backend.ok(shop);
        });
        b.route("app/getShopGoods", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject in = obj(r);
            if (shop == null || !str(shop, "id").equals(str(in, "shopsId"))) {
                return Backend.fail("403", "不是你的店铺");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (str(shop, "id").equals(str(g, "shopId")) && state(g).equals(str(in, "state"))
                        && str(g, "name").contains(str(in, "query"))) {
                    out.add(g);
                }
            }
            return Backend.ok(out);
        });
        b.route("app/pushGoods", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject in = obj(r);
            if (shop == null || !"open".equals(str(shop, "status")) || !str(shop, "id").equals(str(in, "shopsId"))) {
                return Backend.fail("403", "店铺未开通");
            }
            boolean draft = "5".equals(str(in, "state"));
            String missing = draft ? missing(in, "name") : missing(in, "name", "img", "type", "price", "stock");
            if (missing != null) {
                return Backend.fail("400", "请填写" + missing);
            }
            JsonObject goods = find(s.getAsJsonArray("goods"), str(in, "goodsId"), "id");
            if (goods == null) {
                goods = new JsonObject();
                int n = s.getAsJsonArray("goods").size() + 1;
                while (find(s.getAsJsonArray("goods"), "g" + n, "id") != null) {
                    n++;
                }
                goods.addProperty("id", "g" + n);
                goods.addProperty("shopId", str(shop, "id"));
                goods.addProperty("sales", 0);
                s.getAsJsonArray("goods").add(goods);
            } else if (!str(shop, "id").equals(str(goods, "shopId")) || !"45".contains(state(goods))) {
                return Backend.fail("403", "这个商品不能修改");
            }
            copy(in, goods, GOODS);
            JsonArray services = new JsonArray();
            for (String[] tick : SERVICES) {
                if ("true".equals(str(in, tick[0]))) {
                    services.add(tick[1]);
                }
            }
            goods.add("services", services);
            // 没有审核员: 填写完整的商品一到就审核通过, 上架到商城
            goods.addProperty("state", draft ? "5" : "1");
            goods.remove("reason");
            return Backend.ok(goods);
        });
        b.route("app/goodsState", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject goods = find(s.getAsJsonArray("goods"), str(obj(r), "goodsId"), "id");
            String to = str(obj(r), "state");
            if (shop == null || goods == null || !str(shop, "id").equals(str(goods, "shopId"))) {
                return Backend.fail("403", "不是你的商品");
            }
            // 只有已发布和已下架之间可以来回
            if (!("1".equals(to) && "2".equals(state(goods)) || "2".equals(to) && "1".equals(state(goods)))) {
                return Backend.fail("400", "商品状态不对");
            }
            goods.addProperty("state", to);
            return Backend.ok(goods);
        });
        b.route("app/deleteGoods", r -> {
            JsonObject shop = ownShop(s, r);
            JsonObject goods = find(s.getAsJsonArray("goods"), str(obj(r), "goodsId"), "id");
            if (shop == null || goods == null || !str(shop, "id").equals(str(goods, "shopId")) || !"5".equals(state(goods))) {
                return Backend.fail("400", "只能删除草稿");
            }
            s.getAsJsonArray("goods").remove(goods);
            return Backend.ok(str(goods, "id"));
        });
        b.route("app/getShopOrders", r -> {
            JsonObject shop = ownShop(s, r);
            if (shop == null || !str(shop, "id").equals(str(obj(r), "shopsId"))) {
                return Backend.fail("403", "不是你的店铺");
            }
            String state = str(obj(r), "state");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject sale = openSale(s, o);
                if (holds(s, o, str(shop, "id")) && "1".equals(str(o, "payState")) && ("0".equals(state)
                        || state.equals(str(part(o, str(shop, "id")), "state")) || "5".equals(state) && sale != null)) {
                    out.add(view(s, o, str(shop, "id")));
                }
            }
            return Backend.ok(out);
        });
        b.route("app/sendGoods", r -> {
            JsonObject in = obj(r);
            JsonObject order = ownOrder(s, r, find(s.getAsJsonArray("orders"), str(in, "unitNo"), "unitNo"));
            String shopId = str(ownShop(s, r), "id");
            JsonObject part = order == null ? null : part(order, shopId);
            if (part == null || !"1".equals(str(part, "state"))) {
                return Backend.fail("400", "这个订单不能发货");
            }
            String missing = missing(in, "company", "trackingNo");
            if (missing != null) {
                return Backend.fail("400", "请填写" + missing);
            }
            part.addProperty("company", str(in, "company"));
            part.addProperty("trackingNo", str(in, "trackingNo"));
            part.addProperty("sendTime", now());
            part.addProperty("state", "2");
            return Backend.ok(view(s, order, shopId));
        });
        b.route("app/sweepCode", r -> {
            JsonObject order = codeOrder(s, r);
            if (order == null) {
                return Backend.fail("201", "核销码不存在");
            }
            if (!"3".equals(str(part(order, str(obj(r), "sellerId")), "state"))) {
                return Backend.fail("202", "核销码已使用");
            }
            return Backend.ok(view(s, order, str(obj(r), "sellerId")));
        });
        b.route("app/verificationCode", r -> {
            JsonObject order = codeOrder(s, r);
            JsonObject part = order == null ? null : part(order, str(obj(r), "sellerId"));
            if (part == null || !"3".equals(str(part, "state"))) {
                return Backend.fail("201", "核销码不存在或已使用");
            }
            part.addProperty("state", "4");
            part.addProperty("checkTime", now());
            return Backend.ok(view(s, order, str(obj(r), "sellerId")));
        });
    }

    private static JsonObject readSeed(Backend b) throws IOException {
        b.seed("/seed-shop.json");
        JsonObject mine = new JsonObject();
        for (String key : new String[]{"sellerShops", "sellerGoods", "sellerOrders", "sellerAfterSales"}) {
            mine.add(key, b.state.remove(key));
        }
        return mine;
    }

    /** The shop owned by the user of the request's token, or null. */
    private static JsonObject ownShop(JsonObject s, JsonObject r) {
        JsonObject user = AccountRoutes.userByToken(s, r);
        return user == null ? null : shopOf(s, str(user, "id"));
    }

    static JsonObject shopOf(JsonObject s, String userId) {
        return find(s.getAsJsonArray("shops"), userId, "userId");
    }

    private static JsonObject ownOrder(JsonObject s, JsonObject r, JsonObject order) {
        JsonObject shop = ownShop(s, r);
        return shop == null || order == null || !holds(s, order, str(shop, "id")) ? null : order;
    }

    /** The seller's order holding the redemption code; sellerId is the shop's id. */
    private static JsonObject codeOrder(JsonObject s, JsonObject r) {
        JsonObject shop = ownShop(s, r);
        String code = str(obj(r), "code");
        if (shop == null || code.isEmpty() || !str(shop, "id").equals(str(obj(r), "sellerId"))) {
            return null;
        }
        JsonObject order = ownOrder(s, r, find(s.getAsJsonArray("orders"), code, "code"));
        return order == null || !"1".equals(str(order, "payState")) ? null : order;
    }

    /** Whether the order (or one order item) holds goods of the shop; a seeded order names its shop. */
    private static boolean holds(JsonObject s, JsonObject order, String shopId) {
        if (order.has("shopId")) {
            return shopId.equals(str(order, "shopId"));
        }
        JsonObject goods = find(s.getAsJsonArray("goods"), str(order, "goodsId"), "id");
        boolean any = goods != null && shopId.equals(str(goods, "shopId"));
        for (JsonElement e : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
            any |= holds(s, e.getAsJsonObject(), shopId);
        }
        return any;
    }

    private static int count(JsonObject s, JsonObject shop, String state) {
        int n = 0;
        for (JsonElement e : s.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (holds(s, o, str(shop, "id")) && "1".equals(str(o, "payState")) && state.equals(str(part(o, str(shop, "id")), "state"))) {
                n++;
            }
        }
        return n;
    }

    /** The shop's part of an order of several shops' goods (its state, mode, amount, freight, shipping), else the order. */
    private static JsonObject part(JsonObject order, String shopId) {
        return order.has("parts") ? order.getAsJsonObject("parts").getAsJsonObject(shopId) : order;
    }

    /** The order as the shop's seller sees it: its own items and part, and the open after-sale request. */
    private static JsonObject view(JsonObject s, JsonObject order, String shopId) {
        JsonObject o = order.deepCopy();
        JsonArray own = new JsonArray();
        for (JsonElement item : o.getAsJsonArray("items")) {
            if (o.has("shopId") || holds(s, item.getAsJsonObject(), shopId)) {
                own.add(item);
            }
        }
        o.add("items", own);
        JsonElement parts = o.remove("parts");
        if (parts != null) {
            for (Map.Entry<String, JsonElement> e : parts.getAsJsonObject().getAsJsonObject(shopId).entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.add("afterSale", openSale(s, order));
        return o;
    }

    /** The order's after-sale request that is still open (not refused "5" or withdrawn "6"), or null. */
    private static JsonObject openSale(JsonObject s, JsonObject order) {
        for (JsonElement e : s.getAsJsonArray("afterSales")) {
            JsonObject sale = e.getAsJsonObject();
            if (str(order, "unitNo").equals(str(sale, "unitNo")) && !"56".contains(str(sale, "state"))) {
                return sale;
            }
        }
        return null;
    }

    private static String state(JsonObject goods) {
        return goods.has("state") ? str(goods, "state") : "1";
    }

    private static String missing(JsonObject in, String... keys) {
        for (String key : keys) {
            if (str(in, key).trim().isEmpty()) {
                return key;
            }
        }
        return null;
    }

    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }
}
