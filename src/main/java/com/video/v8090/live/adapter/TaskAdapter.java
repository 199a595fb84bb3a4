/*
 * Feeds the sign-in day grid: each entry becomes one plain TextView built in code, with no layout
 * file. The label combines the day number, which comes from the position and not from the data,
 * with the day's score. The colours mark whether that day counts as signed.
 */
package com.video.v8090.live.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.Qian;

import java.util.List;

/**
 * 签到周期的格子: 每天一格, 写着第几天和这天的分, 已签到的一格是红底白字。
 */
public class TaskAdapter extends BaseAdapter {
    private final List<Qian.ObjBean.ListSeDayBean> list;
    private final Context context;

    public TaskAdapter(List<Qian.ObjBean.ListSeDayBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Qian.ObjBean.ListSeDayBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView is reused only when it is a TextView. Every property is set again below,
        // so a recycled cell keeps nothing from the day it showed before.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Qian.ObjBean.ListSeDayBean day = getItem(position);
        view.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so the vertical padding does not scale with screen density.
        view.setPadding(0, 12, 0, 12);
        // Position 2 with score "5" gives the day-3 string, a newline, then "+5". A null score
        // leaves just "+".
        view.setText(context.getString(R.string.str_task_day, position + 1) + "\n+" + (day.getScore() == null ? "" : day.getScore()));
        // Only the exact string "1" counts as signed; null or any other value draws the unsigned
        // look.
        boolean signed = "1".equals(day.getIsSingUpDay());
        view.setBackgroundColor(context.getResources().getColor(signed ? R.color.title_bar : R.color.mine_content_line));
        // ARGB constants: opaque white on signed cells and opaque dark grey on the rest.
        view.setTextColor(signed ? 0xFFFFFFFF : 0xFF333333);
        return view;
    }
}
