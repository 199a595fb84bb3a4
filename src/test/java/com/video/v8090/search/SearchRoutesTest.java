/*
 * Checks the backend's search and after-sale routes directly over HTTP, without the UI. A
 * class-wide setup registers three tokens in the shared backend state and gives shop s1 to user
 * 10002, so one token buys, one acts as seller and one stands outside the order. The after-sale
 * test walks a single request through states 0 to 4 and checks, at each step, which user and which
 * action the backend refuses with 400 or 404.
 */
package com.video.v8090.search;

import static com.video.v8090.search.OrderTestHelp.order;
import static com.video.v8090.search.OrderTestHelp.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;

/** The backend's rules that search and after-sale rest on. */
public class SearchRoutesTest {

    @BeforeClass
    public static void sessions() {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // The tokens map is created only if it is missing, and these entries are then
            // overwritten, so tokens that other classes added are kept.
            if (!state.has("tokens")) {
                state.add("tokens", new JsonObject());
            }
            state.getAsJsonObject("tokens").addProperty("tk-as-buyer", "10001");
            state.getAsJsonObject("tokens").addProperty("tk-as-seller", "10002");
            state.getAsJsonObject("tokens").addProperty("tk-as-other", "10003");
            // the noodle shop belongs to Lily
            for (JsonElement shop : state.getAsJsonArray("shops")) {
                // Makes the user behind tk-as-seller the owner of s1; the later agree calls made
                // with that token depend on this.
                if ("s1".equals(shop.getAsJsonObject().get("id").getAsString())) {
                    shop.getAsJsonObject().addProperty("userId", "10002");
                }
            }
        }
    }

    private static String status(JsonObject answer) {
        return answer.get("status").getAsString();
    }

    private static String found(String type, String word) throws Exception {
        // Searches without a token and returns obj as JSON text, so "[]" means no results.
        return post("app/searchList", "", "{\"type\":\"" + type + "\",\"content\":\"" + word + "\"}").get("obj").toString();
    }

    @Test
    public void searchSkipsBlockedUsersClosedRoomsAndDraftsAndRefusesAnEmptyWord() throws Exception {
        // A blank word and a type outside those used here (9) both get status 400.
        assertEquals("400", status(post("app/searchList", "", "{\"type\":\"1\",\"content\":\" \"}")));
        assertEquals("400", status(post("app/searchList", "", "{\"type\":\"9\",\"content\":\"a\"}")));
        // Some words match only entries that search leaves out and give an empty list, while
        // searching by a number finds the entry it belongs to.
        assertEquals("[]", found("2", "Blocked"));
        assertTrue(found("2", "80901001").contains("小明"));
        assertEquals("[]", found("3", "曲江"));
        assertTrue(found("3", "90005").contains("回民街"));
        assertTrue(found("4", "美").contains("#美食"));
    }

    @Test
    public void afterSaleFollowsItsStatesForBuyerAndSeller() throws Exception {
        // An after-sale request on an unpaid order is refused.
        String unpaid = order("tk-as-buyer", 2, false);
        assertEquals("400", status(post("app/insertAfterSale", "tk-as-buyer",
                "{\"unitNo\":\"" + unpaid + "\",\"goodsId\":\"g2\",\"count\":1,\"refundAmount\":\"1\",\"reason\":\"r\"}")));
        String paid = order("tk-as-buyer", 2, true);
        // Shared prefix of the application JSON; each call appends count and refundAmount and
        // closes the object.
        String apply = "{\"unitNo\":\"" + paid + "\",\"goodsId\":\"g2\",\"reason\":\"r\",";
        // Another user's request gets 404, and asking for 3 of the 2 bought gets 400.
        assertEquals("404", status(post("app/insertAfterSale", "tk-as-other", apply + "\"count\":1,\"refundAmount\":\"1\"}")));
        assertEquals("400", status(post("app/insertAfterSale", "tk-as-buyer", apply + "\"count\":3,\"refundAmount\":\"1\"}")));
        // A valid request starts at state 0, and a second request on the same order is then
        // refused.
        JsonObject sale = post("app/insertAfterSale", "tk-as-buyer", apply + "\"count\":2,\"refundAmount\":\"30\"}").getAsJsonObject("obj");
        assertEquals("0", sale.get("state").getAsString());
        assertEquals("400", status(post("app/insertAfterSale", "tk-as-buyer", apply + "\"count\":1,\"refundAmount\":\"1\"}")));

        // Prefix for the update and get calls; the get calls pass an empty action.
        String id = "{\"afterSaleId\":\"" + sale.get("id").getAsString() + "\",\"action\":";
        // Only the seller may agree: the buyer gets 400, and an outsider cannot even read the
        // request (404).
        assertEquals("400", status(post("app/updateAfterSale", "tk-as-buyer", id + "\"agree\"}")));
        assertEquals("404", status(post("app/getAfterSale", "tk-as-other", id + "\"\"}")));
        // The seller's agreement moves the request to state 1; the reply's seller flag is true for
        // the seller and false when the buyer reads it.
        JsonObject seen = post("app/updateAfterSale", "tk-as-seller", id + "\"agree\"}").getAsJsonObject("obj");
        assertEquals("1", seen.get("state").getAsString());
        assertTrue(seen.get("seller").getAsBoolean());
        assertFalse(post("app/getAfterSale", "tk-as-buyer", id + "\"\"}").getAsJsonObject("obj").get("seller").getAsBoolean());
        // Sending goods back without a tracking code is refused; with both company and code, the
        // state becomes 2.
        assertEquals("400", status(post("app/updateAfterSale", "tk-as-buyer", id + "\"send\",\"company\":\"顺丰速运\"}")));
        assertEquals("2", post("app/updateAfterSale", "tk-as-buyer", id + "\"send\",\"company\":\"顺丰速运\",\"code\":\"SF1\"}")
                .getAsJsonObject("obj").get("state").getAsString());
        // Cancel is refused at state 2, the seller's second agree gives 3, and the buyer's confirm
        // ends at 4.
        assertEquals("400", status(post("app/updateAfterSale", "tk-as-buyer", id + "\"cancel\"}")));
        assertEquals("3", post("app/updateAfterSale", "tk-as-seller", id + "\"agree\"}").getAsJsonObject("obj").get("state").getAsString());
        assertEquals("4", post("app/updateAfterSale", "tk-as-buyer", id + "\"confirm\"}").getAsJsonObject("obj").get("state").getAsString());
    }
}
