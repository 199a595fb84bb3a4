/*
 * Runs the page where the user pays this page's fee, then moves to DependingSystemActivity once
 * payment succeeds. On start it loads the enabled payment channels into payObj. Tapping pay asks
 * the server for an order and stores its unit number, body, subject and amount. It then shows a
 * chooser dialog whose rows are gated by payObj and routes the choice to one of four payment
 * starters. Each starter sends the same stored order fields, and most set mIsTopay after launching
 * the external flow. onResume consumes that flag to query the order status, while the direct
 * Alipay path decides from the SDK's own result code.
 */
package com.video.v8090.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.unionpay.UPPayAssistEx;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.AliPayResult;
import com.video.v8090.help.bean.AliPayYinBean;
import com.video.v8090.help.bean.WxPayInfo;
import com.video.v8090.help.impl.PaymentPresentImpl;
import com.video.v8090.help.present.PaymentView;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.shoping.fragment.WebFragment;
import com.video.v8090.shoping.http.PayconfigCallback;
import com.video.v8090.shoping.mode.PayTypeBean;
import com.video.v8090.shoping.mode.Shoporder;
import com.video.v8090.shoping.mode.YunPayInfo;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.MyToast;
import com.video.v8090.util.PayUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//依存商圈页面
public class DependingBusinessActivity extends BaseActivity implements PaymentView {
    /**
     * Its selected state is toggled together with tvAdbNowPay, and that shared state decides
     * whether the pay button does anything.
     */
    @BindView(R.id.iv_adb_chooseImg)
    ImageView ivAdbChooseImg;
    @BindView(R.id.tv_adb_nowPay)
    TextView tvAdbNowPay;
    @BindView(R.id.tv_adb_kaiTongMoeny)
    TextView tvAdbKaiTongMoeny;
    @BindView(R.id.tv_adb_xieYi)
    TextView tvAdbXieYi;
    @BindView(R.id.tv_adb_introduction)
    TextView tvAdbIntroduction;

