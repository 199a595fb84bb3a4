/*
 * Balance screen that titles itself with the balance string and makes the income details link
 * visible. It sends taps on that link, the rl_put_forward row and the rl_recharge row to
 * IncomeDetailsActivity, PutForwardActivity and RechargeActivity respectively.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseBannerActivity;

/*
* 余额
* */
public class MyAccountBalanceActivity extends BaseBannerActivity {
    @BindView(R.id.tv_title_name)
    TextView titleName;
    @BindView(R.id.tv_income_details)
    TextView inComeDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_account_balance);
        titleName.setText(APP.getContext().getString(R.string.balance));
        inComeDetails.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_income_details, R.id.rl_put_forward, R.id.rl_recharge})
    public void onViewClicked(View view) {
        // Ids not listed here fall through with no action; each case starts one new activity and
        // leaves this screen beneath it on the back stack.
        switch (view.getId()) {
            case R.id.tv_income_details:
                //收入 支出
                startActivity(new Intent(this, IncomeDetailsActivity.class));
                break;
            case R.id.rl_put_forward:
                // 提款
                startActivity(new Intent(this, PutForwardActivity.class));
                break;
            case R.id.rl_recharge:
              // 充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }
}
