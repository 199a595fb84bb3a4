/*
 * Offers the anchor two ways to start a PK. The random button runs match with type "0". showDialog
 * clears the list, loads live anchors through getPkAnchors with false, and adds one row per
 * anchor; that row's invite button closes the dialog and calls inviteUserPk with "1". match is
 * shared with PKQuanMinDuiZhanDialog, which passes type "2" and its own dialog.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.InviteFriendObj;
import com.video.v8090.newlive.module.PkRequestParamObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.view.DialogViews;
import com.video.v8090.util.ToastUtils;

/**
 * PK 对战: 随机匹配一个正在直播的主播 (类型 "0"), 或从正在直播的主播里选一个邀请 (类型 "1")。
 */
public class PKBattleDialog {
    private final Activity activity;
    private final PkOperationInterface callback;
    private final PkRequestParamObj param;
    private final Dialog dialog;
    private final LinearLayout list;

    public PKBattleDialog(Activity activity, PkOperationInterface callback, PkRequestParamObj param) {
        this.activity = activity;
        this.callback = callback;
        this.param = param;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, View.NO_ID, activity.getString(R.string.str_pk_battle_title));
        DialogViews.button(panel, R.id.pk_battle_random, activity.getString(R.string.str_pk_random), v -> match("0", callback, param, dialog));
        list = DialogViews.list(panel, R.id.pk_battle_list);
    }

    /** 随机匹配: 后台给出一个可以 PK 的主播, 没有时显示等待 */
    static void match(final String type, final PkOperationInterface callback, PkRequestParamObj param, final Dialog dialog) {
        // Same request as the list but with true; the first entry of the reply is taken as the
        // match.
        LivingServer.getInstance().getPkAnchors(param.getUserId(), true, new RequestResultInterface<InviteFriendObj>() {
            @Override
            public void httpRequestSuccess(InviteFriendObj result) {
                // The dialog that was passed in closes on any successful reply, whether or not an
                // anchor was found.
                dialog.dismiss();
                // A null reply, a status other than "200", or a null or empty list all lead to
                // operationType(0, 10, null) instead of an invitation; status "200" with an empty
                // obj list, for example, takes this branch.
                if (result != null && "200".equals(result.getStatus()) && result.getObj() != null && !result.getObj().isEmpty()) {
                    callback.inviteUserPk(type, result.getObj().get(0));
                } else {
                    callback.operationType(0, 10, null);
                }
            }

            @Override
            public void httpRequestFail(String msg) {
                // On failure only a toast appears, and the dialog stays open.
                ToastUtils.showShort(msg);
            }
        });
    }

    public void showDialog() {
        list.removeAllViews();
        LivingServer.getInstance().getPkAnchors(param.getUserId(), false, new RequestResultInterface<InviteFriendObj>() {
            @Override
            public void httpRequestSuccess(InviteFriendObj result) {
                // A null reply or list leaves the rows empty; the status is not checked on this
                // path.
                if (result == null || result.getObj() == null) {
                    return;
                }
                for (final InviteFriendObj.FriendListObj anchor : result.getObj()) {
                    LinearLayout row = DialogViews.row(list);
                    DialogViews.text(row, View.NO_ID, anchor.getNickname() + "  ");
                    DialogViews.button(row, View.NO_ID, activity.getString(R.string.str_pk_invite), v -> {
                        dialog.dismiss();
                        // Type "1" marks an invitation picked from the list.
                        callback.inviteUserPk("1", anchor);
                    });
                }
            }

            @Override
            public void httpRequestFail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /** 关掉这个弹框 (PK 开始或结束时) */
    public void removeBttleAllDialog() {
        dialog.dismiss();
    }
}
