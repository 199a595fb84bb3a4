/*
 * Stand-in for the danmu (bullet comment) view's drawing, a renderer: no scrolling animation.
 * Each danmu is a line "nick: content" added to the view and taken away after a few seconds.
 */
package com.video.v8090.newlive.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XCDanmuView extends LinearLayout {
    private static final long SHOW_MS = 5000;

    public XCDanmuView(Context context) {
        this(context, null);
    }

    public XCDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A danmu from someone else ("1" = a man's colour, otherwise a woman's). */
    public void initDanmuItemViews(String type, String nick, String sex, String content) {
        initDanmuItemViews(type, nick, sex, content, false);
    }

    /** mine: pushed by the server for this user */
    public void initDanmuItemViews(String type, String nick, String sex, String content, boolean mine) {
        final TextView item = new TextView(getContext());
        item.setText(nick + ": " + content);
        item.setTextColor(mine ? Color.parseColor("#FFFFBE4D") : "1".equals(sex) ? Color.parseColor("#FF81D4FA") : Color.parseColor("#FFF8BBD0"));
        addView(item);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(item);
            }
        }, SHOW_MS);
    }
}
