/*
 * Stand-in for the FaceUnity renderer (com.faceunity.beautycontrolview.FURenderer), a camera filter
 * engine: filters nothing; it keeps the beauty levels and the prop that the panels choose.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FURenderer implements OnFaceUnityControlListener {
    private final boolean needFaceBeauty;
    private final Map<String, Float> beauty = new HashMap<>();
    private String effect;

    private FURenderer(boolean needFaceBeauty) {
        this.needFaceBeauty = needFaceBeauty;
    }

    @Override
    public void onBeautyChanged(String name, float value) {
        if (needFaceBeauty) {
            beauty.put(name, value);
        }
    }

    @Override
    public void onEffectSelected(String name) {
        effect = name;
    }

    public Float getBeauty(String name) {
        return beauty.get(name);
    }

    public String getEffect() {
        return effect;
    }

    public static class Builder {
        private boolean needFaceBeauty;

        /**
         * The context is ignored in this stub, while FaceUnity's builder keeps it for the renderer
         * it builds.
         */
        public Builder(Context context) {
        }

        public Builder setNeedFaceBeauty(boolean need) {
            needFaceBeauty = need;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(needFaceBeauty);
        }
    }
}
