/*
 * Flattens orders so that each goods item gets its own row, showing its order's number, state and
 * total. Two structures are kept in step: orders holds each order once, and rows holds {order
 * index, item index} pairs that point into it. For that reason the two are cleared together in
 * setNewData. onBindViewHolder resolves a row back to its order and item, then wires the action
 * button to either the after-sale status screen or the after-sale application screen.
 */
package com.video.v8090.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.video.v8090.R;
import com.video.v8090.mine.activity.ApplyForAfterSaleStatusActivity;
import com.video.v8090.mine.activity.CommitApplyForAfterOtherSaleActivity;
import com.video.v8090.mine.model.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表, 每件商品一行: 订单号、状态、商品、金额; 已付款的可以申请售后, 有售后申请的看售后进度。
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
    /**
     * Orders are kept in arrival order, and the indexes stored in rows point into this list. So
     * entries are only appended, or cleared together with rows.
     */
    private final List<OrderBean.ObjBean> orders = new ArrayList<>();
    /** 每行: {订单下标, 商品下标} */
    private final List<int[]> rows = new ArrayList<>();

    public void setNewData(List<OrderBean.ObjBean> data) {
        orders.clear();
        rows.clear();
        addData(data);
    }

    public void addData(List<OrderBean.ObjBean> data) {
        // Null data adds nothing but still notifies. Example: order A with 2 items, then order B
        // with 1 item, gives rows {0,0}, {0,1}, {1,0}. A later addData keeps counting from
        // orders.size() - 1.
        for (int i = 0; data != null && i < data.size(); i++) {
            orders.add(data.get(i));
            // An order with an empty item list is stored but adds no rows, so it never appears.
            for (int j = 0; j < data.get(i).getItems().size(); j++) {
                rows.add(new int[]{orders.size() - 1, j});
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Context context = holder.itemView.getContext();
        // The position is a row index, not an order index; rows maps it back to its order and
        // item.
        final OrderBean.ObjBean order = orders.get(rows.get(position)[0]);
        final int item = rows.get(position)[1];
        final OrderBean.ItemBean goods = order.getItems().get(item);
        // An item counts as in after-sale when its afterSaleId is non-null and non-empty. This one
        // flag drives the state text, the button label and the click target below.
        final boolean afterSale = goods.getAfterSaleId() != null && !goods.getAfterSaleId().isEmpty();
        holder.no.setText(context.getString(R.string.str_order_no, order.getUnitNo()));
        // State precedence: after-sale first, then payState "1" as paid, and anything else, null
        // included, as unpaid.
        holder.state.setText(afterSale ? R.string.str_order_after_sale
                : "1".equals(order.getPayState()) ? R.string.str_order_paid : R.string.str_order_unpaid);
        holder.goods.setText(context.getString(R.string.str_order_goods, goods.getName(), goods.getCount()));
        holder.price.setText(context.getString(R.string.str_order_total, order.getTotalAmount()));
        // The button is shown for after-sale items and for paid orders. An unpaid order with no
        // after-sale hides it.
        holder.action.setVisibility(afterSale || "1".equals(order.getPayState()) ? View.VISIBLE : View.GONE);
        holder.action.setText(afterSale ? R.string.str_order_after_sale_status : R.string.str_order_apply_after_sale);
        // A fresh listener is set on every bind, so a recycled view never keeps the previous row's
        // order and item.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (afterSale) {
                    context.startActivity(new Intent(context, ApplyForAfterSaleStatusActivity.class)
                            .putExtra("afterSaleId", goods.getAfterSaleId()));
                } else {
                    // The application screen gets the whole order plus the item index, not just
                    // the item.
                    context.startActivity(new Intent(context, CommitApplyForAfterOtherSaleActivity.class)
                            .putExtra("order", order).putExtra("position", item));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the number of goods items across all orders, not the number of orders.
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView no;
        final TextView state;
        final TextView goods;
        final TextView price;
        final TextView action;

        Holder(View view) {
            super(view);
            no = view.findViewById(R.id.tv_order_no);
            state = view.findViewById(R.id.tv_order_state);
            goods = view.findViewById(R.id.tv_order_goods);
            price = view.findViewById(R.id.tv_order_price);
            action = view.findViewById(R.id.tv_order_action);
        }
    }
}
