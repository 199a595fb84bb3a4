/*
 * Lists a room's admins and lets the anchor remove them. showDialog clears the rows, asks
 * LivingServer.getRoomAdmins and shows the dialog; each admin in the reply becomes a row with a
 * cancel button. remove calls delLiveManager. On success it drops that row and sends the handler a
 * message with what 106 and the admin as obj, so whoever owns the handler can react.
 */
package com.video.v8090.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.R;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.view.DialogViews;
import com.video.v8090.util.ToastUtils;

/**
 * 房管列表: 每个房管一行, "取消"撤掉他的房管 (delLiveManager), 成功后发消息 106 (PersonOperationObj)。
 */
public class RoomAdminListDialog {
    private final Activity activity;
    /**
     * Supplied by the caller; it receives one message 106 for each admin that is removed.
     */
    private final Handler handler;
    private final Dialog dialog;
    private final LinearLayout list;

    public RoomAdminListDialog(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, View.NO_ID, activity.getString(R.string.str_pk_admin_list));
        list = DialogViews.list(panel, R.id.live_admin_list);
    }

    public void showDialog(final String roomId) {
        list.removeAllViews();
        LivingServer.getInstance().getRoomAdmins(roomId, new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String result) {
                JsonObject answer = JsonParser.parseString(result).getAsJsonObject();
                if (!"200".equals(answer.get("status").getAsString())) {
                    return;
                }
                for (JsonElement e : answer.getAsJsonArray("obj")) {
                    // A fresh PersonOperationObj for each element holds "id" as userId and
                    // "nickname" as userName. The row's button captures it together with the row,
                    // so each button removes only its own admin.
                    final PersonOperationObj admin = new PersonOperationObj();
                    admin.userId = e.getAsJsonObject().get("id").getAsString();
                    admin.userName = e.getAsJsonObject().get("nickname").getAsString();
                    final LinearLayout row = DialogViews.row(list);
                    DialogViews.text(row, View.NO_ID, admin.userName + "  ");
                    // roomId comes from the showDialog call that built this row.
                    DialogViews.button(row, View.NO_ID, activity.getString(R.string.str_live_cancel), v -> remove(roomId, admin, row));
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void remove(String roomId, final PersonOperationObj admin, final View row) {
        LivingServer.getInstance().delLiveManager(roomId, admin.userId, new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String result) {
                JsonObject answer = JsonParser.parseString(result).getAsJsonObject();
                // Only status "200" removes the row and notifies the handler; otherwise the
                // server's "msg" is toasted and the row stays.
                if ("200".equals(answer.get("status").getAsString())) {
                    list.removeView(row);
                    handler.sendMessage(handler.obtainMessage(106, admin));
                } else {
                    ToastUtils.showShort(answer.get("msg").getAsString());
                }
            }

            @Override
            public void httpRequestFail(String msg) {
                // A network failure also leaves the row in place and toasts the message.
                ToastUtils.showShort(msg);
            }
        });
    }
}
