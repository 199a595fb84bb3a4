package com.video.v8090.pk;

import static com.video.v8090.TestUi.login;
import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.MainActivity;
import com.video.v8090.live.activity.ApplyAcivity;
import com.video.v8090.mine.activity.TaskActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.mine.model.Qian;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.newlive.activity.PKLivingActivity;
import com.video.v8090.util.PhotoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Test helpers for going live: the backend's users and rooms, and an anchor's way from the apply
 * screen to a running live.
 */
final class PkKit {
    private PkKit() {
    }

    /** The anchor's screen that setUp opened (recreate() rebuilds it as the system does). */
    static ActivityController<PKLivingActivity> screen;

    /** The app's start of this test (closed by close()). */
    private static ActivityController<MainActivity> home;

    /** Closes the app's start once the Mine tab's answers have landed (its fragments are single instances). */
    static void close() throws Exception {
        if (home == null) {
            return;
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        home.pause().stop().destroy();
        home = null;
        MainActivity.targetFragment = 0;
    }

    static JsonObject user(String id) {
        return TestBackend.get().state.getAsJsonObject("users").getAsJsonObject(id);
    }

    static JsonObject roomOf(String anchorId) {
        for (JsonElement e : TestBackend.get().state.getAsJsonArray("liveRooms")) {
            if (anchorId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static View view(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * From the app's start: logs in, the Mine tab's tasks, the publish task's dialog, "live", then
     * applies (agreement ticked) and opens the set-up screen that openRoom leads to.
     */
    static PKLivingActivity setUp(String phone, String password) throws Exception {
        ApplyAcivity apply = apply(phone, password);
        View form = view(apply);
        waitFor(() -> form.findViewById(R.id.btn_commit).isEnabled());
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        tap(form, R.id.btn_commit);
        waitFor(apply::isFinishing);
        screen = Robolectric.buildActivity(PKLivingActivity.class, shadowOf(apply).getNextStartedActivity()).setup();
        PKLivingActivity live = screen.get();
        // the anchor notice shows once the server answers: waited for, so that it comes over no later dialog
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.video.v8090.live.dialog.LiveInfoDialog));
        return live;
    }

    /** From the app's start to the apply screen (the publish dialog's "live" for a user not live yet). */
    static ApplyAcivity apply(String phone, String password) throws Exception {
        close();
        login(phone, password);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = home.get().findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (app.getString(R.string.tab_mine).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        ShadowLooper.idleMainLooper();
        tap(MineFragment.newInstance().getView(), R.id.ll_task);
        Intent taskIntent = shadowOf(home.get()).getNextStartedActivity();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, taskIntent).setup().get();
        ListView tasks = task.findViewById(R.id.listview);
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() > 0);
        for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
            if ("1003".equals(((Qian.ObjBean.TbScoreTaskListBean) tasks.getAdapter().getItem(i)).getTaskCode())) {
                tasks.getAdapter().getView(i, null, tasks).findViewById(R.id.tv_task_go).performClick();
            }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        return Robolectric.buildActivity(ApplyAcivity.class, shadowOf(task).getNextStartedActivity()).setup().get();
    }

    /** The cover from the album: picked, cropped (the crop writes a small file), uploaded. */
    static void chooseCover(PKLivingActivity live) throws Exception {
        tap(view(live), R.id.iv_anl_surface);
        // the live notice may pop up over it, so the picker is looked up among the shown dialogs
        ChooseImageDialog choose = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ChooseImageDialog) {
                choose = (ChooseImageDialog) shown;
            }
        }
        choose.getFromFileView().performClick();
        waitFor(() -> shadowOf(live).peekNextStartedActivityForResult() != null);
        File picked = new File(live.getCacheDir(), "picked.jpg");
        write(picked);
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(live).getNextStartedActivityForResult().intent;
        write(new File(PhotoUtils.cropImageUri.getPath()));
        shadowOf(live).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Sets the live's description and access, then taps start and waits for the live layout. */
    static void goLive(PKLivingActivity live, String description) throws Exception {
        View root = view(live);
        ((EditText) root.findViewById(R.id.et_ani_desc)).setText(description);
        tap(root, R.id.ll_anl_start);
        waitFor(() -> root.findViewById(R.id.rl_anl_zhiBoAll).getVisibility() == View.VISIBLE);
    }

    /** An anchor's way to a running open live: apply, cover, start (the normal room is chosen at first). */
    static PKLivingActivity live(String phone, String password) throws Exception {
        PKLivingActivity live = setUp(phone, password);
        chooseCover(live);
        String uploaded = new File(PhotoUtils.cropImageUri.getPath()).getName();
        waitFor(() -> TestBackend.get().state.getAsJsonObject("files").entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("/" + uploaded)));
        goLive(live, "聊天室");
        return live;
    }

    /** Types into the latest popup's field and taps its OK. */
    static void fillPopup(int field, String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(field)).setText(text);
        tap(popup.getContentView(), R.id.pk_pop_ok);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
    }
}
