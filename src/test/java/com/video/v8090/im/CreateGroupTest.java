/*
 * Creates an IM group through the UI and then edits it, checking both the ImCloud groups and the
 * backend's JSON state. After logging in as 10001 and granting storage permission, the test opens
 * the hub's popup menu and starts CreateGroupActivity. It then covers each field: a create with no
 * name is refused, the name comes from a text dialog, the type from SelectLabelActivity's result,
 * and the avatar from the album-and-crop flow. Activity results are delivered by hand with
 * receiveResult. The group is then reopened from GroupDetailActivity and renamed.
 */
package com.video.v8090.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.TestUi;
import com.video.v8090.im.activity.CreateGroupActivity;
import com.video.v8090.im.activity.GroupChatActivity;
import com.video.v8090.im.activity.GroupDetailActivity;
import com.video.v8090.im.activity.SelectLabelActivity;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.news.activity.TosigninActivity;
import com.video.v8090.util.PhotoUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.im.ImCloud;

/** IM hub, menu, "create group": name, type, avatar, agreement; then the group's edit form. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @After
    public void close() {
        ImTestHelp.closeAll();
    }

    /**
     * Sets the name through the dialog that the ll_name row opens: it types into et_dialog and
     * confirms with tv_dialog_ok, without idling the looper afterwards.
     */
    private static void name(Activity screen, String text) {
        ImTestHelp.tap(screen, R.id.ll_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(text);
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
    }

    @Test
    public void createsAGroupWithTypeAndAvatarThenEditsItsName() throws Exception {
        ImTestHelp.login("10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupChatActivity hub = ImTestHelp.hub();
        ImTestHelp.tap(hub, R.id.iv_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_pop_one).performClick();
        CreateGroupActivity create = ImTestHelp.next(hub, CreateGroupActivity.class);
        // Number of groups user 10001 has before creation; the new group is expected at this index
        // afterwards.
        int groups = ImCloud.get().groupsOf("10001").size();

        // the harmless mistake: no name, refused before anything is sent
        ImTestHelp.tap(create, R.id.tv_create);
        TestUi.waitForToast(ImTestHelp.text(R.string.str_cga_input_group_chat_name));

        name(create, "周末徒步");
        // the type from the dictionary screen
        ImTestHelp.tap(create, R.id.ll_type);
        ShadowActivity.IntentForResult pick = ImTestHelp.forResult(create);
        SelectLabelActivity types = ImTestHelp.start(SelectLabelActivity.class, pick.intent);
        RecyclerView list = types.findViewById(R.id.im_list);
        // The type list fills asynchronously, so the test waits for its four entries before
        // tapping row 1.
        ImTestHelp.waitFor(() -> list.getAdapter().getItemCount() == 4);
        ImTestHelp.tapRow(list, 1, 0);
        // The picker's result code and intent are handed to the create screen by hand, because
        // Robolectric does not route results between separately built activities.
        shadowOf(create).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The backend record later shows this choice stored as type "2".
        assertEquals("同城", ((TextView) create.findViewById(R.id.tv_type)).getText().toString());

        // the avatar: a crop that comes back empty is refused by the server; the loading closes
        ImTestHelp.tap(create, R.id.iv_head);
        ((ChooseImageDialog) ShadowDialog.getLatestDialog()).getFromFileView().performClick();
        // A zero-byte album file, followed by a zero-byte crop output, drives the path where the
        // server refuses the upload with the toast 没有文件.
        File empty = new File(create.getCacheDir(), "empty.jpg");
        new FileOutputStream(empty).close();
        shadowOf(create).receiveResult(ImTestHelp.forResult(create).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        ShadowActivity.IntentForResult emptyCrop = ImTestHelp.forResult(create);
        // The crop result carries no data; the screen reads the file at PhotoUtils.cropImageUri,
        // so the test creates that file itself.
        new FileOutputStream(PhotoUtils.cropImageUri.getPath()).close();
        shadowOf(create).receiveResult(emptyCrop.intent, Activity.RESULT_OK, null);
        TestUi.waitForToast("没有文件");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // then picked from the album, cropped, uploaded
        ImTestHelp.later();
        ImTestHelp.tap(create, R.id.iv_head);
        ((ChooseImageDialog) ShadowDialog.getLatestDialog()).getFromFileView().performClick();
        ShadowActivity.IntentForResult album = ImTestHelp.forResult(create);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // This time the album file and the crop output are both non-empty, so the upload should be
        // accepted.
        File picture = new File(create.getCacheDir(), "pic.jpg");
        write(picture);
        shadowOf(create).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = ImTestHelp.forResult(create);
        write(new File(PhotoUtils.cropImageUri.getPath()));
        shadowOf(create).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload is expected under UserPhoto/10001/ with the crop file's name, and the test
        // waits until the backend's files object has that key.
        String path = "UserPhoto/10001/" + PhotoUtils.cropImageUri.getLastPathSegment();
        JsonObject files = TestBackend.get().state.getAsJsonObject("files");
        ImTestHelp.waitFor(() -> files.has(path));

        // the agreement page
        ImTestHelp.tap(create, R.id.tv_declare);
        Intent agreement = ImTestHelp.next(create, TosigninActivity.class).getIntent();
        assertTrue(agreement.getStringExtra("url").endsWith("html/groupAgreement.html"));

        ImTestHelp.later();
        ImTestHelp.tap(create, R.id.tv_create);
        TestUi.waitForToast("创建成功");
        assertTrue(create.isFinishing());
        // Exactly one group must have been added for 10001.
        assertEquals(groups + 1, ImCloud.get().groupsOf("10001").size());
        // The new group is read at the old count, so it must be the last one in the list; it must
        // carry the entered name and have 10001 as owner.
        ImCloud.Group made = ImCloud.get().groupsOf("10001").get(groups);
        assertEquals("周末徒步", made.name);
        assertEquals(ImCloud.ROLE_OWNER, ImCloud.get().role(made.id, "10001"));
        JsonObject record = TestBackend.get().state.getAsJsonObject("imGroups").getAsJsonObject(made.id);
        // The stored photo is the image base URL followed by the uploaded path.
        assertEquals(Constant.IMGURL + path, record.get("photo").getAsString());
        assertEquals("2", record.get("type").getAsString());

        // edit: from the group's detail, the form comes filled; a new name goes to both sides
        Intent detail = new Intent(hub, GroupDetailActivity.class).putExtra("groupId", made.id);
        // The detail screen is started directly with the group id, not through the hub.
        GroupDetailActivity info = ImTestHelp.start(GroupDetailActivity.class, detail);
        ImTestHelp.tap(info, R.id.tv_right);
        CreateGroupActivity edit = ImTestHelp.next(info, CreateGroupActivity.class);
        TextView name = edit.findViewById(R.id.tv_name);
        // The edit form is filled asynchronously from the group, so the test waits for the name
        // before changing it.
        ImTestHelp.waitFor(() -> "周末徒步".equals(name.getText().toString()));
        assertEquals("同城", ((TextView) edit.findViewById(R.id.tv_type)).getText().toString());
        name(edit, "周末徒步群");
        ImTestHelp.later();
        ImTestHelp.tap(edit, R.id.tv_create);
        TestUi.waitForToast("修改成功");
        ImTestHelp.waitFor(edit::isFinishing);
        // made is the same ImCloud object, so the rename shows in it. The backend record must
        // carry the new name and the unchanged photo.
        assertEquals("周末徒步群", made.name);
        assertEquals("周末徒步群", record.get("name").getAsString());
        assertEquals(Constant.IMGURL + path, record.get("photo").getAsString());
    }

    /**
     * Writes a short non-empty file, creating any missing parent directories first, so the crop
     * output path can be written.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
    }
}
