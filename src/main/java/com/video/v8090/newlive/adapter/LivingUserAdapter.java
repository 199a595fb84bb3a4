/*
 * Binds a list of viewer beans to round avatars built in code at 32dp, loading each photo through
 * GlideUtil and setting the nickname as the content description. Clicks go to a listener that can
 * be set at any time and report the holder's current adapter position.
 */
package com.video.v8090.newlive.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.video.v8090.R;
import com.video.v8090.listener.OnItemClickListener;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 直播间顶部的观众头像, 点一个交给 OnItemClickListener。
 */
public class LivingUserAdapter extends RecyclerView.Adapter<LivingUserAdapter.Holder> {
    private final List<Livelist.ObjBeans.ObjBean> list;
    private final Context context;
    /**
     * Optional; it is read at click time, so setting it after binding still works, and while it is
     * null clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public LivingUserAdapter(List<Livelist.ObjBeans.ObjBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CircleImageView head = new CircleImageView(context);
        // 32dp converted to pixels, for example 96 px at density 3.0; the side margins of 4 are
        // raw pixels.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(4, 0, 4, 0);
        head.setLayoutParams(params);
        return new Holder(head);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        Livelist.ObjBeans.ObjBean bean = list.get(position);
        holder.head.setContentDescription(bean.getNickname());
        GlideUtil.setImgUrl(context, bean.photo, R.mipmap.live_img, holder.head);
        holder.head.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read when the avatar is clicked, not when it is bound, so
                // the index follows later inserts and moves. It is RecyclerView.NO_POSITION (-1)
                // if the item was removed before the layout updated.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CircleImageView head;

        Holder(CircleImageView head) {
            super(head);
            this.head = head;
        }
    }
}
