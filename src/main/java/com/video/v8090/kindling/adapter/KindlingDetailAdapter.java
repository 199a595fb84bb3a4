/*
 * Binds a list of released-fire records into item_kindling_record rows, one row each showing the
 * scroll name and code, the creation time and a formatted release amount. The caller's list is
 * used directly and not copied.
 */
package com.video.v8090.kindling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.kindling.bean.ReleaseTaskInfo;

import java.util.List;

/**
 * 某天释放的火种: 卷轴名称和编号、释放时间、释放数量。
 */
public class KindlingDetailAdapter extends RecyclerView.Adapter<KindlingDetailAdapter.Holder> {
    private final Context mContext;
    /**
     * The caller's list itself, so any change to it needs a notify call before the view reflects
     * it.
     */
    private final List<ReleaseTaskInfo.ObjBean> mList;

    public KindlingDetailAdapter(Context context, List<ReleaseTaskInfo.ObjBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_kindling_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReleaseTaskInfo.ObjBean bean = mList.get(position);
        // Name and code are joined by two spaces, and a null part prints as the text "null".
        holder.name.setText(bean.getScrollName() + "  " + bean.getScrollCode());
        holder.time.setText(bean.getCreateTime());
        // The fire value fills the str_kda_release format argument, so the string resource decides
        // the wording around it.
        holder.fire.setText(mContext.getString(R.string.str_kda_release, bean.getFire()));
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
