package com.video.v8090.live;

import static com.video.v8090.TestUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.TestBackend;
import com.video.v8090.newlive.activity.NewLiveLookActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Watching a room, from the home screen's live search: room data, stream, viewers, fire beans.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRoomTest {

    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void watchesTheTappedRoom() throws Exception {
        LiveKit.loginViewer();
        new LiveKit.Anchor("10002", "Lily", "90002", "L90002");
        NewLiveLookActivity live = LiveKit.enterRoom("90002", "L90002");
        View room = LiveKit.view(live);
        waitFor(() -> "1".contentEquals(((TextView) room.findViewById(R.id.tv_all_more)).getText()));

        assertEquals("Lily", ((TextView) room.findViewById(R.id.tv_all_zbNick)).getText().toString());
        assertEquals("ID：90002", ((TextView) room.findViewById(R.id.tv_all_roomNo)).getText().toString());
        assertEquals("\u25B6 http://play.live.local/live/10002.flv",
                ((TXCloudVideoView) room.findViewById(R.id.tvv_all_preview)).getShowing().toString());
        assertTrue(LiveKit.chat(live).contains("欢迎来到直播间, 请文明发言, 理性消费"));
        assertTrue(LiveKit.listed("90002", "viewers", LiveKit.VIEWER));
        assertTrue(((TextView) room.findViewById(R.id.tv_all_huoDou)).getText().toString()
                .startsWith(APP.getContext().getString(R.string.str_gda_huo_dou) + ": "
                        + String.format(java.util.Locale.US, "%.2f", LiveKit.room("90002").get("fireTotal").getAsDouble())));
        assertEquals(View.GONE, room.findViewById(R.id.rl_all_ffPayInfo).getVisibility());
    }
}
