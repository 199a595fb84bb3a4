/*
 * Drives the mall tab's home with Robolectric against the test backend. It checks the prices and
 * categories of the first load, then adds a goods item to the backend's shared state and pulls the
 * list down until the item appears. It then follows two entries to the screens they start. The
 * backend state is a JsonObject the backend also reads on its own thread, so every edit to it here
 * happens inside synchronized (state).
 */
package com.video.v8090.shoping;

import static com.video.v8090.shoping.MallTestHelp.click;
import static com.video.v8090.shoping.MallTestHelp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.WebAcitivity;
import com.video.v8090.shoping.activity.ChoicenessShopActivity;
import com.video.v8090.shoping.fragment.ShopingHomeFragment;
import com.video.v8090.shoping.fragment.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the mall tab's home, its refresh and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest extends MallTest {

    @Test
    public void homeShowsTheSectionsRefreshesAndOpensItsEntries() throws Exception {
        final ShopingHomeFragment home = MallTestHelp.mallHome();
        // flash sale at the flash price; the boutique list at the normal price; categories
        assertTrue(texts(home.getView()).contains("¥19.90"));
        assertTrue(texts(home.getView()).contains("¥28.00"));
        assertTrue(texts(home.getView()).contains("数码"));
        // The item added below must be absent before the refresh, or the pull-down check would
        // pass without any reload.
        assertFalse(texts(home.getView()).contains("桂花酥"));

        // a new goods item arrives on the server; pulling down shows it
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            state.getAsJsonArray("goods").add(JsonParser.parseString("{\"id\":\"g9\",\"shopId\":\"s1\",\"name\":\"桂花酥\","
                    + "\"price\":\"12.00\",\"sales\":0,\"stock\":5,\"mode\":\"2\",\"type\":\"1\",\"tags\":[\"xinpin\"]}"));
        }
        try {
            pullDownShows(home, "桂花酥");
        } finally {
            synchronized (state) {
                // Removes the last goods entry, which assumes g9 is still at the end; the finally
                // block restores the list even when the wait times out, so later tests see the
                // original goods.
                state.getAsJsonArray("goods").remove(state.getAsJsonArray("goods").size() - 1);
            }
        }

        Activity main = home.getActivity();
        click(home.getView().findViewById(R.id.rel_jingxuan));
        MallTestHelp.next(main, ChoicenessShopActivity.class);

        click(home.getView().findViewById(R.id.rel_taobao));
        // getNextStartedActivity hands out each started intent once; next() above already took the
        // boutique one, so this is the intent from the taobao entry.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebAcitivity.class.getName(), web.getComponent().getClassName());
        assertEquals("h5/mall/taobao", web.getStringExtra(WebFragment.INTENT_KEY_URL));
    }

    private static void pullDownShows(final ShopingHomeFragment home, final String name) throws Exception {
        // from the row of entries under the banner (a banner turning its page keeps the touch)
        View smart = home.getView().findViewById(R.id.smart_ref);
        int[] from = new int[2];
        int[] entries = new int[2];
        smart.getLocationInWindow(from);
        home.getView().findViewById(R.id.rel_qianggou).getLocationInWindow(entries);
        // y is the entry row's offset inside smart_ref plus 10: with smart_ref at 100 and the row
        // at 400 in the window, the drag starts at (20, 310) in smart_ref and moves 400 down.
        MallTestHelp.pullDown(smart, 20, entries[1] - from[1] + 10);
        MallTestHelp.waitFor(() -> texts(home.getView()).contains(name));
    }
}
