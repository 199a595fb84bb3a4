package com.video.v8090;

import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Test helpers: wait on the main looper for the backend's answers, type, tap.
 */
public final class TestUi {
    private TestUi() {
    }

    /** Runs the main looper until the condition holds (the backend answers on an io thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast with this text (another answer's toast may come after it). */
    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen's password tab and waits until it closes. */
    public static void login(String phone, String pwd) throws Exception {
        final com.video.v8090.mine.activity.LoginMineAccountActivity login = org.robolectric.Robolectric
                .buildActivity(com.video.v8090.mine.activity.LoginMineAccountActivity.class).setup().get();
        View root = login.findViewById(R.id.fl_login);
        type(root, R.id.et_phone, phone);
        type(root, R.id.et_pwd, pwd);
        tap(root, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    /** Taps the view (ButterKnife's debouncing needs the looper to run between taps). */
    public static void tap(View root, int id) {
        ShadowLooper.idleMainLooper();
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
