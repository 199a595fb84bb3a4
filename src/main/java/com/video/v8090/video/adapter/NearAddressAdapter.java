/*
 * BaseAdapter over district names for a selection list; each row is an item_near_address view,
 * whose root getView casts straight to TextView.
 */
package com.video.v8090.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.v8090.R;

import java.util.List;

/**
 * 区县选择对话框里的名称列表。
 */
public class NearAddressAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;

    public NearAddressAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the names carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; either way the text is reset for this
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_near_address, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
