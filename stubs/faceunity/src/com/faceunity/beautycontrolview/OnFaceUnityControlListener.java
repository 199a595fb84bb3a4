/*
 * Stand-in for the FaceUnity beauty module (com.faceunity.beautycontrolview), a camera filter
 * engine that can't be had here: the beauty and props panels' listener (the values chosen).
 */
package com.faceunity.beautycontrolview;

public interface OnFaceUnityControlListener {
    void onBeautyChanged(String name, float value);

    void onEffectSelected(String name);
}
