/*
 * Binds an index-sorted friend list into rows of avatar and name. An index-letter header appears
 * above the first friend of each letter group, and taps and long presses go to one optional
 * listener. The header logic needs the caller to keep the list sorted so that equal indexes sit
 * next to each other, as FriendList's ordering does.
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
import com.video.v8090.im.mode.FriendList;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 好友列表的行 (列表已按索引字母排好): 每个字母的第一行上面显示这个字母, 然后头像和昵称。
 */
public class MyFriendListAdapter extends RecyclerView.Adapter<MyFriendListAdapter.Holder> {
    private final Context mContext;
    private final List<FriendList> mDatas;
    private OnItemClickListener onItemClickListener;

    public MyFriendListAdapter(Context context, List<FriendList> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_my_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final FriendList friend = mDatas.get(position);
        // A row starts a group when it is the first row or its index differs from the previous
        // row's index. For example, indexes A, A, B show headers only at positions 0 and 2. Every
        // friend's index must be non-null because equals is called on it.
        boolean first = position == 0 || !friend.getIndex().equals(mDatas.get(position - 1).getIndex());
        // Set on every bind, since a recycled holder may still be showing a header from another
        // row.
        holder.index.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.index.setText(friend.getIndex());
        GlideUtil.setImgUrl(mContext, friend.getAvator(), R.mipmap.head_icon, holder.head);
        holder.name.setText(friend.getName());
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, friend);
                }
            }
        });
        holder.row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, friend);
                }
                // Returning true consumes the long press so a plain click does not also fire, even
                // when no listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView index;
        final View row;
        final ImageView head;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_friend_index);
            row = itemView.findViewById(R.id.ll_friend);
            head = itemView.findViewById(R.id.iv_friend_head);
            name = itemView.findViewById(R.id.tv_friend_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FriendList friend);

        void onItemLongClick(View view, FriendList friend);
    }
}
