/*
 * Pages through a list of image URLs, one center-cropped ImageView per page, sized to fill the
 * container. Each image loads through GoodsAdapter.showImage, so empty URLs show the placeholder.
 * The view itself is the page key: isViewFromObject compares it by identity and destroyItem
 * removes it.
 */
package com.video.v8090.shoping.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 商品图片翻页, 一页一张图。
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> images;

    public ImagePagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Reads the size of the list given to the constructor. After that list changes,
        // notifyDataSetChanged is needed before the pager sees the change.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GoodsAdapter.showImage(context, images.get(position), view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
