/*
 * Lists one status tab of a shop's goods as plain text rows. initView turns the tab title into a
 * status code; refreshData posts the shop id, that code and the search text through ShopsHttp and
 * rebuilds the rows; tapping a row opens the detail screen that matches the status, with the goods
 * item passed as JSON. The goods list and the ListView are shared by the request callback and the
 * click handler, so row positions index the list loaded last. A detail screen that returns
 * RESULT_OK makes the fragment post message 20 to the handler its host set.
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.shops.bean.ManagerGoodsBean;
import com.video.v8090.shops.mangergoods.MangerGoodsDetailActivity;
import com.video.v8090.shops.mangergoods.MangerGoodsDraftDetailActivity;
import com.video.v8090.shops.mangergoods.PutawayGoodsDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理的一个标签 (参数 "extra": 标签名, 即已发布、已下架、审核中、审核失败、草稿之一; "shopsId"):
 * 这个状态下名称含搜索词的商品; 点一个打开它的详情, 回来后发消息 20 让所有标签刷新。
 */
public class ManagerGoodsFragment extends BaseFragment {
    /**
     * Tab titles in status order: a title's position plus one is the status code sent to the
     * server, so reordering this array changes the codes.
     */
    private static final int[] TABS = {R.string.l_yifabu, R.string.str_mft_yxj, R.string.str_adapter_auditing,
            R.string.l_shenheshibai, R.string.ayd_cg};
    /**
     * Set by the host; while it is null, results from detail screens are not forwarded.
     */
    private Handler handler;
    private ListView listView;
    private TextView empty;
    /**
     * Status code as a string, derived from the tab title in initView.
     */
    private String state;
    /**
     * Search text; empty until getfragment sets it, then kept for later refreshes such as
     * onResume.
     */
    private String query = "";
    /**
     * Goods from the last response, in row order; the click handler reads from it by position.
     */
    private final List<ManagerGoodsBean> goods = new ArrayList<>();

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_manager_goods;
    }

    @Override
    protected void initView() {
        // Titles are resolved through getString so they can be compared with the "extra" argument,
        // which holds the displayed title text.
        List<String> titles = new ArrayList<>();
        for (int tab : TABS) {
            titles.add(getString(tab));
        }
        // Example: an extra equal to the str_adapter_auditing text sits at index 2, giving state
        // "3"; a title not in the list gives index -1 and state "0".
        state = String.valueOf(titles.indexOf(getArguments().getString("extra")) + 1);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.listview);
        empty = view.findViewById(R.id.kongbai);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Status "4" and "5" each open their own screen; every other status opens
                // PutawayGoodsDetailActivity.
                Class<?> screen = "4".equals(state) ? MangerGoodsDetailActivity.class
                        : "5".equals(state) ? MangerGoodsDraftDetailActivity.class : PutawayGoodsDetailActivity.class;
                Intent intent = new Intent(getActivity(), screen);
                // The item travels as a JSON string, so the detail screen works on its own parsed
                // copy.
                intent.putExtra("goods", new Gson().toJson(goods.get(position)));
                intent.putExtra("shopsId", getArguments().getString("shopsId"));
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including on return from a detail screen.
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with a handler set sends message 20; a cancel or any other
        // request code leaves the tabs as they are.
        if (requestCode == 200 && resultCode == android.app.Activity.RESULT_OK && handler != null) {
            handler.sendEmptyMessage(20);
        }
    }

    /** 按搜索词 query 重新查这个标签 */
    public void getfragment(String query) {
        this.query = query;
        refreshData();
    }

    public void refreshData() {
        // Guards calls made before onViewCreated, after onDestroyView, or while detached, since
        // the request and its callback need both the list view and the activity.
        if (listView == null || getActivity() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopsId", getArguments().getString("shopsId"));
        map.put("state", state);
        map.put("query", query);
        ShopsHttp.send(getActivity(), ShopsHttp.api().getShopGoods(ShopsHttp.body(map)), new TypeToken<List<ManagerGoodsBean>>() {
        }.getType(), (List<ManagerGoodsBean> list) -> {
            // The view can be destroyed while the request is in flight; onDestroyView nulls
            // listView, so a late reply is dropped here.
            if (listView == null) {
                return;
            }
            // The list is replaced rather than appended to, so positions match the new rows.
            goods.clear();
            goods.addAll(list);
            List<String> rows = new ArrayList<>();
            for (ManagerGoodsBean g : list) {
                // Each row is formatted from name, price and stock; a non-null reason adds a
                // second line below it.
                rows.add(g.reason == null ? getString(R.string.str_shop_goods_row, g.name, g.price, g.stock)
                        : getString(R.string.str_shop_goods_row, g.name, g.price, g.stock) + "\n" + g.reason);
            }
            listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
            // With no goods, the empty view shows in place of rows.
            empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling listView tells refreshData and its pending callback that the view is gone.
        listView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
