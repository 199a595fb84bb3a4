/*
 * Collects a new shipping address from five inputs and posts it to the shop backend through
 * ShopHttp. On a "200" status it returns the saved address to the caller as the "address" extra
 * with RESULT_OK and closes. save reads the views that initView binds, so those fields must be set
 * before the save button can do anything. A server error status or a transport failure shows a
 * short toast and leaves the form open, so the user can change the input and try again.
 */
package com.video.v8090.live.activity.shoping;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.AddressBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增收货地址: 收货人、手机号、所在地区、详细地址、是否默认; 保存成功后把新地址 ("address") 带回去。
 */
public class AddressAddActivity extends BaseActivity {
    private EditText mName;
    private EditText mPhone;
    private EditText mArea;
    private EditText mDetail;
    private CheckBox mDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_mall_address_add);
        mName = findViewById(R.id.et_address_name);
        mPhone = findViewById(R.id.et_address_phone);
        mArea = findViewById(R.id.et_address_area);
        mDetail = findViewById(R.id.et_address_detail);
        mDefault = findViewById(R.id.cb_address_default);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Builds the request from the current view state at tap time. Text fields go as the user typed
     * them, so an empty field is sent as an empty string. The checkbox goes as a Boolean under
     * "isDefault", not as a string.
     */
    private void save() {
        Map<String, Object> param = new HashMap<>();
        param.put("name", mName.getText().toString());
        param.put("phone", mPhone.getText().toString());
        param.put("area", mArea.getText().toString());
        param.put("detail", mDetail.getText().toString());
        param.put("isDefault", mDefault.isChecked());
        HttpManager.get().subscriber(ShopHttp.api().addAddress(ShopHttp.body(param)),
                new ProgressObserver<ShopResult<AddressBean>>(this) {
                    @Override
                    public void onSuccess(ShopResult<AddressBean> result) {
                        // The status is compared as text. Any other value, including a missing
                        // one, takes the toast branch, because "200".equals(null) is false.
                        if ("200".equals(result.getStatus())) {
                            // AddressListActivity reacts to RESULT_OK by reloading its whole list,
                            // so it does not need this extra; other callers may read it.
                            setResult(RESULT_OK, new Intent().putExtra("address", result.getObj()));
                            finish();
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport-level errors land here, separate from a non-200 status in a
                        // successful reply.
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
