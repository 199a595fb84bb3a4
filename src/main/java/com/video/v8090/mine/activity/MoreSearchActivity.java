/*
 * Shows the whole saved search history as a tappable list, runs a search from a row or from the
 * search box, and can wipe the history. The list adapter reads straight from the history field, so
 * showHistory refills that list from AccountUtils and then notifies the adapter. onResume calls
 * showHistory, so a word saved by search is already listed when the user comes back from the
 * result page.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部搜索历史 (搜索首页 "更多"): 点一条再搜一次, 可以清空; 上面的搜索框同搜索首页 (空的不搜)。
 */
public class MoreSearchActivity extends BaseActivity {

    @BindView(R.id.search_content)
    EditText mContentEt;
    @BindView(R.id.rv_more)
    ListView mListView;
    @BindView(R.id.tv_clear)
    TextView mClearTv;

    private final List<String> history = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_search;
    }

    @Override
    protected void initView() {
        // The adapter holds on to history itself, so later clear and addAll calls on that list are
        // what the ListView shows after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, R.layout.item_search_word, history);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mContentEt.setOnEditorActionListener((v, actionId, event) -> {
            String word = mContentEt.getText().toString().trim();
            // A blank or all-space word consumes the key event for every editor action, so the
            // search key does nothing and no empty word is saved.
            if (word.isEmpty()) return true;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(MoreSearchActivity.this);
                search(word);
                return true;
            }
            // Any other editor action with text in the box is left to the default handling.
            return false;
        });
        mListView.setOnItemClickListener((parent, view, position, id) -> search(history.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    private void showHistory() {
        history.clear();
        history.addAll(AccountUtils.getHistoryList());
        adapter.notifyDataSetChanged();
        // The clear link is hidden when there is nothing to clear.
        mClearTv.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(String word) {
        // The word is saved before the result page opens, so it is in the list when this page
        // resumes.
        AccountUtils.putHistoryStr(word);
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("content", word));
    }

    @OnClick({R.id.tv_clear, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                AccountUtils.clearHistory();
                showHistory();
                break;
            case R.id.search_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