    /**
     * Channel flags from the pay-list request. It stays null until that request returns status
     * "200", and while it is null showDialog hides every gated channel row.
     */
    private PayTypeBean.PayTypeBen payObj;
    /**
     * The chooser built by the latest showDialog call. Each call replaces it, and the starters
     * dismiss it once their request succeeds.
     */
    private Dialog dialog;
    /**
     * mUnitNo, mBody, mSubject and mTotalAmount are filled only by a "200" reply in getPayInfo.
     * Every channel sends them unchanged, and onResume uses mUnitNo for the status query.
     */
    private String mUnitNo;
    private String mBody;
    private String mSubject;
    private String mTotalAmount;
    /**
     * Set after a WeChat mini program, UnionPay or union-Alipay launch so that the next onResume
     * checks the order status once.
     */
    private boolean mIsTopay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_depend_business;
    }

    @Override
    protected void initView() {
        // Passing 0 clears every visibility flag on the decor view, which brings back the default
        // system bars.
        getWindow().getDecorView().setSystemUiVisibility(0);
        // Both views start selected, so pay works without first tapping the toggle.
        ivAdbChooseImg.setSelected(true);
        tvAdbNowPay.setSelected(true);
        // Fetched at start so payObj is usually ready before the user can open the chooser. A
        // failure only shows a toast, and the chooser then shows none of the gated channels.
        getPayTypeHttp();
    }

    /**
     * 获取支付方式
     */
    private void getPayTypeHttp(){
        // The body carries only the common fields that RequestUtil adds, since the pay list takes
        // no page-specific parameters.
        Map<String, Object> data = new HashMap<>();
        data = RequestUtil.getRequestData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable<PayTypeBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(LiveApiService.class)
                .getPayList(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<PayTypeBean>() {
            @Override
            public void onSuccess(PayTypeBean payTypeBean) {
                if (payTypeBean != null){
                    // Any other status keeps whatever payObj held before, which on first load is
                    // null.
                    if ("200".equals(payTypeBean.getStatus())) {
                        payObj = payTypeBean.getObj();
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_adb_back, R.id.iv_adb_chooseImg, R.id.tv_adb_helpKt, R.id.tv_adb_nowPay, R.id.tv_adb_xieYi})
    public void onViewClicked(View view) {
        // One handler serves back, the toggle, help-open, pay now and the agreement link.
        switch (view.getId()) {
            case R.id.iv_adb_back:
                finish();
                break;
            case R.id.iv_adb_chooseImg:
                // Flips both views together, so tvAdbNowPay's selected state always mirrors the
                // toggle image after a tap.
                if (ivAdbChooseImg.isSelected()) {
                    ivAdbChooseImg.setSelected(false);
                    tvAdbNowPay.setSelected(false);

                } else {
                    ivAdbChooseImg.setSelected(true);
                    tvAdbNowPay.setSelected(true);
                }
                break;
            case R.id.tv_adb_helpKt://帮他人开通
                Intent intent1 = new Intent();
                intent1.setClass(this, DependingDredgeActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_adb_nowPay://立即支付
                // When the toggle is off the tap is silently ignored and no order is requested.
                if (tvAdbNowPay.isSelected()){
                    getPayInfo();
                }
                break;
            case R.id.tv_adb_xieYi://协议
                Intent intent = new Intent(DependingBusinessActivity.this, WebAcitivity.class);
                // Opens the web page with the address held in Constant.OPEN_SHISHANG_PAY, passed
                // under WebFragment's URL key.
                intent.putExtra(WebFragment.INTENT_KEY_URL, Constant.OPEN_SHISHANG_PAY);
                startActivity(intent);
                break;
        }
    }

    /**
     * 微信支付
     */
    public void buyFireOrder(String way) {
        // Every payment path sets this shared Constant field to 100 before starting.
        Constant.CURRENT_ACTIVITY = 100;
        // WXPayUtil supplies an app id through the callback. If that id is empty nothing else
        // happens: the dialog stays open and mIsTopay is left unchanged.
        WXPayUtil.getAliOrderInfoYinlian(DependingBusinessActivity.this, new PayconfigCallback() {
            @Override
            public void returnId(String appID) {
                if (!TextUtils.isEmpty(appID)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mIsTopay = true;

                    // Plain concatenation puts the raw field values into the path. For example
                    // unitNo A1 and amount 99 give
                    // "pages/index/index?unitNo=A1&body=…&subject=…&totalAmount=99".
                    String url = "pages/index/index?unitNo="+mUnitNo+"&body="+mBody+"&subject="+mSubject+"&totalAmount="+mTotalAmount;
                    WXPayUtil.launchMiniProgram(DependingBusinessActivity.this, appID, url);
                }
            }
        });
    }

    /**
     * 云闪付支付
     */
    public void buyFireOrderYun(String unitNo) {
        // UnionPay path: the server turns the stored order into a transaction number, which is
        // handed to UPPayAssistEx.
        Constant.CURRENT_ACTIVITY = 100;

        // The same four order fields are sent as in the other channels, plus the common fields
        // added by RequestUtil.
        Map<String, Object> data = new HashMap<>();
        data.put("unitNo",mUnitNo);
        data.put("body",mBody);
        data.put("subject",mSubject);
        data.put("totalAmount",mTotalAmount);
        data = RequestUtil.getRequestData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable<YunPayInfo> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlP)
                .getApiService(ApiService.class)
                .getYunPayInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<YunPayInfo>() {
            @Override
            public void onSuccess(YunPayInfo yunPayInfo) {
                // Only status "200" dismisses the chooser, sets mIsTopay and starts UnionPay with
                // the tn from data.appPayRequest. Any other status shows the pay-fail text and
                // keeps the dialog open.
                if ("200".equals(yunPayInfo.getStatus())) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    mIsTopay = true;
                    UPPayAssistEx.startPay(DependingBusinessActivity.this, null, null, yunPayInfo.getData().getAppPayRequest().getTn(), "00");
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A transport failure shows the order-fail string, which differs from the pay-fail
                // string used for a non-200 reply.
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_order_fail));
            }
        });
    }

    /**
     * Direct Alipay path. PaymentPresentImpl sends the order and reports back through
     * success(String) or error(String) below, and success then calls aliPay. This path serialises
     * with GsonUtil.
     */
    public void buyFireOrderAli(String unitNo) {
        Constant.CURRENT_ACTIVITY = 100;
        Map<String, Object> data = new HashMap<>();
        data.put("unitNo",mUnitNo);
        data.put("body",mBody);
        data.put("subject",mSubject);
        data.put("totalAmount",mTotalAmount);
        data = RequestUtil.getRequestData(data);
        new PaymentPresentImpl(this).loadData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data)), this);
    }

    /**
     * Union-Alipay path. Like the UnionPay path, the server returns an appPayRequest object, which
     * is re-serialised to JSON and passed to PayUtils.payUtil.
     */
    public void buyFireOrderAliYl(String unitNo) {
        Constant.CURRENT_ACTIVITY = 100;
        Map<String, Object> data = new HashMap<>();
        data.put("unitNo",mUnitNo);
        data.put("body",mBody);
        data.put("subject",mSubject);
        data.put("totalAmount",mTotalAmount);
        data = RequestUtil.getRequestData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(data));
        Observable<AliPayYinBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlP)
                .getApiService(ApiService.class)
                .getAliPayYin(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<AliPayYinBean>(mContext) {
            @Override
            public void onSuccess(AliPayYinBean aliPayYinBean) {
                // Any exception thrown while reading the reply is printed and swallowed without a
                // toast. Because mIsTopay is set after payUtil, a throw there leaves the flag
                // false and no status check follows.
                try {
                    if ("200".equals(aliPayYinBean.getStatus())) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        PayUtils.payUtil(mActivity,new Gson().toJson(aliPayYinBean.getData().getAppPayRequest()),"02");
                        mIsTopay = true;
                    } else {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }


    /**
     * 获取订单信息
     */
    public void getPayInfo(){
        // Creates the order for the current user. A successful reply feeds the chooser dialog.
        Constant.CURRENT_ACTIVITY = 100;
        Map<String,Object> data = new HashMap<>();
        data.put("userId", AccountUtils.getUerId());
        data.put("type", "");
        data = RequestUtil.getRequestData(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable<Shoporder> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class)
                .insertRegardNew(body);
        HttpManager.get().subscriber(observable, new ProgressObserver<Shoporder>(mContext) {
            @Override
            public void onSuccess(Shoporder shoporder) {
                // On "200" the four order fields must be stored before showDialog runs, because
                // the dialog shows mTotalAmount and every starter sends these fields. Any other
                // status shows the server's msg.
                if (shoporder.getStatus().equals("200")){
                    mUnitNo = shoporder.getObj().getUnitNo();
                    mBody = shoporder.getObj().getBody();
                    mSubject = shoporder.getObj().getSubject();
                    mTotalAmount = shoporder.getObj().getTotalAmount();
                    showDialog();
                }else {
                    ToastUtils.showShort(shoporder.getMsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 选择支付页面
     */
    public void showDialog() {
        // A new dialog and a new view are built on each call, so listeners never carry over from
        // an earlier chooser.
        dialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        dialog.setContentView(contentView);
        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        ImageView tvClose = (ImageView) contentView.findViewById(R.id.img_close);
        RadioButton btnWechat = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay);
        RadioButton btnWechatXiao = (RadioButton) contentView.findViewById(R.id.btn_wechat_pay_xiao);
        RadioButton btnZfb = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay);
        RadioButton btnyun = (RadioButton) contentView.findViewById(R.id.btn_yun_pay);
        RadioButton btnZfbyl = (RadioButton) contentView.findViewById(R.id.btn_zfb_pay_yl);
        CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.checkbox);
        TextView tvAgment = (TextView) contentView.findViewById(R.id.tv_agment);
        // The agreement text is hidden, but the checkbox is ticked at the start of each chooser,
        // so pay passes the check unless the user unticks it.
        tvAgment.setVisibility(View.GONE);
        Button btnPay = (Button) contentView.findViewById(R.id.btn_pay);
        RelativeLayout rlZfb = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay);
        View vwZfb = contentView.findViewById(R.id.vw_pay_zfb);
        RelativeLayout rlZfbYl = (RelativeLayout) contentView.findViewById(R.id.rl_zfb_pay_yl);
        View vwZfbYl = contentView.findViewById(R.id.vw_zfb_pay_yl);
        RelativeLayout rlYsf = (RelativeLayout) contentView.findViewById(R.id.rl_ysf_pay);
        View vwYsf = contentView.findViewById(R.id.vw_ysf_pay);
        RelativeLayout rlWx = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay);
        RelativeLayout rlWxXiao = (RelativeLayout) contentView.findViewById(R.id.rl_wxPay_xiao);
        View vwWx = contentView.findViewById(R.id.vw_wxPay);
        // Each of the four blocks shows a row and its divider only when payObj is non-null and
        // that channel's flag equals 1. The mini-program row rlWxXiao is never toggled here and
        // keeps its layout visibility.
        if (payObj != null) {
            if (payObj.getUnionWechatPay() == 1) {
                rlWx.setVisibility(View.VISIBLE);
                vwWx.setVisibility(View.VISIBLE);
            } else {
                rlWx.setVisibility(View.GONE);
                vwWx.setVisibility(View.GONE);
            }
        } else {
            rlWx.setVisibility(View.GONE);
            vwWx.setVisibility(View.GONE);
        }
        if (payObj != null) {
            if (payObj.getAliPay() == 1) {
                rlZfb.setVisibility(View.VISIBLE);
                vwZfb.setVisibility(View.VISIBLE);
            } else {
                rlZfb.setVisibility(View.GONE);
                vwZfb.setVisibility(View.GONE);
            }
        } else {
            rlZfb.setVisibility(View.GONE);
            vwZfb.setVisibility(View.GONE);
        }
        if (payObj != null) {
            if (payObj.getUnionAliPay() == 1) {
                rlZfbYl.setVisibility(View.VISIBLE);
                vwZfbYl.setVisibility(View.VISIBLE);
            } else {
                rlZfbYl.setVisibility(View.GONE);
                vwZfbYl.setVisibility(View.GONE);
            }
        } else {
            rlZfbYl.setVisibility(View.GONE);
            vwZfbYl.setVisibility(View.GONE);
        }

        if (payObj != null) {
            if (payObj.getCloudPay() == 1) {
                rlYsf.setVisibility(View.VISIBLE);
                vwYsf.setVisibility(View.VISIBLE);
            } else {
                rlYsf.setVisibility(View.GONE);
                vwYsf.setVisibility(View.GONE);
            }
        } else {
            rlYsf.setVisibility(View.GONE);
            vwYsf.setVisibility(View.GONE);
        }
        // Dialog starts ready to pay, and touches outside it do not close it; only the close icon
        // or a starter's dismiss does.
        checkbox.setChecked(true);
        dialog.setCanceledOnTouchOutside(false);
        tvName.setText(APP.getContext().getString(R.string.str_order_shops));
        // The displayed price is mTotalAmount from the order response, the same amount sent to each
        // payment request.
        tvPrice.setText(APP.getContext().getString(R.string.str_all_money)+mTotalAmount);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        //给关闭按钮添加点击事件
        tvClose.setOnClickListener(v -> dialog.dismiss());

        // Each radio is tested on its own, and the listeners below clear the other four whenever
        // one is picked, so after a pick only one branch runs. Both WeChat options call
        // buyFireOrder. If nothing is checked the tap does nothing.
        btnPay.setOnClickListener(v -> {
            if (checkbox.isChecked()) {
                if (btnWechat.isChecked()) {
                    buyFireOrder("2");
                }
                if (btnWechatXiao.isChecked()) {
                    buyFireOrder("2");
                }

                if (btnZfb.isChecked()) {
                    buyFireOrderAli("4");
                }
                if (btnyun.isChecked()) {
                    buyFireOrderYun("3");
                }
                if (btnZfbyl.isChecked()) {
                    buyFireOrderAliYl("1");
                }
            } else {
                MyToast.show(mContext, APP.getContext().getString(R.string.str_order_agree_xy));
            }

        });
        // Exclusivity is handled by hand: each row and its radio button set the same state, one
        // option checked and the other four cleared. A new channel needs its pair of listeners,
        // and every existing listener must clear it.
        rlWx.setOnClickListener(v -> {
            btnWechat.setChecked(true);
            btnZfb.setChecked(false);
            btnyun.setChecked(false);
            btnZfbyl.setChecked(false);
            btnWechatXiao.setChecked(false);
        });
        rlWxXiao.setOnClickListener(v -> {
            btnWechatXiao.setChecked(true);
            btnWechat.setChecked(false);
            btnZfb.setChecked(false);
            btnyun.setChecked(false);
            btnZfbyl.setChecked(false);
        });
        btnWechat.setOnClickListener(v -> {
            btnWechat.setChecked(true);
            btnZfb.setChecked(false);
            btnyun.setChecked(false);
            btnZfbyl.setChecked(false);
            btnWechatXiao.setChecked(false);
        });
        btnWechatXiao.setOnClickListener(v -> {
            btnWechatXiao.setChecked(true);
            btnWechat.setChecked(false);
            btnZfb.setChecked(false);
            btnyun.setChecked(false);
            btnZfbyl.setChecked(false);
        });
        rlZfb.setOnClickListener(v -> {
            btnWechatXiao.setChecked(false);
            btnWechat.setChecked(false);
            btnyun.setChecked(false);
            btnZfb.setChecked(true);
            btnZfbyl.setChecked(false);
        });
        btnZfb.setOnClickListener(v -> {
            btnWechat.setChecked(false);
            btnyun.setChecked(false);
            btnWechatXiao.setChecked(false);
            btnZfb.setChecked(true);
            btnZfbyl.setChecked(false);
        });

        rlYsf.setOnClickListener(v -> {
            btnWechat.setChecked(false);
            btnyun.setChecked(true);
            btnZfb.setChecked(false);
            btnWechatXiao.setChecked(false);
            btnZfbyl.setChecked(false);
        });
        btnyun.setOnClickListener(v -> {
            btnWechat.setChecked(false);
            btnyun.setChecked(true);
            btnWechatXiao.setChecked(false);
            btnZfb.setChecked(false);
            btnZfbyl.setChecked(false);
        });

        // Same as the lambdas above, written as anonymous classes. A row click and a radio click
        // give an identical state.
        rlZfbYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechat.setChecked(false);
                btnyun.setChecked(false);
                btnWechatXiao.setChecked(false);
                btnZfb.setChecked(false);
                btnZfbyl.setChecked(true);
            }
        });

        btnZfbyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWechat.setChecked(false);
                btnyun.setChecked(false);
                btnWechatXiao.setChecked(false);
                btnZfb.setChecked(false);
                btnZfbyl.setChecked(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the query, so returning to this screen again does not repeat
        // the check for the same launch.
        if (mIsTopay){
            mIsTopay = false;

            ToastUtils.showShort(APP.getContext().getString(R.string.str_cxzfjg));
            // Queries the status of the stored mUnitNo. "200" waits 500 ms, then opens
            // DependingSystemActivity and finishes this page. "300" or any other state leaves the
            // user here with the dialog already dismissed.
            PayUtils.getOrderStatus(this, mUnitNo, new PayUtils.PaystateCallback() {
                @Override
                public void payState(String state) {
                    switch (state){
                        case "200" :
                            getHandler().postDelayed(() -> {
                                Intent intent = new Intent (DependingBusinessActivity.this, DependingSystemActivity.class);
                                startActivity(intent);
                                finish();
                            }, 500);
                            break;
                        case "300" :
                            break;
                    }
                }
            });
        }
    }


    /**
     * Receives string events on the main thread. Only "PAY_SUCCESS" acts, and it opens
     * DependingSystemActivity without finishing this page, unlike the other success routes. Fail
     * and cancel are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String result) {
        if ("PAY_SUCCESS".equals(result)) {
            startActivity(new Intent(this, DependingSystemActivity.class));
        } else if ("PAY_FAIL".equals(result)) {

        } else if ("PAY_CANCEL".equals(result)) {

        }
    }

    /**
     * Hands WeChat order data straight to WXPayUtil.pay with the activity context.
     */
    private void weichatPay(WxPayInfo.DataBean dataBean){
        WXPayUtil.pay(mContext, dataBean);
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on an io thread and the result
     * is handled on the main thread. This path never sets mIsTopay, so onResume runs no status
     * query for it.
     */
    @SuppressLint("CheckResult")
    private void aliPay(final String payInfo){
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(DependingBusinessActivity.this);

            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result ->{
                // AliPayResult wraps the map returned by payV2 so that the status and result
                // fields can be read by name.
                AliPayResult payResult = new AliPayResult(result);
                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    getHandler().postDelayed(() -> {
                        // After the 500 ms delay the next page opens and this one finishes, so
                        // back does not return to payment. Any other result code leaves the page
                        // unchanged.
                        startActivity(new Intent(DependingBusinessActivity.this, DependingSystemActivity.class));
                        finish();
                    }, 500);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                }
            });
    }

    @Override
    public void success(String js) {
        try {
            JSONObject jsObj =  new JSONObject(js);
            String status = jsObj.getString("status");
            // getString throws JSONException when either key is missing, and that goes to the same
            // pay-fail toast as a non-200 status.
            String paystring = jsObj.getString("data");
            if ("200".equals(status)) {
                aliPay(paystring);
            } else {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(APP.getContext().getString(R.string.str_pay_fail));
        }
    }

    @Override
    public void error(String errorInfo) {

    }


}
