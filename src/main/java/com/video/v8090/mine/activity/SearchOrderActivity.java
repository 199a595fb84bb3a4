/*
 * Searches orders by a word: initView connects an OrderAdapter to the list and hands it, the
 * refresh layout and the empty view to an OrderLoader. If the intent's "content" extra has
 * non-blank text, initView then runs a first search. After that, each IME search action with
 * non-blank text runs loader.load again with the new word. Both paths share the loader field, so
 * initView must run before any search action.
 */
package com.video.v8090.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.adapter.OrderAdapter;
import com.video.v8090.mine.http.OrderLoader;
import com.video.v8090.util.KeyboardUtils;

/**
 * 搜索订单: 订单号或商品名里有搜索词的订单 (打开时的词是 "content"), 可以换词再搜 (空的不搜),
 * 下拉刷新、上拉加载更多; 返回和取消都关闭页面。
 */
public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    private OrderLoader loader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        OrderAdapter adapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loader = new OrderLoader(adapter, refreshLayout, layoutEmpty);
        String word = getIntent().getStringExtra("content");
        mEditSearch.setText(word);
        // A null or blank extra leaves the box as given and loads nothing; "  abc " is searched as
        // "abc".
        if (word != null && !word.trim().isEmpty()) {
            loader.load("", word.trim(), 1);
        }
    }

    @Override
    protected void initListener() {
        iv_left.setOnClickListener(v -> finish());
        tv_cancle.setOnClickListener(v -> finish());
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {
            String word = mEditSearch.getText().toString().trim();
            // Blank text consumes every editor action, so nothing is searched. A non-search action
            // with text returns false and falls through to default handling.
            if (word.isEmpty()) return true;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(SearchOrderActivity.this);
                loader.load("", word, 1);
                return true;
            }
            return false;
        });
    }
}
