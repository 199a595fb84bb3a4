/*
 * Adapts the banner library's loader hook to Glide by passing each path object unchanged into
 * Glide, bound to the given context.
 */
package com.video.v8090.live.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载: 地址或本地资源 id 交给 Glide。
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
