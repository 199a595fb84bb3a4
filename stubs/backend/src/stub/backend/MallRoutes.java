/*
 * The mall's paths on the backend stand-in: the dictionary of selected-goods types, the mall home,
 * goods lists and details, shops, carts, addresses, orders and their pay state, the pay types, the
 * cloud-pay serial number and the mall's web pages. State keys (seeded from data/seed-mall.json):
 * sysDict, mallHome, payTypes, shops, goods, carts, addresses, orders, collects. No payment is
 * ever made here: an order stays unpaid ("payState" "0"). An order lowers its goods' stock and
 * raises their sales; one of several shops' goods keeps each shop's part ("parts": state, mode,
 * amount, freight) for its seller.
 */
package stub.backend;

import static stub.backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Seeds the shared state, then registers handlers that read and change that one JsonObject, so a
 * cart, address or order written by one call is seen by every later call. Handlers that need a
 * caller resolve the request's token through the state's tokens map and create that user's carts,
 * addresses or collects list on first use. Both order routes end in order(), which prices each
 * line with BigDecimal, refuses counts above stock, and asks for a saved address once any goods
 * ship by mode "1". When any goods are not mode "1", order() also draws an eight-digit code that
 * no stored order has yet. It then lowers stock, raises sales and keeps the order.
 */
final class MallRoutes {
    private static final String[] LISTS = {"qianggou", "remai", "youxuan", "xinpin", "jingpin"};
    private static final String[] OUTSIDE = {"taobao", "jingdong", "pinduoduo", "jipiao"};

    private MallRoutes() {
    }

