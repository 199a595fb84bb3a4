/*
 * Binds scroll entries into item_kindling_scroll rows in one of two fixed modes chosen at
 * construction. In catalogue mode a row shows the name with price, days and daily fire, and only
 * its exchange button is clickable. In the other mode a row shows the name with code and release
 * progress, and the whole row is clickable. Every click passes the row's bean to OnScrollClick.
 */
package com.video.v8090.kindling.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.kindling.bean.ScrollInfo;

import java.util.List;

/**
 * 卷轴列表 (火种计划的四页): 可兑换的卷轴带兑换按钮, 自己的卷轴显示释放进度; 点击交给 OnScrollClick。
 */
public class ScrollAdapter extends RecyclerView.Adapter<ScrollAdapter.Holder> {

    public interface OnScrollClick {
        void onScrollClick(ScrollInfo.ObjBean bean);
    }

    private final Context mContext;
    private final List<ScrollInfo.ObjBean> mList;
    /** true: 可兑换的卷轴 (点兑换按钮); false: 自己的卷轴 (点整行) */
    private final boolean mCatalogue;
    /**
     * Called on every click without a null check, so it must not be null.
     */
    private final OnScrollClick mClick;

    public ScrollAdapter(Context context, List<ScrollInfo.ObjBean> list, boolean catalogue, OnScrollClick click) {
        mContext = context;
        mList = list;
        mCatalogue = catalogue;
        mClick = click;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_kindling_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final so the click listener can capture it. The listener keeps the bean bound at this
        // moment, not one found by position at click time.
        final ScrollInfo.ObjBean bean = mList.get(position);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onScrollClick(bean);
            }
        };
        // The exchange button is hidden outside catalogue mode, so a gone button cannot be tapped.
        holder.exchange.setVisibility(mCatalogue ? View.VISIBLE : View.GONE);
        if (mCatalogue) {
            holder.name.setText(bean.getName());
            // The arguments fill str_kpa_scroll_price in the order price, days, daily fire.
            holder.info.setText(mContext.getString(R.string.str_kpa_scroll_price, bean.getPrice(), bean.getDays(), bean.getDailyFire()));
            holder.exchange.setOnClickListener(click);
            // Removes any row listener on the holder so that only the exchange button reacts in
            // this mode.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.name.setText(bean.getName() + "  " + bean.getScrollCode());
            // The arguments fill str_kpa_scroll_progress in the order released days, total days,
            // daily fire, start day.
            holder.info.setText(mContext.getString(R.string.str_kpa_scroll_progress, bean.getReleasedDays(), bean.getDays(), bean.getDailyFire(), bean.getStartDay()));
            // A new listener is set on each bind, so a recycled row always reports the bean it is
            // showing now.
            holder.itemView.setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, info, exchange;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_scroll_name);
            info = itemView.findViewById(R.id.tv_scroll_info);
            exchange = itemView.findViewById(R.id.tv_scroll_exchange);
        }
    }
}
