/*
 * Stand-in for the FaceUnity beauty panel (com.faceunity.beautycontrolview.BeautyControlView): a row
 * of plain buttons, one per beauty level (whiten, smooth, slim, big eyes); a tap sets the level to
 * the next step and tells the listener.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class BeautyControlView extends LinearLayout {
    private static final String[] NAMES = {"whiten", "smooth", "slim", "eyes"};
    private OnFaceUnityControlListener listener;

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#CC000000"));
        for (final String name : NAMES) {
            final Button button = new Button(context);
            button.setText(name + " 0");
            button.setTag(0);
            button.setOnClickListener(v -> {
                int level = ((Integer) button.getTag() + 1) % 6;
                button.setTag(level);
                button.setText(name + " " + level);
                if (listener != null) {
                    listener.onBeautyChanged(name, level / 5f);
                }
            });
            addView(button);
        }
    }

    public void setOnFaceUnityControlListener(OnFaceUnityControlListener listener) {
        this.listener = listener;
    }
}
