/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer, an animation renderer not served by
 * Maven Central): the callbacks of an animation.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
