/*
 * Loads images into ImageViews through Glide, and each request is tied to the given context. The
 * variants differ only in their options: a plain load, a placeholder that is also the error image,
 * a circle crop with the default head icon, a local resource id, and a circle crop with the
 * caller's placeholder.
 */
package com.video.v8090.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.v8090.R;

public class GlideUtil {

    public static void setImgUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void setImgUrl(Context context, String url, int placeholder, ImageView view) {
        // The same resource shows while loading and on failure, so a null or broken URL leaves the
        // placeholder in place.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    /** 用户头像, 圆形, 没有时显示默认头像 */
    public static void setUserImgUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon))
                .into(view);
    }

    public static void setLocalImgUrl(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /**
     * Applies the same full circle crop as setUserImgUrl, but with the caller's placeholder.
     */
    public static void setRoundImg(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
