/*
 * Drives the kindling screens from MainActivity's Mine tab as user 19008. Before every test, that
 * user's backend entry and kindling record are rebuilt: 20 active fire, 10 frozen, one five-day
 * scroll started yesterday paying 2 a day, one past release, and daily tasks with the watching
 * count short. plan() opens KindlingPlanActivity and waits until the active total shows 20, so
 * each test starts after the first backend answer has arrived. The tests then check release,
 * scroll exchange and the release details of a picked day through on-screen text and started
 * intents. closeMain destroys the MainActivity that plan built and resets the static
 * MainActivity.targetFragment.
 */
package com.video.v8090.kindling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.Constant;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.WebAcitivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

/**
 * The kindling jobs from the app's start (Mine tab, kindling entry): fire totals, daily tasks and
 * release; exchanging a scroll and its exchange details; the released fire of a picked day.
 */
@RunWith(RobolectricTestRunner.class)
public class KindlingTest {
    /**
     * Its user entry and kindling record are replaced wholesale in user() before each test.
     */
    private static final String USER = "19008";
    /**
     * Set by plan(); closeMain pauses, stops and destroys it.
     */
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /** Logged in as USER, whose kindling record is this one (a scroll running since yesterday). */
    @Before
    public void user() {
        // Computed once, so the task day written below is today, the day the task counts are read
        // for.
        String today = LocalDate.now().toString();
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            state.getAsJsonObject("tokens").addProperty("kindling-token", USER);
            // A deep copy of user 10002 gives the new user every field 10002 has; the edits below
            // change only the copy.
            JsonObject user = state.getAsJsonObject("users").getAsJsonObject("10002").deepCopy();
            user.addProperty("id", USER);
            user.addProperty("phone", "");
            user.addProperty("nickname", "火种测试");
            user.addProperty("fireSeed", "20");
            state.getAsJsonObject("users").add(USER, user);
            // Frozen fire is 10. Scroll JZ1 lasts 5 days, pays 2 a day, started yesterday and has
            // released once. The single release falls on the day the details test picks. Today's
            // counts are 1, 10, 5, 3 and 12, with 12 below the watching target of 30 that setTasks
            // fills in later.
            state.getAsJsonObject("kindling").getAsJsonObject("users").add(USER, JsonParser.parseString("{"
                    + "'frozenFire': 10, 'adLooks': {}, 'releasedDay': '',"
                    + "'scrolls': [{'scrollCode': 'JZ1', 'typeId': 's1', 'name': 'A', 'price': 10, 'days': 5,"
                    + "  'dailyFire': 2, 'startDay': '" + LocalDate.now().minusDays(1) + "', 'releasedDays': 1,"
                    + "  'createTime': '2026-01-01 10:00:00'}],"
                    + "'releases': [{'scrollCode': 'JZ1', 'scrollName': 'A', 'fire': 2, 'day': '2026-03-07',"
                    + "  'createTime': '2026-03-07 21:00:00'}],"
                    + "'tasks': {'day': '" + today + "', 'readNum': [1, 10, 5, 3, 12]}}").getAsJsonObject());
        }
        // The app side of the login: its requests carry kindling-token, which the backend maps to
        // USER.
        AccountUtils.putToken("kindling-token");
        AccountUtils.putUserId(USER);
    }

    @After
    public void closeMain() {
        // the Mine tab is one fragment for the whole app: let it go with its activity
        main.pause().stop().destroy();
        // The static field would otherwise outlive this activity.
        MainActivity.targetFragment = 0;
    }

    /** From the app's start: the Mine tab, then its kindling entry. */
    private KindlingPlanActivity plan() throws Exception {
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        final KindlingPlanActivity activity = open(main.get());
        // The active-fire text is a label followed by " 20", so the suffix shows the seeded total
        // has loaded.
        TestUi.waitFor(() -> text(activity, R.id.tv_shifang).endsWith(" 20"));
        return activity;
    }

    /** The started app's Mine tab, then its kindling entry. */
    public static KindlingPlanActivity open(MainActivity main) {
        TestUi.tap(mineTab(main), R.id.kingling);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The kindling screen is built from the intent the tap recorded, since Robolectric does
        // not start it by itself.
        return Robolectric.buildActivity(KindlingPlanActivity.class, intent).setup().get();
    }

    /** The started app's Mine tab, selected. */
    public static View mineTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals is used because the tab text is a CharSequence, not necessarily a
            // String.
            if (main.getString(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper();
        // A freshly made fragment would have no view, so this relies on newInstance() handing back
        // the Mine fragment already shown.
        return MineFragment.newInstance().getView();
    }

    /** The user's progress today in the daily task at this place (0 publish, 1 like, 3 share). */
    public static int today(String userId, int task) {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            JsonObject u = state.getAsJsonObject("kindling").getAsJsonObject("users").getAsJsonObject(userId);
            JsonObject tasks = u == null ? null : u.getAsJsonObject("tasks");
            return tasks == null || !LocalDate.now().toString().equals(tasks.get("day").getAsString()) ? 0
                    : tasks.getAsJsonArray("readNum").get(task).getAsInt();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Replaces only the readNum array; the task day stays today, as set in user().
     */
    private static void setTasks(int... readNum) {
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            JsonObject tasks = state.getAsJsonObject("kindling").getAsJsonObject("users").getAsJsonObject(USER).getAsJsonObject("tasks");
            tasks.add("readNum", new com.google.gson.Gson().toJsonTree(readNum));
        }
    }

    @Test
    public void releasesTodaysFireOnceTheFiveTasksAreDone() throws Exception {
        KindlingPlanActivity activity = plan();
        // Frozen fire shows as its label plus " 10", the seeded frozenFire.
        assertEquals(activity.getString(R.string.str_kpa_dj_hz) + " 10", text(activity, R.id.tv_dongjie));
        // One scroll is running. The waiting count is hidden because no scroll waits to start.
        assertEquals("1", text(activity, R.id.tv_ing_count));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_todo_count).getVisibility());
        // the task rows come with their own answer, after the fire totals
        TestUi.waitFor(() -> "发布作品".equals(text(activity, R.id.fabu)));
        // The like row reads 10/10 from readNum[1] = 10.
        assertEquals("10/10", text(activity, R.id.task_zan));
        assertTrue(text(activity, R.id.task_look).contains("12"));
        // the watching task (30 minutes) is not done: no release yet
        assertEquals(activity.getString(R.string.str_kpa_sf_hz), text(activity, R.id.tv_hz));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_hz_shifang).getVisibility());

        // Raising the watching count to 30 completes the fifth task, and the refresh reloads it so
        // the release button appears.
        setTasks(1, 10, 5, 3, 30);
        activity.onRefresh(activity.mRefreshLayout);
        TestUi.waitFor(() -> activity.findViewById(R.id.tv_hz_shifang).getVisibility() == View.VISIBLE);
        TestUi.tap(activity.getWindow().getDecorView(), R.id.tv_hz_shifang);
        // The release pays the scroll's daily 2 fire: active goes from 20 to 22 and frozen from 10
        // to 8.
        TestUi.waitFor(() -> text(activity, R.id.tv_shifang).endsWith(" 22"));
        TestUi.waitFor(() -> activity.getString(R.string.str_kpa_already_sf).equals(text(activity, R.id.tv_hz)));
        assertEquals(activity.getString(R.string.str_kpa_dj_hz) + " 8", text(activity, R.id.tv_dongjie));

        // the rules page
        TestUi.tap(activity.getWindow().getDecorView(), R.id.iv_mingxi);
        // The rules icon opens WebAcitivity with the kindling protocol URL as its extra.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAcitivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(Constant.PROTOCOL_KINDLING, rules.getStringExtra("INTENT_KEY_URL"));
    }

    @Test
    public void exchangedScrollWaitsForTomorrowAndShowsItsDetails() throws Exception {
        KindlingPlanActivity activity = plan();
        // Pager page 0 holds the scroll catalogue and page 2 the waiting scrolls; each has its own
        // rv_scroll.
        final RecyclerView catalogue = activity.mNewsMainPager.getChildAt(0).findViewById(R.id.rv_scroll);
        TestUi.waitFor(() -> catalogue.getAdapter().getItemCount() == 3);
        // Without the measure and layout below, the RecyclerView would have no child views, and
        // getChildAt would find no row to click.
        ShadowLooper.idleMainLooper();
        catalogue.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        catalogue.layout(0, 0, 1080, 1500);
        // the third scroll costs more than the 20 active fire
        catalogue.getChildAt(2).findViewById(R.id.tv_scroll_exchange).performClick();
        // The exact toast text is asserted, so a change to the app's wording would fail this step.
        TestUi.waitForToast("可用火种不足");
        catalogue.getChildAt(0).findViewById(R.id.tv_scroll_exchange).performClick();
        // Exchanging the first scroll puts one scroll in the waiting count and takes active fire
        // from 20 to 10, the -10 shown later in the exchange details.
        TestUi.waitFor(() -> "1".equals(text(activity, R.id.tv_todo_count)));
        assertTrue(text(activity, R.id.tv_shifang).endsWith(" 10"));

        // The waiting entry switches the pager to its page 2.
        TestUi.tap(activity.getWindow().getDecorView(), R.id.rel_todo);
        assertEquals(2, activity.mNewsMainPager.getCurrentItem());
        final RecyclerView todo = activity.mNewsMainPager.getChildAt(2).findViewById(R.id.rv_scroll);
        TestUi.waitFor(() -> todo.getAdapter().getItemCount() == 1);
        todo.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        todo.layout(0, 0, 1080, 1500);
        // Tapping the waiting scroll's row starts DuihuanDetailActivity, which is then built from
        // that intent.
        todo.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DuihuanDetailActivity.class.getName(), detail.getComponent().getClassName());

        final DuihuanDetailActivity details = Robolectric.buildActivity(DuihuanDetailActivity.class, detail).setup().get();
        final RecyclerView list = details.findViewById(R.id.rv_aktD_recyclerView);
        TestUi.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        // The single exchange record shows the 10 fire spent as -10.
        assertEquals("-10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_fire)).getText().toString());
    }

    @Test
    public void detailsListTheFireReleasedOnThePickedDay() throws Exception {
        KindlingPlanActivity activity = plan();
        // Tapping the active-fire total opens KindlingDetailActivity, which first lists today's
        // releases.
        TestUi.tap(activity.getWindow().getDecorView(), R.id.tv_shifang);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        final KindlingDetailActivity detail = Robolectric.buildActivity(KindlingDetailActivity.class, intent).setup().get();
        // today: nothing released yet
        TestUi.waitFor(() -> detail.findViewById(R.id.ll_akd_layoutEmpty).getVisibility() == View.VISIBLE);

        TestUi.tap(detail.getWindow().getDecorView(), R.id.rl_adk_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so these arguments pick the day of the release
        // seeded in user().
        picker.updateDate(2026, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The chosen day is shown in yyyy-MM-dd form.
        assertEquals("2026-03-07", text(detail, R.id.tv_akd_time));
        final RecyclerView list = detail.findViewById(R.id.rv_akd_recyclerView);
        // The picked day holds exactly the one seeded release, and the refresh layout shows in
        // place of the empty view.
        TestUi.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.srl_akd_refreshLayout).getVisibility());
    }
}
