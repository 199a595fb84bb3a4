/*
 * Robolectric tests of MainActivity's second tab. Each test grants the permissions, builds and
 * resumes the activity, and selects tab 1. It then taps the record button with synthetic touches
 * and advances the paused main looper's clock so the recording runs. The first test stops
 * recording with a second tap and checks the timeline, the started ReleaseVideoActivity and the
 * written file. The second test taps once and waits for the recording to end by itself. press and
 * grantAll are public and static, so ReleaseVideoTest reuses them.
 */
package com.video.v8090.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;

import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.video.activity.ReleaseVideoActivity;
import com.video.v8090.video.base.widget.RecordTimelineView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

/** The Shot tab: the record button starts and stops the recorder, the timeline follows it. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Every test must assign main, since this tears down the activity it holds after each test.
     */
    @After
    public void close() {
        main.pause().stop().destroy();
    }

    /**
     * Sends a DOWN and, 50 ms of event time later, an UP at (10, 10) straight to the view. The
     * looper is not idled, so the button's touch handling runs inside this call.
     */
    public static void press(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Granted before the activity is built, so any check made while it is set up already sees
     * them.
     */
    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @Test
    public void recordsUntilPressedAgainThenOpensTheReleaseScreen() {
        grantAll();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((TabLayout) activity.findViewById(R.id.tab_main)).getTabAt(1).select();
        // Runs what the tab switch queued on the main looper before the views are looked up.
        ShadowLooper.idleMainLooper();
        View button = activity.findViewById(R.id.record_btn);
        RecordTimelineView timeline = activity.findViewById(R.id.aliyun_record_timeline);

        press(button);
        // The wait is 3050 ms rather than 3000 because progress is reported every 100 ms, as
        // AliyunRecorderCreator's recorder does. By then the report due at 3000 ms has run, and
        // the next one, at 3100, has not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3050));
        assertEquals(3000, timeline.getDuration());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        press(button);
        // The looper is not idled after the second tap, so the release screen must be started
        // during the tap itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), intent.getComponent().getClassName());
        File video = new File(intent.getStringExtra(ReleaseVideoActivity.VIDEO_PATH));
        assertTrue(video.length() > 0);
        assertEquals(0, timeline.getDuration());
    }

    @Test
    public void stopsByItselfAtTheLongestDuration() {
        grantAll();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ((TabLayout) activity.findViewById(R.id.tab_main)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        press(activity.findViewById(R.id.record_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(new File(intent.getStringExtra(ReleaseVideoActivity.VIDEO_PATH)).isFile());
    }
}
