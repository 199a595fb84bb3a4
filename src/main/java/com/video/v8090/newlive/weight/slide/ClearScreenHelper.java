/*
 * Listens to horizontal flings from a RelativeRootView and shifts every bound view sideways by the
 * root's width or back to zero, then notifies an optional IClearEvent. The cleared flag makes each
 * direction act only once until the other direction is seen.
 */
package com.video.v8090.newlive.weight.slide;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 清屏: 在 RelativeRootView 上向右滑, 绑定的 View 移出屏幕 (onClearEnd); 向左滑移回 (onRecovery)。
 */
public class ClearScreenHelper {
    private final List<View> cells = new ArrayList<>();
    private IClearEvent clearEvent;
    private boolean cleared;

    public ClearScreenHelper(Context context, RelativeRootView root) {
        root.setSlideListener(new RelativeRootView.SlideListener() {
            @Override
            public void onSlide(boolean toRight) {
                // A right fling while already cleared, or a left fling while not cleared, does
                // nothing, so repeated flings never fire duplicate callbacks.
                if (toRight && !cleared) {
                    move(root.getWidth(), true);
                } else if (!toRight && cleared) {
                    move(0, false);
                }
            }
        });
    }

    private void move(int x, boolean clear) {
        cleared = clear;
        for (View cell : cells) {
            // Translation is set at once, with no animation; a root 1080 px wide pushes each view
            // 1080 px to the right.
            cell.setTranslationX(x);
        }
        if (clearEvent != null) {
            if (clear) {
                clearEvent.onClearEnd();
            } else {
                clearEvent.onRecovery();
            }
        }
    }

    public void bind(View... views) {
        for (View view : views) {
            if (view != null && !cells.contains(view)) {
                cells.add(view);
            }
        }
    }

    public void unbind(View... views) {
        cells.removeAll(Arrays.asList(views));
    }

    public void unbindAllCell() {
        cells.clear();
    }

    public void setIClearEvent(IClearEvent clearEvent) {
        this.clearEvent = clearEvent;
    }
}
