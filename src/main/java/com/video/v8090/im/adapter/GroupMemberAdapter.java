/*
 * Binds group members into rows with an avatar, a name, a role label and two action buttons. Taps
 * on the row, the add-friend button and the manage button go to one optional listener. The role
 * given to the constructor is the viewer's own role and decides whether the manage button can
 * appear; each member's own role only picks the label. The viewer's own row shows neither action
 * button.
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
import com.video.v8090.im.mode.GroupMember;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 群成员的行: 头像、昵称、身份 (群主/管理员), "加好友"; 群主和管理员 (role 300/400) 还有"管理"。
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.Holder> {
    private final Context mContext;
    private final List<GroupMember> mDatas;
    /**
     * The viewer's role in this group, on the same scale as GroupMember: 400 owner, 300 admin,
     * lower for ordinary members.
     */
    private final int role;
    private OnItemClickListener onItemClickListener;

    public GroupMemberAdapter(Context context, List<GroupMember> datas, int role) {
        mContext = context;
        mDatas = datas;
        this.role = role;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GroupMember member = mDatas.get(position);
        GlideUtil.setImgUrl(mContext, member.getHeadimg(), R.mipmap.head_icon, holder.head);
        holder.name.setText(member.getName());
        // Member role 400 gives the owner label, 300 the admin label, and any other value an empty
        // label.
        holder.role.setText(member.getRole() == 400 ? mContext.getString(R.string.im_role_owner)
                : member.getRole() == 300 ? mContext.getString(R.string.im_role_admin) : "");
        // Compares the logged-in account's id with this member's id. equals is called on the
        // account id, so that value must not be null.
        boolean self = AccountUtils.getUerId().equals(member.getUserId());
        // Visibility is set both ways on every bind because a recycled holder keeps whatever state
        // the row it showed before had.
        holder.care.setVisibility(self ? View.GONE : View.VISIBLE);
        // Manage appears only on other members' rows and only when the viewer's role is at least
        // 300. For example, an admin (300) sees it on another member's row, while an ordinary
        // member (200) never does.
        holder.more.setVisibility(!self && role >= 300 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, member);
                }
            }
        });
        holder.care.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCareClick(v, member);
                }
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMoreClick(v, member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView role;
        final TextView care;
        final TextView more;

        Holder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_member_head);
            name = itemView.findViewById(R.id.tv_member_name);
            role = itemView.findViewById(R.id.tv_member_role);
            care = itemView.findViewById(R.id.tv_member_care);
            more = itemView.findViewById(R.id.tv_member_more);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, GroupMember member);

        void onCareClick(View view, GroupMember member);

        void onMoreClick(View view, GroupMember member);
    }
}
