/*
 * Sends a code, typed in or read by scanning, to the server together with the seller id from the
 * launch intent. Tapping the scan icon starts CaptureActivity for a result, and onActivityResult
 * takes a "code" value out of the returned JSON. The submit button takes the typed text instead.
 * Both paths end in getrder, which posts the code to the sweepCode endpoint and, on a "200"
 * status, shows a VerificationDialog with the returned object.
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.shops.bean.VerificationGoodsBean;
import com.video.v8090.shops.dialog.VerificationDialog;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.zixing.CaptureActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.bt_ljkt)
    TextView btLjkt;
    /**
     * Request code for the scan screen. onActivityResult compares against this same field, so the
     * request and that check stay equal.
     */
    public static int RESULT = 100;
    /**
     * Read from the "shopsId" intent extra in initView and sent as sellerId; it is null when the
     * extra is absent, and the request is still sent.
     */
    private String shopsId;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        shopsId = getIntent().getStringExtra("shopsId");
        // Setting SYSTEM_UI_FLAG_VISIBLE replaces the decor view's flags, clearing any hide or
        // fullscreen flags set on it earlier.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }


    @OnClick({R.id.iv_back, R.id.saoyisao, R.id.bt_ljkt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.saoyisao:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, RESULT);

                break;
            case R.id.bt_ljkt:
                // Shows a prompt and returns before getrder; getrder repeats its own empty check
                // because the scan path does not pass through this one.
                if (TextUtils.isEmpty((yanzhengma.getText().toString()))) {
                    Toast.makeText(this, APP.getContext().getString(R.string.l_shudanhao), Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = yanzhengma.getText().toString();
                getrder(code);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this screen's own scan request is handled; a cancelled scan
        // or any other request code is ignored.
        if (data != null && requestCode == RESULT && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text, which must be a JSON object with a "code"
            // string; 2 reports a failed scan, and any other value is ignored without feedback.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when "code" is missing, so both malformed
                    // JSON and a missing key end in the same failure toast.
                    String code = jsonObject.getString("code");
                    getrder(code);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(APP.getContext().getString(R.string.ayd_saomiao_fail));
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_scan_analysis_fail));
            }
        }
    }

    private void getrder(final String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getResources().getString(R.string.str_spa_input_code));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("sellerId", shopsId);
        Map<String, Object> requestData = RequestUtil.getRequestData(map, 1);
        // The map returned by RequestUtil is serialized to JSON and sent as a UTF-8 JSON request
        // body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(requestData));
        Observable storeSignResponseObservable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi
        .class).sweepCode(requestBody);
        // ProgressObserver is built with this activity; the response arrives as a raw String and
        // is parsed below rather than by the HTTP layer.
        HttpManager.get().subscriber(storeSignResponseObservable, new ProgressObserver<String>(this) {

            @Override
            public void onSuccess(String o) {
                // Gson returns null for an empty response body, and in that case nothing is shown.
                VerificationGoodsBean bean = new Gson().fromJson(o, VerificationGoodsBean.class);
                if (bean == null) {
                    return;
                }
                // The status is compared as the string "200"; any other value, including null,
                // shows the server's message instead.
                if ("200".equals(bean.getStatus())) {

                    new VerificationDialog(VerificationActivity.this, bean.getObj(), code, VerificationActivity.this.shopsId).showDialog();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // This code parameter is the failure code and shadows the verification code
                // captured by getrder; only msg is shown.
                ToastUtils.showShort(msg);
            }
        });

    }

}
