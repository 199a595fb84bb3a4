/*
 * Recharge entry screen. It reads peas and restmoney from the starting intent and shows them, with
 * peas shown as "0" when missing. It builds one radio button per entry of R.array.str_ara_amounts
 * and checks the first. The recharge button passes the checked amount's text as money, along with
 * peas and restmoney, to AlieRechargePayActivity.
 */
package com.video.v8090.live.activity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;

/**
 * 充值: 显示火豆 (extra "peas") 和余额 (extra "restmoney"), 选一个金额后去支付 (AlieRechargePayActivity)。
 */
public class AlieRechargeActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_alie_recharge;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alie_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when the extra is missing. It is shown with two decimals, so 12.5 reads
        // 12.50, and passed on unchanged.
        final double restmoney = getIntent().getDoubleExtra("restmoney", 0);
        final String peas = getIntent().getStringExtra("peas");
        ((TextView) findViewById(R.id.tv_ara_peas)).setText(getString(R.string.str_ara_peas, peas == null ? "0" : peas));
        ((TextView) findViewById(R.id.tv_ara_restmoney)).setText(getString(R.string.str_arp_balance, String.format("%.2f", restmoney)));
        final RadioGroup amounts = findViewById(R.id.rg_ara_amount);
        for (String money : getResources().getStringArray(R.array.str_ara_amounts)) {
            RadioButton button = new RadioButton(this);
            button.setText(money);
            amounts.addView(button);
        }
        ((RadioButton) amounts.getChildAt(0)).setChecked(true);
        findViewById(R.id.btn_ara_recharge).setOnClickListener(v -> {
            // The button's label text becomes the money extra, which the pay screen sends as is
            // and parses with BigDecimal for its balance check.
            RadioButton chosen = findViewById(amounts.getCheckedRadioButtonId());
            Intent intent = new Intent(this, AlieRechargePayActivity.class);
            intent.putExtra("money", chosen.getText().toString());
            intent.putExtra("peas", peas);
            intent.putExtra("restmoney", restmoney);
            startActivity(intent);
        });
    }
}
