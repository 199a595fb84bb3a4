/*
 * A payment screen for buying a counted quantity. It reads a unit price, a purchase limit and a
 * phase from the launching intent, then recomputes the total as the user types a count. On pay it
 * posts an order request and passes the returned order data to the WeChat or Alipay SDK. The text
 * watcher enforces the limit, and when the total is above 2000 it forces Alipay and hides the
 * WeChat row. onViewClicked turns the checked radio button into payWay, which getGrabPeasOrder
 * both sends and switches on when the response arrives.
 */
package com.video.v8090.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.AliPayResult;
import com.video.v8090.help.bean.WxPayInfo;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.SnatchPayBean;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.util.WXPayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SnatchPayActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.et_snatch_count)
    EditText etSnatchCount;
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_wechat_pay)
    RadioButton btnWechatPay;
    @BindView(R.id.btn_zfb_pay)
    RadioButton btnZfbPay;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_agment)
    TextView tvAgment;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.rl_weChat)
    RelativeLayout relativeLayout;
    @BindView(R.id.under_view)
    View underView;
    private int number;// 限购数
    /**
     * Sent unchanged as the order's phase, and null when the intent extras lack it.
     */
    private String phase;
    /**
     * Unit price from the intent, 0.0 when absent, which the watcher multiplies by the typed count
     * to get totalPrice.
     */
    private double price;
    private double totalPrice;// 总价
    /**
     * Written only by a pay click from the checked radio button. It stays 0 until then, and 0
     * matches neither constant below.
     */
    private int payWay;
    private final int weichatPayWay = 1;// 微信支付
    private final int aliPayWay = 2;// 支付宝支付

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snatch_pay;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(APP.getContext().getString(R.string.str_ara_pay_money));
        initIntent();
    }

    /**
     * With no intent or no extras, number, phase and price keep their defaults and both labels
     * stay as laid out.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            number = getIntent().getExtras().getInt("number");
            phase = getIntent().getExtras().getString("phase");
            price = getIntent().getExtras().getDouble("price");
            // The #0.00 pattern always shows two decimals and at least one integer digit, so a
            // price of 0.5 shows as 0.50 before the unit string.
            tvSinglePrice.setText(APP.getContext().getString(R.string.str_unit_price) + ": " + new DecimalFormat("#0.00").format(price) + APP.getContext().getString(R.string.str_pea_money_dw));
            tvBuyCount.setText("(" + APP.getContext().getString(R.string.str_spa_now_buy_num) + String.valueOf(number) + APP.getContext().getString(R.string.str_raa_day) + ")");

        }
    }

    @Override
    protected void initListener() {
        etSnatchCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field only shows a toast, and totalPrice and the selected payment
                // option keep their last values.
                if (TextUtils.isEmpty(etSnatchCount.getText().toString().trim())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_empty));
                } else {
                    // a count was entered, so the pay button may be used again
                    btnPay.setClickable(true);
                    // Compared as a BigInteger so that a count too long for an int is still tested
                    // against the limit. For example, with number 10, typing 11 clears the field
                    // and shows the over-limit toast.
                    if (new BigInteger(etSnatchCount.getText().toString().trim()).compareTo(BigInteger.valueOf(number)) > 0) {
                        etSnatchCount.setText("");
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_max));
                        return;
                    }
                    // Reached only when the count does not exceed number, so the value fits an
                    // int. For example, price 1.5 with count 3 gives 4.5, shown as 4.50.
                    totalPrice = price * Integer.parseInt(etSnatchCount.getText().toString());
                    tvPrice.setText(new DecimalFormat("#0.00").format(new Double(totalPrice)));
                    // A total above 2000, such as price 100 with count 25 giving 2500, selects
                    // Alipay and hides the WeChat row and its divider. Any lower total shows the
                    // row again and re-selects WeChat, replacing a manual choice.
                    if (totalPrice > 2000) {
                        btnWechatPay.setChecked(false);
                        btnZfbPay.setChecked(true);
                        relativeLayout.setVisibility(View.GONE);
                        underView.setVisibility(View.GONE);
                    } else {
                        relativeLayout.setVisibility(View.VISIBLE);
                        underView.setVisibility(View.VISIBLE);
                        btnWechatPay.setChecked(true);
                        btnZfbPay.setChecked(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Erases a lone 0 so the count cannot start with zero, while multi-digit text such
                // as 10 is kept.
                if (s.toString().length() == 1 && "0".equals(s.toString())) {
                    s.clear();
                }
            }
        });
    }

    /**
     * Builds the order from user id, payWay, phase and the typed count and wraps it with
     * RequestUtil. It then adds token, device id and page to the wrapped map before posting it as
     * UTF-8 JSON.
     */
    private void getGrabPeasOrder() {
        Map param = new HashMap();
        param.put("userId", AccountUtils.getUerId());
        param.put("type", payWay);// 支付
        param.put("phase", phase);
        param.put("number", etSnatchCount.getText().toString());
        Map map = RequestUtil.getRequestData(param);
        map.put("token", AccountUtils.getToken());
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("page", Constant.defPage);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(map));
        Observable<SnatchPayBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .grabPeasOrder(rb);

        HttpManager.get().subscriber(observable, new SimpleObserver<SnatchPayBean>() {
            @Override
            public void onSuccess(SnatchPayBean result) {
                Log.i("result", result.toString());
                // Only status 200 carries pay data, and any other status shows the server's
                // message instead.
                if (result.getStatus() == 200) {
                    try {
                        // The pay field is itself a JSON string whose data member is the payload
                        // for the chosen SDK. A malformed string lands in the catch below and is
                        // only printed.
                        JSONObject jsonObject = new JSONObject(result.getPay());
                        String data = jsonObject.getString("data");
                        // Because payWay is written only by a pay click, this uses the method
                        // chosen at the most recent click.
                        switch (payWay) {
                            case weichatPayWay:// 微信支付
                                Constant.PAY_WHERE = Constant.PAY_SNATCH;
                                Constant.CURRENT_ACTIVITY = 0;
                                // The WeChat payload is parsed into WxPayInfo.DataBean and handed
                                // to WXPayUtil, and this method does not handle the outcome.
                                WxPayInfo.DataBean dataBean = GsonUtil.praseJsonToModel(data, WxPayInfo.DataBean.class);
                                WXPayUtil.pay(SnatchPayActivity.this, dataBean);
                                break;
                            // The Alipay call is tracked in mCompositeDisposable. Its toast
                            // reports success only when the status parsed by AliPayResult equals
                            // 9000, and any other status shows the not-paid message.
                            case aliPayWay:// 支付宝支付
                                Constant.PAY_WHERE = Constant.PAY_SNATCH;
                                Constant.CURRENT_ACTIVITY = 0;
                                // 订单串交给支付宝 (payV2 会等到支付结束, 放在 io 线程)
                                mCompositeDisposable.add(Observable.fromCallable(() -> new PayTask(SnatchPayActivity.this).payV2(data, true))
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(pay -> ToastUtils.showShort(APP.getContext().getString("9000".equals(new AliPayResult(pay).getResultStatus())
                                                ? R.string.str_ta_success : R.string.str_zfb_not_paid))));
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures reported by SimpleObserver appear only as a toast of their message.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * One handler covers the back arrow, both radio buttons, the pay button and the checkbox.
     * There is no checkbox case, so clicking it only toggles the box.
     */
    @OnClick({R.id.iv_back, R.id.btn_wechat_pay, R.id.btn_zfb_pay, R.id.btn_pay, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                finish();
                break;
            case R.id.btn_wechat_pay:
                // The two radio buttons are kept mutually exclusive by setting both explicitly.
                btnWechatPay.setChecked(true);
                btnZfbPay.setChecked(false);
                break;
            case R.id.btn_zfb_pay:
                btnWechatPay.setChecked(false);
                btnZfbPay.setChecked(true);
                break;
            case R.id.btn_pay:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // WeChat is tested last, so it wins if both buttons are checked. If neither is
                // checked, payWay keeps its previous value.
                if (btnZfbPay.isChecked()) {
                    payWay = aliPayWay;
                }
                if (btnWechatPay.isChecked()) {
                    payWay = weichatPayWay;
                }
                // This test uses the untrimmed text. An empty field makes the button unclickable
                // until the watcher sees a non-empty count and re-enables it.
                if (TextUtils.isEmpty(etSnatchCount.getText().toString())) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_buy_num_no_empty));
                    btnPay.setClickable(false);
                    return;
                } else {
                    btnPay.setClickable(true);
                }
                getGrabPeasOrder();
                break;
        }
    }
}
