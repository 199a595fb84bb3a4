/*
 * Loads one after-sale record by the "afterSaleId" extra, renders its state, goods, amounts,
 * courier and review times, and shows only the action controls that fit the viewer's role and the
 * state. Every action posts the same ID plus an action word and the current courier fields to
 * updateAfterSale. Its response goes through request into show, so the page redraws from whatever
 * record the server returns. The numeric state indexes two string arrays and drives visibility:
 * states 0 and 1 let the buyer cancel, 1 shows the buyer's return form, 3 the buyer's confirm
 * button, and 0 or 2 the seller's agree/refuse row.
 */
package com.video.v8090.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.video.v8090.shops.weiget.ShopPicView;
import com.video.v8090.util.DataUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后进度 ("afterSaleId"): 状态和说明、申请的商品、数量、退款金额、原因、描述、售后编号 (可复制)、申请时间。
 * 买家: 待处理或待寄回时可以撤销申请; 商家同意后填快递公司和单号寄回商品 (页面显示退货地址); 退款后确认收款。
 * 商家 (店铺主人): 待处理时同意或拒绝, 收到寄回的商品后同意 (退款)。
 */
public class ApplyForAfterSaleStatusActivity extends BaseActivity {

    @BindView(R.id.iv_ascB_back)
    ImageView ivAscBBack;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_ascB_title)
    TextView tvAscBTitle;
    @BindView(R.id.rl_ascB_title)
    RelativeLayout rlAscBTitle;
    @BindView(R.id.tv_ascB_state)
    TextView tvAscBState;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ascB_desc_shops)
    TextView tvAscBDesc;
    @BindView(R.id.iv_ascB_status)
    ImageView ivAscBStatus;
    @BindView(R.id.tv_ascB_kuaiDiInfo)
    TextView tvAscBKuaiDiInfo;
    @BindView(R.id.ll_ascB_kuiaDi)
    LinearLayout llAscBKuiaDi;
    @BindView(R.id.tv_ascB_more)
    TextView tvAscBMore;
    @BindView(R.id.tv_ascB_numDesc)
    TextView tvAscBNumDesc;
    @BindView(R.id.tv_ascB_count)
    TextView tvAscBCount;
    @BindView(R.id.tv_ascB_moneyDesc)
    TextView tvAscBMoneyDesc;
    @BindView(R.id.tv_ascB_refundAmount)
    TextView tvAscBRefundAmount;
    @BindView(R.id.tv_ascB_reasonDesc)
    TextView tvAscBReasonDesc;
    @BindView(R.id.tv_ascB_refundReason)
    TextView tvAscBRefundReason;
    @BindView(R.id.tv_ascB_quDesc)
    TextView tvAscBQuDesc;
    @BindView(R.id.spv_ascB_shopImg)
    ShopPicView spvAscBShopImg;
    @BindView(R.id.tv_ascB_afterNumber)
    TextView tvAscBAfterNumber;
    @BindView(R.id.tv_ascB_textCopy)
    TextView tvAscBTextCopy;
    @BindView(R.id.tv_ascB_afterTime)
    TextView tvAscBAfterTime;
    @BindView(R.id.tv_cxsq)
    TextView tvCxsq;
    @BindView(R.id.tv_ascB_refuse)
    TextView tvAscBRefuse;
    @BindView(R.id.tv_ascB_agree)
    TextView tvAscBAgree;
    @BindView(R.id.ll_ascB_okState)
    LinearLayout llAscBOkState;
    @BindView(R.id.rl_tkje)
    RelativeLayout rl_tkje;
    @BindView(R.id.et_amd_inputCompany)
    TextView etAmdInputCompany;
    @BindView(R.id.tv_amd_code)
    EditText tvAmdCode;
    @BindView(R.id.rl_amd_top)
    RelativeLayout rlAmdTop;
    @BindView(R.id.tv_ascB_zuiXinPosInfo)
    TextView tvAmdLastPosition;
    @BindView(R.id.tv_ascB_zuiXinTime)
    TextView tvAmdKuaiDiTime;
    @BindView(R.id.ll_amd_faHuo)
    LinearLayout ll_amd_faHuo;
    @BindView(R.id.ll_amd_userAddressAndPhoneInfo)
    LinearLayout ll_amd_userAddressAndPhoneInfo;
    @BindView(R.id.rl_ascB_kuaiDiInfo)
    RelativeLayout rl_ascB_kuaiDiInfo;
    @BindView(R.id.tv_acd_userName)
    TextView tv_acd_userName;
    @BindView(R.id.tv_acd_userTel)
    TextView tv_acd_userTel;
    @BindView(R.id.tv_acd_userAddress)
    TextView tv_acd_userAddress;
    @BindView(R.id.tv_qrsk)
    TextView tv_qrsk;
    @BindView(R.id.tv_shenheTime)
    TextView tv_shenheTime;
    @BindView(R.id.ll_shenhe_time)
    LinearLayout ll_shenhe_time;

    /**
     * Read once in initView; the initial load and every later update send this same value.
     */
    private String afterSaleId;
    /**
     * Last record rendered; stays null until the first successful response, which the courier-log
     * click depends on.
     */
    private AfterSaleBean.ObjBean sale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale_status;
    }

    @Override
    protected void initView() {
        afterSaleId = getIntent().getStringExtra("afterSaleId");
        tvAscBTitle.setText(R.string.str_after_sale_status);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        Map<String, Object> param = new HashMap<>();
        param.put("afterSaleId", afterSaleId);
        // The initial load goes through the same request helper as the update actions, so both
        // paths end in show.
        request(MineHttp.api().getAfterSale(MineHttp.body(param, -1)));
    }

    @Override
    protected void initListener() {
    }

    /**
     * Shared by the load and every update. A status other than "200" toasts the server message and
     * leaves the page as it was; a success re-renders everything from the returned record.
     */
    private void request(io.reactivex.Observable<AfterSaleBean> observable) {
        HttpManager.get().subscriber(observable, new ProgressObserver<AfterSaleBean>(this) {
            @Override
            public void onSuccess(AfterSaleBean bean) {
                if (!"200".equals(bean.getStatus())) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                show(bean.getObj());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Stores the record and derives all view state from it. Example: a buyer viewing state 1 with
     * an address sees the cancel button, the return form and the return address. The seller
     * viewing the same record sees the address but none of the action rows.
     */
    private void show(AfterSaleBean.ObjBean sale) {
        this.sale = sale;
        int state = Integer.parseInt(sale.getState());
        // state is used directly as an index into both string arrays, so their entry order must
        // match the server's state numbers.
        tvAscBState.setText(getResources().getStringArray(R.array.str_after_sale_states)[state]);
        tvAscBDesc.setText(getResources().getStringArray(R.array.str_after_sale_state_desc)[state]);
        tv_time.setText(DataUtils.getTime(sale.getStateTime()));
        GlideUtil.setImgUrl(this, sale.getGoodsImg(), R.mipmap.search_placeholder, spvAscBShopImg);
        tvAscBMore.setText(sale.getGoodsName() + " " + sale.getSpecs());
        tvAscBCount.setText(String.valueOf(sale.getCount()));
        tvAscBRefundAmount.setText(getString(R.string.str_after_sale_money, sale.getRefundAmount()));
        tvAscBRefundReason.setText(sale.getReason());
        tvAscBQuDesc.setText(sale.getDescription());
        tvAscBAfterNumber.setText(sale.getAfterNumber());
        tvAscBAfterTime.setText(DataUtils.getTime(sale.getCreateTime()));
        // Courier info counts as present only when company is non-null and non-empty; code and
        // send time are shown alongside it without their own checks.
        boolean sent = sale.getCompany() != null && !sale.getCompany().isEmpty();
        llAscBKuiaDi.setVisibility(sent ? View.VISIBLE : View.GONE);
        if (sent) {
            tvAscBKuaiDiInfo.setText(sale.getCompany() + " " + sale.getCode());
            tvAmdLastPosition.setText(R.string.str_after_sale_sent);
            tvAmdKuaiDiTime.setText(DataUtils.getTime(sale.getSendTime()));
        }
        // A review time of 0 or less hides the review row, though its text is still filled either
        // way.
        ll_shenhe_time.setVisibility(sale.getReviewTime() > 0 ? View.VISIBLE : View.GONE);
        tv_shenheTime.setText(DataUtils.getTime(sale.getReviewTime()));
        // The record's isSeller flag alone decides the role; any viewer who is not the seller is
        // treated as the buyer.
        boolean buyer = !sale.isSeller();
        // state <= 1 covers states 0 and 1, the only ones where the buyer's cancel button appears.
        tvCxsq.setVisibility(buyer && state <= 1 ? View.VISIBLE : View.GONE);
        // The same agree and refuse words are sent in state 0 and state 2, so the server tells the
        // two stages apart by the record's state.
        llAscBOkState.setVisibility(!buyer && (state == 0 || state == 2) ? View.VISIBLE : View.GONE);
        ll_amd_faHuo.setVisibility(buyer && state == 1 ? View.VISIBLE : View.GONE);
        // Shown in state 1 to either role whenever the record carries an address; the address
        // texts below are filled even when this row is hidden.
        ll_amd_userAddressAndPhoneInfo.setVisibility(state == 1 && sale.getAddress() != null ? View.VISIBLE : View.GONE);
        if (sale.getAddress() != null) {
            tv_acd_userName.setText(sale.getAddress().getName());
            tv_acd_userTel.setText(sale.getAddress().getPhone());
            tv_acd_userAddress.setText(sale.getAddress().getAddress());
        }
        tv_qrsk.setVisibility(buyer && state == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * company and code are read from the form for every action, not only "send", so they travel as
     * blank strings unless filled; code is trimmed, company is not.
     */
    private void update(String action) {
        Map<String, Object> param = new HashMap<>();
        param.put("afterSaleId", afterSaleId);
        param.put("action", action);
        param.put("company", etAmdInputCompany.getText().toString());
        param.put("code", tvAmdCode.getText().toString().trim());
        request(MineHttp.api().updateAfterSale(MineHttp.body(param, -1)));
    }

    /**
     * Five ids map to one action word each (cancel, refuse, agree, confirm, send); the rest copy
     * the number, pick a courier, or open the courier log.
     */
    @OnClick({R.id.iv_ascB_back, R.id.tv_ascB_textCopy, R.id.tv_cxsq, R.id.tv_ascB_refuse, R.id.tv_ascB_agree,
            R.id.rl_ascB_kuaiDiInfo, R.id.tv_qrsk, R.id.ll_amd_trackingNum, R.id.tv_amd_sendHuo, R.id.allkuaidi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ascB_back:
                finish();
                break;
            case R.id.tv_ascB_textCopy:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("afterNumber", tvAscBAfterNumber.getText()));
                // What gets copied is the number text last written by show, not a fresh read of
                // the record.
                ToastUtils.showShort(R.string.str_after_sale_copied);
                break;
            case R.id.tv_cxsq:
                update("cancel");
                break;
            case R.id.tv_ascB_refuse:
                update("refuse");
                break;
            case R.id.tv_ascB_agree:
                update("agree");
                break;
            case R.id.tv_qrsk:
                update("confirm");
                break;
            case R.id.ll_amd_trackingNum:
                // Choosing a company only fills the field; nothing is sent until the send button
                // posts "send".
                final String[] companies = getResources().getStringArray(R.array.str_after_sale_companies);
                new AlertDialog.Builder(this).setItems(companies, (dialog, which) ->
                        etAmdInputCompany.setText(companies[which])).show();
                break;
            case R.id.tv_amd_sendHuo:
                update("send");
                break;
            case R.id.rl_ascB_kuaiDiInfo:
            case R.id.allkuaidi:
                // 物流记录: 只有寄出这一条
                if (sale != null && sale.getCompany() != null) {
                    new AlertDialog.Builder(this).setTitle(sale.getCompany() + " " + sale.getCode())
                            .setMessage(DataUtils.getTime(sale.getSendTime()) + " " + getString(R.string.str_after_sale_sent))
                            .show();
                }
                break;
            default:
                break;
        }
    }
}
