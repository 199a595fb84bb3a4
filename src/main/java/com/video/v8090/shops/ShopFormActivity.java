/*
 * Holds the shop data form shared by the apply and edit screens and hands the checked values to a
 * subclass through submit(). Text comes straight from the input fields, while picked files are
 * kept as content URI strings: four single slots in photos, two growable lists for ID photos and
 * banners, and one video. Every pick goes through pick() and onActivityResult, which stores the
 * URI by request code and calls showPhotos() to redraw add buttons, previews and adapters. fill()
 * loads an existing shop into the same state, and the final button runs form() validation before
 * submit().
 */
package com.video.v8090.shops;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.ChoicenessTitleBean;
import com.video.v8090.shops.adapter.PhotoAdapter;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺资料表单 (开店申请 StoreAppliResultsActivity 和修改店铺 UpdataShopInfoActivity 共用), 四步:
 * 1 联系人和电话; 2 店铺名称、简介、经营范围、地址; 3 法人身份证、营业执照、许可证、其他证明和收款账户;
 * 4 店铺 logo、顶部轮播图和视频、佣金、位置。图片和视频是从本机选的地址。
 */
public abstract class ShopFormActivity extends BaseActivity {
    /**
     * Request codes for the pickers. Codes 1 to 4 double as slot numbers in photos (code minus
     * one), so they must stay 1–4 and below PICK_ID.
     */
    private static final int PICK_LICENCE = 1, PICK_PERMIT = 2, PICK_OTHER = 3, PICK_LOGO = 4, PICK_ID = 5,
            PICK_BANNER = 6, PICK_VIDEO = 7;
    /**
     * Intro length limit, shared by the live counter and by form().
     */
    private static final int INTRO_MAX = 200;

    RelativeLayout rl_step_onelayout;
    RelativeLayout rl_step_twolayout;
    RelativeLayout rl_step_threelayout;
    RelativeLayout rl_step_fourlayout;
    EditText ed_lxr;
    EditText ed_lxdh;
    EditText ed_dpmc;
    EditText ed_dpjj;
    /**
     * Shows the intro length against the limit.
     */
    TextView tv_textnum;
    TextView ed_jyfw;
    LinearLayout ll_jyfw;
    EditText ed_dpdz;
    RecyclerView frsfz_recycler;
    RelativeLayout rl_frsfz_add;
    ImageView iv_yyzz;
    RelativeLayout rl_yyzz_add;
    ImageView iv_xkz;
    RelativeLayout rl_xkz_add;
    ImageView iv_other;
    RelativeLayout rl_other_add;
    RelativeLayout rl_iv_yyzz;
    ImageView iv_yyzz_close;
    RelativeLayout rl_iv_xkz;
    ImageView iv_xkz_close;
    RelativeLayout rl_iv_other;
    ImageView iv_other_close;
    EditText ed_zhm;
    EditText ed_sfzh;
    EditText ed_yhkh;
    EditText ed_khh;
    RelativeLayout rl_iv_dplogo;
    ImageView iv_dplogo;
    ImageView iv_dplogo_close;
    RelativeLayout rl_dplogo_add;
    RecyclerView dpdblbt_recycler;
    RelativeLayout rl_dpdbsp_add;
    ImageView iv_dpdbsp;
    RelativeLayout rl_iv_dpdbsp;
    RelativeLayout rl_play;
    ImageView iv_dpdbsp_close;
    TextView bt_next_four;
    /**
     * Commission switch; it also decides whether a commission value is submitted.
     */
    CheckBox cb_zhichi;
    RelativeLayout rel_yongjin;
    EditText ed_yongjin;
    View view_zhichi;
    EditText edZh;
    TextView edZhszd;

