/*
 * An EditText that adds no behaviour beyond its two constructors, so it can be inflated from XML
 * or created in code.
 */
package com.video.v8090.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 视频描述输入框, 话题以 "#" 开头写在文字里。
 */
public class TagEditText extends EditText {

    public TagEditText(Context context) {
        super(context);
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
