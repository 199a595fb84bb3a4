/*
 * Helpers shared by the order and after-sale tests. post sends a {token, obj} JSON body to a path
 * on the in-test backend and parses the reply. order uses post to create an order for goods g2
 * and, when asked, sets that order's payState directly in the backend's shared state. The UI
 * helpers drive a running MainActivity to the order list and read its RecyclerView by binding
 * fresh view holders, so row and rows see what the adapter holds rather than what is laid out on
 * screen.
 */
package com.video.v8090.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.mine.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Orders for the tests (bought through the backend), and the order list's rows. */
public final class OrderTestHelp {
    private OrderTestHelp() {
    }

    /**
     * Each call opens a new connection, and token and obj are spliced into the body as text. obj
     * must therefore already be valid JSON, and the token must hold no quote: token t with obj
     * {"a":1} gives {"token":"t","obj":{"a":1}}. The reply must be a JSON object, otherwise
     * getAsJsonObject throws.
     */
    public static JsonObject post(String path, String token, String obj) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\",\"obj\":" + obj + "}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so refusals only reach callers as a
        // status field inside a normal reply, which is what the tests check for "400" and "404".
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Buys count of the noodles (picked up in the shop); paid is set here, as no payment can be made. */
    public static String order(String token, int count, boolean paid) throws Exception {
        // The backend answers with the new order under obj; only its unitNo is kept, to find the
        // order again.
        String unitNo = post("app/insertShopOrder", token, "{\"goodsId\":\"g2\",\"count\":" + count + "}")
                .getAsJsonObject("obj").get("unitNo").getAsString();
        if (paid) {
            JsonObject state = TestBackend.get().state;
            // Held under the same lock the tests take on this object while they read or change it.
            synchronized (state) {
                // Every order with a matching unitNo is marked; if none matches, the order simply
                // stays unpaid and no error is raised.
                for (JsonElement e : state.getAsJsonArray("orders")) {
                    if (unitNo.equals(e.getAsJsonObject().get("unitNo").getAsString())) {
                        e.getAsJsonObject().addProperty("payState", "1");
                    }
                }
            }
        }
        return unitNo;
    }

    /** Starts the app, opens the Mine tab and taps "all orders"; returns the intent it started. */
    static Intent openMyOrders(ActivityController<MainActivity> main) {
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Selects the tab whose text equals the tab_mine string; if no tab matches, nothing is
            // selected.
            if (APP.getContext().getString(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Runs the work posted by the tab selection before the click.
        ShadowLooper.idleMainLooper();
        MineFragment.newInstance().getView().findViewById(R.id.alldingdan).performClick();
        // Runs the click's work so that the started intent is recorded on the activity's shadow.
        ShadowLooper.idleMainLooper();
        Intent next;
        // Skips started intents without a component, such as implicit requests, and returns the
        // first explicit one, or null once none are left.
        do {
            next = shadowOf(main.get()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The row of this order in the list (bound like the list binds it), or null. */
    static View row(Activity screen, String unitNo) {
        // Binds each position into a new holder of view type 0 instead of searching the list's
        // children, so rows that are scrolled off or not yet laid out are found too.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            // The order number text only has to end with unitNo, so any label before the number is
            // allowed.
            if (text(holder.itemView, R.id.tv_order_no).endsWith(unitNo)) {
                return holder.itemView;
            }
        }
        return null;
    }

    static int rows(Activity screen) {
        // Counts the adapter's items, which can exceed the rows visible on screen.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static JsonArray orders() {
        // Reads the backend's live orders array without taking the lock.
        return TestBackend.get().state.getAsJsonArray("orders");
    }
}
