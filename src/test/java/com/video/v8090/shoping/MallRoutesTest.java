/*
 * Posts straight to the test backend over HTTP, with no activity, to check the answers that buying
 * depends on: the token check, stock limits, the address rule, flash pricing, the pay amount and
 * who may query an order. A class setup registers the token tk-rules in the backend's token map.
 * post wraps each request as {token, obj} and returns the parsed answer, and the tests read its
 * status field.
 */
package com.video.v8090.shoping;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The backend's rules that buying rests on: login, stock, prices, addresses, the pay amount. */
public class MallRoutesTest {

    @BeforeClass
    public static void login() {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Creates the token map only if no other test has, so tokens registered earlier stay
            // in place.
            if (!state.has("tokens")) {
                state.add("tokens", new JsonObject());
            }
            state.getAsJsonObject("tokens").addProperty("tk-rules", "u-rules");
        }
    }

    private static JsonObject post(String path, String token, String obj) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // obj is spliced in as raw JSON text, so callers pass a JSON literal; the token is
            // placed between quotes as given.
            out.write(("{\"token\":\"" + token + "\",\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error code, so answers such as "400" must arrive in
        // the status field of a response the server sends as a success.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String status(JsonObject answer) {
        return answer.get("status").getAsString();
    }

    @Test
    public void ordersNeedALoginStockAndForExpressAnAddress() throws Exception {
        // The token "nobody" was never registered, so the order is refused with "5003".
        assertEquals("5003", status(post("app/insertShopOrder", "nobody", "{\"goodsId\":\"g2\",\"count\":1}")));
        assertEquals("400", status(post("app/addCart", "tk-rules", "{\"goodsId\":\"g3\",\"count\":4}")));
        assertEquals("400", status(post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g4\",\"count\":1}")));
        // g1 with an empty addressId is refused, while g2 below succeeds with no addressId at all.
        assertEquals("400", status(post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g1\",\"count\":1,\"addressId\":\"\"}")));
        // picked up in the shop: no address, no freight
        JsonObject pickup = post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g2\",\"count\":2}");
        // Two units come to 30.00 in all, 15.00 each, with nothing added for delivery.
        assertEquals("30.00", pickup.getAsJsonObject("obj").get("totalAmount").getAsString());
    }

    @Test
    public void flashPriceOnlyWhenAskedAndPayInfoOnlyForTheOrdersAmount() throws Exception {
        JsonObject address = post("app/addAddress", "tk-rules",
                "{\"name\":\"王五\",\"phone\":\"13600000000\",\"area\":\"杭州\",\"detail\":\"1 号\"}").getAsJsonObject("obj");
        String at = ",\"addressId\":\"" + address.get("id").getAsString() + "\"";
        JsonObject normal = post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g1\",\"count\":2" + at + "}").getAsJsonObject("obj");
        JsonObject flash = post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g1\",\"count\":2,\"flash\":\"1\"" + at + "}").getAsJsonObject("obj");
        assertEquals("62.00", normal.get("totalAmount").getAsString());
        // Same item, count and address: the totals differ by 16.20, which is 8.10 a unit, so the
        // flash flag changes only the unit price.
        assertEquals("45.80", flash.get("totalAmount").getAsString());

        String unitNo = "\"unitNo\":\"" + flash.get("unitNo").getAsString() + "\"";
        // Pay info is refused for an amount other than the order's total and given for exactly
        // 45.80.
        assertEquals("400", status(post("pay/getYunPayInfo", "tk-rules", "{" + unitNo + ",\"totalAmount\":\"0.01\"}")));
        assertEquals("200", status(post("pay/getYunPayInfo", "tk-rules", "{" + unitNo + ",\"totalAmount\":\"45.80\"}")));
        // A token other than the one that placed the order gets "404"; the owner sees payState "0"
        // because nothing was paid.
        assertEquals("404", status(post("app/queryOrderStatus", "tk-detail-other", "{" + unitNo + "}")));
        assertEquals("0", post("app/queryOrderStatus", "tk-rules", "{" + unitNo + "}").getAsJsonObject("obj").get("payState").getAsString());
    }

    @Test
    public void ordersLowerTheStockAndRaiseTheSalesAndOneMoreIsRefused() throws Exception {
        JsonObject goods = JsonParser.parseString("{\"id\":\"g-last\",\"shopId\":\"s2\",\"name\":\"末批\",\"price\":\"5.00\","
                + "\"sales\":1,\"stock\":2,\"mode\":\"2\"}").getAsJsonObject();
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            state.getAsJsonArray("goods").add(goods);
        }
        assertEquals("200", status(post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g-last\",\"count\":2}")));
        // Reads the very object added to the backend's list: stock 2 - 2 = 0 and sales 1 + 2 = 3,
        // and Gson prints the numbers bare, giving "0 3".
        assertEquals("0 3", goods.get("stock") + " " + goods.get("sales"));
        // With stock at 0 one more unit is refused; the goods is then taken out of the shared list
        // again.
        assertEquals("400", status(post("app/insertShopOrder", "tk-rules", "{\"goodsId\":\"g-last\",\"count\":1}")));
        synchronized (state) {
            state.getAsJsonArray("goods").remove(goods);
        }
    }
}
