/*
 * Binds GoodsBean items into item_mall_goods cells, choosing regular or flash price and sales per
 * item, or showing an entry from counts when that list is set. It keeps the caller's list by
 * reference, so callers change that list and then call notifyDataSetChanged. Taps are handed to
 * the listener set with setOnGoodsClickListener. Other screens also use the static showImage
 * helper.
 */
package com.video.v8090.shoping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.shoping.mode.GoodsBean;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 商品列表: 图、名称、价格 (抢购列表显示抢购价), 以及销量或件数 (counts 不为空时)。
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {

    public interface OnGoodsClickListener {
        void onGoodsClick(GoodsBean goods);
    }

    private final Context context;
    private final List<GoodsBean> list;
    /**
     * When true, an item with a non-empty flash price shows its flash price and flash sales. Items
     * without a flash price fall back to the regular fields.
     */
    private final boolean flash;
    /**
     * Optional. When set, it replaces the sales text for every row and is read by position, so it
     * needs at least as many entries as list.
     */
    private List<Integer> counts;
    private OnGoodsClickListener listener;

    public GoodsAdapter(Context context, List<GoodsBean> list, boolean flash) {
        this.context = context;
        this.list = list;
        this.flash = flash;
    }

    public void setCounts(List<Integer> counts) {
        this.counts = counts;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mall_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GoodsBean goods = list.get(position);
        showImage(context, goods.getImg(), holder.img);
        holder.name.setText(goods.getName());
        // With flash true and a flash price of "9.9", the cell shows 9.9 and the flash sales. With
        // flash true and an empty flash price, or with flash false, it shows the regular price and
        // sales.
        boolean onFlash = flash && !TextUtils.isEmpty(goods.getFlashPrice());
        holder.price.setText(context.getString(R.string.str_mall_price, onFlash ? goods.getFlashPrice() : goods.getPrice()));
        holder.sales.setText(counts != null ? context.getString(R.string.str_mall_count, counts.get(position))
                : context.getString(R.string.str_mall_sales, onFlash ? goods.getFlashSales() : goods.getSales()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // gets clicks. With none set, taps do nothing.
                if (listener != null) {
                    listener.onGoodsClick(goods);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** 没有图片地址时显示占位图。 */
    public static void showImage(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.mipmap.mall_goods_placeholder);
        } else {
            // The same placeholder as the empty case is passed to GlideUtil along with the url.
            GlideUtil.setImgUrl(context, url, R.mipmap.mall_goods_placeholder, view);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView price;
        final TextView sales;

        Holder(View itemView) {
            super(itemView);
            // Views are found once per holder, so binding does not search the item tree each time.
            img = itemView.findViewById(R.id.iv_goods_img);
            name = itemView.findViewById(R.id.tv_goods_name);
            price = itemView.findViewById(R.id.tv_goods_price);
            sales = itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
