/*
 * Binds a list of group beans, owned by the caller, into rows with an avatar, a name, an info line
 * and a join label. Taps on a row or on its join button go to one optional listener. The adapter
 * keeps a reference to the caller's list, not a copy. The caller changes that list and then
 * notifies, and each bind reads the current item by position.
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
import com.video.v8090.im.mode.GroupList;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 群列表的行: 群头像、群名、群号和人数 (收费群带火豆数), 加入按钮 (已加入的群显示"已加入")。
 * 持有调用者的列表, 调用者改了列表再通知。
 */
public class ChatGroupAdapter extends RecyclerView.Adapter<ChatGroupAdapter.Holder> {
    private final Context mContext;
    private final List<GroupList.ListBean> mDatas;
    /**
     * Optional; while it is null, taps on rows and join buttons do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ChatGroupAdapter(Context context, List<GroupList.ListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GroupList.ListBean bean = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, bean.getPhoto(), R.mipmap.head_icon, holder.photo);
        holder.name.setText(bean.getName());
        // 群号和人数来自服务器; 只从 IM 读到的群 (我的群) 没有这两项
        String info = bean.getGroupNo() == null ? "" : mContext.getString(R.string.im_group_no, bean.getGroupNo())
                + "  " + mContext.getString(R.string.im_members_count, bean.getMemberNum());
        // Only isCharge 1 appends chargePeas and its unit after two spaces, even when the info
        // part above is empty.
        if (bean.getIsCharge() == 1) {
            info += "  " + bean.getChargePeas() + mContext.getString(R.string.str_gda_huo_dou);
        }
        holder.info.setText(info);
        // isInGroup 1 shows the joined label; any other value, including 2, shows the join label.
        holder.join.setText(bean.getIsInGroup() == 1 ? R.string.im_joined : R.string.im_join);
        // The listener receives the position as it was at this bind, not a position looked up
        // again at tap time.
        final int index = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index);
                }
            }
        });
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The join tap passes the bean itself rather than a position.
                    onItemClickListener.onJoinClick(v, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView info;
        final TextView join;

        Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_group_photo);
            name = itemView.findViewById(R.id.tv_group_title);
            info = itemView.findViewById(R.id.tv_group_info);
            join = itemView.findViewById(R.id.tv_join);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onJoinClick(View view, GroupList.ListBean item);
    }
}
