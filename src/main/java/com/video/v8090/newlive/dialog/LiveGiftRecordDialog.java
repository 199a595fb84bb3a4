/*
 * Lists the gifts received in one live session. The constructor builds an empty panel. Each
 * showDialog clears the rows, asks LivingServer.getGiftRecord for roomId and liveId, and shows the
 * dialog at once, so the rows appear only when the reply arrives.
 */
package com.video.v8090.newlive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.R;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.view.DialogViews;

/**
 * 本场直播收到的礼物: 每条 "送礼人 礼物 x 数量"。
 */
public class LiveGiftRecordDialog {
    private final Activity activity;
    private final String roomId;
    private final String liveId;
    private final Dialog dialog;
    private final LinearLayout list;

    public LiveGiftRecordDialog(Activity activity, String roomId, String liveId) {
        this.activity = activity;
        this.roomId = roomId;
        this.liveId = liveId;
        dialog = new Dialog(activity);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, View.NO_ID, activity.getString(R.string.str_pk_gift_record));
        list = DialogViews.list(panel, R.id.live_gift_record_list);
    }

    public void showDialog() {
        // Clearing first keeps rows from an earlier opening from being listed twice.
        list.removeAllViews();
        LivingServer.getInstance().getGiftRecord(roomId, liveId, new RequestResultInterface<String>() {
            @Override
            public void httpRequestSuccess(String result) {
                JsonObject answer = JsonParser.parseString(result).getAsJsonObject();
                // Any status other than "200" leaves the list empty with no message; a failed
                // request does the same.
                if (!"200".equals(answer.get("status").getAsString())) {
                    return;
                }
                for (JsonElement e : answer.getAsJsonArray("obj")) {
                    JsonObject r = e.getAsJsonObject();
                    // Each row fills str_pk_gift_record_row with senderName, giftName and giftNum
                    // in that order, each read as a string from an element of "obj".
                    DialogViews.text(list, View.NO_ID, activity.getString(R.string.str_pk_gift_record_row,
                            r.get("senderName").getAsString(), r.get("giftName").getAsString(), r.get("giftNum").getAsString()));
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
        // Not shown once the activity is finishing, though the request above has already been
        // sent.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
