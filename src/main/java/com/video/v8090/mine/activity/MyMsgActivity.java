/*
 * Loads the system message list once, when the view is created, and shows each message's content
 * as a plain text row. Tapping a row opens SystemInfoActivity with the matching message object.
 * The request body is the JSON form of the map RequestUtil builds, posted through
 * MineServiceApi.getSystemMsg.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.SystemMsg;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的消息: 后台的系统消息列表, 点一条打开 SystemInfoActivity。
 */
public class MyMsgActivity extends BaseTitleActivity {

    @Override
    protected int getTitleId() {
        return R.string.title_my_msg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void initView() {
        super.initView();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(-1)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .getSystemMsg(body), new SimpleObserver<SystemMsg>() {
            @Override
            public void onSuccess(final SystemMsg msg) {
                // A response without a list leaves the screen unchanged and shows the user
                // nothing.
                if (msg.getList() == null) {
                    return;
                }
                // Contents are added in list order, so row position N maps to msg.getList().get(N)
                // in the click handler.
                List<String> contents = new ArrayList<>();
                for (SystemMsg.ListBean bean : msg.getList()) {
                    contents.add(bean.getContent());
                }
                ListView list = findViewById(R.id.lv_msg);
                list.setAdapter(new ArrayAdapter<>(MyMsgActivity.this, android.R.layout.simple_list_item_1, contents));
                list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(MyMsgActivity.this, SystemInfoActivity.class)
                        .putExtra(SystemInfoActivity.SYSTEM_MSG, msg.getList().get(position))));
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast is shown, and the list stays empty.
                ToastUtils.showShort(msg);
            }
        });
    }
}
