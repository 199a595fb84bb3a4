/*
 * Stand-in for the FaceUnity props panel (com.faceunity.beautycontrolview.EffectControlView): plain
 * buttons, one per prop ("none" and two named props); a tap selects it and tells the listener.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class EffectControlView extends LinearLayout {
    private static final String[] NAMES = {"none", "hat", "glasses"};
    private OnFaceUnityControlListener listener;

    public EffectControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#CC000000"));
        for (final String name : NAMES) {
            Button button = new Button(context);
            button.setText(name);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEffectSelected(name);
                }
            });
            addView(button);
        }
    }

    public void setOnFaceUnityControlListener(OnFaceUnityControlListener listener) {
        this.listener = listener;
    }
}
