/*
 * One goods form shared by four screens. Each subclass sets editable() and onAction(). initView()
 * parses the "goods" JSON extra, or starts an empty ManagerGoodsBean, and copies its fields into
 * the views; when editable() is false it disables the inputs. Clicks go through onViewClicked(),
 * which sends edits to edit() and the bottom buttons to onAction(). Picked media and specs are
 * written straight into goods, and showMedia() or showSpecs() redraws them. save(), change() and
 * delete() are the three server calls subclasses use; each closes the page on success.
 */
package com.video.v8090.shops.mangergoods;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.util.NoscorListview;
import com.video.v8090.shoping.http.ShopHttp;
import com.video.v8090.shoping.mode.ChoicenessTitleBean;
import com.video.v8090.shops.PlayVideoActivity;
import com.video.v8090.shops.ShopsHttp;
import com.video.v8090.shops.adapter.PhotoAdapter;
import com.video.v8090.shops.bean.ManagerGoodsBean;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品表单 (发布、修改审核失败的、草稿、查看已发布/已下架/审核中的共用): 名称、简介、主图、视频、
 * 轮播图、详情图、分类、属性、规格 (单规格的价格库存或多规格列表)、配送方式和运费、佣金比例。
 * extra "goods" 是已有商品的 JSON, "shopsId" 是店铺; editable() 为 false 时只能看。
 */
public abstract class GoodsFormActivity extends BaseActivity {
    /**
     * Request codes for pick(). onActivityResult() uses them to decide which goods field receives
     * the returned URI.
     */
    private static final int PICK_IMG = 1, PICK_VIDEO = 2, PICK_BANNER = 3, PICK_DETAIL = 4;
    /**
     * Used only for the name counter text; it does not cut the input.
     */
    private static final int NAME_MAX = 30;

    ImageView ivBack;
    TextView tvTitleName;
    TextView edDpjj;
    TextView tvTextnum;
    NoscorListview listview;
    TextView kongbai;
    RelativeLayout top;
    LinearLayout addguige;
    ImageView zhuimg;
    ImageView vidoe;
    TextView tvDbdblbt;
    RecyclerView dpdblbtRecycler;
    TextView tvDetailImg;
    RecyclerView goodsDetailImg;
    TextView xgoodsname;
    ImageView ivDpdbsp;
    RelativeLayout rlPlay;
    ImageView ivDpdbspClose;
    RelativeLayout rlIvDpdbsp;
    LinearLayout alltype;
    TextView type;
    TextView goodsnamelen;
    EditText color;
    EditText size;
    EditText component;
    EditText typeofmoney;
    EditText time1;
    EditText season;
    EditText configure;
    EditText kg;
    EditText sizema;
    EditText power;
    EditText special;
    CheckBox dipu;
    CheckBox diti;
    CheckBox qitian;
    CheckBox baoyou;
    CheckBox kuaidi;
    TextView youfei;
    TextView fabu;
    TextView bili;
    TextView one;
    LinearLayout allone;
    TextView two;
    LinearLayout alltwo;
    TextView wenhao;
    TextView shuoming;
    TextView qvxiao;
    LinearLayout allbotm;
    LinearLayout allguige;
    TextView guigename;
    TextView guigetwo;
    CheckBox zhichiziti;

