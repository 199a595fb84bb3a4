/*
 * Search start page: a search box, the latest few history words, and hot labels, videos, live
 * rooms and topics loaded once through MineHttp. Every way of picking a word goes through search:
 * typed text, a history row, a topic row or a hot label. search saves the word to history and
 * opens SearchResultActivity with the word as "content". History is stored in AccountUtils and
 * reloaded in onResume, so a word saved by search shows up on return. The hot request fills the
 * views only when the status is "200" and obj is present; a failure leaves them as they were.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.adapter.SearchResultAdapter;
import com.video.v8090.mine.http.MineHttp;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.mine.model.bean.SearchHotBean;
import com.video.v8090.mine.fragment.SearchLiveFrament;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索首页: 输入搜索词 (空的不搜), 搜索历史 (最近几条, 更多的在 MoreSearchActivity), 热门搜索词、
 * 热门视频、热门直播和话题; 搜索打开 SearchResultActivity。
 */
public class SearchActivity extends BaseActivity {
    /** 这里显示的历史条数, 更多的点 "更多" 看 */
    private static final int HISTORY_SHOWN = 4;

    @BindView(R.id.search_content)
    EditText mContentEt;
    @BindView(R.id.search_lv)
    ListView mListView;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.isnull)
    LinearLayout isnull;
    @BindView(R.id.view_serch_history)
    View mViewSearchHostory;
    @BindView(R.id.tv_clear)
    TextView mTvClear;
    @BindView(R.id.search_topic_lv)
    ListView search_topic_lv;
    @BindView(R.id.view_serch_topic)
    LinearLayout view_serch_topic;
    @BindView(R.id.rm_labels)
    LabelsView rm_labels;
    @BindView(R.id.rmsp_recycler)
    RecyclerView rmsp_recycler;
    @BindView(R.id.rmzb_recycler)
    RecyclerView rmzb_recycler;

    /**
     * The part of the history on screen, at most HISTORY_SHOWN entries; historyAdapter reads from
     * it.
     */
    private final List<String> history = new ArrayList<>();
    /**
     * Topic names taken from the hot response; topicAdapter reads from it.
     */
    private final List<String> topics = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private ArrayAdapter<String> topicAdapter;
    private SearchResultAdapter videoAdapter;
    private SearchResultAdapter liveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_search_word, history);
        mListView.setAdapter(historyAdapter);
        topicAdapter = new ArrayAdapter<>(this, R.layout.item_search_word, topics);
        search_topic_lv.setAdapter(topicAdapter);
        // Binder.texts returns three strings per item. For videos these are the description, a
        // line built from the nickname and like count, and an empty third string.
        videoAdapter = new SearchResultAdapter(new SearchResultAdapter.Binder() {
            @Override
            public String[] texts(SearchBean.ObjBean item) {
                return new String[]{item.getDescription(),
                        getString(R.string.str_search_video_desc, item.getNickName(), item.getLikeNum()), ""};
            }

            // Tapping a hot video does nothing.
            @Override
            public void onItemClick(SearchBean.ObjBean item) {
            }
        });
        rmsp_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rmsp_recycler.setAdapter(videoAdapter);
        liveAdapter = new SearchResultAdapter(new SearchResultAdapter.Binder() {
            @Override
            public String[] texts(SearchBean.ObjBean item) {
                // For live rooms the second string combines the nickname and room number, and the
                // third string is the room's photo.
                return new String[]{item.getTitle(),
                        getString(R.string.str_search_live_desc, item.getNickName(), item.getRoomNo()), item.getPhoto()};
            }

            @Override
            public void onItemClick(SearchBean.ObjBean item) {
                // SearchLiveFrament.room turns the item into the room argument that
                // NewLiveLookActivity.start takes.
                NewLiveLookActivity.start(SearchActivity.this, SearchLiveFrament.room(item));
            }
        });
        rmzb_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rmzb_recycler.setAdapter(liveAdapter);
        // Hot content is requested once here, not on every resume.
        loadHot();
    }

    @Override
    protected void initListener() {
        // 空的搜索词只吃掉这次按键, 不搜索
        mContentEt.setOnEditorActionListener((v, actionId, event) -> {
            String word = mContentEt.getText().toString().trim();
            if (word.isEmpty()) return true;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                search(word);
                return true;
            }
            return false;
        });
        // One listener serves both lists because it reads the word through the clicked
        // AdapterView, so each list supplies its own row text.
        AdapterView.OnItemClickListener wordClick = (parent, view, position, id) ->
                search((String) parent.getItemAtPosition(position));
        mListView.setOnItemClickListener(wordClick);
        search_topic_lv.setOnItemClickListener(wordClick);
        // The label's data object is turned into text with String.valueOf before the search.
        rm_labels.setOnLabelClickListener((label, data, position) -> search(String.valueOf(data)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showHistory();
    }

    private void showHistory() {
        List<String> all = AccountUtils.getHistoryList();
        history.clear();
        // Example: with 6 saved words, subList(0, 4) shows the first four and the more link
        // appears; with 3 words all of them show and the link stays hidden.
        history.addAll(all.subList(0, Math.min(HISTORY_SHOWN, all.size())));
        historyAdapter.notifyDataSetChanged();
        // The history section and the isnull view switch on whether anything is saved at all, not
        // on how many rows are shown.
        mViewSearchHostory.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        isnull.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        moreTv.setVisibility(all.size() > HISTORY_SHOWN ? View.VISIBLE : View.GONE);
    }

    private void search(String word) {
        AccountUtils.putHistoryStr(word);
        startActivity(new Intent(this, SearchResultActivity.class).putExtra("content", word));
    }

    private void loadHot() {
        HttpManager.get().subscriber(MineHttp.api().searchHot(MineHttp.body(null, -1)), new SimpleObserver<SearchHotBean>() {
            @Override
            public void onSuccess(SearchHotBean bean) {
                // If the status is not "200" or obj is missing, every hot section stays unchanged.
                if (!"200".equals(bean.getStatus()) || bean.getObj() == null) {
                    return;
                }
                rm_labels.setLabels(bean.getObj().getLabels());
                videoAdapter.setNewData(bean.getObj().getVideos());
                liveAdapter.setNewData(bean.getObj().getLives());
                // Topics are cleared before refilling, so the list holds only this response's
                // names.
                topics.clear();
                for (SearchBean.ObjBean topic : bean.getObj().getTopics()) {
                    topics.add(topic.getName());
                }
                topicAdapter.notifyDataSetChanged();
                // The topic section is hidden when the response has no topics.
                view_serch_topic.setVisibility(topics.isEmpty() ? View.GONE : View.VISIBLE);
            }

            // Failures show nothing, and the hot sections stay as they were.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.more_tv, R.id.tv_clear, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_tv:
                startActivity(new Intent(this, MoreSearchActivity.class));
                break;
            case R.id.tv_clear:
                AccountUtils.clearHistory();
                // Calling showHistory after clearing hides the history section and shows isnull.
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
