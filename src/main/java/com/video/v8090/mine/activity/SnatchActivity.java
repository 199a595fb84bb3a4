/*
 * Shows the current phase's purchase figures and opens payment. onResume calls getSnatchInfo each
 * time the page becomes visible, so the counts are fetched again after returning from
 * SnatchPayActivity. A successful response fills phase, price and number, which the buy button
 * reads later. Until one arrives, phase stays null and the button only toasts. The response is
 * parsed by hand with org.json.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢豆: 本期 (phase) 的单价、剩余、每人限购和我已抢的数量 (grabPeasInfo); "立即抢购" 带上还能买的数量、
 * 期号和单价去 SnatchPayActivity 付款。
 */
public class SnatchActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.ll_remain)
    LinearLayout llRemain;
    @BindView(R.id.cl_snatch)
    ConstraintLayout clSnatch;
    @BindView(R.id.iv_bug)
    ImageView ivBug;
    @BindView(R.id.btn_snatch)
    Button btnSnatch;
    @BindView(R.id.tv_total_remain)
    TextView tvTotalRemain;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_limit_count)
    TextView tvLimitCount;
    @BindView(R.id.tv_snatch_count)
    TextView tvSnatchCount;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;

    private String phase;
    private double price;
    /** 我还能买的数量: 限购减已抢, 不超过剩余 */
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snatch;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.str_snatch_title);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSnatchInfo();
    }

    /**
     * Posts only the user id, through RequestUtil and GsonUtil, to grabPeasInfo and reads the raw
     * JSON string.
     */
    private void getSnatchInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .grabPeasInfo(body), new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject result = new JSONObject(json);
                    // A status other than "200" toasts msg and keeps whatever values an earlier
                    // load left.
                    if (!"200".equals(result.optString("status"))) {
                        ToastUtils.showShort(result.optString("msg"));
                        return;
                    }
                    // getString, getDouble and getInt throw JSONException on a missing or mistyped
                    // key, and the catch only prints it. Fields set before that key keep their new
                    // values.
                    JSONObject obj = result.getJSONObject("obj");
                    phase = obj.getString("phase");
                    price = obj.getDouble("price");
                    int remain = obj.getInt("remain");
                    int limit = obj.getInt("limit");
                    int count = obj.getInt("count");
                    // The buyable count is the personal allowance, capped by stock and floored at
                    // zero. With limit 10 and count 3: remain 50 gives 7 and remain 5 gives 5.
                    // Count 12 gives -2, which becomes 0.
                    number = Math.max(0, Math.min(remain, limit - count));
                    // #0.00 always prints two decimals and at least one integer digit: 0.5 gives
                    // "0.50" and 12 gives "12.00".
                    tvPrice.setText(new DecimalFormat("#0.00").format(price) + getString(R.string.str_pea_money_dw));
                    tvTotalRemain.setText(String.valueOf(remain));
                    tvLimitCount.setText(String.valueOf(limit));
                    tvSnatchCount.setText(String.valueOf(count));
                    tvInstructions.setText(obj.optString("instructions"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @OnClick({R.id.btn_snatch, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_snatch:
                // phase is null before any successful load; number 0 means the limit is used up or
                // no stock remains.
                if (phase == null || number <= 0) {
                    ToastUtils.showShort(getString(R.string.str_snatch_none));
                    break;
                }
                Intent intent = new Intent(this, SnatchPayActivity.class);
                // The extras carry the values from the last load, keyed "number" (int), "phase"
                // (String) and "price" (double).
                intent.putExtra("number", number);
                intent.putExtra("phase", phase);
                intent.putExtra("price", price);
                startActivity(intent);
                break;
        }
    }
}
