/*
 * Searches live rooms and shows them in a grid. initView loads once, and both the keyboard search
 * action and pull-to-refresh reload using the trimmed text of et_search. Each reply replaces rooms
 * in place, refreshes the adapter and toggles the empty hint. RoomAdapter draws each room as a
 * TextView built in code, reusing convertView when it is one.
 */
package com.video.v8090.live.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.newlive.activity.NewLiveLookActivity;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.KeyboardUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 搜索直播间: 按主播昵称或房间号搜正在直播的房间 (空的时候是全部), 下拉刷新; 点一个进入直播间。
 */
public class SearchLiveActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout)
    LinearLayout layout; //没有结果时的提示

    /**
     * Read directly by the inner adapter and the click handler, and replaced in place on each load
     * so the adapter sees the new contents.
     */
    private final List<LiveRoom.ObjBean> rooms = new ArrayList<>();
    private RoomAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    protected void initView() {
        // Must be set before searchRooms, because its callback calls notifyDataSetChanged on it.
        adapter = new RoomAdapter();
        gridView.setAdapter(adapter);
        // Runs with whatever the field holds at creation; an empty field is sent as an empty
        // keyword.
        searchRooms();
    }

    @Override
    protected void initListener() {
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                searchRooms();
                return true;
            }
            return false;
        });
        refreshLayout.setOnRefreshListener(refresh -> searchRooms());
    }

    private void searchRooms() {
        Map<String, Object> map = new HashMap<>();
        // Trimmed, so a keyword made only of spaces is sent as an empty string.
        map.put("keyword", search.getText().toString().trim());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        // Uses Constant.baseUrl, not the baseUrlF host used by the kindling and recharge calls.
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(LiveApiService.class).searchLiveRoom(body),
                new SimpleObserver<LiveRoom>() {
                    @Override
                    public void onSuccess(LiveRoom result) {
                        // Called for every reply, whichever of the three triggers started the
                        // load.
                        refreshLayout.finishRefresh();
                        // Cleared before the status check, so a null or non-200 reply empties the
                        // grid and shows the hint instead of keeping the old rooms.
                        rooms.clear();
                        if (result != null && "200".equals(result.getStatus()) && result.getObj() != null) {
                            rooms.addAll(result.getObj());
                        }
                        adapter.notifyDataSetChanged();
                        layout.setVisibility(rooms.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the old rooms stay on screen and the refresh is marked as
                        // unsuccessful.
                        refreshLayout.finishRefresh(false);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Looks up the position in the same rooms list the grid draws from, so it must be within
     * rooms.size().
     */
    public void onItemClick(int position) {
        NewLiveLookActivity.start(this, rooms.get(position));
    }

    public void onViewClicked() {
        finish();
    }

    /** 一格: 主播昵称和房间号 */
    private class RoomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rooms.size();
        }

        @Override
        public LiveRoom.ObjBean getItem(int position) {
            return rooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is a TextView, otherwise builds a new one. All
            // styling is applied again each time.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(SearchLiveActivity.this);
            view.setGravity(Gravity.CENTER);
            // 120 dp converted to pixels, so a density of 3.0 gives 360 px.
            view.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
            view.setBackgroundColor(Color.parseColor("#FF37474F"));
            view.setTextColor(Color.WHITE);
            LiveRoom.ObjBean room = rooms.get(position);
            // Shows two lines: the nickname, then "ID: " followed by the room number.
            view.setText(room.getNickName() + "\nID: " + room.getRoomNo());
            return view;
        }
    }
}
