/*
 * Shows each PersonObj of a shared list as one TextView row holding nickname and content, coloured
 * by type and msgType. The list is held by reference, so its owner changes it and then notifies
 * the adapter.
 */
package com.video.v8090.newlive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.v8090.newlive.module.PersonObj;

import java.util.ArrayList;

/**
 * 直播间消息列表: 一行 "昵称: 内容"; 系统提示 (type "100") 只有内容, 系统类消息 (msgType "0") 用另一种颜色。
 */
public class LiveMsgNewAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PersonObj> list;

    public LiveMsgNewAdapter(Context context, ArrayList<PersonObj> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PersonObj getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; the padding is in raw pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(8, 4, 8, 4);
        PersonObj obj = list.get(position);
        String content = obj.content == null ? "" : obj.content;
        // Null content becomes empty, and an empty nickname shows the content alone. A nickname
        // "A" with null content shows "A: ".
        view.setText(TextUtils.isEmpty(obj.nickName) ? content : obj.nickName + ": " + content);
        // type "100" is checked first, so it wins even when msgType is "0"; every other row is
        // white.
        if ("100".equals(obj.type)) {
            view.setTextColor(Color.parseColor("#FF80CBC4"));
        } else if ("0".equals(obj.msgType)) {
            view.setTextColor(Color.parseColor("#FFFFE082"));
        } else {
            view.setTextColor(Color.WHITE);
        }
        return view;
    }
}
