/*
 * Shows a list of image Uris as fixed-size square thumbnails; it keeps the caller's list, so the
 * caller adds items and calls notify to refresh.
 */
package com.video.v8090.help.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 一排已添加的图片 (认证的其他资质、人员信息的图片)。
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Uri> mImages;

    public PictureAdapter(List<Uri> images) {
        mImages = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // 80dp converted to pixels, for example 80 × 3.0 density = 240px; the 6px margins below
        // are not scaled.
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(6, 6, 6, 6);
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the ImageView
        // itself is the whole row.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(mImages.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
