/*
 * Called by ClearScreenHelper after its bound views move off-screen or back.
 */
package com.video.v8090.newlive.weight.slide;

/**
 * 清屏的结果: 完全清掉、恢复。
 */
public interface IClearEvent {
    void onClearEnd();

    void onRecovery();
}
