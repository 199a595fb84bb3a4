/*
 * Disables a button and runs a CountDownTimer that shows the seconds left. When the timer ends, it
 * enables the button again and shows finishText.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时: 计时中按钮不可点, 显示剩余秒数; 结束后恢复并显示 finishText。
 */
public class TimeCountUtil {

    public static void countDown(final Activity activity, final Button button, long millisInFuture,
                                 long countDownInterval, final String finishText) {
        button.setEnabled(false);
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops ticking once the activity is gone or finishing. A cancelled CountDownTimer
                // does not call onFinish.
                if (activity == null || activity.isFinishing()) {
                    cancel();
                    return;
                }
                // Rounds up, so 4500 ms shows "5s" and 1000 ms shows "1s".
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(finishText);
            }
        }.start();
    }
}
