/*
 * Input field that passes each constructor straight to AppCompatEditText and adds no behaviour of
 * its own.
 */
package com.video.v8090.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框 (手机号、验证码等)。
 */
public class EditClearText extends AppCompatEditText {

    public EditClearText(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public EditClearText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditClearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
