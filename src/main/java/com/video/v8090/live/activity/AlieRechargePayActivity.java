/*
 * Pays a recharge of the amount given in the money extra. initView shows the price, balance and
 * deduction, and getPayList shows only the methods the server flags with 1. Tapping a row or its
 * button goes through choose, which leaves exactly one button checked. btn_pay acts on the checked
 * method: for balance it compares restmoney with money and opens the password panel, whose ok
 * button places the order; the other methods place the order straight away. order() saves the
 * returned ObjBean in order, which every pay helper and checkState read, then starts the matching
 * payment, and checkState closes the page once the server reports "200".
 */
package com.video.v8090.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.AliPayYinBean;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.PayTypeBean;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.shoping.mode.YunPayInfo;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.PayUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值支付: 金额 (extra "money") 用余额 (输入提现密码) 或 getPayList 给出的支付方式付。
 * 先下充值单 (insertRechargeOrder), 再交给支付工具, 之后以服务端的订单状态为准提示结果。
 */
public class AlieRechargePayActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.kouchu)
    TextView kouchu;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.qvxiao)
    TextView qvxiao;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.xuanze)
    LinearLayout xuanze;
    @BindView(R.id.yue)
    RadioButton yue;
    @BindView(R.id.rb_dap_hz)
    RadioButton rbDapHzPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.yuezhifu)
    TextView yuezhifu;
    @BindView(R.id.tv_dap_hz)
    TextView tvDapHz;
    @BindView(R.id.tv_dap_hzHuiLv)
    TextView tvDapHzHuiLv;
    @BindView(R.id.rl_weChat)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_wechat_pay)
    RadioButton btnWechatPay;
    @BindView(R.id.under_wechat)
    View underWechat;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_zfb_pay)
    RadioButton btnZfbPay;
    @BindView(R.id.btn_wechat_pay_xiao)
    RadioButton btn_wechat_pay_xiao;
    @BindView(R.id.vw_zfb_line)
    View vwZfbLine;
    @BindView(R.id.rl_alipay_yl)
    RelativeLayout rlAlipayYl;
    @BindView(R.id.btn_zfb_pay_yl)
    RadioButton btn_zfb_pay_yl;
    @BindView(R.id.vw_alipay_yl)
    View vwAlipayYl;
    @BindView(R.id.rl_yun)
    RelativeLayout rlYun;
    @BindView(R.id.yun)
    RadioButton mYun;
    @BindView(R.id.vw_yun_line)
    View vwYunLine;

    /**
     * Amount text from the intent. It is sent as is in the order and parsed with BigDecimal for
     * the balance check.
     */
    private String money;
    /**
     * Balance from the intent, 0 if absent. It is used only for display and the balance check and
     * is never refreshed on this screen.
     */
    private double restmoney;
    /**
     * Null until insertRechargeOrder succeeds. orderParam, the pay helpers and checkState all
     * dereference it, and each is reached only after order() has set it or behind the null check
     * in onActivityResult.
     */
    private Shoporder.ObjBean order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alie_recharge_pay;
    }

    @Override
    protected void initView() {
        money = getIntent().getStringExtra("money");
        restmoney = getIntent().getDoubleExtra("restmoney", 0);
        tvTitleName.setText(R.string.str_ara_pay_money);
        // The price and deduction labels show the raw money text, while the balance is formatted
        // to two decimals.
        tvPrice.setText(getString(R.string.str_arp_price, money));
        yuezhifu.setText(getString(R.string.str_arp_balance, String.format("%.2f", restmoney)));
        kouchu.setText(getString(R.string.str_arp_kouchu, money));
        // getPayList 没有火种支付这一项, 这一行不出现
        findViewById(R.id.rl_dap_hzPay).setVisibility(View.GONE);
        getPayList();
    }

    @Override
    protected void initListener() {
    }

    /** 获取支付方式: 各项为 1 时显示那一行 */
    private void getPayList() {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .getPayList(ShopHttp.body(new HashMap<String, Object>())), new SimpleObserver<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                // A non-200 status or a null obj changes nothing, so every row keeps its layout
                // visibility.
                if ("200".equals(payTypeBean.getStatus()) && payTypeBean.getObj() != null) {
                    PayTypeBean.PayTypeBen obj = payTypeBean.getObj();
                    show(obj.getUnionWechatPay(), relativeLayout, underWechat);
                    show(obj.getAliPay(), rlAlipay, vwZfbLine);
                    show(obj.getUnionAliPay(), rlAlipayYl, vwAlipayYl);
                    show(obj.getCloudPay(), rlYun, vwYunLine);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Each flag controls one row and its divider: 1 shows both, and any other value, such as 0 or
     * 2, hides both.
     */
    private static void show(int flag, View row, View line) {
        row.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        line.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
    }

    /** 只选中一种支付方式 */
    private void choose(RadioButton chosen) {
        // Sets each of the seven buttons to checked only when it is the chosen one, so exactly one
        // stays checked whichever row was tapped.
        for (RadioButton b : new RadioButton[]{yue, rbDapHzPay, btnWechatPay, btn_wechat_pay_xiao, btnZfbPay, btn_zfb_pay_yl, mYun}) {
            b.setChecked(b == chosen);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_pay, R.id.ok, R.id.qvxiao, R.id.rl_yue, R.id.yue, R.id.rl_dap_hzPay, R.id.rb_dap_hz,
            R.id.rl_weChat, R.id.btn_wechat_pay, R.id.rl_weChat_xiao, R.id.btn_wechat_pay_xiao, R.id.rl_alipay, R.id.btn_zfb_pay,
            R.id.rl_alipay_yl, R.id.btn_zfb_pay_yl, R.id.rl_yun, R.id.yun})
    public void onViewClicked(View view) {
        // A row id and its button id lead to the same choice, so a tap anywhere on a row selects
        // that method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_yue:
            case R.id.yue:
                choose(yue);
                break;
            case R.id.rl_dap_hzPay:
            case R.id.rb_dap_hz:
                choose(rbDapHzPay);
                break;
            case R.id.rl_weChat:
            case R.id.btn_wechat_pay:
                choose(btnWechatPay);
                break;
            case R.id.rl_weChat_xiao:
            case R.id.btn_wechat_pay_xiao:
                choose(btn_wechat_pay_xiao);
                break;
            case R.id.rl_alipay:
            case R.id.btn_zfb_pay:
                choose(btnZfbPay);
                break;
            case R.id.rl_alipay_yl:
            case R.id.btn_zfb_pay_yl:
                choose(btn_zfb_pay_yl);
                break;
            case R.id.rl_yun:
            case R.id.yun:
                choose(mYun);
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.ok://余额支付: 输入提现密码后下单
                // The password is only checked for being non-empty here; order() sends it with the
                // request.
                if (TextUtils.isEmpty(et_password.getText())) {
                    ToastUtils.showShort(R.string.str_arp_password_hint);
                } else {
                    order("yue");
                }
                break;
            case R.id.qvxiao:
                // Cancel clears the typed password and hides the panel. No order has been placed
                // at this point.
                et_password.setText("");
                xuanze.setVisibility(View.GONE);
                break;
        }
    }

    private void pay() {
        if (yue.isChecked()) {
            // Compares the amounts as decimals. For example, restmoney 49.9 against money "50"
            // gives -1 and shows the short-balance toast, while equal amounts pass.
            if (new BigDecimal(String.valueOf(restmoney)).compareTo(new BigDecimal(money)) < 0) {
                ToastUtils.showShort(R.string.str_arp_balance_short);
            } else {
                // Balance payment needs the password panel first; the order is placed from its ok
                // button.
                xuanze.setVisibility(View.VISIBLE);
            }
        } else if (btnWechatPay.isChecked() || btn_wechat_pay_xiao.isChecked()) {
            order("wechat");
        } else if (btnZfbPay.isChecked()) {
            order("alipay");
        } else if (btn_zfb_pay_yl.isChecked()) {
            order("alipayYl");
        } else if (mYun.isChecked()) {
            order("yun");
        } else {
            // Reached when none of the buttons tested above is checked.
            ToastUtils.showShort(R.string.str_arp_choose);
        }
    }

    /** 下充值单, 再按支付方式去付 */
    private void order(final String payType) {
        // userId, money and payType are always sent; password is added only for balance payments.
        Map<String, Object> data = new HashMap<>();
        data.put("userId", AccountUtils.getUerId());
        data.put("money", money);
        data.put("payType", payType);
        if ("yue".equals(payType)) {
            data.put("password", et_password.getText().toString());
        }
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(LiveApiService.class)
                .insertRechargeOrder(ShopHttp.body(data)), new ProgressObserver<Shoporder>(mContext) {
            @Override
            public void onSuccess(Shoporder shoporder) {
                // On a non-200 reply the server msg is shown and order keeps its previous value.
                if (!"200".equals(shoporder.getStatus())) {
                    ToastUtils.showShort(shoporder.getMsg());
                    return;
                }
                // This must be set before the switch, because every branch below reads it
                // directly, through orderParam, or through checkState.
                order = shoporder.getObj();
                switch (payType) {
                    case "yue":
                        checkState();
                        break;
                    case "wechat":
                        wechatPay();
                        break;
                    case "alipay":
                        aliPay();
                        break;
                    case "alipayYl":
                        aliPayYl();
                        break;
                    // pay() sends only "yun" besides the four cases above, so default starts the
                    // cloud payment.
                    default:
                        yunPay();
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A transport failure shows a fixed order-failed text rather than the message it
                // received.
                ToastUtils.showShort(getString(R.string.str_pay_order_fail));
            }
        });
    }

    /**
     * Copies the fields the pay-info endpoints take from the saved order, so order must already be
     * set.
     */
    private Map<String, Object> orderParam() {
        Map<String, Object> data = new HashMap<>();
        data.put("unitNo", order.getUnitNo());
        data.put("body", order.getBody());
        data.put("subject", order.getSubject());
        data.put("totalAmount", order.getTotalAmount());
        return data;
    }

    private void wechatPay() {
        // Gets the mini program app id first. An empty id means nothing is launched and no status
        // check runs.
        WXPayUtil.getAliOrderInfoYinlian(this, appID -> {
            if (!TextUtils.isEmpty(appID)) {
                // The page path carries the order as a query string, for example
                // pages/index/index?unitNo=A1&body=B&subject=S&totalAmount=50; checkState runs as
                // soon as launchMiniProgram returns.
                WXPayUtil.launchMiniProgram(mContext, appID, "pages/index/index?unitNo=" + order.getUnitNo()
                        + "&body=" + order.getBody() + "&subject=" + order.getSubject() + "&totalAmount=" + order.getTotalAmount());
                checkState();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void aliPay() {
        // Uses Constant.baseUrlP, like the other two pay-info calls, while the order and pay-list
        // calls use baseUrlF.
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .getAliPayInfo(ShopHttp.body(orderParam())), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                // Declared final so the io-thread lambda below can capture it. The map payV2
                // returns is never read, because checkState decides the outcome from the server
                // state.
                final String payInfo;
                try {
                    JSONObject js = new JSONObject(json);
                    // A reply without status "200" and a body that is not JSON both end with the
                    // pay-failed toast, and no payment starts.
                    if (!"200".equals(js.optString("status"))) {
                        ToastUtils.showShort(getString(R.string.str_pay_fail));
                        return;
                    }
                    // getString throws when data is missing, which lands in the catch and shows
                    // the same failure toast.
                    payInfo = js.getString("data");
                } catch (JSONException e) {
                    ToastUtils.showShort(getString(R.string.str_pay_fail));
                    return;
                }
                // payV2 会等支付结束, 放到 io 线程
                Observable.fromCallable(() -> new PayTask(AlieRechargePayActivity.this).payV2(payInfo, true))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> checkState());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    private void aliPayYl() {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .getAliPayYin(ShopHttp.body(orderParam())), new ProgressObserver<AliPayYinBean>(mContext) {
            @Override
            public void onSuccess(AliPayYinBean bean) {
                if ("200".equals(bean.getStatus())) {
                    // Serializes getAppPayRequest back to JSON for PayUtils.payUtil, then calls
                    // checkState as soon as that call returns.
                    PayUtils.payUtil(mActivity, new Gson().toJson(bean.getData().getAppPayRequest()), "02");
                    checkState();
                } else {
                    ToastUtils.showShort(getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    private void yunPay() {
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlP).getApiService(ApiService.class)
                .getYunPayInfo(ShopHttp.body(orderParam())), new ProgressObserver<YunPayInfo>(mContext) {
            @Override
            public void onSuccess(YunPayInfo yunPayInfo) {
                if ("200".equals(yunPayInfo.getStatus())) {
                    // Unlike the other helpers this one does not call checkState itself; the check
                    // happens in onActivityResult.
                    UPPayAssistEx.startPay(mActivity, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort(getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted. The order guard keeps checkState from running before an
        // order exists.
        super.onActivityResult(requestCode, resultCode, data);
        // 云闪付支付结束后经 pay_result 回到这里, 再以服务端状态为准
        if (order != null && data != null && data.hasExtra("pay_result")) {
            checkState();
        }
    }

    /** 以服务端的支付状态为准: "200" 已支付 (关闭本页), 否则提示未支付 */
    private void checkState() {
        // Queries the saved unitNo through PayUtils. Only "200" closes the page; any other state,
        // null included, shows the unpaid text and leaves the page open.
        PayUtils.getOrderStatus(this, order.getUnitNo(), state -> {
            if ("200".equals(state)) {
                // Shows the server's totalAmount from the order, not the money text passed from
                // the previous page.
                ToastUtils.showShort(getString(R.string.str_arp_paid, order.getTotalAmount()));
                finish();
            } else {
                ToastUtils.showShort(getString(R.string.str_mall_unpaid, order.getUnitNo(), order.getTotalAmount()));
            }
        });
    }
}
