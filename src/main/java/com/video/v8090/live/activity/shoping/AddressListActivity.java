/*
 * Lists the user's saved addresses in a RecyclerView whose adapter reads the shared list field,
 * which loadList refills from the server. Adding goes through AddressAddActivity under
 * REQUEST_ADD. A RESULT_OK from it triggers a full reload rather than inserting the returned item.
 * Tapping a row does something only when the launching intent carries "from" = "affirm": the
 * tapped address is then returned as "address" and the screen closes. From any other caller the
 * tap is ignored.
 */
package com.video.v8090.live.activity.shoping;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.AddressBean;
import com.video.v8090.shoping.mode.ShopResult;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址列表, 可新增。extra "from" 为 "affirm" (确认订单) 时点一个地址就把它 ("address") 带回去。
 */
public class AddressListActivity extends BaseActivity {
    /**
     * Matched in onActivityResult so that only results from the add screen cause a reload.
     */
    private static final int REQUEST_ADD = 1;
    /**
     * Backing data for AddressAdapter. Its contents change only in loadList's success path, which
     * clears the list before refilling it.
     */
    private final List<AddressBean> list = new ArrayList<>();
    private RecyclerView mRecycler;
    private TextView mEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.str_mall_address);
        mEmpty = findViewById(R.id.tv_address_empty);
        mRecycler = findViewById(R.id.rv_address);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before loadList starts, because the success callback calls
        // mRecycler.getAdapter() to refresh.
        mRecycler.setAdapter(new AddressAdapter());
        loadList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_address_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, AddressAddActivity.class), REQUEST_ADD);
            }
        });
    }

    private void loadList() {
        // The list request sends an empty parameter map; ShopHttp.body wraps it into the request
        // body.
        HttpManager.get().subscriber(ShopHttp.api().getAddressList(ShopHttp.body(new HashMap<String, Object>())),
                new ProgressObserver<ShopResult<List<AddressBean>>>(this) {
                    @Override
                    public void onSuccess(ShopResult<List<AddressBean>> result) {
                        // On a non-200 status the old rows and the empty label stay as they were;
                        // only a toast is shown.
                        if (!"200".equals(result.getStatus())) {
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        // Clearing first makes a reload after adding replace the rows instead of
                        // appending duplicates.
                        list.clear();
                        list.addAll(result.getObj());
                        mRecycler.getAdapter().notifyDataSetChanged();
                        // Recomputed after every successful load. For example, 0 addresses shows
                        // the label and 3 addresses hide it.
                        mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private void choose(AddressBean address) {
        // With no "from" extra, getStringExtra returns null and the comparison is false, so the
        // screen stays open.
        if ("affirm".equals(getIntent().getStringExtra("from"))) {
            setResult(RESULT_OK, new Intent().putExtra("address", address));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the add screen gives RESULT_CANCELED, so no reload happens then.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            loadList();
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass exists only because RecyclerView.ViewHolder is abstract. It
            // caches no child views, so each bind looks them up again by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_address, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Declared final so the click listener below captures this row's address. The listener
            // is replaced on every bind, so a recycled view always points at its current row.
            final AddressBean address = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_address_name)).setText(address.getName() + "  " + address.getPhone());
            ((TextView) holder.itemView.findViewById(R.id.tv_address_detail)).setText(address.getArea() + " " + address.getDetail());
            // The default badge is toggled both ways, so a recycled view never keeps the previous
            // row's badge.
            holder.itemView.findViewById(R.id.tv_address_default).setVisibility(address.isDefault() ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(address);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
