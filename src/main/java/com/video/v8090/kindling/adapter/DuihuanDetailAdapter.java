/*
 * Binds a list of fire records into item_kindling_record rows, one row each showing the record
 * type label, the creation time and the fire amount. The adapter reads the list it was given and
 * does not copy it.
 */
package com.video.v8090.kindling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.kindling.bean.DuihuanDetailInfo;

import java.util.List;

/**
 * 一个卷轴的火种明细: 兑换 (扣除) 或释放 (增加), 时间和数量。
 */
public class DuihuanDetailAdapter extends RecyclerView.Adapter<DuihuanDetailAdapter.Holder> {
    private final Context mContext;
    /**
     * The same list the caller passed in, so the caller has to call a notify method after changing
     * it.
     */
    private final List<DuihuanDetailInfo.ObjBean> mList;

    public DuihuanDetailAdapter(Context context, List<DuihuanDetailInfo.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_kindling_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DuihuanDetailInfo.ObjBean bean = mList.get(position);
        // A type of exactly "0" shows the exchange label, and every other value, including null,
        // shows release.
        holder.name.setText("0".equals(bean.getType()) ? R.string.str_dda_exchange : R.string.str_dda_release);
        holder.time.setText(bean.getCreateTime());
        // The fire value goes in as it is, with no sign or unit added for either type.
        holder.fire.setText(bean.getFire());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, fire;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_record_name);
            time = itemView.findViewById(R.id.tv_record_time);
            fire = itemView.findViewById(R.id.tv_record_fire);
        }
    }
}
