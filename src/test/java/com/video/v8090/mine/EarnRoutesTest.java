/*
 * Calls the backend's earning routes over plain HTTP, with no screen involved, and checks the
 * status each answer carries. Before the tests, tokens for users 10001 and 10002 are added and the
 * whole state is copied. After each test, every key but "tokens" is put back from that copy, so
 * orders, regards and sign-ins start over while the tokens stay valid. Each request is a POST
 * whose JSON body holds a token and an "obj" value. The verdict is the answer's "status" field,
 * not the HTTP code.
 */
package com.video.v8090.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.TestBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** The backend's rules that the bean sale, the opening codes and the sign-in rest on. */
public class EarnRoutesTest {
    /**
     * The state as it was right after the two tokens were added.
     */
    private static JsonObject saved;

    @BeforeClass
    public static void login() {
        JsonObject state = TestBackend.get().state;
        // Locks the state object, so other code synchronizing on it cannot see it half changed.
        synchronized (state) {
            state.getAsJsonObject("tokens").addProperty("tk-earn-1", "10001");
            state.getAsJsonObject("tokens").addProperty("tk-earn-2", "10002");
            saved = state.deepCopy();
        }
    }

    @After
    public void restore() {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                if (!"tokens".equals(e.getKey())) {
                    // A fresh deep copy each time, so later changes never reach the snapshot
                    // itself.
                    state.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
    }

    private static JsonObject post(String path, String token, String obj) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The body is joined as text: the token goes inside quotes unescaped, and obj is
            // inserted raw, so it must already be valid JSON.
            out.write(("{\"token\":\"" + token + "\",\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error code, so such a route fails the
        // test here instead of yielding a status.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String status(JsonObject answer) {
        return answer.get("status").getAsString();
    }

    @Test
    public void beanOrdersKeepToThePhaseAndTheLimitAndStayUnpaid() throws Exception {
        // Three orders are refused: phase "old", a number of 101, and type 3. The same order with
        // type 1 and number 100 is accepted.
        assertEquals("300", status(post("app/grabPeasOrder", "tk-earn-1", "{\"type\":1,\"phase\":\"old\",\"number\":\"1\"}")));
        assertEquals("300", status(post("app/grabPeasOrder", "tk-earn-1", "{\"type\":1,\"phase\":\"2021-06\",\"number\":\"101\"}")));
        assertEquals("300", status(post("app/grabPeasOrder", "tk-earn-1", "{\"type\":3,\"phase\":\"2021-06\",\"number\":\"1\"}")));
        JsonObject order = post("app/grabPeasOrder", "tk-earn-1", "{\"type\":1,\"phase\":\"2021-06\",\"number\":\"100\"}");
        assertEquals("200", status(order));
        // The "pay" field is itself a JSON string, parsed a second time to reach data.prepayid.
        JsonObject data = JsonParser.parseString(order.get("pay").getAsString()).getAsJsonObject().getAsJsonObject("data");
        assertTrue(data.get("prepayid").getAsString().startsWith("PO"));
        // not paid: nothing bought, the whole limit still open
        JsonObject info = post("app/grabPeasInfo", "tk-earn-1", "{}").getAsJsonObject("obj");
        assertEquals(0, info.get("count").getAsInt());
        assertEquals(1000, info.get("remain").getAsInt());
    }

    @Test
    public void openingCodesOpenOnlyTheUnopenedWhileTheyLast() throws Exception {
        // Of the five regard calls, only the first user's 10013 and 10014 are accepted; 10015
        // after them is refused. findUser with the caller's own id answers 204.
        assertEquals("300", status(post("fire/giveRegard", "tk-earn-1", "{\"giveUserId\":\"10012\"}")));
        assertEquals("300", status(post("fire/giveRegard", "tk-earn-2", "{\"giveUserId\":\"10013\"}")));
        assertEquals("200", status(post("fire/giveRegard", "tk-earn-1", "{\"giveUserId\":\"10013\"}")));
        assertEquals("200", status(post("fire/giveRegard", "tk-earn-1", "{\"giveUserId\":\"10014\"}")));
        assertEquals("300", status(post("fire/giveRegard", "tk-earn-1", "{\"giveUserId\":\"10015\"}")));
        assertEquals("204", status(post("fire/findUser", "tk-earn-1", "{\"other\":\"10001\"}")));
    }

    @Test
    public void signInOnceADayAndIncomeOnlyForOneself() throws Exception {
        // The first sign-in of the day answers 200 with day 1 and a second the same day answers
        // 201. Asking for another user's income answers 5002.
        JsonObject first = post("app/singInUserScore", "tk-earn-2", "{}");
        assertEquals("200", status(first));
        assertEquals(1, first.get("day").getAsInt());
        assertEquals("201", status(post("app/singInUserScore", "tk-earn-2", "{}")));
        assertEquals("5002", status(post("app/queryMyIncome", "tk-earn-2", "{\"id\":\"10001\"}")));
        // the cycle goes on from yesterday, and starts again after a missed day
        signedOn("10001", 1);
        assertEquals(2, post("app/singInUserScore", "tk-earn-1", "{}").get("day").getAsInt());
        signedOn("10001", 2);
        assertEquals(1, post("app/singInUserScore", "tk-earn-1", "{}").get("day").getAsInt());
    }

    private static void signedOn(String userId, int daysAgo) {
        JsonArray days = new JsonArray();
        // The int daysAgo times 86400000L is computed as a long. The date is formatted in the
        // default time zone.
        days.add(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Replaces the user's whole sign-in list with this one date.
            state.getAsJsonObject("signIns").add(userId, days);
        }
    }
}
