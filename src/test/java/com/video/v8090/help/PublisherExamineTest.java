/*
 * Drives identity verification through the UI. It adds a new user and token to the backend's
 * shared JSON state and logs in as that user. It then opens MainActivity's Mine tab, taps the
 * certification row and starts the PublisherExamineActivity that row launches. Both ID images are
 * picked through the album path, and each upload is awaited by watching the backend's file count.
 * A commit with one side must be refused; after the full commit, the stored form and the user's
 * auth state are checked. Every access to the state object here holds its lock, since the backend
 * answers on other threads.
 */
package com.video.v8090.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.video.v8090.Constant;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.util.AccountUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Real-name verification from the app's start (Mine tab, "not verified" entry): both sides of the
 * ID card from the album, uploaded, then the form committed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublisherExamineTest {
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // the Mine tab is one fragment for the whole app: let it go with its activity
        main.pause().stop().destroy();
        // A static field outlives the activity, so it is set back to 0 after each test.
        MainActivity.targetFragment = 0;
    }

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Taps an ID-card slot, chooses the album option in the ChooseImageDialog that opens, checks
     * that an ACTION_PICK intent was started, and returns the file's URI as an OK result.
     */
    private static void pickFromAlbum(PublisherExamineActivity activity, int slot, File picture) {
        TestUi.tap(activity.getWindow().getDecorView(), slot);
        ((ChooseImageDialog) ShadowDialog.getLatestDialog()).getFromFileView().performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Writes a 4 x 4 PNG to a temporary file, giving each side a small image to upload.
     */
    private static File picture(String name) throws Exception {
        File picture = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void uploadsBothIdSidesAndCommitsTheForm() throws Exception {
        final JsonObject state = TestBackend.get().state;
        synchronized (state) {
            // The user is a deep copy of user 10001, so that record stays untouched. Empty phone,
            // a new nickname and authState "0" make a separate account that the token
            // examine-token maps to; after the commit the test expects authState "2".
            JsonObject user = state.getAsJsonObject("users").getAsJsonObject("10001").deepCopy();
            user.addProperty("id", "19007");
            user.addProperty("phone", "");
            user.addProperty("nickname", "认证测试");
            user.addProperty("authState", "0");
            state.getAsJsonObject("users").add("19007", user);
            state.getAsJsonObject("tokens").addProperty("examine-token", "19007");
        }
        // Token and user id are stored before MainActivity is built, so its first requests go out
        // as user 19007.
        AccountUtils.putToken("examine-token");
        AccountUtils.putUserId("19007");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        // The Mine tab is found by its label, not by a fixed index.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.get().getString(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper();
        // The certification row is looked up in the view of the fragment that newInstance returns,
        // the one the Mine tab shows.
        TestUi.tap(MineFragment.newInstance().getView(), R.id.rl_certification);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The started intent carries START_TYPE set to Constant.mine. It is reused to open the
        // verification screen twice.
        assertEquals(Constant.mine, intent.getStringExtra(Constant.START_TYPE));
        final PublisherExamineActivity activity = Robolectric.buildActivity(PublisherExamineActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        final int files;
        synchronized (state) {
            // The backend's file count before any upload; each upload must raise it by one.
            files = state.getAsJsonObject("files").size();
        }
        TestUi.type(root, R.id.et_name, "张三");
        TestUi.type(root, R.id.et_card_number, "11010119900307123X");

        // only the front: the commit is refused
        pickFromAlbum(activity, R.id.ll_head_icon, picture("front"));
        // Once the front image is set, iv_camera is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_camera).getVisibility());
        TestUi.waitFor(() -> { synchronized (state) { return state.getAsJsonObject("files").size() == files + 1; } });
        TestUi.tap(root, R.id.tv_commit);
        TestUi.waitForToast("请上传证件照片");

        pickFromAlbum(activity, R.id.rl_head_icon_reverse, picture("back"));
        TestUi.waitFor(() -> { synchronized (state) { return state.getAsJsonObject("files").size() == files + 2; } });
        TestUi.tap(root, R.id.tv_commit);
        TestUi.waitFor(activity::isFinishing);
        synchronized (state) {
            JsonObject form = state.getAsJsonObject("examines").getAsJsonObject("19007");
            assertEquals("11010119900307123X", form.get("idNumber").getAsString());
            // Stored image paths begin with examine/ followed by the user id.
            assertTrue(form.get("idCardBack").getAsString().startsWith("examine/19007/"));
            assertEquals("2", state.getAsJsonObject("users").getAsJsonObject("19007").get("authState").getAsString());
        }

        // opened again: the verified state instead of the form
        final PublisherExamineActivity again = Robolectric.buildActivity(PublisherExamineActivity.class, intent).setup().get();
        // The second screen gets its state from the backend asynchronously, so the test waits for
        // personal_state to become visible instead of checking at once.
        TestUi.waitFor(() -> again.findViewById(R.id.personal_state).getVisibility() == View.VISIBLE);
    }
}
