/*
 * Shows the contribution ranking of one live session, with a button that opens the gift panel.
 * showDialog posts roomNo and liveId and, when the reply arrives, adds one numbered text row per
 * ranked viewer. Gifts sent from the panel go to the SendCallBack set by setsendCallBack, and when
 * setCallBack has given a person callback, clicking a row passes that viewer on as a UserInfo.
 */
package com.video.v8090.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 本场直播的贡献榜 (getLiveRank), 和一个送礼物的按钮 (礼物面板送出的交给 setsendCallBack 给的回调)。
 */
public class LiveBangDialog {
    private final Dialog dialog;
    private final LinearLayout list;
    private final String roomNo;
    private final String liveId;
    /**
     * Read when a gift is actually sent, not when the panel opens, so it may be set or replaced
     * after construction.
     */
    private GiftDialog.SendCallBack sendCallBack;

    public LiveBangDialog(final Context context, int mode, final String anchorId, String roomNo, String liveId) {
        this.roomNo = roomNo;
        this.liveId = liveId;
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_rank_title));
        list = DialogViews.list(panel, R.id.live_rank_list);
        DialogViews.button(panel, R.id.live_rank_gift, context.getString(R.string.str_live_send_gift), v -> {
            // The ranking dialog closes first, and a new GiftDialog is built on every click, so
            // each open loads the gift list and balance again.
            dialog.dismiss();
            GiftDialog giftDialog = new GiftDialog(context, AccountUtils.getVipType(), 2, anchorId);
            giftDialog.setSendCallBack((info, count, price) -> {
                if (sendCallBack != null) {
                    sendCallBack.sendGift(info, count, price);
                }
            });
            giftDialog.showDialog();
        });
    }

    public void setsendCallBack(GiftDialog.SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void showDialog() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomNo", roomNo);
        map.put("liveId", liveId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getLiveRank(body),
                new SimpleObserver<Livelist>() {
                    @Override
                    public void onSuccess(Livelist rank) {
                        list.removeAllViews();
                        if (rank == null || rank.getObj() == null || rank.getObj().getList() == null) {
                            return;
                        }
                        // Ranks follow the reply's order starting at 1; each row shows rank,
                        // nickname, giftNum and the currency label.
                        int i = 1;
                        for (Livelist.ObjBeans.ObjBean bean : rank.getObj().getList()) {
                            android.widget.TextView row = DialogViews.text(list, 0, (i++) + ". " + bean.getNickname() + "  " + bean.giftNum
                                    + " " + dialog.getContext().getString(R.string.str_gda_huo_dou));
                            // personCallBack is checked when the reply arrives, so setCallBack
                            // must come before showDialog for rows to be clickable.
                            if (personCallBack != null) { // 主播点一行 @ 这个送礼的人
                                row.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    // Only id and nickname are put into the JSON object, so Gson
                                    // sets just those two fields of the UserInfo it builds.
                                    com.google.gson.JsonObject user = new com.google.gson.JsonObject();
                                    user.addProperty("id", bean.getId());
                                    user.addProperty("nickname", bean.getNickname());
                                    personCallBack.callta(new com.google.gson.Gson().fromJson(user, com.video.v8090.mine.model.bean.respond.UserInfo.class));
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        // The dialog shows at once, before the ranking reply, and a failed request leaves the list
        // as it was.
        dialog.show();
    }

    /** 主播的榜单: 点一行 @ 这个人 */
    public void setCallBack(LivePersonDialog.CallBack callBack) {
        this.personCallBack = callBack;
    }

    private LivePersonDialog.CallBack personCallBack;
}
