/*
 * Shows one purchased item from the serialized "order" extra, chosen by the "position" index, and
 * builds an after-sale request from it. Quantity runs from 1 up to the purchased count, and every
 * change resets the refund field to unit price times quantity. The user may edit the refund amount
 * by hand after that. Commit posts order number, goods ID, quantity, refund, the reason picked
 * from a dialog and the trimmed description. On a "200" status it opens the status page for the
 * new record's ID and closes itself.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineHttp;
import com.video.v8090.mine.model.bean.AfterSaleBean;
import com.video.v8090.mine.model.bean.OrderBean;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请售后: 订单 ("order") 里的一件商品 ("position"), 选数量 (1 到买的件数)、退款金额 (默认单价 x 数量)、
 * 售后原因和问题描述后提交; 提交成功打开这次申请的售后进度。
 */
public class CommitApplyForAfterOtherSaleActivity extends BaseActivity {

    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    @BindView(R.id.iv_ascB_shopImg)
    ImageView ivAscBShopImg;
    @BindView(R.id.tv_ascB_shopTitle)
    TextView tvAscBShopTitle;
    @BindView(R.id.tv_ascB_shopColor)
    TextView tvAscBShopColor;
    @BindView(R.id.tv_ascB_shopCount)
    TextView tvAscBShopCount;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.iv_hh_jian)
    ImageView ivHhJian;
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.iv_hh_jia)
    ImageView ivHhJia;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    @BindView(R.id.ed_ascB_refundAmount)
    EditText edAscBRefundAmount;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.ed_jyfw)
    TextView edJyfw;
    @BindView(R.id.ed_ascB_quDesc)
    EditText edAscBQuDesc;
    @BindView(R.id.pic_recycler)
    RecyclerView picRecycler;
    @BindView(R.id.bt_apply_commit)
    TextView btApplyCommit;
    @BindView(R.id.tv_ascB_shopPrice)
    TextView tv_ascB_shopPrice;
    @BindView(R.id.ll_jyfw)
    LinearLayout ll_jyfw;
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;

    /**
     * Read from the intent in initView; every later step assumes it is present.
     */
    private OrderBean.ObjBean order;
    /**
     * The item chosen by "position", which defaults to index 0 when the extra is missing.
     */
    private OrderBean.ItemBean goods;
    /**
     * Current quantity; starts at the purchased count and stays within 1 to goods.getCount().
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_apply_after_sale;
    }

    @Override
    protected void initView() {
        order = (OrderBean.ObjBean) getIntent().getSerializableExtra("order");
        goods = order.getItems().get(getIntent().getIntExtra("position", 0));
        tvAscBTitle.setText(R.string.str_after_sale_apply);
        GlideUtil.setImgUrl(this, goods.getImg(), R.mipmap.search_placeholder, ivAscBShopImg);
        tvAscBShopTitle.setText(goods.getName());
        tvAscBShopColor.setText(goods.getSpecs());
        tvAscBShopCount.setText(getString(R.string.str_after_sale_times, goods.getCount()));
        tv_ascB_shopPrice.setText(getString(R.string.str_after_sale_money, goods.getPrice()));
        // Grid of four columns for the picture list.
        picRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Starting at the full purchased count pre-fills the refund with the whole line total.
        setCount(goods.getCount());
    }

    @Override
    protected void initListener() {
    }

    /** 数量变了, 退款金额回到单价 x 数量。 */
    private void setCount(int count) {
        // Any amount typed by hand is overwritten here, so changing the quantity always discards a
        // manual refund.
        this.count = count;
        tvAscBCount.setText(String.valueOf(count));
        // The price string is parsed exactly by BigDecimal and rounded half-up to two places; for
        // example, price "19.9" at quantity 3 gives "59.70".
        edAscBRefundAmount.setText(new BigDecimal(goods.getPrice()).multiply(BigDecimal.valueOf(count))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @OnClick({R.id.iv_hh_jian, R.id.iv_hh_jia, R.id.bt_apply_commit, R.id.ll_jyfw, R.id.iv_ascB_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hh_jian:
                // Stops at 1, so the quantity can never reach 0.
                if (count > 1) {
                    setCount(count - 1);
                }
                break;
            case R.id.iv_hh_jia:
                // Caps the quantity at the purchased count.
                if (count < goods.getCount()) {
                    setCount(count + 1);
                }
                break;
            case R.id.ll_jyfw:
                final String[] reasons = getResources().getStringArray(R.array.str_after_sale_reasons);
                // Picking a reason only fills the text; it is sent as-is on commit, even if it is
                // still the layout's default text.
                new AlertDialog.Builder(this).setItems(reasons, (dialog, which) -> edJyfw.setText(reasons[which])).show();
                break;
            case R.id.bt_apply_commit:
                commit();
                break;
            case R.id.iv_ascB_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the refund as the trimmed text in the field, not the computed value, so manual edits
     * go through unchanged.
     */
    private void commit() {
        Map<String, Object> param = new HashMap<>();
        param.put("unitNo", order.getUnitNo());
        param.put("goodsId", goods.getGoodsId());
        param.put("count", count);
        param.put("refundAmount", edAscBRefundAmount.getText().toString().trim());
        param.put("reason", edJyfw.getText().toString());
        param.put("description", edAscBQuDesc.getText().toString().trim());
        HttpManager.get().subscriber(MineHttp.api().insertAfterSale(MineHttp.body(param, -1)),
                new ProgressObserver<AfterSaleBean>(this) {
                    @Override
                    public void onSuccess(AfterSaleBean bean) {
                        // A status other than "200" keeps the form open with its input intact so
                        // the user can retry.
                        if (!"200".equals(bean.getStatus())) {
                            ToastUtils.showShort(bean.getMsg());
                            return;
                        }
                        // The new record's ID becomes the "afterSaleId" that the status page loads
                        // from.
                        startActivity(new Intent(mContext, ApplyForAfterSaleStatusActivity.class)
                                .putExtra("afterSaleId", bean.getObj().getId()));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
