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
import com.video.v8090.newlive.weight.LiveDialogs;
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
    private Handler handler;
    private String anchorId = "";
    private CallTaBack callTaBack;
    private ClickBack clickBack;
    private LianMaiBack lianMaiBack;
    private UserInfo userInfo;

    public LivePersonInfoDialog(Context context, int mode, String userId, String roomNo, String liveId, String nick,
                                boolean isSuperAdmin, boolean isAdmin) {
        this.userId = userId;
        this.nick = nick;
        this.isAdmin = isAdmin;
        dialog = new Dialog(context);
        LinearLayout panel = LiveDialogs.panel(dialog, true);
        LiveDialogs.text(panel, R.id.live_info_nick, nick);
        level = LiveDialogs.text(panel, R.id.live_info_level, "");
        LinearLayout row = LiveDialogs.row(panel);
        LiveDialogs.button(row, R.id.live_info_follow, context.getString(R.string.str_gma_gz), v -> follow());
        LiveDialogs.button(row, R.id.live_info_at, context.getString(R.string.str_live_at), v -> {
            if (callTaBack != null && userInfo != null) {
                dialog.dismiss();
                callTaBack.callta(userInfo);
            }
        });
        lianMai = LiveDialogs.button(row, R.id.live_info_lianmai, context.getString(R.string.str_live_lianmai), v -> {
            if (lianMaiBack != null) {
                dialog.dismiss();
                lianMaiBack.lianMai(2, userId, nick);
            }
        });
        lianMai.setVisibility(View.GONE);
        adminRow = LiveDialogs.row(panel);
        LiveDialogs.button(adminRow, R.id.live_info_mute, context.getString(R.string.str_live_mute), v -> operate(101));
        LiveDialogs.button(adminRow, R.id.live_info_unmute, context.getString(R.string.str_live_unmute), v -> operate(102));
        LiveDialogs.button(adminRow, R.id.live_info_kick, context.getString(R.string.str_live_kick), v -> operate(100));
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
        boolean manage = isAdmin && handler != null && !anchorId.equals(userId) && !AccountUtils.getUerId().equals(userId);
        adminRow.setVisibility(manage ? View.VISIBLE : View.GONE);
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
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, Constant.default_page)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).insertFollow(body),
                new SimpleObserver<StatusBean>() {
                    @Override
                    public void onSuccess(StatusBean bean) {
                        if (clickBack != null) {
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
}
