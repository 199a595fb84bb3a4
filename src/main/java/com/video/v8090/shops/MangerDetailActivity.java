/*
 * Shows one order on the seller side and lets the seller ship it. initView parses the order JSON
 * from the intent and show() fills every view from it; the same show() runs again with the order
 * returned by sendGoods, so the screen updates in place. onClickView dispatches taps on back,
 * courier choice, shipping, the three copy actions and dialing the buyer. The order being shown is
 * kept in a field that the click handlers read.
 */
package com.video.v8090.shops;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.util.NoscorListview;
import com.video.v8090.shops.bean.ShopOrder;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卖家的订单详情 (extra "order": 订单的 JSON): 商品、买家地址电话、快递公司和单号; 待发货的快递
 * 订单可以填写后发货, 可复制单号和地址、联系买家。
 */
public class MangerDetailActivity extends BaseActivity {
    RelativeLayout rlAmdTop;
    TextView tvAmdTitleName;
    NoscorListview nlvAmdListView;
    LinearLayout llAmdFaHuo;
    LinearLayout llAmdUserAddressAndPhoneInfo;
    TextView tvAmdLine;
    TextView tvAmdLineOne;
    LinearLayout llAmdAddress;
    TextView tvAmdKuaiDiInfo;
    TextView tvAmdLastPosition;
    TextView tvAmdKuaiDiTime;
    TextView tvAmdShopNum;
    TextView tvAmdPeiSongMode;
    TextView tvAmdTotalShopNum;
    TextView tvAmdPayDesc;
    TextView tvAmdTotalPrice;
    TextView tvAmdOrderNumber;
    TextView tvAmdBuyTime;
    TextView tvAmdPayMoneyTime;
    TextView tvAcdOrderRemark;
    /**
     * Tracking number input, despite its tv prefix; sendGoods trims its text.
     */
    EditText tvAmdCode;
    /**
     * Courier company, filled from the shop_express_companies dialog.
     */
    TextView etAmdInputCompany;
    TextView tvAmdAddressSearch;
    TextView tvAcdUserName;
    TextView tvAcdUserTel;
    TextView tvAcdUserAddress;
    TextView tvcopy;
    TextView tv_pssj;
    RelativeLayout rlNotice;
    TextView noticeText;
    TextView tvAmdSignTime;
    TextView tvYf;

