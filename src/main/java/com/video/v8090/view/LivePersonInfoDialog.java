/*
 * Builds a user card in code with nickname, level, follow, @ and a hidden link-mic button, plus an
 * admin row of mute, unmute and kick. showDialog decides whether the admin row shows, requests the
 * user's info for the level and for the @ button, then shows the card. Each admin button becomes a
 * Message to the Handler from setHandler or setMoreData, with the code as what and a
 * PersonOperationObj holding id and nickname; setMoreData adds codes 103 to 105. Follow posts a
 * request and reports the result through ClickBack.
 */
package com.video.v8090.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 直播间里一个用户的资料卡: 昵称和等级, 关注, @TA; 房管 (isAdmin) 对主播以外的人还可以禁言、解除禁言、踢出,
 * 这些操作以 100 (踢出) / 101 (禁言) / 102 (解除禁言) 和 PersonOperationObj 交给直播间的 Handler。
 */
public class LivePersonInfoDialog {
    public interface CallTaBack {
        void callta(UserInfo userInfo);
    }

    public interface ClickBack {
        void guanZhu(boolean follow);
    }

    /**
     * The card calls it with 2, the user's id and nickname.
     */
    public interface LianMaiBack {
        void lianMai(int liveList, String type, String status);
    }

    private final Dialog dialog;
    private final String userId;
    private final String nick;
    private final boolean isAdmin;
    private final TextView level;
    private final Button lianMai;
    private final LinearLayout adminRow;
    /**
     * Stays null until setHandler or setMoreData; showDialog hides the admin row while it is null,
     * which keeps operate from being reached without one.
     */
    private Handler handler;
    /**
     * Never null, so the equals check in showDialog cannot throw; setHandler turns a null id into
     * the default.
     */
    private String anchorId = "";
    private CallTaBack callTaBack;
    private ClickBack clickBack;
    private LianMaiBack lianMaiBack;
    /**
     * Filled only by a successful info reply; until then the @ button does nothing.
     */
    private UserInfo userInfo;

    public LivePersonInfoDialog(Context context, int mode, String userId, String roomNo, String liveId, String nick,
                                boolean isSuperAdmin, boolean isAdmin) {
        this.userId = userId;
        this.nick = nick;
        this.isAdmin = isAdmin;
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, R.id.live_info_nick, nick);
        level = DialogViews.text(panel, R.id.live_info_level, "");
        LinearLayout row = DialogViews.row(panel);
        DialogViews.button(row, R.id.live_info_follow, context.getString(R.string.str_gma_gz), v -> follow());
        DialogViews.button(row, R.id.live_info_at, context.getString(R.string.str_live_at), v -> {
            if (callTaBack != null && userInfo != null) {
                dialog.dismiss();
                callTaBack.callta(userInfo);
            }
        });
        lianMai = DialogViews.button(row, R.id.live_info_lianmai, context.getString(R.string.str_live_lianmai), v -> {
            if (lianMaiBack != null) {
                dialog.dismiss();
                lianMaiBack.lianMai(2, userId, nick);
            }
        });
        lianMai.setVisibility(View.GONE);
        adminRow = DialogViews.row(panel);
        DialogViews.button(adminRow, R.id.live_info_mute, context.getString(R.string.str_live_mute), v -> operate(101));
        DialogViews.button(adminRow, R.id.live_info_unmute, context.getString(R.string.str_live_unmute), v -> operate(102));
        DialogViews.button(adminRow, R.id.live_info_kick, context.getString(R.string.str_live_kick), v -> operate(100));
    }

    public void setHandler(Handler handler, String anchorId) {
        this.handler = handler;
        this.anchorId = anchorId == null ? "" : anchorId;
    }

    public void setCallBack(CallTaBack callTaBack) {
        this.callTaBack = callTaBack;
    }

    public void setClick(ClickBack clickBack) {
        this.clickBack = clickBack;
    }

    public void setShowLianMai(boolean show) {
        lianMai.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCallLianMai(LianMaiBack lianMaiBack) {
        this.lianMaiBack = lianMaiBack;
    }

    public void showDialog() {
        // 只有房管能管理, 且不能管理主播和自己
        boolean manage = (isAdmin || anchorCard) && handler != null && !anchorId.equals(userId) && !AccountUtils.getUerId().equals(userId);
        // Visible for an admin or an anchor card with a handler, and only when the card is neither
        // the anchor's nor the current user's; an admin opening the anchor's card sees no admin
        // row.
        adminRow.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The level and userInfo fill in after the card is shown; a failed or non-"200" reply
        // leaves the level blank and @ inactive.
        LivingServer.getInstance().getUserInfo(userId, new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult data) {
                if (data != null && "200".equals(data.getStatus()) && data.getUser() != null) {
                    userInfo = data.getUser();
                    level.setText(dialog.getContext().getString(R.string.str_live_level, userInfo.getExperLevel()));
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void cancel() {
        dialog.cancel();
    }

    /**
     * Copies the card's user into a PersonOperationObj and sends it with the given code, 101 for
     * mute for example; the card closes after the message is queued.
     */
    private void operate(int what) {
        PersonOperationObj obj = new PersonOperationObj();
        obj.userId = userId;
        obj.userName = nick;
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
        dialog.dismiss();
    }

    private void follow() {
        Map<String, Object> map = new HashMap<>();
        // Follows userId on behalf of the current user; the map is wrapped with
        // Constant.default_page before posting to insertFollow.
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, Constant.default_page)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).insertFollow(body),
                new SimpleObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean bean) {
                        if (clickBack != null) {
                            // Reports true only for a reply with status "200"; any other reply or
                            // a failure reports false.
                            clickBack.guanZhu(bean != null && "200".equals(bean.getStatus()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (clickBack != null) {
                            clickBack.guanZhu(false);
                        }
                    }
                });
    }

    // ---- 主播看观众的资料卡: 管理这个观众 (禁言或解禁、踢出) 和房管 (设为房管、取消房管、房管列表) ----

    private boolean anchorCard;

    /** 主播的卡片: 操作发到 handler (100-105) */
    public void setMoreData(Handler handler, boolean notSpeak) {
        // Marks the card as the anchor's, which by itself lets showDialog show the admin row for a
        // non-admin.
        anchorCard = true;
        // The anchor is the current user, so anchorId and the self check in showDialog exclude the
        // same person.
        setHandler(handler, AccountUtils.getUerId());
        setSpeak(notSpeak);
        // The extra buttons are added once; calling setMoreData again only updates the handler and
        // mute state.
        if (adminRow.findViewById(R.id.live_info_set_admin) == null) {
            Context context = dialog.getContext();
            DialogViews.button(adminRow, R.id.live_info_set_admin, context.getString(R.string.str_pk_set_admin), v -> operate(103));
            DialogViews.button(adminRow, R.id.live_info_del_admin, context.getString(R.string.str_pk_del_admin), v -> operate(104));
            DialogViews.button(adminRow, R.id.live_info_admins, context.getString(R.string.str_pk_admin_list), v -> operate(105));
        }
    }

    /** 已禁言的只显示解禁, 否则只显示禁言 */
    public void setSpeak(boolean notSpeak) {
        // Mute and unmute are always added to adminRow by the constructor, so these lookups find
        // their views; the two are shown opposite each other.
        adminRow.findViewById(R.id.live_info_mute).setVisibility(notSpeak ? View.GONE : View.VISIBLE);
        adminRow.findViewById(R.id.live_info_unmute).setVisibility(notSpeak ? View.VISIBLE : View.GONE);
    }

    public void dialogDismiss() {
        dialog.dismiss();
    }
}
