/*
 * Shows a shop-owner dashboard. On start it posts the current user's id to the shop endpoint,
 * fills four count badges from the reply, and caches the shop's id, name, logo and isoff value in
 * fields. Every tap on the listed rows goes through onViewClicked, which opens another screen and
 * passes it the cached shop id. Until a successful reply arrives, shopsId is null and isoff keeps
 * its initial "0". Entries opened before then therefore get a null id, are skipped, or are blocked
 * with a toast, depending on the branch.
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.shoping.activity.ShopDetailActivity;
import com.video.v8090.shops.bean.Receipts;
import com.video.v8090.shops.mangergoods.MangerGoodsMainActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.base.utils.FastClickUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopsMainActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_income_details)
    TextView tvIncomeDetails;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.alldingdan)
    LinearLayout alldingdan;
    @BindView(R.id.daifahuo)
    RelativeLayout daifahuo;
    @BindView(R.id.daiyanzheng)
    RelativeLayout daiyanzheng;
    @BindView(R.id.yiwancheng)
    RelativeLayout yiwancheng;
    @BindView(R.id.shouhou)
    RelativeLayout shouhou;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.one)
    ImageView one;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.four)
    ImageView four;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.fahuonum)
    TextView fahuonum;
    @BindView(R.id.tv_ams_dyz)
    TextView tvAmsDyz;
    @BindView(R.id.tv_ams_sh)
    TextView tvAmsSh;
    @BindView(R.id.allgoods)
    LinearLayout allgoods;
    @BindView(R.id.allyanzheng)
    LinearLayout allyanzheng;
    @BindView(R.id.alljiesuan)
    LinearLayout alljiesuan;
    @BindView(R.id.allma)
    LinearLayout allma;
    @BindView(R.id.allmingxi)
    LinearLayout allmingxi;
    @BindView(R.id.ic_qianshou)
    ImageView icQianshou;
    @BindView(R.id.qianshounum)
    TextView qianshounum;
    @BindView(R.id.daiqianshou)
    RelativeLayout daiqianshou;

    /**
     * The next four fields start empty except isoff, and only getmes fills them from a successful
     * reply. The click branches read them later, so their values depend on whether that request
     * has finished.
     */
    private String sellerName;
    private String sellerImg;
    /**
     * Starting at "0" means the allma and allmingxi entries show the not-open toast until a reply
     * replaces this value.
     */
    private String isoff = "0";
    private String shopsId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind finds ShopsMainActivity_ViewBinding, which assigns the @BindView fields
        // and attaches the debounced click listeners. The returned Unbinder is not kept here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shops;
    }

    @Override
    protected void initView() {
        // getmes is called from here, so the shop request goes out each time initView runs.
        tvTitleName.setText(APP.getContext().getString(R.string.l_iamshang));
        getmes();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.daifahuo, R.id.alldingdan, R.id.iv_back, R.id.yiwancheng, R.id.daiyanzheng, R.id.shouhou, R.id.allgoods, R.id.daiqianshou,
            R.id.alljiesuan, R.id.allyanzheng, R.id.allma, R.id.allmingxi, R.id.my_shop, R.id.update_shop_info})
    public void onViewClicked(View view) {
        // The six order rows all open ManagerOrderActivity and differ only in VIEWPAGER_POS:
        // alldingdan 0, daifahuo 1, daiqianshou 2, daiyanzheng 3, yiwancheng 4, shouhou 5. SHOP_ID
        // may still be null if getmes has not succeeded.
        switch (view.getId()) {
            case R.id.daiyanzheng:
                Intent intent3 = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                intent3.putExtra("VIEWPAGER_POS", 3);
                intent3.putExtra("SHOP_ID", shopsId);
                startActivity(intent3);
                break;
            case R.id.daiqianshou:
                /*代签收*/
                Intent intintent = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                intintent.putExtra("VIEWPAGER_POS", 2);
                intintent.putExtra("SHOP_ID", shopsId);
                startActivity(intintent);
                break;
            case R.id.alldingdan:
                // Only this order row adds the FastClickUtil check on top of the binding's
                // debounce, so a quick second tap here starts nothing.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                    intent.putExtra("VIEWPAGER_POS", 0);
                    intent.putExtra("SHOP_ID", shopsId);
                    startActivity(intent);

                }
                break;
            case R.id.daifahuo:
                // 跳转到待发货
                Intent intentSend = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                intentSend.putExtra("VIEWPAGER_POS", 1);
                intentSend.putExtra("SHOP_ID", shopsId);
                startActivity(intentSend);
                break;

            case R.id.update_shop_info:
                // The extra key differs between targets ("SHOP_ID", "sellerid", "shopsId",
                // "shopsid"). Each spelling has to match what the opened screen reads, so renaming
                // one breaks only that screen.
                Intent shopInfo = new Intent(mActivity, UpdataShopInfoActivity.class);
                shopInfo.putExtra("sellerid", shopsId);
                startActivity(shopInfo);
                break;

            case R.id.my_shop:
                Intent shopIntent = new Intent(ShopsMainActivity.this, ShopDetailActivity.class);
                shopIntent.putExtra("sellerid", shopsId);
                startActivity(shopIntent);
                break;

            case R.id.yiwancheng:

                Intent intent4 = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                intent4.putExtra("VIEWPAGER_POS", 4);
                intent4.putExtra("SHOP_ID", shopsId);
                startActivity(intent4);

                break;
            case R.id.shouhou:
                Intent intent5 = new Intent(ShopsMainActivity.this, ManagerOrderActivity.class);
                intent5.putExtra("VIEWPAGER_POS", 5);
                intent5.putExtra("SHOP_ID", shopsId);
                startActivity(intent5);
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.allgoods:
                Intent intent5s = new Intent(ShopsMainActivity.this, MangerGoodsMainActivity.class);
                intent5s.putExtra("shopsId", shopsId);
                startActivity(intent5s);
                break;
            case R.id.allyanzheng:
                // With no shop id yet, this entry and the settlement entry below do nothing, and
                // no toast tells the user why.
                if (!TextUtils.isEmpty(shopsId)) {
                    Intent intent = new Intent(ShopsMainActivity.this, VerificationActivity.class);
                    intent.putExtra("shopsId", shopsId);
                    startActivity(intent);
                }

                break;
            case R.id.alljiesuan:
                Intent intent1 = new Intent(ShopsMainActivity.this, SettlementActivity.class);
                if (!TextUtils.isEmpty(shopsId)) {
                    intent1.putExtra("shopsId", shopsId);
                    startActivity(intent1);
                }

                break;
            case R.id.allma:
                // Only the exact string "0" blocks the entry. Any other value the reply supplies,
                // including an empty string, lets the code continue.
                if (isoff.equals("0")) {
                    Toast.makeText(ShopsMainActivity.this, APP.getContext().getString(R.string.l_meikaitong), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The invite screen needs the logo, name and id all non-empty. If any one is
                // missing, the failure toast is shown and nothing opens.
                if (!TextUtils.isEmpty(sellerImg) && !TextUtils.isEmpty(sellerName) && !TextUtils.isEmpty(shopsId)) {
                    Intent intent2 = new Intent(ShopsMainActivity.this, ShopsZxingInviteActivity.class);
                    intent2.putExtra("sellerImg", sellerImg);
                    intent2.putExtra("sellerName", sellerName);
                    intent2.putExtra("shopsid", shopsId);
                    startActivity(intent2);
                } else {

                    Toast.makeText(ShopsMainActivity.this, APP.getContext().getString(R.string.l_shopshibai), Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            case R.id.allmingxi:
                if (isoff.equals("0")) {
                    Toast.makeText(ShopsMainActivity.this, APP.getContext().getString(R.string.l_meikaitong), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unlike the other entries, this one passes no shop id, so the detail screen gets
                // no extras from here.
                startActivity(new Intent(ShopsMainActivity.this, ReceiptsDetailActivity.class));
                break;
        }
    }

    private void getmes() {
        // Builds the request body: userId goes into a map, and RequestUtil.getRequestData returns
        // the map that is actually serialized. That map replaces the local one, so anything added
        // to the original map afterwards would not be sent.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", AccountUtils.getUerId());
        paramsMap = RequestUtil.getRequestData(paramsMap, 1);
        // The map is turned into JSON and sent with an explicit UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(paramsMap));
        Observable mobservable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getMyShops(requestBody);
        // ProgressObserver receives this activity, and its callbacks update the views declared
        // above.
        HttpManager.get().subscriber(mobservable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Gson parses the raw string. Status is compared as the string "200", and any
                // other status changes nothing and shows nothing.
                Receipts receipts = new Gson().fromJson(data, Receipts.class);
                if (receipts.getStatus().equals("200")) {
                    Receipts.ObjBean objBean = receipts.getObj();
                    if (objBean != null) {
                        // Putting the constant first keeps a null count from throwing. A null
                        // count is not equal to "0", so its badge is made visible. For example,
                        // UnSendNum "3" shows fahuonum with "3", while "0" hides it.
                        if ("0".equals(objBean.getUnSendNum())) {
                            fahuonum.setVisibility(View.GONE);
                        } else {
                            fahuonum.setVisibility(View.VISIBLE);
                            fahuonum.setText(receipts.getObj().getUnSendNum());
                        }

                        if ("0".equals(objBean.getUnCheckNum())) {
                            tvAmsDyz.setVisibility(View.GONE);
                        } else {
                            tvAmsDyz.setVisibility(View.VISIBLE);
                            tvAmsDyz.setText(objBean.getUnCheckNum());
                        }
                        if ("0".equals(objBean.getUnAuditNum())) {
                            tvAmsSh.setVisibility(View.GONE);
                        } else {
                            tvAmsSh.setVisibility(View.VISIBLE);
                            tvAmsSh.setText(objBean.getUnAuditNum());
                        }
                        if ("0".equals(objBean.getUnSignforNum())) {
                            qianshounum.setVisibility(View.GONE);
                        } else {
                            qianshounum.setVisibility(View.VISIBLE);
                            qianshounum.setText(objBean.getUnSignforNum());
                        }

                    } else {
                        // With no obj in the reply, all four badges are hidden so that no count
                        // from the layout stays on screen.
                        fahuonum.setVisibility(View.GONE);
                        tvAmsDyz.setVisibility(View.GONE);
                        tvAmsSh.setVisibility(View.GONE);
                        qianshounum.setVisibility(View.GONE);
                    }
                    // The cached seller fields change only when obj is present. Otherwise they
                    // keep their previous values, which are null and "0" after the first call.
                    if (objBean != null) {
                        sellerName = receipts.getObj().getShopsName();
                        sellerImg = receipts.getObj().getShopsLogo();
                        isoff = receipts.getObj().getIsOff();
                        shopsId = receipts.getObj().getShopId();
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport or server failures only show the message. The cached fields and badges
                // stay as they were.
                ToastUtils.showShort(msg);
            }
        });
    }

}
