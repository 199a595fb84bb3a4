/*
 * Shows a shop's orders filtered by a status tab. initView builds the tabs and selects the start
 * tab from the intent; selecting another tab or resuming the screen calls load, which posts the
 * shop id and the selected tab position as the state and fills a text list from the reply. The
 * orders list holds the last reply in row order, so a tap can pass the matching order as JSON to
 * MangerDetailActivity.
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shops.bean.ShopOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家的订单: VIEWPAGER_POS 选开始的标签 (0 全部, 1 待发货, 2 待签收, 3 待核销, 4 已完成, 5 售后),
 * SHOP_ID 是店铺; 点一个订单进订单详情 (MangerDetailActivity)。
 */
public class ManagerOrderActivity extends BaseActivity {
    /**
     * Tab positions double as state codes: position 0 asks for all orders, and row labels index
     * this array by an order's state, so positions must keep matching the server's codes.
     */
    private static final int[] TABS = {R.string.str_shop_all_orders, R.string.str_shop_to_send, R.string.str_shop_to_sign,
            R.string.str_shop_to_check, R.string.str_shop_done, R.string.str_shop_after_sale};
    private TabLayout tabLayout;
    private ListView listView;
    private TextView empty;
    /**
     * Shop id from the SHOP_ID extra, sent with every load.
     */
    private String shopId;
    private final List<ShopOrder> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_order;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_shop_orders);
        tabLayout = findViewById(R.id.tabLayout);
        listView = findViewById(R.id.listview);
        empty = findViewById(R.id.kongbai);
        shopId = getIntent().getStringExtra("SHOP_ID");
        for (int title : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // The VIEWPAGER_POS extra picks the start tab and defaults to 0, the all-orders tab.
        tabLayout.getTabAt(getIntent().getIntExtra("VIEWPAGER_POS", 0)).select();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only a change of tab reloads; tapping the current tab again does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ManagerOrderActivity.this, MangerDetailActivity.class);
                intent.putExtra("order", new Gson().toJson(orders.get(position)));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects shipping done in the detail screen.
        load();
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopsId", shopId);
        // The selected position is the state filter, e.g. the to-sign tab at position 2 sends "2".
        map.put("state", String.valueOf(tabLayout.getSelectedTabPosition()));
        ShopsHttp.send(this, ShopsHttp.api().getShopOrders(ShopsHttp.body(map)), new TypeToken<List<ShopOrder>>() {
        }.getType(), (List<ShopOrder> list) -> {
            // Replacing the list keeps positions in step with the rows built below.
            orders.clear();
            orders.addAll(list);
            List<String> rows = new ArrayList<>();
            for (ShopOrder order : list) {
                // Status label: an order with an after-sale record shows the after-sale title at
                // index 5; otherwise its state string is parsed and used as the index, e.g. state
                // "3" shows the to-check title. The goods column shows only the first item's name.
                rows.add(getString(R.string.str_shop_order_row, order.getUnitNo(), getString(TABS[order.getAfterSale() != null ? 5 : Integer.parseInt(order.getState())]),
                        order.getItems().get(0).getName(), order.getCount(), order.getTotalAmount()));
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
            // With no orders, the empty view shows in place of rows.
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
