/*
 * Lists orders through an OrderLoader, which is given the adapter, refresh layout and empty view
 * in initView. The chosen status is kept as typeIndex into TYPES. Both a pick in the status dialog
 * and every onResume reload page 1 for that status with an empty keyword. The search icon only
 * hands the trimmed keyword on to SearchOrderActivity.
 */
package com.video.v8090.mine.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.mine.activity.SearchOrderActivity;
import com.video.v8090.mine.adapter.OrderAdapter;
import com.video.v8090.mine.http.OrderLoader;

/**
 * 我的订单: 按订单状态 (全部、待付款、已付款、售后) 分页列出, 下拉刷新、上拉加载更多;
 * 搜索框里的词点搜索打开 SearchOrderActivity (空的不搜)。
 */
public class OrderFragment extends BaseFragment {
    /** 订单状态, 跟 R.array.str_order_types 一一对应 */
    private static final String[] TYPES = {"", "0", "1", "2"};

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.order_search)
    CardView order_search;
    @BindView(R.id.iv_order_search)
    ImageView iv_order_search;
    @BindView(R.id.ed_order_search)
    EditText ed_order_search;
    @BindView(R.id.alltype)
    LinearLayout alltype;
    @BindView(R.id.type)
    TextView type;

    private OrderLoader loader;
    /**
     * Indexes both TYPES and str_order_types. It starts at 0, the entry with the empty status.
     */
    private int typeIndex;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        OrderAdapter adapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        loader = new OrderLoader(adapter, refreshLayout, layoutEmpty);
        // The label is set from typeIndex so that it matches the status onResume will load.
        type.setText(getResources().getStringArray(R.array.str_order_types)[typeIndex]);
    }

    @Override
    protected void initListener() {
        alltype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // which is the tapped position in str_order_types. It is valid for TYPES only
                // while both hold the same four entries in the same order.
                new AlertDialog.Builder(mContext).setItems(R.array.str_order_types, (dialog, which) -> {
                    typeIndex = which;
                    type.setText(getResources().getStringArray(R.array.str_order_types)[which]);
                    // Changing status restarts from page 1 with no keyword.
                    loader.load(TYPES[typeIndex], "", 1);
                }).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从售后页面回来时订单的售后状态可能变了
        loader.load(TYPES[typeIndex], "", 1);
    }

    @OnClick(R.id.iv_order_search)
    public void onViewClick(View view) {
        String word = ed_order_search.getText().toString().trim();
        // An empty or whitespace-only keyword does nothing.
        if (word.isEmpty()) {
            return;
        }
        startActivity(new Intent(mContext, SearchOrderActivity.class).putExtra("content", word));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
