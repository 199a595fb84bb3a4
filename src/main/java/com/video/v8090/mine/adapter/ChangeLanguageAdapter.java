/*
 * Binds a list of language entries to rows showing the name and a check mark for the selected one.
 * Row taps go to an optional OnViewClickListener with the tapped position.
 */
package com.video.v8090.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.ChangeLanguageBean;

import java.util.ArrayList;

/**
 * 语言列表: 名称和选中标记, 点一行交给 OnViewClickListener。
 */
public class ChangeLanguageAdapter extends RecyclerView.Adapter<ChangeLanguageAdapter.Holder> {
    private final Context mContext;
    /**
     * The caller's list is kept by reference, so changes to it show once the adapter is notified.
     */
    private final ArrayList<ChangeLanguageBean> mList;
    private OnViewClickListener mListener;

    public interface OnViewClickListener {
        void itemClick(View view, int position);
    }

    public ChangeLanguageAdapter(Context context, ArrayList<ChangeLanguageBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_change_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        ChangeLanguageBean bean = mList.get(position);
        holder.name.setText(bean.getLanguageName());
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not they
        // are selected.
        holder.select.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        // A listener is attached on every bind; with none set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays right after
                    // items move; it can be RecyclerView.NO_POSITION if the row is being removed.
                    mListener.itemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView select;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_language_name);
            select = itemView.findViewById(R.id.iv_language_select);
        }
    }
}
