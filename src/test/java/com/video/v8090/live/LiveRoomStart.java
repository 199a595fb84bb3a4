/*
 * Drives the audience live room end to end under Robolectric with native graphics, printing the
 * visible texts of each stage and rendering it to a PNG under target. The walk keeps a fixed
 * order: log in as the viewer, enter room 90002, wait for the viewer count, then a chat line from
 * Lily, a like, a gift from the panel, a PK started on the backend, and finally opening room
 * 90101, whose pay-info gate must appear. Every snapshot goes through show.
 */
package com.video.v8090.live;

import static com.video.v8090.TestUi.tap;
import static com.video.v8090.TestUi.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.newlive.activity.NewLiveLookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.LiveRoutes;

/**
 * A walk through the audience live room from the app's start, printing the screen's texts and
 * writing PNGs to target/live-*.png. Run: mvn -q test -Dtest=LiveRoomStart (not in the suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomStart {

    @BeforeClass
    public static void backend() {
        // The returned backend is not kept; the call only puts the shared backend in place before
        // the first screen asks it for data.
        TestBackend.get();
    }

    @Test
    public void walk() throws Exception {
        LiveKit.loginViewer();
        LiveKit.Anchor lily = new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        View room = LiveKit.view(live);
        // The count reading "1" is taken as the sign that the room has loaded, so the first
        // snapshot is not of an empty room.
        waitFor(() -> "1".contentEquals(((TextView) room.findViewById(R.id.tv_all_more)).getText()));
        show("room", live);

        lily.say("5", "nick_name", "Lily", "user_id", "10002", "conentStr", "欢迎小明!");
        tap(room, R.id.iv_all_like);
        // The like tap is asynchronous, so it counts as done only once Lily's side has heard at
        // least one message under "11".
        waitFor(() -> !lily.heard("11").isEmpty());
        tap(room, R.id.iv_all_gift);
        Dialog panel = ShadowDialog.getLatestDialog();
        ViewGroup gifts = panel.findViewById(R.id.live_gift_list);
        // The gift list fills asynchronously, and child 1 must exist before it is clicked, so the
        // wait is for all three entries.
        waitFor(() -> gifts.getChildCount() == 3);
        show("gift-panel", panel.getWindow().getDecorView());
        gifts.getChildAt(1).performClick();
        panel.findViewById(R.id.live_gift_send).performClick();
        waitFor(() -> room.findViewById(R.id.rl_all_giftAll).getVisibility() == View.VISIBLE);
        show("gift-banner", live);

        // The PK is started straight in the backend state, and the message from Lily that follows
        // is what the room reacts to; the PK countdown view turning visible ends the wait.
        LiveRoutes.startPk(LiveKit.state(), "10002", "10101", 60000, 10000);
        lily.say("15", "avatar", "");
        waitFor(() -> room.findViewById(R.id.rl_all_pk_djs).getVisibility() == View.VISIBLE);
        show("pk", live);

        NewLiveLookActivity gate = LiveKit.openRoom("90101");
        waitFor(() -> LiveKit.view(gate).findViewById(R.id.rl_all_ffPayInfo).getVisibility() == View.VISIBLE);
        show("password-gate", gate);
    }

    private static void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    /**
     * The tree is measured and laid out at exactly 1080 x 1920 before drawing, so what is drawn
     * matches the bitmap's size whatever size the window had. The PNG path is relative to the
     * working directory, and an older file with the same name is overwritten.
     */
    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + ":");
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/live-" + name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png + ")");
    }

    /**
     * Depth first: a view that is not VISIBLE returns at once, so its children are never printed
     * either. Empty texts are skipped, and newlines become spaces so each text stays on one output
     * line. Buttons and edit fields are TextViews too, so their texts print as well.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
