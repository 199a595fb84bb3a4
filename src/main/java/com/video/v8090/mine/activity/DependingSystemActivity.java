/*
 * Title page with its own layout that hosts a NobleFragment in the fl_noble container.
 */
package com.video.v8090.mine.activity;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.fragment.NobleFragment;

/**
 * 世尚等级: 我的世尚卡片 (NobleFragment)。
 */
public class DependingSystemActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_depending_system;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_depending_system;
    }

    @Override
    protected void initView() {
        super.initView();
        // Adds the fragment only when none is attached, so a recreated activity keeps the restored
        // one instead of stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_noble) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_noble, new NobleFragment()).commit();
        }
    }
}
