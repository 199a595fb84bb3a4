/*
 * Shows local image paths as cells, each with a delete mark, plus one trailing add cell when there
 * is room. Deleting removes the entry from the caller's list itself, so the caller sees the change
 * without a callback. Photos are added outside the adapter through onAdd, and after that the
 * caller has to notify the adapter.
 */
package com.video.v8090.shops.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.video.v8090.R;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 一排图片 (本机图片的地址), 每张右上角可删; 没到 max 张时最后一格是"添加", 点它调 onAdd。
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    private final List<String> photos;
    private final int max;
    private final View.OnClickListener onAdd;

    public PhotoAdapter(List<String> photos, int max, View.OnClickListener onAdd) {
        this.photos = photos;
        this.max = max;
        this.onAdd = onAdd;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The add cell sits at index photos.size(), one past the last photo. With 2 photos and max
        // 3, positions 0 and 1 are photos and position 2 is the add cell.
        boolean add = position == photos.size();
        holder.close.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.photo.setImageResource(R.drawable.shop_add);
            // The close view is hidden here, so a listener left on it from an earlier bind cannot
            // be tapped.
            holder.photo.setOnClickListener(onAdd);
            return;
        }
        GlideUtil.setImgUrl(holder.photo.getContext(), photos.get(position), R.drawable.shop_photo, holder.photo);
        // Clears a listener that a recycled add cell may have left on the image, so tapping a
        // photo does nothing.
        holder.photo.setOnClickListener(null);
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, because earlier
                // deletions shift the indexes. NO_POSITION means the holder is on its way out.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                photos.remove(pos);
                // A full refresh also brings the add cell back when the count drops below max.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds the add cell only when the list is under max and onAdd is not null, so a null onAdd
        // turns adding off. With max 3: 2 photos give 3 items, and 3 photos give 3 items.
        return photos.size() < max && onAdd != null ? photos.size() + 1 : photos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView close;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_photo);
            close = view.findViewById(R.id.iv_photo_close);
        }
    }
}
