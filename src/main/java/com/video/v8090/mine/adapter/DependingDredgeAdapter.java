/*
 * Lists DependLookAllObj.GiveFreqListObj entries as rows of nickname, user number and creation
 * time. Row taps and their position go to an optional OnItemClickListener.
 */
package com.video.v8090.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.model.DependLookAllObj;

import java.util.List;

/**
 * 帮人开通的记录: 昵称、用户号和开通时间; 点一行交给 OnItemClickListener。
 */
public class DependingDredgeAdapter extends RecyclerView.Adapter<DependingDredgeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    private final Context context;
    /**
     * Held by reference: the adapter shows the caller's list as it is at each bind and count.
     */
    private final List<DependLookAllObj.GiveFreqListObj> list;
    private OnItemClickListener listener;

    public DependingDredgeAdapter(Context context, List<DependLookAllObj.GiveFreqListObj> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_depend_dredge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        DependLookAllObj.GiveFreqListObj item = list.get(position);
        // Each getter's value goes straight into its TextView with no formatting, so the time
        // appears in the form the record holds it.
        holder.name.setText(item.getNickname());
        holder.no.setText(item.getUserNo());
        holder.time.setText(item.getCreateTime());
        // A new listener is set on each bind, replacing the one from the row's earlier item; with
        // no listener set, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when tapped, not when bound, so it follows later moves;
                    // it may be RecyclerView.NO_POSITION for a row being removed.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView no;
        final TextView time;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_dredge_name);
            no = view.findViewById(R.id.tv_dredge_no);
            time = view.findViewById(R.id.tv_dredge_time);
        }
    }
}
