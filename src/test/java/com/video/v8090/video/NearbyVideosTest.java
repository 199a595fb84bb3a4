package com.video.v8090.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.kindling.KindlingPlanActivity;
import com.video.v8090.kindling.KindlingTest;
import com.video.v8090.mine.activity.LoginMineAccountActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.video.activity.NearActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Nearby tab: the city's or a chosen district's videos page by page, a video's screen. */
@RunWith(RobolectricTestRunner.class)
public class NearbyVideosTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        main.pause().stop().destroy();
        MainActivity.targetFragment = 0; // the kindling entry opened the Mine tab
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
    }

    @Test
    public void listsTheCitysVideosByPageAndOpensOne() throws Exception {
        MainActivity.targetFragment = 0; // a new process opens the first tab
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // a first start asks for the location permissions; the user allows them
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        // first page: the default city's 10 newest videos (12 seeded in the city, 1 elsewhere)
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // pulled up at the end of the list: the second page is appended
        list.scrollToPosition(9);
        layout(list);
        drag(activity.findViewById(R.id.refreshLayout), 1200, 400);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        int last = list.getAdapter().getItemCount() - 1;

        // the oldest video, last on page 2, opens in the video screen
        list.scrollToPosition(last);
        layout(list);
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearActivity.class.getName(), intent.getComponent().getClassName());
        NearActivity near = Robolectric.buildActivity(NearActivity.class, intent).setup().get();
        assertEquals("大雁塔北广场的音乐喷泉 #夜景", ((TextView) near.findViewById(R.id.tv_video_desc)).getText().toString());

        // liking it needs a login: the login screen opens
        TextView like = near.findViewById(R.id.tv_video_like);
        shadowOf(near).clearNextStartedActivities();
        like.performClick();
        waitFor(() -> shadowOf(near).peekNextStartedActivity() != null);
        assertEquals(LoginMineAccountActivity.class.getName(), shadowOf(near).getNextStartedActivity().getComponent().getClassName());
        // logged in as a seeded user: the like counts, on the video screen and in the list
        TestBackend.get().state.getAsJsonObject("tokens").addProperty("near-test", "10001");
        AccountUtils.putToken("near-test");
        int liked = KindlingTest.today("10001", 1);
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        layout(list);
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_near_like)).getText().toString());
        // unliked and liked again: the video counts once today
        like.performClick();
        waitFor(() -> "0".equals(like.getText().toString()));
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals(liked + 1, KindlingTest.today("10001", 1));
        // and in today's kindling tasks (Mine tab, kindling)
        KindlingPlanActivity plan = KindlingTest.open(activity);
        waitFor(() -> (Math.min(liked + 1, 10) + "/10").equals(((TextView) plan.findViewById(R.id.task_zan)).getText().toString()));
    }

    @Test
    public void listsTheChosenDistrictsVideosAndOpensOne() throws Exception {
        MainActivity.targetFragment = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // 莲湖区, then 雁塔区 in the dialog of assets/address.json's 13 districts: only theirs, newest first
        pick(activity, 2, "[护城河边的早晨, 城墙骑行一圈 #运动]");
        pick(activity, 5, "[大唐不夜城 #夜景, 大雁塔北广场的音乐喷泉 #夜景]");

        // a row opens the video screen with that district
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("610113", intent.getStringExtra("district_no"));
        NearActivity near = Robolectric.buildActivity(NearActivity.class, intent).setup().get();
        assertEquals("大雁塔北广场的音乐喷泉 #夜景", ((TextView) near.findViewById(R.id.tv_video_desc)).getText().toString());
        assertEquals("雁塔区", ((TextView) near.findViewById(R.id.tv_video_address)).getText().toString());
    }

    /** Picks district i in the Nearby tab's district dialog, presses OK and waits for the list's descriptions. */
    static void pick(MainActivity activity, int i, String descriptions) throws InterruptedException {
        activity.findViewById(R.id.near_add_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView districts = dialog.findViewById(R.id.listview1);
        assertEquals(13, districts.getAdapter().getCount());
        districts.performItemClick(null, i, i);
        dialog.findViewById(R.id.ok).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> {
            layout(list);
            List<String> shown = new ArrayList<>();
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                shown.add(((TextView) list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.tv_near_desc)).getText().toString());
            }
            return descriptions.equals(shown.toString());
        });
    }
}
