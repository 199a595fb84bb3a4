/*
 * RecyclerView adapter that binds nearby-video beans into item_near_video rows and forwards row
 * taps to an optional OnItemClickListener. The list is held by reference and replaced wholesale by
 * setData, which rebinds every row.
 */
package com.video.v8090.video.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.listener.OnItemClickListener;
import com.video.v8090.video.bean.HotVideo;

import java.util.List;

/**
 * 附近视频两列网格: 封面位、描述、作者、点赞数; 点击交给 OnItemClickListener。
 */
public class NearAdapter extends RecyclerView.Adapter<NearAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; may be null, which getItemCount treats as empty.
     */
    private List<HotVideo.DataBean> list;
    private OnItemClickListener listener;

    public NearAdapter(Context context, List<HotVideo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * May be set at any time; taps before it is set are dropped, since the check happens at click
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HotVideo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_near_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HotVideo.DataBean bean = list.get(position);
        holder.desc.setText(bean.getDescription());
        holder.name.setText(bean.getNickName());
        // likeNum is a String, so the text overload is used; the selected state mirrors the liked
        // flag.
        holder.like.setText(bean.getLikeNum());
        holder.like.setSelected(bean.isLike());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after inserts or removals; it can be NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView desc;
        final TextView name;
        final TextView like;

        ViewHolder(View view) {
            super(view);
            desc = view.findViewById(R.id.tv_near_desc);
            name = view.findViewById(R.id.tv_near_name);
            like = view.findViewById(R.id.tv_near_like);
        }
    }
}
