/*
 * Holds a single random-match button for the all-players mode. The button calls
 * PKBattleDialog.match with type "2" and passes this dialog, so match closes it once a reply
 * arrives; a failed request leaves it open and shows a toast.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.module.PkRequestParamObj;
import com.video.v8090.view.DialogViews;

/**
 * 全民对战 (随机匹配状态): 开始匹配一个正在直播的主播 (类型 "2")。
 */
public class PKQuanMinDuiZhanDialog {
    private final Dialog dialog;

    public PKQuanMinDuiZhanDialog(Activity activity, final PkOperationInterface callback, final PkRequestParamObj param) {
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, View.NO_ID, activity.getString(R.string.str_pk_quanmin_title));
        DialogViews.button(panel, R.id.pk_battle_random, activity.getString(R.string.str_pk_random), v -> PKBattleDialog.match("2", callback, param, dialog));
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