    static void register(Backend b) throws IOException {
        b.seed("/seed-mall.json");
        JsonObject s = b.state;
        b.route("app/selectBySysDict", r -> {
            JsonObject out = new JsonObject();
            JsonElement items = s.getAsJsonObject("sysDict").get(str(obj(r), "type"));
            out.addProperty("state", items == null ? "404" : "200");
            out.add("sysDict", items == null ? new JsonArray() : items);
            return out;
        });
        b.route("app/getShopHome", r -> {
            JsonObject home = s.getAsJsonObject("mallHome").deepCopy();
            home.add("shops", s.getAsJsonArray("shops"));
            home.add("qianggou", tagged(s, "qianggou"));
            home.add("xinpin", tagged(s, "xinpin"));
            home.add("jingpin", tagged(s, "jingpin"));
            JsonObject links = new JsonObject();
            for (String name : LISTS) {
                links.addProperty(name, "h5/mall/" + name);
            }
            for (String name : OUTSIDE) {
                links.addProperty(name, "h5/mall/" + name);
            }
            links.addProperty("shops", "h5/mall/shops");
            home.add("links", links);
            return Backend.ok(home);
        });
        b.route("app/getGoodsList", r -> {
            String type = str(obj(r), "type");
            JsonArray out = new JsonArray();
            for (JsonElement g : s.getAsJsonArray("goods")) {
                if (type.equals(str(g.getAsJsonObject(), "type")) && onSale(g)) {
                    out.add(g);
                }
            }
            return Backend.ok(out);
        });
        b.route("app/getGoodsDetail", r -> {
            JsonObject goods = find(s.getAsJsonArray("goods"), str(obj(r), "goodsId"));
            if (goods == null) {
                return Backend.fail("404", "商品不存在");
            }
            JsonObject out = new JsonObject();
            JsonObject shown = goods.deepCopy();
            // 卖家发布的商品: 表单的简介 (introduce) 是这里的 content, 表单不问的价格和参数是空的
            for (String key : new String[]{"content", "vipPrice", "oldPrice", "flashPrice", "params"}) {
                if (!shown.has(key)) {
                    shown.addProperty(key, "content".equals(key) ? str(goods, "introduce") : "");
                }
            }
            out.add("goods", shown);
            out.add("shop", find(s.getAsJsonArray("shops"), str(goods, "shopId")));
            JsonArray recommend = new JsonArray();
            for (JsonElement g : s.getAsJsonArray("goods")) {
                if (g != goods && str(goods, "shopId").equals(str(g.getAsJsonObject(), "shopId")) && onSale(g)) {
                    recommend.add(g);
                }
            }
            out.add("recommend", recommend);
            String user = user(s, r);
            out.addProperty("collected", user != null && userList(s, "collects", user).contains(goods.get("id")));
            out.addProperty("cartCount", user == null ? 0 : cartCount(userList(s, "carts", user)));
            return Backend.ok(out);
        });
        b.route("app/getShopDetail", r -> {
            JsonObject shop = find(s.getAsJsonArray("shops"), str(obj(r), "sellerid"));
            if (shop == null) {
                return Backend.fail("404", "店铺不存在");
            }
            shop = shop.deepCopy();
            JsonArray goods = new JsonArray();
            for (JsonElement g : s.getAsJsonArray("goods")) {
                if (str(shop, "id").equals(str(g.getAsJsonObject(), "shopId")) && onSale(g)) {
                    goods.add(g);
                }
            }
            shop.add("goods", goods);
            return Backend.ok(shop);
        });
        b.route("app/collectGoods", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonArray collects = userList(s, "collects", user);
            JsonElement id = obj(r).get("goodsId");
            boolean collected = !collects.remove(id);
            if (collected) {
                collects.add(id);
            }
            return Backend.ok(collected);
        });
        b.route("app/addCart", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject goods = find(s.getAsJsonArray("goods"), str(obj(r), "goodsId"));
            int count = obj(r).has("count") ? obj(r).get("count").getAsInt() : 1;
            if (goods == null || count < 1) {
                return Backend.fail("400", "商品不存在");
            }
            JsonArray cart = userList(s, "carts", user);
            JsonObject line = null;
            for (JsonElement e : cart) {
                if (str(goods, "id").equals(e.getAsJsonObject().get("goodsId").getAsString())) {
                    line = e.getAsJsonObject();
                }
            }
            int total = (line == null ? 0 : line.get("count").getAsInt()) + count;
            if (total > goods.get("stock").getAsInt()) {
                return Backend.fail("400", "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("goodsId", str(goods, "id"));
                cart.add(line);
            }
            line.addProperty("count", total);
            return Backend.ok(cartCount(cart));
        });
        b.route("app/getCartList", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : userList(s, "carts", user)) {
                JsonObject item = new JsonObject();
                item.add("goods", find(s.getAsJsonArray("goods"), e.getAsJsonObject().get("goodsId").getAsString()));
                item.add("count", e.getAsJsonObject().get("count"));
                out.add(item);
            }
            return Backend.ok(out);
        });
        b.route("app/getAddressList", r -> {
            String user = user(s, r);
            return user == null ? notLoggedIn() : Backend.ok(userList(s, "addresses", user));
        });
        b.route("app/addAddress", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject in = obj(r);
            for (String key : new String[]{"name", "phone", "area", "detail"}) {
                if (str(in, key).trim().isEmpty()) {
                    return Backend.fail("400", "请填写完整的收货地址");
                }
            }
            if (!str(in, "phone").matches("1\\d{10}")) {
                return Backend.fail("400", "手机号格式不对");
            }
            JsonArray list = userList(s, "addresses", user);
            boolean isDefault = list.size() == 0 || (in.has("isDefault") && in.get("isDefault").getAsBoolean());
            if (isDefault) {
                for (JsonElement e : list) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", "a" + (total(s, "addresses") + 1));
            for (String key : new String[]{"name", "phone", "area", "detail"}) {
                address.addProperty(key, str(in, key).trim());
            }
            address.addProperty("isDefault", isDefault);
            list.add(address);
            return Backend.ok(address);
        });
        b.route("app/insertShopOrder", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonObject in = obj(r);
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", str(in, "goodsId"));
            line.add("count", in.get("count"));
            lines.add(line);
            return order(s, user, in, lines, "1".equals(str(in, "flash")));
        });
        b.route("app/insertCartOrder", r -> {
            String user = user(s, r);
            if (user == null) {
                return notLoggedIn();
            }
            JsonArray cart = userList(s, "carts", user);
            if (cart.size() == 0) {
                return Backend.fail("400", "购物车是空的");
            }
            JsonObject out = order(s, user, obj(r), cart.deepCopy(), false);
            if ("200".equals(str(out, "status"))) {
                s.getAsJsonObject("carts").add(user, new JsonArray());
            }
            return out;
        });
        b.route("app/queryOrderStatus", r -> {
            String user = user(s, r);
            JsonObject order = Backend.find(s.getAsJsonArray("orders"), str(obj(r), "unitNo"), "unitNo");
            if (user == null || order == null || !user.equals(str(order, "userId"))) {
                return Backend.fail("404", "订单不存在");
            }
            return Backend.ok(summary(order));
        });
        b.route("fire/getPayList", r -> Backend.ok(s.get("payTypes")));
        b.route("pay/getYunPayInfo", r -> {
            String user = user(s, r);
            JsonObject in = obj(r);
            JsonObject order = Backend.find(s.getAsJsonArray("orders"), str(in, "unitNo"), "unitNo");
            if (user == null || order == null || !user.equals(str(order, "userId"))
                    || !str(order, "totalAmount").equals(str(in, "totalAmount"))) {
                return Backend.fail("400", "订单信息不对");
            }
            order.addProperty("tn", "TN" + str(order, "unitNo"));
            JsonObject request = new JsonObject();
            request.addProperty("tn", str(order, "tn"));
            JsonObject data = new JsonObject();
            data.add("appPayRequest", request);
            JsonObject out = Backend.fail("200", "success");
            out.add("data", data);
            return out;
        });
        for (String name : LISTS) {
            b.route("h5/mall/" + name, r -> page(s, name));
        }
        for (String name : OUTSIDE) {
            b.route("h5/mall/" + name, r -> "<html><body><h3>" + name
                    + "</h3><p>outside site: not reachable from the stand-in</p></body></html>");
        }
        b.route("h5/mall/shops", r -> {
            StringBuilder html = new StringBuilder("<html><body><h3>shops</h3><ul>");
            for (JsonElement e : s.getAsJsonArray("shops")) {
                html.append("<li>").append(str(e.getAsJsonObject(), "name")).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    /** Makes an unpaid order from lines of {goodsId, count}. */
    private static JsonObject order(JsonObject s, String user, JsonObject in, JsonArray lines, boolean flash) {
        JsonObject address = null;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        boolean atShop = false;
        JsonObject parts = new JsonObject();
        StringBuilder body = new StringBuilder();
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = find(s.getAsJsonArray("goods"), str(line, "goodsId"));
            int count = line.has("count") ? line.get("count").getAsInt() : 0;
            if (goods == null || count < 1) {
                return Backend.fail("400", "商品不存在");
            }
            if (count > goods.get("stock").getAsInt()) {
                return Backend.fail("400", "库存不足");
            }
            String price = flash && !str(goods, "flashPrice").isEmpty() ? str(goods, "flashPrice") : str(goods, "price");
            BigDecimal money = new BigDecimal(price).multiply(BigDecimal.valueOf(count));
            BigDecimal carriage = "1".equals(str(goods, "mode")) ? decimal(goods, "freight") : BigDecimal.ZERO;
            total = total.add(money);
            atShop |= !"1".equals(str(goods, "mode"));
            // 每个店的那一份 (卖家看到和发货的): 自己商品的金额和运费, 有快递的商品时快递 (待发货), 否则到店 (待核销)
            JsonObject part = parts.has(str(goods, "shopId")) ? parts.getAsJsonObject(str(goods, "shopId")) : new JsonObject();
            parts.add(str(goods, "shopId"), part);
            part.addProperty("totalAmount", decimal(part, "totalAmount").add(money).add(carriage).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            part.addProperty("freight", decimal(part, "freight").add(carriage).toPlainString());
            part.addProperty("mode", "1".equals(str(goods, "mode")) || "1".equals(str(part, "mode")) ? "1" : "2");
            part.addProperty("state", "1".equals(str(part, "mode")) ? "1" : "3");
            if ("1".equals(str(goods, "mode"))) {
                freight = freight.add(carriage);
                if (address == null) {
                    address = find(userList(s, "addresses", user), str(in, "addressId"));
                    if (address == null) {
                        return Backend.fail("400", "请选择收货地址");
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(goods, "id"));
            item.addProperty("name", str(goods, "name"));
            item.addProperty("price", price);
            item.addProperty("count", count);
            items.add(item);
            body.append(body.length() == 0 ? "" : ",").append(str(goods, "name")).append('x').append(count);
        }
        JsonObject order = new JsonObject();
        order.addProperty("unitNo", "SO" + (10001 + total(s, "orders")));
        order.addProperty("userId", user);
        order.add("items", items);
        order.add("address", address);
        order.addProperty("remark", str(in, "remark"));
        order.addProperty("body", body.toString());
        order.addProperty("subject", items.size() == 1 ? str(items.get(0).getAsJsonObject(), "name") : "商城订单");
        order.addProperty("totalAmount", total.add(freight).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("payState", "0");
        // 卖家那边读的: 快递 (mode 1, 待发货) 或到店核销 (mode 2, 待核销, 核销码)
        order.addProperty("mode", address != null ? "1" : "2");
        order.addProperty("state", address != null ? "1" : "3");
        order.addProperty("freight", freight.toPlainString());
        order.addProperty("createTime", now());
        while (atShop && !order.has("code")) {
            String code = String.valueOf(10000000 + new java.util.Random().nextInt(90000000));
            if (Backend.find(s.getAsJsonArray("orders"), code, "code") == null) {
                order.addProperty("code", code);
            }
        }
        if (parts.size() > 1) {
            order.add("parts", parts);
        }
        // 下单减库存, 加销量
        for (JsonElement e : items) {
            JsonObject goods = find(s.getAsJsonArray("goods"), str(e.getAsJsonObject(), "goodsId"));
            int count = e.getAsJsonObject().get("count").getAsInt();
            goods.addProperty("stock", goods.get("stock").getAsInt() - count);
            goods.addProperty("sales", (int) number(str(goods, "sales")) + count);
        }
        s.getAsJsonArray("orders").add(order);
        return Backend.ok(summary(order));
    }

    private static JsonObject summary(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"unitNo", "body", "subject", "totalAmount", "payState"}) {
            out.add(key, order.get(key));
        }
        return out;
    }

    private static String page(JsonObject s, String tag) {
        StringBuilder html = new StringBuilder("<html><body><h3>" + tag + "</h3><ul>");
        for (JsonElement e : tagged(s, tag)) {
            JsonObject g = e.getAsJsonObject();
            html.append("<li>").append(str(g, "name")).append(" ¥").append(str(g, "price")).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** The goods on sale with the tag; the new goods (xinpin) are all goods on sale, the last published first. */
    private static JsonArray tagged(JsonObject s, String tag) {
        JsonArray out = new JsonArray();
        JsonArray all = s.getAsJsonArray("goods");
        for (int i = 0; i < all.size(); i++) {
            JsonElement g = all.get("xinpin".equals(tag) ? all.size() - 1 - i : i);
            JsonArray tags = g.getAsJsonObject().getAsJsonArray("tags");
            if (("xinpin".equals(tag) || tags != null && tags.toString().contains("\"" + tag + "\"")) && onSale(g)) {
                out.add(g);
            }
        }
        return out;
    }

    /** Goods the seller has published (the seller's shop keeps the others under "state"). */
    static boolean onSale(JsonElement g) {
        JsonElement state = g.getAsJsonObject().get("state");
        return state == null || "1".equals(state.getAsString());
    }

    /** The user that the request's token belongs to (state "tokens": token -> user id or user). */
    private static String user(JsonObject s, JsonObject r) {
        JsonObject tokens = s.getAsJsonObject("tokens");
        JsonElement user = tokens == null || !r.has("token") ? null : tokens.get(r.get("token").getAsString());
        if (user == null || user.isJsonNull()) {
            return null;
        }
        if (user.isJsonObject()) {
            JsonObject u = user.getAsJsonObject();
            return u.has("userId") ? str(u, "userId") : str(u, "id");
        }
        return user.getAsString();
    }

    private static JsonArray userList(JsonObject s, String key, String user) {
        JsonObject all = s.getAsJsonObject(key);
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    private static int total(JsonObject s, String key) {
        JsonElement all = s.get(key);
        if (all.isJsonArray()) {
            return all.getAsJsonArray().size();
        }
        int n = 0;
        for (String user : all.getAsJsonObject().keySet()) {
            n += all.getAsJsonObject().getAsJsonArray(user).size();
        }
        return n;
    }

    private static int cartCount(JsonArray cart) {
        int n = 0;
        for (JsonElement e : cart) {
            n += e.getAsJsonObject().get("count").getAsInt();
        }
        return n;
    }

    private static JsonObject find(JsonArray list, String id) {
        return Backend.find(list, id, "id");
    }
}
