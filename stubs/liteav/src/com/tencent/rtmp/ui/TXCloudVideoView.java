/*
 * Stand-in for Tencent LiteAV's TXCloudVideoView (a video renderer; the SDK is not served by any
 * registry reached here). A plain view: a dark placeholder that names the stream a player or
 * pusher shows in it, and nothing when none.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView label;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** What is shown now ("" when nothing plays here). */
    public CharSequence getShowing() {
        return label.getText();
    }

    /** Called by the player or pusher stand-in: the stream it renders here, or null to clear. */
    public void show(String what) {
        label.setText(what == null ? "" : what);
        setBackgroundColor(what == null ? Color.TRANSPARENT : Color.parseColor("#FF263238"));
    }

    public void onDestroy() {
        show(null);
    }
}
