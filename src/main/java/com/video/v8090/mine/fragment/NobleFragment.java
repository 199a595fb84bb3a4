/*
 * Fills the noble card from the stored noble level. The badge is picked from LEVEL_ICONS, and the
 * level text, fixed fee and introduction strings are set. A grid of privilege strings comes from
 * noble_privileges. The buy button opens DependingBusinessActivity, and view bindings are released
 * in onDestroyView.
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.mine.activity.DependingBusinessActivity;
import com.video.v8090.util.AccountUtils;

/**
 * 世尚 (贵族) 卡片: 我的等级的徽章、名称、开通费用、说明和权益; "开通" 去依存商圈付款开通。
 */
public class NobleFragment extends BaseFragment {
    /**
     * Badges in level order: level 1 uses index 0, and the last entry serves level 6 and above.
     */
    private static final int[] LEVEL_ICONS = {R.mipmap.icon_depen_tx_1, R.mipmap.icon_depen_tx_2, R.mipmap.icon_depen_tx_3,
            R.mipmap.icon_depen_tx_4, R.mipmap.icon_depen_tx_5, R.mipmap.icon_depen_dia_hhr_new};

    ImageView mLvIv;
    TextView mLvTv;
    TextView mLvMoneyTv;
    TextView mLvDesTv;
    TextView mBuyTv;
    GridView mGv;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_noble;
    }

    @Override
    protected void initView() {
        int level = AccountUtils.getNobleLive();
        // Clamps the level into the array. Level 0 or below gives max(0, min(0,6)-1) = 0, level 3
        // gives index 2, and level 9 gives min(9,6)-1 = 5.
        mLvIv.setImageResource(LEVEL_ICONS[Math.max(0, Math.min(level, LEVEL_ICONS.length) - 1)]);
        mLvTv.setText(getString(R.string.str_noble_level, level));
        mLvMoneyTv.setText(R.string.str_depend_money);
        mLvDesTv.setText(R.string.str_depend_introduction);
        mGv.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.noble_privileges)));
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.noble_buy)
    public void onViewClicked(View view) {
        startActivity(new Intent(mContext, DependingBusinessActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references so the fragment does not hold on to the destroyed view
        // tree.
        unbinder.unbind();
    }
}
