/*
 * Shows a list of Unfriend.ListBean entries in a RecyclerView, one inflated item_unfriend_list row
 * per entry, and reports taps to a single OnItemClickListener. onBindViewHolder fills the avatar,
 * nickname, user number and sex icon through GlideUtil. It then attaches new listeners that pass
 * the row position for a tap on the row and the bound entry for a tap on tv_add. The list is kept
 * by reference, so a caller that changes it must notify the adapter itself.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.video.v8090.R;
import com.video.v8090.im.mode.Unfriend;
import com.video.v8090.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UnFriendListAdapter extends RecyclerView.Adapter<UnFriendListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<Unfriend.ListBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public UnFriendListAdapter(Context mContext, List<Unfriend.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_unfriend_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The position tag is what onClick reads back, so every bound row must carry it.
        holder.itemView.setTag(position);
        // position must be within mDatas, which getItemCount guarantees while the list is
        // unchanged between notify calls.
        final Unfriend.ListBean friend=mDatas.get(position);
        // R.mipmap.head_icon is the fallback GlideUtil receives for the avatar when the photo URL
        // cannot supply one.
        GlideUtil.setImgUrl(mContext,friend.getPhoto(),R.mipmap.head_icon,holder.iv_head);
        holder.tv_name.setText(friend.getNickName());
        holder.tv_no.setText("火趣号: "+friend.getUserNo());
        // Only sex values 0 and 1 set an icon. Any other value clears iv_sex.
        switch (friend.getSex()){
            case 0:
                GlideUtil.setLocalImgUrl(mContext,R.mipmap.woman_r,holder.iv_sex);
                break;
            case 1:
                GlideUtil.setLocalImgUrl(mContext,R.mipmap.man_b,holder.iv_sex);
                break;
            default:
                holder.iv_sex.setImageDrawable(null);
                break;
        }
        // Holders are recycled, so new listeners are set on every bind to replace those of the
        // row's previous entry; the position captured is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still receives taps,
                // and a null listener makes taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,position);
                }
            }
        });
        // Captures the bound entry itself, so onAddClick gets the data object rather than an
        // index.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onAddClick(view,friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed from the Integer set in onBindViewHolder; a view without that tag
        // would throw NullPointerException here.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        View itemView;
        @BindView(R.id.iv_head)
        CircleImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.iv_sex)
        ImageView iv_sex;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView=itemView;
            //将View和ViewHolder绑定到一起
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 项的点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured at bind time.
         */
        void onItemClick(View view, int position);
        /**
         * Receives the same ListBean instance that was bound to the row whose tv_add was tapped.
         */
        void onAddClick(View view, Unfriend.ListBean friend);
    }
}