    /**
     * The order being shown; replaced each time show() runs.
     */
    private ShopOrder order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manger_detail;
    }

    @Override
    protected void initView() {
        tvAmdTitleName.setText(R.string.str_shop_order_detail);
        // The order arrives as JSON in the "order" extra, in the form ManagerOrderActivity writes
        // it.
        show(new Gson().fromJson(getIntent().getStringExtra("order"), ShopOrder.class));
    }

    @Override
    protected void initListener() {
    }

    private void show(ShopOrder order) {
        this.order = order;
        List<String> rows = new ArrayList<>();
        // One text row per item: name, count and price.
        for (ShopOrder.Item item : order.getItems()) {
            rows.add(getString(R.string.str_shop_item_row, item.getName(), item.getCount(), item.getPrice()));
        }
        nlvAmdListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Mode "1" means express delivery; any other value shows the in-store text.
        boolean express = "1".equals(order.getMode());
        tvAmdPeiSongMode.setText(express ? R.string.str_shop_mode_express : R.string.str_shop_mode_store);
        // Both count labels show the same order count.
        tvAmdTotalShopNum.setText(getString(R.string.str_shop_total_count, order.getCount()));
        tvAmdShopNum.setText(getString(R.string.str_shop_total_count, order.getCount()));
        tvAmdPayDesc.setText(R.string.str_shop_paid);
        tvAmdTotalPrice.setText("¥" + order.getTotalAmount());
        // Empty or missing freight shows as ¥0.
        tvYf.setText("¥" + (TextUtils.isEmpty(order.getFreight()) ? "0" : order.getFreight()));
        tvAmdOrderNumber.setText(order.getUnitNo());
        tvAmdBuyTime.setText(order.getCreateTime());
        tvAmdPayMoneyTime.setText(order.getPayTime());
        tvAcdOrderRemark.setText(order.getRemark());
        tv_pssj.setText(order.getSendTime());
        tvAmdSignTime.setText(order.getCheckTime());
        // Orders without an address hide the buyer block; the copy and dial handlers check for a
        // null address as well.
        llAmdUserAddressAndPhoneInfo.setVisibility(order.getAddress() == null ? View.GONE : View.VISIBLE);
        if (order.getAddress() != null) {
            tvAcdUserName.setText(order.getAddress().getName());
            tvAcdUserTel.setText(order.getAddress().getPhone());
            tvAcdUserAddress.setText(order.getAddress().getArea() + " " + order.getAddress().getDetail());
        }
        // The courier block appears only once a tracking number exists.
        llAmdAddress.setVisibility(TextUtils.isEmpty(order.getTrackingNo()) ? View.GONE : View.VISIBLE);
        tvAmdKuaiDiInfo.setText(order.getCompany() + " " + order.getTrackingNo());
        // State "2" reads as in transit; any other state shows the signed text.
        tvAmdLastPosition.setText("2".equals(order.getState()) ? R.string.str_shop_on_the_way : R.string.str_shop_signed);
        tvAmdKuaiDiTime.setText(order.getSendTime());
        // 只有待发货的快递订单填写快递公司和单号
        llAmdFaHuo.setVisibility(express && "1".equals(order.getState()) ? View.VISIBLE : View.GONE);
        ShopOrder.AfterSale sale = order.getAfterSale();
        // The notice shows for state "3" or for any after-sale record, and after-sale details take
        // precedence over the check notice.
        rlNotice.setVisibility("3".equals(order.getState()) || sale != null ? View.VISIBLE : View.GONE);
        noticeText.setText(sale != null ? getString(R.string.str_shop_after_sale_notice, sale.getReason(), sale.getDescription(),
                sale.getRefundAmount()) : getString(R.string.str_shop_check_notice));
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_amd_back:
                finish();
                break;
            case R.id.allkuaidi:
                final String[] companies = getResources().getStringArray(R.array.shop_express_companies);
                // The chosen name is written into the company field that sendGoods checks.
                new AlertDialog.Builder(this).setItems(companies, (dialog, which) -> etAmdInputCompany.setText(companies[which])).show();
                break;
            case R.id.tv_amd_sendHuo:
                sendGoods();
                break;
            case R.id.tv_copy:
                // Copies name, phone and address as one space-separated string taken from the
                // shown labels.
                if (order.getAddress() != null) {
                    copy(tvAcdUserName.getText() + " " + tvAcdUserTel.getText() + " " + tvAcdUserAddress.getText());
                }
                break;
            case R.id.tv_amd_copyNum:
                copy(order.getUnitNo());
                break;
            case R.id.ll_amd_trackingNum:
                copy(order.getTrackingNo());
                break;
            case R.id.ll_amd_lianXiMaiJia:
                if (order.getAddress() != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getAddress().getPhone())));
                }
                break;
        }
    }

    private void sendGoods() {
        // Both fields are checked before any request; the first empty one shows its own toast and
        // stops.
        if (TextUtils.isEmpty(etAmdInputCompany.getText())) {
            ToastUtils.showShort(getString(R.string.str_shop_choose_company));
            return;
        }
        if (TextUtils.isEmpty(tvAmdCode.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.str_shop_input_tracking));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The order is identified by unitNo; the company and the trimmed tracking number go with
        // it.
        map.put("unitNo", order.getUnitNo());
        map.put("company", etAmdInputCompany.getText().toString());
        map.put("trackingNo", tvAmdCode.getText().toString().trim());
        ShopsHttp.send(this, ShopsHttp.api().sendGoods(ShopsHttp.body(map)), ShopOrder.class, (ShopOrder sent) -> {
            ToastUtils.showShort(getString(R.string.str_shop_sent));
            // Redraws from the returned order, so the send panel hides once its state is no longer
            // "1".
            show(sent);
        });
    }

    private void copy(String text) {
        // Null or empty text copies nothing and shows no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with plain text.
        cmb.setPrimaryClip(ClipData.newPlainText("label", text));
        ToastUtils.showShort(getString(R.string.str_shop_copied));
    }
}
