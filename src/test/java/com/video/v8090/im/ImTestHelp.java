package com.video.v8090.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.im.fragment.GroupFragment;
import com.video.v8090.util.AccountUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Getting to the IM screens the way a user does: the app's start, its Group tab, the IM hub. */
final class ImTestHelp {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private ImTestHelp() {
    }

    /** The user is logged in: the backend knows the token, the app holds it, IM is logged in. */
    static void login(String userId) {
        String token = "im-test-" + userId;
        JsonObject state = TestBackend.get().state;
        synchronized (state) {
            state.getAsJsonObject("tokens").addProperty(token, userId);
        }
        AccountUtils.putToken(token);
        AccountUtils.putUserId(userId);
        AccountUtils.putUpgradeLevel(state.getAsJsonObject("users").getAsJsonObject(userId).get("upgradeLevel").getAsString());
        TIMManager.getInstance().login(userId, "sig-" + userId, null);
        ShadowLooper.idleMainLooper();
    }

    /** The app's start with the Group tab chosen; its GroupFragment. */
    static GroupFragment groupTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        STARTED.add(main);
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.get().getString(R.string.tab_group).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupFragment) {
                return (GroupFragment) fragment;
            }
        }
        throw new AssertionError("no Group tab");
    }

    /** From the Group tab, the IM hub (its button in the tab's title bar). */
    static GroupChatActivity hub() {
        GroupFragment tab = groupTab();
        tab.getView().findViewById(R.id.iv_im).performClick();
        return next(tab.getActivity(), GroupChatActivity.class);
    }

    /** The activity that from started last, built from its intent (it must be of that class). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return start(type, intent);
    }

    /** The group detail that from started, once it shows its member count. */
    static com.video.v8090.im.activity.GroupDetailActivity detail(Activity from) throws Exception {
        com.video.v8090.im.activity.GroupDetailActivity detail = next(from, com.video.v8090.im.activity.GroupDetailActivity.class);
        android.widget.TextView total = detail.findViewById(R.id.tv_total);
        waitFor(() -> total.getText().length() > 0);
        return detail;
    }

    /** The activity started last, for a result. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult forResult(Activity from) {
        return shadowOf(from).getNextStartedActivityForResult();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Lays the list out tall enough for all its rows (twice: pending changes land in the first). */
    static void layout(RecyclerView list) {
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
        }
    }

    /** The position of the first row whose view childId shows text, -1 when none. */
    static int row(RecyclerView list, int childId, String text) {
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView;
            View child = childId == 0 ? view : view.findViewById(childId);
            if (child instanceof android.widget.TextView
                    && text.equals(((android.widget.TextView) child).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Lays out and taps the view of row position in the list. */
    static void tapRow(RecyclerView list, int position, int childId) {
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger pulled from fromY to toY over the view (pull up at the end: load more). */
    static void drag(View view, float fromY, float toY) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The child fragment of that class in the host (a pager's page). */
    static <T extends Fragment> T child(Fragment host, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The app's text of a string resource (tests run in the English locale). */
    static String text(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps a view of the screen (ButterKnife takes one tap per turn of the main looper). */
    static void tap(Activity screen, int id) {
        TestUi.tap(screen.getWindow().getDecorView(), id);
    }

    /** Lets a second, later tap on the same view through (the app drops taps within a second). */
    static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        TestUi.waitFor(condition);
    }

    /** Closes every screen the test opened. */
    static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        STARTED.clear();
        ShadowLooper.idleMainLooper();
        MainActivity.targetFragment = 0;
    }
}
