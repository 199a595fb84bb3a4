/*
 * Stand-in for the SVGA player's parser. Fetches and decodes nothing: an animation named by a URL
 * or an asset name is "parsed" into an entity that holds the name, delivered on the main thread
 * as the player does.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    public void parse(URL url, ParseCompletion callback) {
        deliver(url.toString(), callback);
    }

    public void parse(String assetsName, ParseCompletion callback) {
        deliver(assetsName, callback);
    }

    private static void deliver(final String source, final ParseCompletion callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity(source));
            }
        });
    }
}