    /**
     * The bean being edited, and the single source the views are refreshed from. Adapters, spec
     * rows and save() all read and write it directly.
     */
    protected ManagerGoodsBean goods;
    protected String shopsId;
    /**
     * True shows the multi-spec list, false shows the single price/stock inputs. save() rebuilds
     * specList from those inputs only when this is false.
     */
    private boolean multiSpec;
    private PhotoAdapter bannerAdapter;
    private PhotoAdapter detailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manger_goods;
    }

    /** 能否修改 */
    protected abstract boolean editable();

    @Override
    protected void initView() {
        shopsId = getIntent().getStringExtra("shopsId");
        String json = getIntent().getStringExtra("goods");
        // Without a "goods" extra the form starts from a fresh bean. That is the new-goods case,
        // so goods.id stays null.
        goods = json == null ? new ManagerGoodsBean() : new Gson().fromJson(json, ManagerGoodsBean.class);
        // The banner adapter is built over goods.images itself, so onActivityResult() only adds to
        // that list and then notifies. A null click handler is passed in read-only mode.
        bannerAdapter = new PhotoAdapter(goods.images, 5, editable() ? v -> pick("image/*", PICK_BANNER) : null);
        dpdblbtRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dpdblbtRecycler.setAdapter(bannerAdapter);
        detailAdapter = new PhotoAdapter(goods.detailImages, 9, editable() ? v -> pick("image/*", PICK_DETAIL) : null);
        goodsDetailImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsDetailImg.setAdapter(detailAdapter);
        xgoodsname.setText(goods.name);
        edDpjj.setText(goods.introduce);
        type.setText(goods.typeName);
        EditText[] attrs = attrViews();
        // Pairs ATTRS[i] with attrViews()[i] by index, so both arrays must keep the same order and
        // length.
        for (int i = 0; i < attrs.length; i++) {
            attrs[i].setText(goods.attrs.get(ATTRS[i]));
        }
        dipu.setChecked(goods.inStore);
        diti.setChecked(goods.pickUp);
        qitian.setChecked(goods.sevenDays);
        baoyou.setChecked(goods.freeShipping);
        kuaidi.setChecked(goods.express || "1".equals(goods.mode));
        zhichiziti.setChecked(goods.selfPickUp);
        youfei.setText(goods.freight);
        bili.setText(goods.commission);
        // Two or more specs open in multi-spec mode; zero or one open in single mode.
        multiSpec = goods.specList.size() > 1;
        if (goods.specList.size() == 1) {
            ((TextView) findViewById(R.id.et_price)).setText(goods.specList.get(0).price);
            ((TextView) findViewById(R.id.et_stock)).setText(String.valueOf(goods.specList.get(0).stock));
        } else if (goods.specList.isEmpty() && goods.id != null) {
            ((TextView) findViewById(R.id.et_price)).setText(goods.price);
            ((TextView) findViewById(R.id.et_stock)).setText(String.valueOf(goods.stock));
        }
        showSpecs();
        showMedia();
        showCount();
        // Read-only screens disable every input and hide the add-spec and remove-video controls.
        // The bottom buttons stay active for onAction().
        if (!editable()) {
            for (View v : new View[]{xgoodsname, edDpjj, youfei, bili, findViewById(R.id.et_price), findViewById(R.id.et_stock),
                    dipu, diti, qitian, baoyou, kuaidi, zhichiziti, color, size, component, typeofmoney, time1, season,
                    configure, kg, sizema, power, special}) {
                v.setEnabled(false);
            }
            addguige.setVisibility(View.GONE);
            ivDpdbspClose.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        TextWatcher counter = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        };
        xgoodsname.addTextChangedListener(counter);
        edDpjj.addTextChangedListener(counter);
        // Tapping a spec row removes it. Rows are built in specList order, so position maps
        // straight to the list index.
        if (editable()) {
            listview.setOnItemClickListener((parent, view, position, id) -> {
                goods.specList.remove(position);
                showSpecs();
            });
        }
    }

    /**
     * Server keys for the attribute inputs, matched by index to attrViews(). For example,
     * typeofmoney is sent as "style", kg as "weight" and sizema as "sizeCode".
     */
    private static final String[] ATTRS = {"color", "size", "component", "style", "time", "season", "configure", "weight",
            "sizeCode", "power", "special"};

    private EditText[] attrViews() {
        return new EditText[]{color, size, component, typeofmoney, time1, season, configure, kg, sizema, power, special};
    }

    /**
     * Back, play video, help toggle and the bottom buttons work in every mode. Spec-mode switching
     * and everything in edit() run only when editable() is true.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.rl_play) {
            startActivity(new Intent(this, PlayVideoActivity.class).putExtra("url", goods.video));
        } else if (id == R.id.wenhao) {
            shuoming.setVisibility(shuoming.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.one || id == R.id.two) {
            if (editable()) {
                multiSpec = id == R.id.two;
                showSpecs();
            }
        } else if (id == R.id.fabu || id == R.id.qvxiao || id == R.id.shanchu) {
            onAction(id);
        } else if (editable()) {
            edit(id);
        }
    }

    private void edit(int id) {
        if (id == R.id.zhuimg) {
            pick("image/*", PICK_IMG);
        } else if (id == R.id.vidoe) {
            pick("video/*", PICK_VIDEO);
        } else if (id == R.id.iv_dpdbsp_close) {
            goods.video = null;
            showMedia();
        } else if (id == R.id.alltype) {
            chooseType();
        } else if (id == R.id.time) {
            Calendar c = Calendar.getInstance();
            // DatePickerDialog months are zero-based, hence month + 1, so a picked month 0 is
            // written as 1. The result is plain year-month-day without zero padding.
            new DatePickerDialog(this, (view, year, month, day) -> time1.setText(year + "-" + (month + 1) + "-" + day),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.addguige) {
            addSpec();
        } else if (id == R.id.baoyou || id == R.id.kuaidi) {
            // Freight can be typed only for express delivery without free shipping. Checking free
            // shipping also forces the value to "0".
            youfei.setEnabled(kuaidi.isChecked() && !baoyou.isChecked());
            if (baoyou.isChecked()) {
                youfei.setText("0");
            }
        }
    }

    /** 底部按钮: 发布 (fabu)、取消或存草稿 (qvxiao)、删除 (shanchu) */
    protected abstract void onAction(int id);

    private void pick(String mime, int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mime), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a data URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content URI string is stored as is. A new main image or video replaces the old one;
        // banner and detail picks are appended.
        String uri = data.getData().toString();
        if (requestCode == PICK_IMG) {
            goods.img = uri;
        } else if (requestCode == PICK_VIDEO) {
            goods.video = uri;
        } else if (requestCode == PICK_BANNER) {
            goods.images.add(uri);
        } else if (requestCode == PICK_DETAIL) {
            goods.detailImages.add(uri);
        }
        showMedia();
    }

    /**
     * The video thumbnail area and the add-video button are shown in turn: a non-empty goods.video
     * shows the thumbnail and hides the add button.
     */
    private void showMedia() {
        GlideUtil.setImgUrl(this, goods.img, R.drawable.shop_add, zhuimg);
        rlIvDpdbsp.setVisibility(TextUtils.isEmpty(goods.video) ? View.GONE : View.VISIBLE);
        vidoe.setVisibility(TextUtils.isEmpty(goods.video) ? View.VISIBLE : View.GONE);
        bannerAdapter.notifyDataSetChanged();
        detailAdapter.notifyDataSetChanged();
    }

    private void showCount() {
        goodsnamelen.setText(xgoodsname.length() + "/" + NAME_MAX);
        tvTextnum.setText(edDpjj.length() + "/200");
    }

    /**
     * Rebuilds the spec list adapter from goods.specList each time. The empty placeholder
     * (kongbai) and the list container swap visibility on whether there are any rows.
     */
    private void showSpecs() {
        one.setSelected(!multiSpec);
        two.setSelected(multiSpec);
        allone.setVisibility(multiSpec ? View.GONE : View.VISIBLE);
        alltwo.setVisibility(multiSpec ? View.VISIBLE : View.GONE);
        List<String> rows = new ArrayList<>();
        for (ManagerGoodsBean.Spec spec : goods.specList) {
            rows.add(getString(R.string.str_shop_spec_row, spec.name, spec.price, spec.stock));
        }
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        kongbai.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        allguige.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 多规格: 输入名称、价格、库存加一行 */
    private void addSpec() {
        final View form = getLayoutInflater().inflate(R.layout.dialog_goods_spec, null);
        new AlertDialog.Builder(this).setTitle(R.string.str_shop_add_spec).setView(form)
                .setPositiveButton(R.string.str_shop_ok, (dialog, which) -> {
                    String name = ((TextView) form.findViewById(R.id.et_spec_name)).getText().toString().trim();
                    String price = ((TextView) form.findViewById(R.id.et_spec_price)).getText().toString().trim();
                    String stock = ((TextView) form.findViewById(R.id.et_spec_stock)).getText().toString().trim();
                    // The new row is rejected with a toast on an empty name, a bad price or a bad
                    // stock; the dialog closes either way. For example, price "9.999" or stock
                    // "-1" fails.
                    if (name.isEmpty() || !isPrice(price) || !isStock(stock)) {
                        ToastUtils.showShort(getString(R.string.str_shop_spec_wrong));
                        return;
                    }
                    goods.specList.add(new ManagerGoodsBean.Spec(name, price, Integer.parseInt(stock)));
                    showSpecs();
                }).setNegativeButton(R.string.str_shop_cancel, null).show();
    }

    /**
     * Loads the "app_shops_type" dictionary on each tap and lists its labels. The chosen entry's
     * value goes to goods.type and its label to goods.typeName and the view.
     */
    private void chooseType() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "app_shops_type");
        HttpManager.get().subscriber(ShopHttp.api().selectBySysDict(ShopHttp.body(map)), new SimpleObserver<ChoicenessTitleBean>() {
            @Override
            public void onSuccess(ChoicenessTitleBean bean) {
                final List<ChoicenessTitleBean.SysDict> dict = bean.getSysDict();
                String[] labels = new String[dict.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = dict.get(i).getLabel();
                }
                new AlertDialog.Builder(GoodsFormActivity.this).setItems(labels, (dialog, which) -> {
                    goods.type = dict.get(which).getValue();
                    goods.typeName = labels[which];
                    type.setText(labels[which]);
                }).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Whole digits with an optional one or two decimals. "12", "12.5" and "12.50" pass; "12.",
     * ".5" and "12.345" fail.
     */
    private static boolean isPrice(String price) {
        return price.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * The regex admits digits only. parseInt then rejects values beyond int range, so
     * "99999999999" returns false instead of throwing later.
     */
    private static boolean isStock(String stock) {
        if (!stock.matches("\\d+")) {
            return false;
        }
        try {
            Integer.parseInt(stock);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 把表单收进 goods 并提交: state "3" 送审 (要填完整), "5" 存草稿 (只要名称)。成功后关闭页面,
     * 送审时回 RESULT_OK。
     */
    protected void save(final String state) {
        // The name is read first because single-spec mode names its one spec after the goods.
        goods.name = xgoodsname.getText().toString().trim();
        goods.introduce = edDpjj.getText().toString().trim();
        EditText[] attrs = attrViews();
        for (int i = 0; i < attrs.length; i++) {
            goods.attrs.put(ATTRS[i], attrs[i].getText().toString().trim());
        }
        // In single mode the list is replaced by at most one spec from the price and stock inputs.
        // Invalid input leaves it empty, which blocks state "3" below.
        if (!multiSpec) {
            String price = ((TextView) findViewById(R.id.et_price)).getText().toString().trim();
            String stock = ((TextView) findViewById(R.id.et_stock)).getText().toString().trim();
            goods.specList.clear();
            if (isPrice(price) && isStock(stock)) {
                goods.specList.add(new ManagerGoodsBean.Spec(goods.name, price, Integer.parseInt(stock)));
            }
        }
        // Both states need a name; only "3" also needs a spec, a main image and a type.
        if (goods.name.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_shop_fill, getString(R.string.str_shop_goods_name)));
            return;
        }
        if ("3".equals(state) && (goods.specList.isEmpty() || TextUtils.isEmpty(goods.img) || TextUtils.isEmpty(goods.type))) {
            ToastUtils.showShort(getString(R.string.str_shop_goods_incomplete));
            return;
        }
        BigDecimal low = null;
        int stock = 0;
        StringBuilder names = new StringBuilder();
        // Lowest price, summed stock and joined names over all specs. For example, specs Red
        // 12.5/3 and Blue 9.9/5 give price "9.90", stock 8 and specs "Red / Blue".
        for (ManagerGoodsBean.Spec spec : goods.specList) {
            BigDecimal price = new BigDecimal(spec.price);
            low = low == null || price.compareTo(low) < 0 ? price : low;
            stock += spec.stock;
            names.append(names.length() == 0 ? "" : " / ").append(spec.name);
        }
        // An empty spec list, which is possible only for drafts, sends price "".
        goods.price = low == null ? "" : low.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        goods.stock = stock;
        goods.specs = names.toString();
        goods.inStore = dipu.isChecked();
        goods.pickUp = diti.isChecked();
        goods.sevenDays = qitian.isChecked();
        goods.freeShipping = baoyou.isChecked();
        goods.express = kuaidi.isChecked();
        goods.selfPickUp = zhichiziti.isChecked();
        // mode follows express: "1" when express is checked, otherwise "2". initView() also treats
        // mode "1" as express when reading goods back.
        goods.mode = goods.express ? "1" : "2";
        // Free shipping or an empty freight field both send "0".
        goods.freight = baoyou.isChecked() || youfei.length() == 0 ? "0" : youfei.getText().toString().trim();
        goods.commission = bili.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        // Every field Gson serializes from goods is sent. The three put() calls that follow then
        // set goodsId, shopsId and state, replacing any serialized key with the same name.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(goods).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        map.put("goodsId", goods.id);
        map.put("shopsId", shopsId);
        map.put("state", state);
        ShopsHttp.send(this, ShopsHttp.api().pushGoods(ShopsHttp.body(map)), ManagerGoodsBean.class, (ManagerGoodsBean saved) -> {
            ToastUtils.showShort(getString("3".equals(state) ? R.string.str_shop_goods_submitted : R.string.str_shop_goods_drafted));
            if ("3".equals(state)) {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    /** 已发布和已下架之间切换 (下架 "2", 上架 "1"), 删除草稿 */
    protected void change(String state) {
        // Toggles publish state by goodsId alone. State "2" shows the off-shelf toast; any other
        // value shows the on-shelf one.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goods.id);
        map.put("state", state);
        ShopsHttp.send(this, ShopsHttp.api().goodsState(ShopsHttp.body(map)), ManagerGoodsBean.class, (ManagerGoodsBean changed) -> {
            ToastUtils.showShort(getString("2".equals(state) ? R.string.str_shop_goods_off : R.string.str_shop_goods_on));
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * Deletes by goodsId and returns RESULT_OK so the caller can refresh its list.
     */
    protected void delete() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goods.id);
        ShopsHttp.send(this, ShopsHttp.api().deleteGoods(ShopsHttp.body(map)), String.class, (String id) -> {
            ToastUtils.showShort(getString(R.string.str_shop_goods_deleted));
            setResult(RESULT_OK);
            finish();
        });
    }
}
