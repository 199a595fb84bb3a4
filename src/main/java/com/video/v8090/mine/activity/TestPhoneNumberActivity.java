/*
 * Screen with a back arrow and a title taken from the add_bank_card string. Three ids share one
 * click handler, and only iv_back has a case, which closes the screen.
 */
package com.video.v8090.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

public class TestPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView titleName;


    @Override
    protected void initView() {
        titleName.setText(R.string.add_bank_card);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_phone_number;
    }

    @Override
    protected void initListener() {

    }
    /**
     * The handler branches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_test_number, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            finish();
                break;

        }

    }
}
