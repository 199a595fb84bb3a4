/*
 * Reaches the earning screens the way a user would, from a login and the main activity's Mine tab,
 * and checks what they show and what they write to TestBackend's shared state. fromMineTab logs
 * in, builds the main activity, selects the Mine tab and taps one entry. next then builds the
 * screen that tap started and records its controller, so each test moves screen by screen through
 * recorded Intents. Screens that reload on return are brought back by pausing and resuming the
 * last controller. The state is copied once before all tests. After each test, late answers are
 * let in, every screen is closed and every key but "tokens" is put back.
 */
package com.video.v8090.mine;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static com.video.v8090.TestUi.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.video.v8090.mine.activity.DependingBusinessActivity;
import com.video.v8090.mine.activity.DependingDredgeActivity;
import com.video.v8090.mine.activity.DependingSystemActivity;
import com.video.v8090.mine.activity.DetailedActivity;
import com.video.v8090.mine.activity.GiftActivity;
import com.video.v8090.mine.activity.HuodouDetailActivity;
import com.video.v8090.mine.activity.InviterListActivity;
import com.video.v8090.mine.activity.MyProfitActivity;
import com.video.v8090.mine.activity.MyPublishActiveActivity;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.activity.PrenticeActivity;
import com.video.v8090.mine.activity.SnatchActivity;
import com.video.v8090.mine.activity.SnatchPayActivity;
import com.video.v8090.mine.activity.TaskActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.mine.view.dialog.DependingHelpDialog;
import com.video.v8090.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.v8090.news.activity.TosigninActivity;
import com.video.v8090.mine.model.Qian;
import com.video.v8090.studio.StudioActivity;
import com.video.v8090.video.activity.ReleaseVideoActivity;
import com.video.v8090.video.activity.ReleaseVideomainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Earnings, tasks, apprentices, publishing, the bean sale and the business circle, each reached from
 * the app's start (the Mine tab), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    /**
     * Snapshot of the backend state taken before any test here changes it.
     */
    private static JsonObject saved;
    private ActivityController<MainActivity> main;
    /**
     * The controller next built most recently; backToLast acts on it.
     */
    private ActivityController<? extends Activity> last;
    /**
     * Every controller next built; restore destroys them after the test.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        saved = TestBackend.get().state.deepCopy();
    }

    /** What a test changed (levels, scores, codes, orders) goes back for the next one. */
    @After
    public void restore() throws Exception {
        // the answers still on their way land in this test, then its screens close
        for (int i = 0; i < 10; i++) {
            // Ten rounds of a 50 ms sleep and a main-looper idle, about half a second, let answers
            // to background requests arrive while their screens are still alive rather than after
            // they are destroyed.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (ActivityController<? extends Activity> screen : started) {
            screen.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        MainActivity.targetFragment = 0;
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Only keys in the snapshot are restored, so a key added during a test stays. "tokens"
            // is skipped, so tokens issued by logins remain.
            for (Map.Entry<String, JsonElement> e : saved.entrySet()) {
                if (!"tokens".equals(e.getKey())) {
                    state.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
    }

    private static String str(int id) {
        return APP.getContext().getString(id);
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's current text as a String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in, starts the app, opens the Mine tab and taps the entry. */
    private Activity fromMineTab(String phone, String pwd, int entry) throws Exception {
        login(phone, pwd);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The Mine tab is found by comparing labels with the tab_mine string, not by index.
            if (str(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Lets the selection run, so the fragment's view exists before the tap.
        ShadowLooper.idleMainLooper();
        // The tap lands on the view of the fragment MineFragment.newInstance returns. The main
        // activity is returned because that is where the started Intent is recorded.
        tap(MineFragment.newInstance().getView(), entry);
        return main.get();
    }

    /** The screen the last tap started, started in turn. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the Intent. A different screen fails the assertion, and
        // no Intent at all fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is set up, added to started, and becomes the one backToLast acts on.
        last = Robolectric.buildActivity(type, intent).setup();
        started.add(last);
        return type.cast(last.get());
    }

    /** The last started screen goes to the back and comes to the front again. */
    private void backToLast() {
        // Pausing and resuming runs onResume again, which is what makes these screens reload.
        last.pause().resume();
    }

    /** The user publishes a video (the task "1003"), as the release screen would store it. */
    private static void publishAVideo() {
        // The record goes straight into the backend's "videos" list with draft "0", without going
        // through any screen.
        JsonObject video = new JsonObject();
        video.addProperty("id", "v-earn");
        video.addProperty("userId", "10001");
        video.addProperty("draft", "0");
        TestBackend.get().state.getAsJsonArray("videos").add(video);
    }

    /** A finger pulled up over the list's end (load more). */
    private static void pullUp(RecyclerView list) {
        // Scrolls to the last item and lets the looper run, so the pull starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The touch events go to the list's parent, the refreshing layout, not to the list.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y 400, a move to 100 within 50 ms, then up at 100: a 300-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void profitShowsIncomesAndGatesWithdrawal() throws Exception {
        MyProfitActivity profit = next(fromMineTab("13800138000", "abc123", R.id.ll_shouyi), MyProfitActivity.class);
        // balance 56.50; commissions 5.60 (settled) + 2.80 and gifts 20.00 (settled) + 8.50
        waitFor(() -> "67.80".equals(text(profit, R.id.allmoney)));
        assertEquals("56.50", text(profit, R.id.ketixian));
        // 67.80 total minus the 56.50 balance leaves 11.30 not yet withdrawable, the unsettled
        // 2.80 plus 8.50.
        assertEquals("11.30", text(profit, R.id.butixian));
        // Accumulated income is all four amounts: 5.60 + 2.80 + 20.00 + 8.50 = 36.90.
        assertEquals(str(R.string.str_mpa_lj_sy) + "36.90元", text(profit, R.id.allshouyi));
        assertEquals("120", text(profit, R.id.douzi));
        // no withdrawal password and no real-name check yet
        tap(profit.getWindow().getDecorView(), R.id.tixian);
        // Without a withdrawal password or real-name check, the withdraw button opens
        // PwdAndRenzhengDialog instead of a page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PwdAndRenzhengDialog);
        // the details show what the page hands them
        tap(profit.getWindow().getDecorView(), R.id.shouyimingxi);
        // The detail page gets the total as "67.8", without the trailing zero the profit page
        // shows.
        assertEquals(APP.getContext().getString(R.string.detailed_content, "67.8"), text(next(profit, DetailedActivity.class), R.id.tv_title_content));
        tap(profit.getWindow().getDecorView(), R.id.chakanmingxi);
        assertEquals(APP.getContext().getString(R.string.huodou_content, "120"), text(next(profit, HuodouDetailActivity.class), R.id.tv_title_content));
    }

    @Test
    public void withdrawFromProfitShowsTheWithdrawPageOfTheBalance() throws Exception {
        JsonObject user = TestBackend.get().state.getAsJsonObject("users").getAsJsonObject("10001");
        // User 10001 gets a withdrawal password and authState "2" before the profit page asks for
        // them.
        user.addProperty("cipher", "123456");
        user.addProperty("authState", "2");
        MyProfitActivity profit = next(fromMineTab("13800138000", "abc123", R.id.ll_shouyi), MyProfitActivity.class);
        waitFor(() -> "56.50".equals(text(profit, R.id.ketixian)));
        // both are set once the page has asked
        waitFor(() -> {
            // The tap is repeated until it starts a screen, because the button only leads on once
            // both answers are in. peek leaves the Intent in place for next.
            tap(profit.getWindow().getDecorView(), R.id.tixian);
            return shadowOf(profit).peekNextStartedActivity() != null;
        });
        TosigninActivity page = next(profit, TosigninActivity.class);
        // Robolectric's shadow gives the URL the WebView last loaded. It is fetched, and its HTML
        // must hold the user's name and the amount 56.5.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            String html = in.useDelimiter("\\A").next();
            assertTrue(html, html.contains("小明") && html.contains("提现金额: 56.5"));
        }
    }

    @Test
    public void publishDialogRecordsWithinTheLimitsAndReleases() throws Exception {
        // The permissions are granted first, so the recording screen's checks pass without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        TaskActivity task = next(fromMineTab("13800138000", "abc123", R.id.ll_task), TaskActivity.class);
        ListView tasks = task.findViewById(R.id.listview);
        // Waits for all 4 tasks, then finds the row with task code "1003". A fresh row view built
        // by getView carries the Go button's click listener.
        waitFor(() -> tasks.getAdapter().getCount() == 4);
        for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
            if ("1003".equals(((Qian.ObjBean.TbScoreTaskListBean) tasks.getAdapter().getItem(i)).getTaskCode())) {
                tasks.getAdapter().getView(i, null, tasks).findViewById(R.id.tv_task_go).performClick();
            }
        }
        // Waits for a dialog that has btn_cancel; that button leads on to the recording screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        TCVideoRecordActivity record = next(task, TCVideoRecordActivity.class);
        View root = record.getWindow().getDecorView();
        // 2 s is under the task's 3 s minimum
        tap(root, R.id.btn_record);
        // idleFor moves the main looper's clock on by 2 seconds, running every timed callback due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(root, R.id.btn_record_done);
        waitForToast(APP.getContext().getString(R.string.record_too_short, 3));
        // a second part runs into the 15 s maximum: the recording ends by itself
        tap(root, R.id.btn_record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        // No tap is needed here: the recorder starts the release screen by itself.
        ReleaseVideomainActivity release = next(record, ReleaseVideomainActivity.class);
        // The path extra names a file that is not empty.
        assertTrue(new File(release.getIntent().getStringExtra(ReleaseVideoActivity.VIDEO_PATH)).length() > 0);
        ((EditText) release.findViewById(R.id.edit)).setText("今天的任务视频");
        tap(release.getWindow().getDecorView(), R.id.btn_release);
        waitFor(release::isFinishing);
        JsonArray videos = TestBackend.get().state.getAsJsonArray("videos");
        JsonObject video = videos.get(videos.size() - 1).getAsJsonObject();
        // Description and user id are joined with "|" into one checked string.
        assertEquals("今天的任务视频|10001", video.get("description").getAsString() + "|" + video.get("userId").getAsString());
    }

    @Test
    public void tasksSignInOnceAndUpgradeWithTheGift() throws Exception {
        TaskActivity task = next(fromMineTab("13800138000", "abc123", R.id.ll_task), TaskActivity.class);
        ListView tasks = task.findViewById(R.id.listview);
        waitFor(() -> tasks.getAdapter().getCount() == 4);
        // The activity value shown before signing in is 3.
        assertEquals(str(R.string.str_ta_mq_activity) + "3", text(task, R.id.firduan));
        tap(task.getWindow().getDecorView(), R.id.button);
        waitForToast("签到成功, 积分 +1");
        publishAVideo();
        // the publish task is done now: back on the screen, every task allows the upgrade
        backToLast();
        // After the screen resumes, the upgrade section appears.
        waitFor(() -> task.findViewById(R.id.ll_shengduan).getVisibility() == View.VISIBLE);
        tap(task.getWindow().getDecorView(), R.id.shengduan);
        waitFor(() -> task.findViewById(R.id.kuang).getVisibility() == View.VISIBLE);
        // The upgrade box shows "+4". Tapping it reveals the gift, whose receive button starts
        // GiftActivity.
        assertEquals("+4", text(task, R.id.xinduan));
        tap(task.getWindow().getDecorView(), R.id.kuang);
        assertEquals(View.VISIBLE, task.findViewById(R.id.liwu).getVisibility());
        assertEquals("升级礼包: 桂花糕一盒", text(task, R.id.goods_name));
        tap(task.getWindow().getDecorView(), R.id.liwulingqv);
        assertEquals(GiftActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followAndRewardTasksComeFromTheLiveRecords() throws Exception {
        // 小明 follows no one and has sent no gift
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // Both lists are cleared of 10001's entries: follows carry "from" and gift records
            // carry "sender", hence the ternary. Walking from the end keeps a removal from
            // shifting entries not yet visited.
            for (String key : new String[]{"follows", "liveGiftRecords"}) {
                JsonArray list = state.getAsJsonArray(key);
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject e = list.get(i).getAsJsonObject();
                    if ("10001".equals(e.has("from") ? e.get("from").getAsString() : e.get("sender").getAsString())) {
                        list.remove(i);
                    }
                }
            }
        }
        TaskActivity task = next(fromMineTab("13800138000", "abc123", R.id.ll_task), TaskActivity.class);
        ListView tasks = task.findViewById(R.id.listview);
        // Rows 1 and 3 are the tasks this test moves, and both must start at "0/1".
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 4
                && "0/1".equals(taskNum(tasks, 1)) && "0/1".equals(taskNum(tasks, 3)));
        // he follows the official account (10002) from the task's Go, its home page; the private
        // message knows it. He gives her a gift, as the live room stores it
        ActivityController<? extends Activity> taskScreen = last;
        // taskScreen was saved because next below replaces last with the home page's controller.
        tasks.getAdapter().getView(1, null, tasks).findViewById(R.id.tv_task_go).performClick();
        PersonalHomePageActivity home = next(task, PersonalHomePageActivity.class);
        TextView follow = home.findViewById(R.id.btn_home_follow);
        waitFor(follow::isEnabled);
        follow.performClick();
        waitFor(() -> str(R.string.str_gma_already_gz).equals(follow.getText().toString()));
        tap(home.getWindow().getDecorView(), R.id.btn_home_msg);
        // The message button's Intent carries isguan "1" once the follow is in place.
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("isguan"));
        synchronized (state) {
            // A gift record from 10001 to 10002 with value 1, added directly to the backend.
            JsonObject gift = new JsonObject();
            gift.addProperty("sender", "10001");
            gift.addProperty("anchor", "10002");
            gift.addProperty("value", 1);
            state.getAsJsonArray("liveGiftRecords").add(gift);
        }
        // Resuming the task screen reloads it, and both rows reach "1/1".
        taskScreen.pause().resume();
        waitFor(() -> "1/1".equals(taskNum(tasks, 1)) && "1/1".equals(taskNum(tasks, 3)));
        // a second tap unfollows
        follow.performClick();
        waitFor(() -> str(R.string.str_gma_gz).equals(follow.getText().toString()));
        taskScreen.pause().resume();
        // After unfollowing, only the follow row goes back to "0/1".
        waitFor(() -> "0/1".equals(taskNum(tasks, 1)));
    }

    /** The done / target text of the task list's row at this place. */
    private static String taskNum(ListView tasks, int position) {
        // Builds a fresh row for the position, with no recycled view, and reads its tv_task_num
        // text.
        return ((TextView) tasks.getAdapter().getView(position, null, tasks).findViewById(R.id.tv_task_num)).getText().toString();
    }

    @Test
    public void aFailedUpgradeRequestDoesNotLockTheButton() throws Exception {
        TaskActivity task = next(fromMineTab("13800138000", "abc123", R.id.ll_task), TaskActivity.class);
        ListView tasks = task.findViewById(R.id.listview);
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 4);
        publishAVideo();
        backToLast();
        waitFor(() -> task.findViewById(R.id.ll_shengduan).getVisibility() == View.VISIBLE);
        final java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // Replaces the upgrade route with one that records it was asked and then throws, so the
        // request fails at the server.
        TestBackend.get().route("app/userUpgradeLevel", r -> {
            asked.set(true);
            throw new IllegalStateException("server down");
        });
        try {
            tap(task.getWindow().getDecorView(), R.id.shengduan);
            // the failure has come back once the request's progress dialog is gone
            waitFor(() -> asked.get() && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The original route is put back in finally, so a failed wait does not leave the
            // throwing route for later tests.
            stub.backend.EarnRoutesAccess.restoreUpgrade(TestBackend.get());
        }
        // Clears recorded toasts, so the check below sees only those shown after the second tap.
        ShadowToast.reset();
        tap(task.getWindow().getDecorView(), R.id.shengduan);
        waitFor(() -> task.findViewById(R.id.kuang).getVisibility() == View.VISIBLE);
        // The second tap opened the upgrade box without the double-click toast, so the failed
        // first request did not leave the button locked.
        assertFalse(ShadowToast.showedToast(str(R.string.str_ta_sjz_not_double_click)));
    }

    @Test
    public void apprenticesSearchFilterPageAndTopInviters() throws Exception {
        PrenticeActivity prentice = next(fromMineTab("13800138000", "abc123", R.id.ll_my_share), PrenticeActivity.class);
        RecyclerView list = prentice.findViewById(R.id.rv_tudi);
        // The first page holds 10 of the 11 invited users, and pullUp loads the eleventh.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        waitFor(() -> "已邀请 11 人".equals(text(prentice, R.id.tv_open_number)));
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        EditText search = prentice.findViewById(R.id.et_search);
        // Searching by user number narrows the list to one. The box is then emptied, so the date
        // filter works alone.
        search.setText("80901013");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        search.setText("");

        tap(prentice.getWindow().getDecorView(), R.id.text_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 is the third month.
        picker.updateDate(2021, 2, 7);   // 10017 joined on 2021-03-07
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && "石头".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_tudi_name)).getText()));

        tap(prentice.getWindow().getDecorView(), R.id.right_img);
        InviterListActivity top = next(prentice, InviterListActivity.class);
        // findViewById on the pager returns the first inviter_recycler among its pages.
        RecyclerView inviters = ((ViewPager) top.findViewById(R.id.vp_inviter)).findViewById(R.id.inviter_recycler);
        waitFor(() -> inviters.getAdapter() != null && inviters.getAdapter().getItemCount() == 2);
        // Lets the list lay out, so findViewHolderForAdapterPosition finds the row.
        ShadowLooper.idleMainLooper();
        View first = inviters.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明", ((TextView) first.findViewById(R.id.tv_inviter_name)).getText().toString());
        // The first inviter's count, 11, matches the number invited above.
        assertEquals(APP.getContext().getString(R.string.str_inviter_num, "11"),
                ((TextView) first.findViewById(R.id.tv_inviter_num)).getText().toString());
    }

    @Test
    public void studioOpensMyPublishedActivitiesOnTheirFirstTab() throws Exception {
        // Location permissions are granted, so the studio screen's checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        StudioActivity studio = next(fromMineTab("13800138000", "abc123", R.id.rel_gongzuoshi), StudioActivity.class);
        tap(studio.getWindow().getDecorView(), R.id.tv_income_details);
        MyPublishActiveActivity publish = next(studio, MyPublishActiveActivity.class);
        TabLayout tabs = publish.findViewById(R.id.tab_layout_my_publish);
        // Four tabs with the first one selected; the third tab's text is item 2 of
        // str_paa_array_manager.
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, ((ViewPager) publish.findViewById(R.id.vp_my_publish_active)).getCurrentItem());
        assertEquals(APP.getContext().getResources().getStringArray(R.array.str_paa_array_manager)[2],
                tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void beanSaleOrdersStayUnpaid() throws Exception {
        MyProfitActivity profit = next(fromMineTab("13800138000", "abc123", R.id.ll_shouyi), MyProfitActivity.class);
        tap(profit.getWindow().getDecorView(), R.id.xuanyao);
        SnatchActivity snatch = next(profit, SnatchActivity.class);
        // 1000 beans remain for sale, each priced at 0.50.
        waitFor(() -> "1000".equals(text(snatch, R.id.tv_total_remain)));
        assertEquals("0.50" + str(R.string.str_pea_money_dw), text(snatch, R.id.tv_price));
        tap(snatch.getWindow().getDecorView(), R.id.btn_snatch);
        SnatchPayActivity pay = next(snatch, SnatchPayActivity.class);
        ((EditText) pay.findViewById(R.id.et_snatch_count)).setText("3");
        // 3 beans at 0.50 each comes to 1.50.
        assertEquals("1.50", text(pay, R.id.tv_price));
        JsonArray all = TestBackend.get().state.getAsJsonArray("orders");
        // Orders already in the state are not counted; only those from index before on are.
        int before = all.size();
        tap(pay.getWindow().getDecorView(), R.id.btn_pay);
        // WeChat pay answers that the app is not installed. After switching to Alipay, the answer
        // is that nothing was paid.
        waitForToast(str(R.string.str_wx_not_installed));
        tap(pay.getWindow().getDecorView(), R.id.btn_zfb_pay);
        tap(pay.getWindow().getDecorView(), R.id.btn_pay);
        waitForToast(str(R.string.str_zfb_not_paid));
        // two unpaid orders (of those made here): nothing bought
        int orders = 0;
        for (int i = before; i < all.size(); i++) {
            JsonObject order = all.get(i).getAsJsonObject();
            // An order without "kind" maps to "" and is skipped.
            if ("peas".equals(order.get("kind") == null ? "" : order.get("kind").getAsString())) {
                orders++;
                assertEquals("0", order.get("payState").getAsString());
            }
        }
        // Both attempts made an order, so there are exactly 2, each with payState "0".
        assertEquals(2, orders);
    }

    @Test
    public void businessCircleOrderIsCheckedAndStaysUnpaid() throws Exception {
        // This test logs in to the second account.
        Activity mine = fromMineTab("13900139000", "xyz789", R.id.ll_fm_shiShang);
        DependingBusinessActivity business = next(mine, DependingBusinessActivity.class);
        // The sleep and idle let the page's first answers arrive before the button is tapped.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        tap(business.getWindow().getDecorView(), R.id.tv_adb_nowPay);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's rl_ysf_pay row is shown. btn_yun_pay is chosen before btn_pay is pressed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_ysf_pay).getVisibility());
        dialog.findViewById(R.id.btn_yun_pay).performClick();
        dialog.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // back from the (absent) UnionPay app: the order is checked and is not paid
        backToLast();
        // Resuming the screen brings the str_cxzfjg toast.
        waitForToast(str(R.string.str_cxzfjg));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The business screen stays open, and the loop drains every Intent it started, none of
        // them for DependingSystemActivity.
        assertFalse(business.isFinishing());
        for (Intent started; (started = shadowOf(business).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(DependingSystemActivity.class.getName()));
        }
    }

    @Test
    public void nobleCardLeadsToOpeningItForOthers() throws Exception {
        // 10001 opened it for nine more users before: ten on the first page
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // The ids 10014 to 10022 make 10022 - 10014 + 1 = 9 new entries in the given list.
            for (int id = 10014; id <= 10022; id++) {
                JsonObject given = new JsonObject();
                given.addProperty("userId", String.valueOf(id));
                given.addProperty("createTime", "2021-06-01");
                state.getAsJsonObject("regards").getAsJsonObject("10001").getAsJsonArray("given").add(given);
            }
        }
        DependingSystemActivity system = next(fromMineTab("13800138000", "abc123", R.id.ll_fm_shiShang), DependingSystemActivity.class);
        // The noble level is formatted with 2.
        assertEquals(APP.getContext().getString(R.string.str_noble_level, 2), text(system, R.id.noble_lv));
        tap(system.getWindow().getDecorView(), R.id.noble_buy);
        DependingBusinessActivity business = next(system, DependingBusinessActivity.class);
        tap(business.getWindow().getDecorView(), R.id.tv_adb_helpKt);
        DependingDredgeActivity dredge = next(business, DependingDredgeActivity.class);
        RecyclerView given = dredge.findViewById(R.id.rv_add_recyclerView);
        // Waits until the code count reads "2" and the list holds 10 rows.
        waitFor(() -> "2".equals(text(dredge, R.id.tv_add_kaiTongCode)) && given.getAdapter().getItemCount() == 10);

        ((EditText) dredge.findViewById(R.id.et_add_inputCode)).setText("10013");
        // Searching user 10013 brings up DependingHelpDialog, whose release button is found by its
        // label.
        tap(dredge.getWindow().getDecorView(), R.id.tv_add_search);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DependingHelpDialog && ShadowDialog.getLatestDialog().isShowing());
        tapButton(ShadowDialog.getLatestDialog(), str(R.string.str_dda_release));
        waitForToast("开通成功");
        // Opening one uses a code, so the count drops from 2 to 1 while the first page still shows
        // 10 rows.
        waitFor(() -> "1".equals(text(dredge, R.id.tv_add_kaiTongCode)));
        assertEquals(10, given.getAdapter().getItemCount());
        // the eleventh, on the next page
        pullUp(given);
        waitFor(() -> given.getAdapter().getItemCount() == 11);
    }

    private static void tapButton(android.app.Dialog dialog, String label) {
        // Looks only at the direct children of the content view's first child, clicks the first
        // TextView whose text equals the label, and throws AssertionError if there is none.
        android.view.ViewGroup column = (android.view.ViewGroup) ((android.view.ViewGroup) dialog.getWindow()
                .getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
