/*
 * Shows a web page under the base title bar. A "money" extra is turned into a URL by
 * MineFragment.reflectUrl and wins over a "url" extra; with neither, the screen keeps only its
 * title.
 */
package com.video.v8090.news.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.fragment.MineFragment;
import com.video.v8090.shoping.fragment.WebFragment;

/**
 * 签到提现。带 extra "url" 打开时 (例如建群时的群聊协议, "from" 为
 * "group") 在标题栏下显示这个网页; 带 "money" (我的收益的提现) 时显示这个金额的提现网页。
 */
public class TosigninActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_tosignin;
    }

    @Override
    protected void initView() {
        super.initView();
        String money = getIntent().getStringExtra("money");
        String url = money == null ? getIntent().getStringExtra("url") : MineFragment.reflectUrl(money);
        if (url == null) {
            return;
        }
        TextView title = findViewById(R.id.tv_title_name);
        // The title changes only when a URL was found, since the early return comes first.
        if ("group".equals(getIntent().getStringExtra("from"))) {
            title.setText(R.string.im_agreement);
        }
        FrameLayout page = new FrameLayout(this);
        // The container gets R.id.fl_web so the fragment transaction below can find it; it is
        // added to the title view's grandparent, so the layout must keep that nesting.
        page.setId(R.id.fl_web);
        ((ViewGroup) title.getParent().getParent()).addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebFragment fragment = new WebFragment();
        fragment.url = url;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web, fragment).commit();
    }
}
