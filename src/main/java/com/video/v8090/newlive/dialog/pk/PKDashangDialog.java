/*
 * Shows the top givers for one side of a PK. showDialog clears the rows, calls
 * LivingLookServer.selectPkRewardListTop with both PK ids and Constant.defPage, and shows the
 * dialog; the rows arrive with the reply.
 */
package com.video.v8090.newlive.dialog.pk;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.view.DialogViews;

/**
 * PK 中一方的打赏榜: 第一个 PK id 是要看的一方。
 */
public class PKDashangDialog {
    private final Dialog dialog;
    private final LinearLayout list;

    public PKDashangDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_pk_rank));
        list = DialogViews.list(panel, R.id.live_pk_rank_list);
    }

    public void showDialog(String ownPkId, String rivalPkId) {
        list.removeAllViews();
        LivingLookServer.getInstance().selectPkRewardListTop(ownPkId, rivalPkId, Constant.defPage, new RequestResultInterface<PKTopThreeObj>() {
            @Override
            public void httpRequestSuccess(PKTopThreeObj data) {
                // Any null level of the reply leaves the list empty, and a failed request is
                // ignored as well.
                if (data == null || data.getObj() == null || data.getObj().getListTop3() == null) {
                    return;
                }
                // Ranks count from 1 in reply order, so the first two beans show as "1. nickname
                // giftNum" and "2. nickname  giftNum".
                int i = 1;
                for (PKTopThreeObj.TopBean bean : data.getObj().getListTop3()) {
                    DialogViews.text(list, 0, (i++) + ". " + bean.getNickname() + "  " + bean.getGiftNum());
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
