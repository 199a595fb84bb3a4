/*
 * Shows search results in one shared row layout whose texts come from a Binder, so a single
 * adapter serves every result kind. The owner supplies the Binder at construction. setNewData
 * replaces the results and addData appends them, and both notify the view. onBindViewHolder asks
 * the Binder for the title, description and image URL, and sends row clicks back to it.
 */
package com.video.v8090.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.bean.SearchBean;
import com.video.v8090.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的一行: 图片、标题、说明; 文字由 Binder 按结果种类给出, 点一行交给 Binder。
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {

    /**
     * texts is called on every bind and must return at least three entries, because indexes 0 to 2
     * are read.
     */
    public interface Binder {
        /** 返回 {标题, 说明, 图片地址} */
        String[] texts(SearchBean.ObjBean item);

        void onItemClick(SearchBean.ObjBean item);
    }

    private final List<SearchBean.ObjBean> list = new ArrayList<>();
    private final Binder binder;

    public SearchResultAdapter(Binder binder) {
        this.binder = binder;
    }

    public void setNewData(List<SearchBean.ObjBean> data) {
        list.clear();
        addData(data);
    }

    /**
     * Null data appends nothing but still triggers a full refresh.
     */
    public void addData(List<SearchBean.ObjBean> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it show only after a
     * notify call.
     */
    public List<SearchBean.ObjBean> getData() {
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SearchBean.ObjBean item = list.get(position);
        String[] texts = binder.texts(item);
        holder.title.setText(texts[0]);
        holder.desc.setText(texts[1]);
        // Index 2 is the image URL, passed to GlideUtil together with the search_placeholder
        // drawable.
        GlideUtil.setImgUrl(holder.itemView.getContext(), texts[2], R.mipmap.search_placeholder, holder.img);
        // The listener captures this bind's item, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binder.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView title;
        final TextView desc;

        Holder(View view) {
            super(view);
            img = view.findViewById(R.id.iv_search_img);
            title = view.findViewById(R.id.tv_search_title);
            desc = view.findViewById(R.id.tv_search_desc);
        }
    }
}
