/*
 * Calls the stub backend's HTTP routes directly, with no UI, to check the rules the live room
 * depends on: who may mute whom, a room's password and ticket gate, gift prices taken from the
 * backend rather than the client, PK fire totals, and the chat word filter. Each request posts a
 * JSON body of token plus obj through post, and each check reads the answer's status or its obj
 * fields. Before calling a route, tests set the shared state they need, such as beans or a room's
 * passed list, through LiveKit. The gift test clears the PK records it created once it is done.
 */
package com.video.v8090.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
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

import stub.backend.LiveRoutes;

/** The backend's rules the live room rests on: moderation rights, the gate, gift prices, PK fire. */
public class LiveRoutesTest {

    @BeforeClass
    public static void sessions() {
        // The tokens table is created if absent. Then "tk-live-viewer" authenticates as 10001 and
        // "tk-live-lily" as 10002; the gift orders below use the first. The state object is locked
        // while the table is edited.
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            if (!state.has("tokens")) {
                state.add("tokens", new JsonObject());
            }
            state.getAsJsonObject("tokens").addProperty("tk-live-viewer", "10001");
            state.getAsJsonObject("tokens").addProperty("tk-live-lily", "10002");
        }
    }

    /**
     * The body is built by string concatenation, so token must contain no quotes and obj must
     * already be valid JSON text. The response code is not checked: for an error status,
     * getInputStream throws an IOException and the test fails there.
     */
    private static JsonObject post(String path, String token, String obj) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestMethod("POST");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\",\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String status(JsonObject answer) {
        // The tests compare the result with codes such as "200", "300" and "301" as strings.
        return answer.get("status").getAsString();
    }

    @Test
    public void onlyAdminsModerateAndNobodyTheAnchor() throws Exception {
        // An unclosed JSON prefix; each call below appends viewerId, roomManagerId and the closing
        // brace.
        String mute = "{\"roomId\":\"90002\",\"liveRecId\":\"L90002\",\"type\":\"2\",";
        // 米粒 is no admin of Lily's room; 小明 is, but not over Lily
        assertEquals("300", status(post("app/insertViewerStatusByRoomManager", "", mute + "\"viewerId\":\"10001\",\"roomManagerId\":\"10102\"}")));
        assertEquals("300", status(post("app/insertViewerStatusByRoomManager", "", mute + "\"viewerId\":\"10002\",\"roomManagerId\":\"10001\"}")));
        // Lily, the anchor (10002), muting 米粒 (10102) is accepted, and the answer echoes type "2".
        JsonObject done = post("app/insertViewerStatusByRoomManager", "", mute + "\"viewerId\":\"10102\",\"roomManagerId\":\"10002\"}");
        assertEquals("2", done.get("type").getAsString());
        // The muted user now gets "211" from getUserState. After the delete below it is "200"
        // again, so the mute is undone before the test ends.
        assertEquals("211", status(post("app/getUserState", "", "{\"userId\":\"10102\",\"roomNo\":\"90002\"}")));
        post("app/delViewerStatusByRoomManager", "", mute + "\"viewerId\":\"10102\",\"roomManagerId\":\"10002\"}");
        assertEquals("200", status(post("app/getUserState", "", "{\"userId\":\"10102\",\"roomNo\":\"90002\"}")));
    }

    @Test
    public void theGateWantsThePasswordAndTheTicket() throws Exception {
        // The room's passed list is emptied and Lily's beans are set to 10, so the gate starts
        // closed whatever earlier tests left behind.
        LiveKit.room("90102").add("passed", new JsonArray());
        LiveKit.user("10002").addProperty("peas", "10");
        // Lily has 10 beans, the ticket is 30; the password room wants 8090
        assertEquals("301", status(post("app/getIsLiveRoomPws", "", "{\"userId\":\"10002\",\"roomNo\":\"90102\",\"password\":\"\"}")));
        // isPass "0" shows that the refused attempt recorded no pass.
        assertEquals("0", post("app/getLiveInfo", "", "{\"userId\":\"10102\",\"viewerId\":\"10002\"}").getAsJsonObject("obj").get("isPass").getAsString());
        assertEquals("300", status(post("app/getIsLiveRoomPws", "", "{\"userId\":\"10002\",\"roomNo\":\"90101\",\"password\":\"809\"}")));
        // With 40 beans the 30 ticket goes through, and 40 - 30 = 10 is the balance checked next.
        LiveKit.user("10002").addProperty("peas", "40");
        assertEquals("200", status(post("app/getIsLiveRoomPws", "", "{\"userId\":\"10002\",\"roomNo\":\"90102\",\"password\":\"\"}")));
        assertEquals("10", LiveKit.user("10002").get("peas").getAsString());
        // once passed, the room stays open without paying again
        assertEquals("1", post("app/getLiveInfo", "", "{\"userId\":\"10102\",\"viewerId\":\"10002\"}").getAsJsonObject("obj").get("isPass").getAsString());
        // Even with only 10 beans, below the ticket, the gate answers "200" and the balance stays
        // at 10.
        assertEquals("200", status(post("app/getIsLiveRoomPws", "", "{\"userId\":\"10002\",\"roomNo\":\"90102\",\"password\":\"\"}")));
        assertEquals("10", LiveKit.user("10002").get("peas").getAsString());
    }

    @Test
    public void giftsCostTheListPriceAndCountForTheRunningPkOnly() throws Exception {
        LiveKit.user("10001").addProperty("peas", "500");
        String rocket = "{\"giftId\":\"gf3\",\"giftNum\":2,\"receiverUserid\":\"10101\",\"price\":1}";
        // the client's price is not what is paid: 火箭 50 x 2 (damage) x 2
        assertEquals("200", status(post("pay/getReWardOrder2", "tk-live-viewer", rocket)));
        // 500 - 200 = 300 remains; paying the client's stated price of 1 x 2 would have left 498.
        assertEquals("300", LiveKit.user("10001").get("peas").getAsString());
        // The same order with an empty token is refused with "5002".
        assertEquals("5002", status(post("pay/getReWardOrder2", "", rocket)));

        // The PK between 10002 and 10101 is written straight into the state. The two orders below
        // send 3 of gf1 to Lily and 1 of gf2 to the rival, and the totals come out as 3 and 20.
        // The rocket order sent to 10101 before the PK began is not part of the rival's 20.
        LiveRoutes.startPk(LiveKit.state(), "10002", "10101", 60000, 10000);
        post("pay/getReWardOrder2", "tk-live-viewer", "{\"giftId\":\"gf1\",\"giftNum\":3,\"receiverUserid\":\"10002\"}");
        post("pay/getReWardOrder2", "tk-live-viewer", "{\"giftId\":\"gf2\",\"giftNum\":1,\"receiverUserid\":\"10101\"}");
        JsonObject fire = post("app/getFireTotal", "", "{\"userId\":\"10002\"}").getAsJsonObject("obj");
        assertEquals("3", fire.get("ownPKDetails").getAsString());
        assertEquals("20", fire.get("rivalPKDetails").getAsString());
        // An empty livePks object ends the PK, so later tests do not see it running.
        LiveKit.state().add("livePks", new JsonObject());

        JsonObject filtered = post("app/liveKewWord", "", "{\"chatValue\":\"傻瓜和骗子\"}");
        // Both listed words are masked as "**" while 和 between them passes through.
        assertEquals("**和**", filtered.get("chatValue").getAsString());
        // At most 300 beans are left after the orders above, and 9 rockets at the 100 per rocket
        // implied by 200 for 2 would cost 900, so the order is refused with "301".
        assertTrue(status(post("pay/getReWardOrder2", "tk-live-viewer", "{\"giftId\":\"gf3\",\"giftNum\":9,\"receiverUserid\":\"10002\"}")).equals("301"));
    }
}
