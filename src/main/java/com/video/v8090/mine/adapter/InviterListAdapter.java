/*
 * Renders a ranked list of inviters in a RecyclerView. onCreateViewHolder inflates item_inviter
 * and caches its four views in a Holder, and onBindViewHolder fills those views from the list
 * entry at the given position. The list is stored as passed, not copied, and the adapter never
 * notifies itself, so the caller must notify it after changing the list.
 */
package com.video.v8090.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.bean.InviterListBean;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 邀请榜的一行: 名次、头像、昵称和邀请人数。
 */
public class InviterListAdapter extends RecyclerView.Adapter<InviterListAdapter.Holder> {
    private final Context context;
    private final List<InviterListBean.ObjBean> list;

    public InviterListAdapter(Context context, List<InviterListBean.ObjBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_inviter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InviterListBean.ObjBean item = list.get(position);
        // The rank comes from the position, not from the bean: position 0 shows "1" and position 4
        // shows "5". The caller must therefore pass the list already sorted.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(item.getNickname());
        // The invite count is formatted through str_inviter_num using the same context that
        // inflates the rows.
        holder.num.setText(context.getString(R.string.str_inviter_num, item.getNum()));
        GlideUtil.setImgUrl(context, item.getPhoto(), holder.photo);
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView name;
        final TextView num;
        final ImageView photo;

        Holder(View view) {
            super(view);
            rank = view.findViewById(R.id.tv_inviter_rank);
            name = view.findViewById(R.id.tv_inviter_name);
            num = view.findViewById(R.id.tv_inviter_num);
            photo = view.findViewById(R.id.iv_inviter_photo);
        }
    }
}
