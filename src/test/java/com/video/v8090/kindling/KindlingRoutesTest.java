/*
 * Calls the test backend's kindling, upload and verification routes over plain HTTP as a seeded
 * user 19009 and asserts only the status string each answer carries. Between calls, the test edits
 * the backend's shared state to move the user's kindling record from one case to the next. One
 * test walks release from an unknown token through missing tasks, no running scroll, a first
 * release and a repeat on the same day. The other uploads files and submits personal and company
 * verification. Every read or write of the state holds the state object's monitor.
 */
package com.video.v8090.kindling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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
import java.time.LocalDate;

/** The backend's kindling and verification rules: who may release, exchange, verify and upload. */
public class KindlingRoutesTest {

    /**
     * Runs once for both tests: a user with 5 fire and authState 0, reachable through token
     * tk-fire. This user has no kindling record at this point.
     */
    @BeforeClass
    public static void user() {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            JsonObject user = new JsonObject();
            user.addProperty("id", "19009");
            user.addProperty("fireSeed", "5");
            user.addProperty("authState", "0");
            state.getAsJsonObject("users").add("19009", user);
            state.getAsJsonObject("tokens").addProperty("tk-fire", "19009");
        }
    }

    /**
     * Builds the body as {"token":..., "obj":...}, pasting obj in unquoted so callers pass JSON
     * text. The token is inserted without escaping, so it must not contain quotes.
     * HttpURLConnection.getInputStream throws for HTTP error codes, so each route's result is read
     * from the status field of a successful response.
     */
    private static String post(String path, String token, String obj) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\",\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().get("status").getAsString();
        }
    }

    /**
     * Returns the live object inside the backend state, so writes through it change what the
     * routes see; callers hold the state lock.
     */
    private static JsonObject record() {
        return TestBackend.get().state.getAsJsonObject("kindling").getAsJsonObject("users").getAsJsonObject("19009");
    }

    @Test
    public void releaseNeedsTheFiveTargetsARunningScrollAndOnlyOnceADay() throws Exception {
        // An unknown token gets 5002; exchanging scroll s1 with only 5 fire gets 202; a release
        // with no tasks recorded gets 201.
        assertEquals("5002", post("fire/checkScrollFire", "nobody", "{}"));
        assertEquals("202", post("fire/exchangeScroll", "tk-fire", "{\"typeId\":\"s1\"}"));
        assertEquals("201", post("fire/checkScrollFire", "tk-fire", "{}"));
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Gson's parseString is lenient, so single quotes are accepted. The day is today's
            // date, which makes the route treat these counts as today's.
            record().add("tasks", JsonParser.parseString("{'day':'" + LocalDate.now() + "','readNum':[1,10,5,3,30]}"));
        }
        // targets met, but no scroll has started
        assertEquals("203", post("fire/checkScrollFire", "tk-fire", "{}"));
        synchronized (state) {
            // Adds a scroll that started today, pays 1.5 fire a day, and has released nothing yet.
            record().getAsJsonArray("scrolls").add(JsonParser.parseString("{'scrollCode':'X1','name':'A','price':10,'days':1,"
                    + "'dailyFire':1.5,'startDay':'" + LocalDate.now() + "','releasedDays':0,'createTime':''}"));
        }
        // The first release succeeds and the second on the same day gets 202.
        assertEquals("200", post("fire/checkScrollFire", "tk-fire", "{}"));
        assertEquals("202", post("fire/checkScrollFire", "tk-fire", "{}"));
        synchronized (state) {
            // The release adds 1.5 to the user's 5 fire, giving 6.5, and raises the scroll's
            // releasedDays from 0 to 1.
            assertEquals("6.5", state.getAsJsonObject("users").getAsJsonObject("19009").get("fireSeed").getAsString());
            assertEquals(1, record().getAsJsonArray("scrolls").get(0).getAsJsonObject().get("releasedDays").getAsInt());
        }
    }

    @Test
    public void verificationNeedsUploadedImagesAndAPersonsIdNumber() throws Exception {
        // Three arbitrary bytes in Base64; the routes below check paths, not image content.
        String data = "\"" + java.util.Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}) + "\"";
        // A path that climbs out of the upload area with ../ must not be accepted; only a non-200
        // status is asserted.
        assertNotEquals("200", post("files/upload", "tk-fire", "{\"path\":\"../x.png\",\"data\":" + data + "}"));
        assertEquals("200", post("files/upload", "tk-fire", "{\"path\":\"examine/19009/a.png\",\"data\":" + data + "}"));
        assertEquals("200", post("files/upload", "tk-fire", "{\"path\":\"examine/19009/b.png\",\"data\":" + data + "}"));
        // A personal submission with id number "1234" and both uploaded images gets 201.
        assertEquals("201", post("app/saveExamineInfo", "tk-fire", "{\"type\":\"1\",\"name\":\"王五\",\"idNumber\":\"1234\","
                + "\"idCardFront\":\"examine/19009/a.png\",\"idCardBack\":\"examine/19009/b.png\"}"));
        // The company submission names c.png, which was never uploaded, and gets 202.
        assertEquals("202", post("app/saveExamineInfo", "tk-fire", "{\"type\":\"2\",\"companyName\":\"C\",\"corporation\":\"王五\","
                + "\"idCardFront\":\"examine/19009/a.png\",\"idCardBack\":\"examine/19009/b.png\",\"businessLicence\":\"examine/19009/c.png\"}"));
        // Nothing has been saved yet, so reading the verification info gets 201.
        assertEquals("201", post("app/getExamineInfo", "tk-fire", "{}"));
        // The same submission with the licence pointing at the uploaded b.png is saved, and the
        // info can then be read back.
        assertEquals("200", post("app/saveExamineInfo", "tk-fire", "{\"type\":\"2\",\"companyName\":\"C\",\"corporation\":\"王五\","
                + "\"idCardFront\":\"examine/19009/a.png\",\"idCardBack\":\"examine/19009/b.png\",\"businessLicence\":\"examine/19009/b.png\"}"));
        assertEquals("200", post("app/getExamineInfo", "tk-fire", "{}"));
    }
}
