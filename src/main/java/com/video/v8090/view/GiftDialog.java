/*
 * Builds a gift panel in code: a title, a balance line, a list of gift buttons, and a count field
 * with a send button. showDialog starts a gift list request and a user info request, then shows
 * the dialog, and the replies fill the views. Clicking a gift records and highlights it, and send
 * reads that choice and the count, closes the dialog and hands everything to the SendCallBack.
 */
package com.video.v8090.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.bean.Gift;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 礼物面板: 礼物列表 (getGiftList) 和货豆余额; 选一个礼物和数量, 送出时交给 SendCallBack (单价 = 基础价 × 倍数)。
 */
public class GiftDialog {
    /**
     * Receives the chosen gift, a count of at least 1 and the unit price from unitPrice, not count
     * times price.
     */
    public interface SendCallBack {
        void sendGift(Gift.ListBean info, int sendCount, double giftPrice);
    }

    private final Dialog dialog;
    private final LinearLayout giftList;
    private final TextView balance;
    private final EditText count;
    private SendCallBack sendCallBack;
    /**
     * selected and selectedView are set together by a gift click and are the only selection state
     * send reads; selectedView lets the next click reset the old button.
     */
    private Gift.ListBean selected;
    private Button selectedView;

    public GiftDialog(Context context, String vipType, int type, String anchorId) {
        dialog = new Dialog(context);
        LinearLayout panel = DialogViews.panel(dialog, true);
        DialogViews.text(panel, 0, context.getString(R.string.str_live_gift_title));
        balance = DialogViews.text(panel, R.id.live_gift_balance, "");
        giftList = DialogViews.list(panel, R.id.live_gift_list);
        LinearLayout row = DialogViews.row(panel);
        DialogViews.text(row, 0, context.getString(R.string.str_live_gift_count));
        count = new EditText(context);
        count.setId(R.id.live_gift_count);
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts at 1, so sending without typing sends one gift; an empty field counts as 0 in
        // send and blocks sending.
        count.setText("1");
        row.addView(count, new LinearLayout.LayoutParams(DialogViews.dp(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT));
        DialogViews.button(row, R.id.live_gift_send, context.getString(R.string.str_live_send), v -> send());
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void showDialog() {
        loadGifts();
        shuxin();
        dialog.show();
    }

    /** 刷新货豆余额 */
    public void shuxin() {
        // Only a reply with status "200" and a user sets the balance text; a failure leaves the
        // previous text in place.
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult data) {
                if (data != null && "200".equals(data.getStatus()) && data.getUser() != null) {
                    balance.setText(dialog.getContext().getString(R.string.str_live_gift_balance, data.getUser().getPeas()));
                }
            }

            @Override
            public void httpRequestFail(String msg) {
            }
        });
    }

    private void loadGifts() {
        Map<String, Object> map = new HashMap<>();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // The body is the empty parameter map wrapped by RequestUtil.getRequestData and sent as
        // UTF-8 JSON to getGiftList.
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).getGiftList(body),
                new SimpleObserver<Gift>() {
                    @Override
                    public void onSuccess(Gift gift) {
                        // Clears old buttons first so reopening does not list gifts twice; a null
                        // reply or null list leaves the list empty.
                        giftList.removeAllViews();
                        if (gift == null || gift.getObj() == null) {
                            return;
                        }
                        for (final Gift.ListBean bean : gift.getObj()) {
                            final Button item = DialogViews.button(giftList, 0, bean.getName() + "  " + unitPrice(bean) + " "
                                    + dialog.getContext().getString(R.string.str_gda_huo_dou), null);
                            // Each button captures its own bean and view, so the click selects
                            // exactly that gift and turns the previous choice back to black.
                            item.setOnClickListener(v -> {
                                if (selectedView != null) {
                                    selectedView.setTextColor(Color.BLACK);
                                }
                                selected = bean;
                                selectedView = item;
                                item.setTextColor(Color.parseColor("#FFFF4081"));
                            });
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Base price string times damage: a base price of "2.5" with damage 4 gives 10.0. A null or
     * non-numeric base price gives 0 instead of throwing.
     */
    private static double unitPrice(Gift.ListBean bean) {
        try {
            return Double.parseDouble(bean.getBasicPrice()) * bean.getDamage();
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private void send() {
        int num;
        try {
            // Surrounding spaces are trimmed, so " 3 " gives 3; empty or non-numeric text becomes
            // 0.
            num = Integer.parseInt(count.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        // Nothing happens without a selected gift, a count of at least 1 and a callback, and the
        // dialog stays open in that case.
        if (selected == null || num <= 0 || sendCallBack == null) {
            return;
        }
        dialog.dismiss();
        sendCallBack.sendGift(selected, num, unitPrice(selected));
    }
}
