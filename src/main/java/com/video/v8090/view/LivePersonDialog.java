/*
 * Lists the online viewers of a room. showDialog posts roomId, liveRecId, the current user's id
 * and a page size of 50 to the live user list service, then shows the dialog, and the reply
 * rebuilds the list with one row per viewer. A row gets a link-mic button when
 * setShowLianMai(true) and a callback are set, and in admin mode mute, unmute and kick buttons for
 * every viewer except the current user; each button closes the dialog and reports the viewer to
 * CallBack.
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
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 在线观众列表 (liveUserList)。房管打开时每一行有禁言、解除禁言、踢出, 结果交给 CallBack。
 */
public class LivePersonDialog {
    /** 观众列表和资料卡的回调 */
    public interface CallBack extends LivePersonInfoDialog.CallTaBack, LivePersonInfoDialog.ClickBack, LivePersonInfoDialog.LianMaiBack {
        /**
         * Called with the row's viewer after the dialog closes; jinYan, cancleJinYan and tiChu
         * come from the mute, unmute and kick buttons.
         */
        void jinYan(Livelist.ObjBeans.ObjBean item);

        void cancleJinYan(Livelist.ObjBeans.ObjBean item);

        void tiChu(Livelist.ObjBeans.ObjBean item);

        void lahei(UserInfo userInfo);

        void cancleKicOut(int type);

        /**
         * Redeclared from the parent interfaces, so one CallBack object can also be handed to the
         * user card's setters.
         */
        @Override
        void callta(UserInfo userInfo);

        @Override
        void guanZhu(boolean follow);

        @Override
        void lianMai(int liveList, String type, String status);
    }

    private final Dialog dialog;
    private final LinearLayout list;
    private final String liveId;
    private final String roomNo;
    private CallBack callBack;

    public LivePersonDialog(Context context, int mode, String liveId, String roomNo) {
        this.liveId = liveId;
        this.roomNo = roomNo;
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_viewers));
        list = DialogViews.list(panel, R.id.live_person_list);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(final boolean isAdmin) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomNo);
        params.put("liveRecId", liveId);
        params.put("viewerId", AccountUtils.getUerId());
        // The parameters go under an "obj" key built here rather than through RequestUtil, and are
        // sent to Constant.LiveUserListUrl through subscriberOther.
        params.put("pageSize", "50");
        Map<String, Object> data = new HashMap<>();
        data.put("obj", params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        HttpManager.get().subscriberOther(HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).liveUserList(body),
                new SimpleObserver<Livelist>() {
                    @Override
                    public void onSuccess(Livelist livelist) {
                        list.removeAllViews();
                        if (livelist == null || livelist.getObj() == null || livelist.getObj().getList() == null) {
                            return;
                        }
                        // showLianMai and callBack are read when the reply arrives, so
                        // setShowLianMai and setCallBack must be called before showDialog to
                        // affect the rows.
                        for (final Livelist.ObjBeans.ObjBean bean : livelist.getObj().getList()) {
                            LinearLayout row = DialogViews.row(list);
                            DialogViews.text(row, 0, bean.getNickname());
                            if (showLianMai && callBack != null) { // 主播邀请这个观众视频连麦
                                DialogViews.button(row, R.id.live_info_lianmai, dialog.getContext().getString(R.string.str_live_lianmai), v -> {
                                    dialog.dismiss();
                                    // Passes 2, the viewer's id and nickname, the same arguments
                                    // the user card's link-mic button sends.
                                    callBack.lianMai(2, bean.getId(), bean.getNickname());
                                });
                            }
                            // The current user's own row never gets admin buttons, so an admin
                            // cannot mute or kick themselves from this list.
                            if (isAdmin && !AccountUtils.getUerId().equals(bean.getId())) {
                                Context c = dialog.getContext();
                                DialogViews.button(row, R.id.live_info_mute, c.getString(R.string.str_live_mute), v -> {
                                    dialog.dismiss();
                                    if (callBack != null) callBack.jinYan(bean);
                                });
                                DialogViews.button(row, R.id.live_info_unmute, c.getString(R.string.str_live_unmute), v -> {
                                    dialog.dismiss();
                                    if (callBack != null) callBack.cancleJinYan(bean);
                                });
                                DialogViews.button(row, R.id.live_info_kick, c.getString(R.string.str_live_kick), v -> {
                                    dialog.dismiss();
                                    if (callBack != null) callBack.tiChu(bean);
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
        // Shown immediately; rows appear only after the reply, and a failure shows the message as
        // a toast and leaves the list as it was.
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }

    /** 主播看观众列表时是否显示连麦 */
    public void setShowLianMai(boolean show) {
        showLianMai = show;
    }

    private boolean showLianMai;
}
