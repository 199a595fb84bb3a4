/*
 * Carries one soft-keyboard show or hide change and a height, both set once by the constructor and
 * kept as public, non-final fields.
 */
package com.video.v8090.newlive.weight;

/**
 * 软键盘显示或隐藏 (EventBus)。
 */
public class KeyboardVisibleEvent {
    public boolean isVisible;
    public int height;

    public KeyboardVisibleEvent(boolean isVisible, int height) {
        this.isVisible = isVisible;
        this.height = height;
    }
}