    /** 营业执照、许可证、其他证明、logo 各一张 (下标是 PICK_xxx - 1) */
    private final String[] photos = new String[4];
    /**
     * ID card photos; the add button opens a picker only while fewer than two are held.
     */
    private final List<String> idPhotos = new ArrayList<>();
    /**
     * Banner URIs, appended in pick order and sent as a list.
     */
    private final List<String> banners = new ArrayList<>();
    /**
     * Video URI, or null when there is none; null shows the add button.
     */
    private String video;
    /**
     * Coordinates stay 0.0 until the location button or fill() sets them.
     */
    private double lat;
    private double lng;
    /**
     * Adapters over idPhotos and banners; showPhotos notifies them after the lists change.
     */
    private PhotoAdapter idAdapter;
    private PhotoAdapter bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_form;
    }

    @Override
    protected void initView() {
        // The ID adapter gets no click callback; adding goes through rl_frsfz_add instead.
        idAdapter = new PhotoAdapter(idPhotos, 2, null);
        frsfz_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frsfz_recycler.setAdapter(idAdapter);
        // The banner adapter's callback opens the image picker with PICK_BANNER.
        bannerAdapter = new PhotoAdapter(banners, 5, v -> pick("image/*", PICK_BANNER));
        dpdblbt_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dpdblbt_recycler.setAdapter(bannerAdapter);
        // Draws the starting state: before any fill() every slot is empty, so the add buttons
        // show.
        showPhotos();
        showCommission();
    }

    @Override
    protected void initListener() {
        ed_dpjj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows length over limit, e.g. 37/200; typing past 200 is not blocked here,
                // form() rejects it later.
                tv_textnum.setText(s.length() + "/" + INTRO_MAX);
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_jyfw:
                chooseScope();
                break;
            case R.id.rl_frsfz_add:
                // The picker opens only while fewer than two ID photos are held.
                if (idPhotos.size() < 2) {
                    pick("image/*", PICK_ID);
                }
                break;
            case R.id.iv_yyzz:
            case R.id.rl_yyzz_add:
                pick("image/*", PICK_LICENCE);
                break;
            case R.id.iv_xkz:
            case R.id.rl_xkz_add:
                pick("image/*", PICK_PERMIT);
                break;
            case R.id.iv_other:
            case R.id.rl_other_add:
                pick("image/*", PICK_OTHER);
                break;
            case R.id.iv_dplogo:
            case R.id.rl_dplogo_add:
                pick("image/*", PICK_LOGO);
                break;
            case R.id.iv_yyzz_close:
                // A cleared slot is null, which showPhotos turns back into the add button.
                photos[PICK_LICENCE - 1] = null;
                showPhotos();
                break;
            case R.id.iv_xkz_close:
                photos[PICK_PERMIT - 1] = null;
                showPhotos();
                break;
            case R.id.iv_other_close:
                photos[PICK_OTHER - 1] = null;
                showPhotos();
                break;
            case R.id.iv_dplogo_close:
                photos[PICK_LOGO - 1] = null;
                showPhotos();
                break;
            case R.id.rl_dpdbsp_add:
                pick("video/*", PICK_VIDEO);
                break;
            case R.id.rl_play:
                // Plays the picked or loaded video URI.
                startActivity(new Intent(this, PlayVideoActivity.class).putExtra("url", video));
                break;
            case R.id.iv_dpdbsp_close:
                video = null;
                showPhotos();
                break;
            case R.id.cb_zhichi:
                // Keeps the commission rows in step with the checkbox.
                showCommission();
                break;
            case R.id.ed_zhszd:
                final String[] cities = getResources().getStringArray(R.array.shop_cities);
                // The chosen city fills the bank city field.
                new AlertDialog.Builder(this).setItems(cities, (dialog, which) -> edZhszd.setText(cities[which])).show();
                break;
            case R.id.location:
                // 店铺位置取当前定位到的城市位置
                lat = Constant.lat;
                lng = Constant.lng;
                // The toast shows the stored latitude and longitude.
                ToastUtils.showShort(getString(R.string.str_shop_located, lat, lng));
                break;
            case R.id.bt_next_four:
                // form() returns null after showing a toast when something is missing, so only a
                // complete form reaches submit().
                Map<String, Object> form = form();
                if (form != null) {
                    submit(form);
                }
                break;
        }
    }

    /** 提交填好的表单 */
    protected abstract void submit(Map<String, Object> form);

    private void pick(String type, int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Only the URI string is kept; the file itself is not read here.
        String uri = data.getData().toString();
        if (requestCode == PICK_ID) {
            idPhotos.add(uri);
        } else if (requestCode == PICK_BANNER) {
            banners.add(uri);
        } else if (requestCode == PICK_VIDEO) {
            video = uri;
        } else if (requestCode <= PICK_LOGO) {
            // Single slots: e.g. PICK_OTHER 3 stores into photos[2], replacing any earlier pick.
            photos[requestCode - 1] = uri;
        }
        // Redraw after every stored pick so buttons and previews match the new state.
        showPhotos();
    }

    private void showPhotos() {
        // These three arrays line up with photos by index: licence, permit, other, logo.
        RelativeLayout[] adds = {rl_yyzz_add, rl_xkz_add, rl_other_add, rl_dplogo_add};
        RelativeLayout[] shown = {rl_iv_yyzz, rl_iv_xkz, rl_iv_other, rl_iv_dplogo};
        ImageView[] images = {iv_yyzz, iv_xkz, iv_other, iv_dplogo};
        for (int i = 0; i < photos.length; i++) {
            // Each slot shows either its add button or its preview, never both.
            adds[i].setVisibility(photos[i] == null ? View.VISIBLE : View.GONE);
            shown[i].setVisibility(photos[i] == null ? View.GONE : View.VISIBLE);
            if (photos[i] != null) {
                // Loads the URI into the preview, with shop_photo as the placeholder.
                GlideUtil.setImgUrl(this, photos[i], R.drawable.shop_photo, images[i]);
            }
        }
        // The ID add button hides once two photos are held.
        rl_frsfz_add.setVisibility(idPhotos.size() < 2 ? View.VISIBLE : View.GONE);
        rl_dpdbsp_add.setVisibility(video == null ? View.VISIBLE : View.GONE);
        rl_iv_dpdbsp.setVisibility(video == null ? View.GONE : View.VISIBLE);
        // Both lists may have changed, so both adapters are notified.
        idAdapter.notifyDataSetChanged();
        bannerAdapter.notifyDataSetChanged();
    }

    private void showCommission() {
        // The commission input and its divider follow the checkbox.
        rel_yongjin.setVisibility(cb_zhichi.isChecked() ? View.VISIBLE : View.GONE);
        view_zhichi.setVisibility(cb_zhichi.isChecked() ? View.VISIBLE : View.GONE);
    }

    /** 经营范围: 商城的分类字典 app_shops_type */
    private void chooseScope() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "app_shops_type");
        // The dictionary is fetched on every tap, not cached.
        HttpManager.get().subscriber(ShopHttp.api().selectBySysDict(ShopHttp.body(map)), new SimpleObserver<ChoicenessTitleBean>() {
            @Override
            public void onSuccess(ChoicenessTitleBean bean) {
                // Labels keep the server's order; the sort field is not used.
                final List<ChoicenessTitleBean.SysDict> dict = bean.getSysDict();
                String[] labels = new String[dict.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = dict.get(i).getLabel();
                }
                // The chosen label, not its value, is written into the scope field and later
                // submitted.
                new AlertDialog.Builder(ShopFormActivity.this).setItems(labels, (dialog, which) -> ed_jyfw.setText(labels[which])).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /** 表单的内容, 必填项没填时提示并返回 null */
    private Map<String, Object> form() {
        // Required fields in check order, paired by index with their names for the toast. ID
        // number, intro, scope, edZh and edZhszd are not required.
        TextView[] required = {ed_lxr, ed_lxdh, ed_dpmc, ed_dpdz, ed_zhm, ed_yhkh, ed_khh};
        int[] names = {R.string.str_shop_contact, R.string.str_shop_phone, R.string.str_shop_name, R.string.str_shop_address,
                R.string.str_shop_account_name, R.string.str_shop_bank_card, R.string.str_shop_bank};
        for (int i = 0; i < required.length; i++) {
            // Whitespace-only input counts as empty: "  " trims to "" and fails.
            if (TextUtils.isEmpty(required[i].getText().toString().trim())) {
                ToastUtils.showShort(getString(R.string.str_shop_fill, getString(names[i])));
                return null;
            }
        }
        // length() counts the raw, untrimmed text, so trailing spaces count toward the 200 limit.
        if (ed_dpjj.length() > INTRO_MAX) {
            ToastUtils.showShort(getString(R.string.str_shop_intro_long, INTRO_MAX));
            return null;
        }
        Map<String, Object> form = new HashMap<>();
        form.put("contact", text(ed_lxr));
        form.put("phone", text(ed_lxdh));
        form.put("name", text(ed_dpmc));
        form.put("intro", text(ed_dpjj));
        form.put("scope", text(ed_jyfw));
        form.put("address", text(ed_dpdz));
        // The live lists go into the map by reference, not as copies.
        form.put("idPhotos", idPhotos);
        // Empty slots are sent as null values.
        form.put("licence", photos[PICK_LICENCE - 1]);
        form.put("permit", photos[PICK_PERMIT - 1]);
        form.put("other", photos[PICK_OTHER - 1]);
        form.put("accountName", text(ed_zhm));
        form.put("idNumber", text(ed_sfzh));
        form.put("bankCard", text(ed_yhkh));
        form.put("bank", text(ed_khh));
        form.put("bankAccount", text(edZh));
        form.put("bankCity", text(edZhszd));
        form.put("logo", photos[PICK_LOGO - 1]);
        form.put("banners", banners);
        form.put("video", video);
        // Commission support is sent as "1" or "0"; when unchecked the commission is an empty
        // string whatever the field holds.
        form.put("supportCommission", cb_zhichi.isChecked() ? "1" : "0");
        form.put("commission", cb_zhichi.isChecked() ? text(ed_yongjin) : "");
        // Sent as doubles, 0.0 if no location was set.
        form.put("lat", lat);
        form.put("lng", lng);
        return form;
    }

    /** 把已有的店铺资料填进表单 */
    protected void fill(JsonObject shop) {
        // Gson maps the JSON object onto ShopInfo by field name.
        ShopInfo info = new Gson().fromJson(shop, ShopInfo.class);
        ed_lxr.setText(info.contact);
        ed_lxdh.setText(info.phone);
        ed_dpmc.setText(info.name);
        ed_dpjj.setText(info.intro);
        ed_jyfw.setText(info.scope);
        ed_dpdz.setText(info.address);
        ed_zhm.setText(info.accountName);
        ed_sfzh.setText(info.idNumber);
        ed_yhkh.setText(info.bankCard);
        ed_khh.setText(info.bank);
        edZh.setText(info.bankAccount);
        edZhszd.setText(info.bankCity);
        // Only the exact string "1" checks the box.
        cb_zhichi.setChecked("1".equals(info.supportCommission));
        ed_yongjin.setText(info.commission);
        String[] slots = {info.licence, info.permit, info.other, info.logo};
        for (int i = 0; i < slots.length; i++) {
            // Empty strings become null so empty slots show their add buttons.
            photos[i] = TextUtils.isEmpty(slots[i]) ? null : slots[i];
        }
        // Cleared first so a second fill replaces rather than appends.
        idPhotos.clear();
        banners.clear();
        if (info.idPhotos != null) {
            idPhotos.addAll(Arrays.asList(info.idPhotos));
            // Empty entries are dropped from the ID photos; banners are copied as they arrive.
            idPhotos.removeAll(Arrays.asList(""));
        }
        if (info.banners != null) {
            banners.addAll(Arrays.asList(info.banners));
        }
        // An empty video string also counts as no video.
        video = TextUtils.isEmpty(info.video) ? null : info.video;
        lat = info.lat;
        lng = info.lng;
        // Redraw previews and commission rows from the new state.
        showPhotos();
        showCommission();
    }

    private static String text(TextView view) {
        // Trimmed text; every submitted text field goes through here.
        return view.getText().toString().trim();
    }

    /** 服务器上的店铺资料 */
    static class ShopInfo {
        /**
         * Names must match the server's JSON keys, since Gson maps by name; the two image lists
         * arrive as arrays.
         */
        String contact, phone, name, intro, scope, address, licence, permit, other, accountName, idNumber, bankCard, bank,
                bankAccount, bankCity, logo, video, supportCommission, commission;
        String[] idPhotos, banners;
        double lat, lng;
    }
}
