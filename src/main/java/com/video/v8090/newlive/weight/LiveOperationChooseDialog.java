/*
 * Builds a row of three buttons in a Dialog; tapping one closes the dialog and passes that
 * button's position (0, 1 or 2) to the callback.
 */
package com.video.v8090.newlive.weight;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 主播的更多操作: 0 美颜, 1 道具, 2 切换摄像头。
 */
public class LiveOperationChooseDialog {
    public interface OperationInterface {
        void operation(int type);
    }

    private final Dialog dialog;

    public LiveOperationChooseDialog(Activity activity, final OperationInterface callback) {
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, true);
        LinearLayout row = DialogViews.row(panel);
        // ids and names are parallel arrays: index i gives both the button id and its label, and i
        // itself becomes the reported type, so reordering either array changes what each type
        // number means.
        int[] ids = {R.id.live_op_beauty, R.id.live_op_props, R.id.live_op_camera};
        int[] names = {R.string.str_pk_op_beauty, R.string.str_pk_op_props, R.string.str_pk_op_camera};
        for (int i = 0; i < ids.length; i++) {
            final int type = i;
            DialogViews.button(row, ids[i], activity.getString(names[i]), v -> {
                dialog.dismiss();
                callback.operation(type);
            });
        }
    }

    public void showDialog(Activity activity) {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
