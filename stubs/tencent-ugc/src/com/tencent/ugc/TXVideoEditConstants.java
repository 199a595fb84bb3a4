/*
 * Stand-in for the Tencent UGC SDK's editor constants (the SDK is a video renderer that can't be
 * had here): the preview parameters and the file info that the app reads.
 */
package com.tencent.ugc;

import android.widget.FrameLayout;

public class TXVideoEditConstants {

    public static class TXPreviewParam {
        public int renderMode;
        public FrameLayout videoView;
    }

    public static class TXVideoInfo {
        /** milliseconds */
        public long duration;
    }
}
