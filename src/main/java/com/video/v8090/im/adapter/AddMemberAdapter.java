/*
 * Shows a list of group members followed by one extra add cell, and forwards taps through an
 * optional listener. The item count is always one more than the data size, and the position equal
 * to the size is the add cell. Member cells load the photo through GlideUtil with a default head
 * icon and show the nickname.
 */
package com.video.v8090.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.im.mode.GroupMemberVosBean;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 群详情的成员格子: 每个成员的头像和昵称, 最后一格是"添加成员"。
 */
public class AddMemberAdapter extends RecyclerView.Adapter<AddMemberAdapter.Holder> {
    private final Context mContext;
    /**
     * Held by reference. setData swaps the reference and refreshes every cell. The list must be
     * non-null, because getItemCount calls size().
     */
    private List<GroupMemberVosBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public AddMemberAdapter(Context context, List<GroupMemberVosBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setData(List<GroupMemberVosBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_add_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // Example: with 3 members, positions 0 to 2 are members and position 3 is the add cell.
        final boolean add = position == mDatas.size();
        if (add) {
            holder.head.setImageResource(R.drawable.ic_im_add);
            holder.name.setText(R.string.im_add);
        } else {
            GroupMemberVosBean bean = mDatas.get(position);
            GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.head_icon, holder.head);
            holder.name.setText(bean.getNickName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks.
                // With no listener set, taps do nothing.
                if (onItemClickListener == null) {
                    return;
                }
                if (add) {
                    // onAddClick receives the add cell's position, which equals the member count.
                    onItemClickListener.onAddClick(v, position);
                } else {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_add_head);
            name = itemView.findViewById(R.id.tv_add_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onAddClick(View view, int position);
    }
}
