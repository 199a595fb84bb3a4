/*
 * Loads one dictionary list from the server and lets the user pick from it, then returns the
 * choice as a result extra. The int extra "flag" indexes three parallel arrays that give the
 * dictionary type, the result key and the title. Values out of range fall back to 1. In
 * single-choice modes a tap returns that item at once. In mode 2, taps toggle items in a selection
 * list that the confirm button returns.
 */
package com.video.v8090.im.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.SysDict;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 从字典里选: flag 1 群类型 (返回 "label"), 2 群标签 (多选, 右上角确定, 返回 "selectList"),
 * 3 群规模 (返回 "scale"), 4 加群方式 (返回 "option")。每项是 SysDict.SysDictBean。
 */
public class SelectLabelActivity extends BaseActivity {
    /**
     * Index 0 is never read, because initView clamps flag to the range 1 to 4. So each array's
     * position equals its flag value.
     */
    private static final String[] DICT = {"", "group_type", "group_label", "group_scale", "group_option"};
    private static final String[] EXTRA = {"", "label", "selectList", "scale", "option"};
    private static final int[] TITLE = {0, R.string.im_select_type, R.string.im_select_label,
            R.string.im_select_scale, R.string.im_select_option};
    private final List<SysDict.SysDictBean> items = new ArrayList<>();
    /**
     * Changed only in mode 2. It is declared as ArrayList so it can go to done() as a Serializable
     * extra. contains and remove compare items with SysDictBean's equals.
     */
    private final ArrayList<SysDict.SysDictBean> selected = new ArrayList<>();
    private int flag;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_list;
    }

    @Override
    protected void initView() {
        // Example: flag 3 loads group_scale, shows the scale title and returns the pick under
        // "scale". Flag 0 or flag 7 becomes 1.
        flag = getIntent().getIntExtra("flag", 1);
        if (flag < 1 || flag > 4) {
            flag = 1;
        }
        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_center)).setText(TITLE[flag]);
        TextView right = findViewById(R.id.tv_right);
        right.setText(R.string.im_ok);
        // The confirm button is shown only in multi-select mode, because the single-choice modes
        // finish on the first tap.
        right.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.im_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_im_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final SysDict.SysDictBean bean = items.get(position);
                TextView text = (TextView) holder.itemView;
                text.setText(bean.getLabel());
                // Selected state and text color are worked out again on every bind, so
                // notifyDataSetChanged after a toggle is enough to refresh the marks.
                text.setSelected(selected.contains(bean));
                text.setTextColor(getResources().getColor(selected.contains(bean) ? R.color.title_bar : R.color.text_dark_gray));
                // A new listener is set on each bind and captures that row's bean, so a recycled
                // view acts on its current item.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(bean);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done(selected);
            }
        });
    }

    /**
     * In mode 2, remove returns false when the bean was not selected, so one call both tests and
     * toggles. A second tap on the same item removes it.
     */
    private void choose(SysDict.SysDictBean bean) {
        if (flag != 2) {
            done(bean);
            return;
        }
        if (!selected.remove(bean)) {
            selected.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets RESULT_OK with the value under EXTRA[flag]. In mode 2 an empty list is returned if
     * nothing was selected.
     */
    private void done(Serializable value) {
        Intent data = new Intent();
        data.putExtra(EXTRA[flag], value);
        setResult(RESULT_OK, data);
        finish();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        // The dictionary type is wrapped by RequestUtil.getRequestData and sent as a JSON body to
        // getDictList.
        map.put("type", DICT[flag]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class).getDictList(body), new SimpleObserver<SysDict>() {
            @Override
            public void onSuccess(SysDict dict) {
                // A status other than "200", or a null list, leaves the current items in place and
                // shows the server's message.
                if (!"200".equals(dict.getStatus()) || dict.getList() == null) {
                    ToastUtils.showShort(dict.getMsg());
                    return;
                }
                items.clear();
                items.addAll(dict.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
