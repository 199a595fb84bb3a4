/*
 * Detects and hides the soft keyboard. Visibility is worked out from window geometry, not asked of
 * the input method service. Hiding uses the window token of the focused view.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * 可见区域比窗口矮出 200 像素以上就当作软键盘在显示。
     */
    public static boolean isSoftInputVisible(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // For example, a root height of 2000 and a visible bottom of 1400 give 600 > 200, so the
        // keyboard counts as shown. The 200 is in raw pixels, not dp.
        return decor.getRootView().getHeight() - rect.bottom > 200;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used instead, and it belongs to the same
        // window.
        hideSoftInput(view == null ? activity.getWindow().getDecorView() : view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
