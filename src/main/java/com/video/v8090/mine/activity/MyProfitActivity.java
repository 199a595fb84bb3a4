/*
 * Shows the signed-in user's income and balance, and sends taps on its buttons to related screens.
 * initView sends one request, and its JSON response fills the amount labels and caches the total,
 * the withdrawable amount, the peas string and the balance in fields. onResume sends a second
 * request, which caches two 0/1 flags: whether a withdrawal password is set and whether real-name
 * verification is done. onViewClicked reads those cached fields when it builds intents, so the
 * extras and the withdraw branch depend on which responses have already arrived.
 */
package com.video.v8090.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.activity.AlieRechargeActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.MyPrifit;
import com.video.v8090.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.v8090.mine.view.dialog.PwdDialog;
import com.video.v8090.news.activity.TosigninActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfitActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.shouyimingxi)
    TextView shouyimingxi;
    @BindView(R.id.dashang)
    TextView dashang;
    @BindView(R.id.allshouyi)
    TextView allshouyi;
    @BindView(R.id.xuanyao)
    TextView xuanyao;
    @BindView(R.id.ketixian)
    TextView ketixian;
    @BindView(R.id.butixian)
    TextView butixian;
    @BindView(R.id.xiaofeimingxi)
    TextView xiaofeimingxi;
    @BindView(R.id.wodeliwu)
    TextView wodeliwu;
    @BindView(R.id.douzi)
    TextView douzi;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.chakanmingxi)
    TextView chakanmingxi;
    /**
     * Plain string conversion of the total, without the two-decimal pattern; it is null until the
     * income response arrives and is then sent as the "money" extra to DetailedActivity.
     */
    private String allnummoney;//收益明细总收益
    /**
     * Withdrawable amount in the same plain string form; it is null before the income response and
     * is sent as "money" to TosigninActivity.
     */
    private String ketixianjine;//提现金额
    /**
     * Expected to be 1 or 0 from the flag response, and starts at 0.
     */
    private int isCipher;//是否设置提现密码
    /**
     * Both flags start at 0, so a withdraw tap before the flag response lands opens the combined
     * password-and-verification dialog.
     */
    private int isuserAuth;//是否实名验证
	 /**
	  * Sent as a String extra to both the recharge screen and HuodouDetailActivity; it is null
	  * until the income response arrives.
	  */
	 private String peas;//豆子数
	/**
	 * Sent as a double extra to the recharge screen; it is 0.0 until the income response arrives.
	 */
	private double restmoney;//余额
	@Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//状态白色
        // Income is fetched only from initView, while the withdrawal flags are fetched again on
        // every onResume.
        getprofit();//收益信息
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means that returning from the password or real-name screens
        // refreshes the flags the withdraw tap reads.
        isCipher();//保存提现信息的判断
    }

    /*判断是否设置 和是否实名验证*/
    private void isCipher() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        // Unlike getprofit, this request uses FireGsonUtil, getRequestData with the extra argument
        // Constant.defPage, and Constant.baseUrlF.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(params, Constant.defPage)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                //设置请求的方法
                .getApiService(MineServiceApi.class)
                .isCipher(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String t) {

                try {
                    // getInt throws JSONException when a key is missing or not numeric. The catch
                    // then leaves the fields at their previous values, and if reading isCipher
                    // fails, isuserAuth is not read either.
                    JSONObject object = new JSONObject(t);
                    isCipher = object.getInt("isCipher");
                    isuserAuth = object.getInt("isuserAuth");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are dropped, so the flags keep their last values, which are 0 on the first
            // load.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    // 获取我的收益
    private void getprofit() {
        // 参数
        Map<String, Object> params = new HashMap<>();
        // This endpoint takes the user id under "id", while the flag request sends it as "userId".
        params.put("id", AccountUtils.getUerId());
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(params)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                //设置请求的方法
                .getApiService(ApiService.class)
                .queryMyIncome(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    // A JsonSyntaxException from parsing is caught before any label is set, so
                    // every label and cached field keeps its previous value.
                    MyPrifit model = new Gson().fromJson(t, MyPrifit.class);
									// The pattern #0.00 always prints two decimals, at least one
									// integer digit and no grouping: 1234.5 shows as "1234.50" and
									// 0.3 as "0.30".
									allmoney.setText(new DecimalFormat("#0.00").format(model.getObj().getAllMoney()));//总收益
								 ketixian.setText(new DecimalFormat("#0.00").format(model.getObj().getRestMoney()));//可提现
                    // The label is the localized prefix, then the two-decimal history amount, then
                    // the 元 suffix, for example prefix + "88.00" + "元".
                    allshouyi.setText(APP.getContext().getString(R.string.str_mpa_lj_sy)+new DecimalFormat("#0.00").format(model.getObj().getHistoryMoney())+"元");//历史收益
                    butixian.setText(new DecimalFormat("#0.00").format(model.getObj().getUnRestMoney()));//不可提现
                    // String concatenation skips the DecimalFormat, so the cached value can have a
                    // different number of decimals from the label. For a double, 12.5 is stored as
                    // "12.5" here but shown as "12.50".
                    allnummoney = model.getObj().getAllMoney()+"";//总收益
                    ketixianjine = model.getObj().getRestMoney()+"";//可体现
                    douzi.setText(model.getObj().getPeas());/*豆子数*/
									peas = model.getObj().getPeas();//豆子数
									restmoney = model.getObj().getRestMoney();//余额
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    protected void initListener() {

    }

    @Override
    @ColorInt
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * With the white from getStatusBarColor the luminance is 1.0, so this returns true. A mid-gray
     * such as 0x808080 has a luminance of about 0.22 and returns false.
     */
    @Override
    protected boolean isLightColor(@ColorInt int color) {
        //当颜色的亮度显示
        return ColorUtils.calculateLuminance(color) >= 0.5 ? true : false;
    }

    /**
     * These nine ids must match the listeners that MyProfitActivity_ViewBinding installs; each of
     * those listeners forwards the tapped view here.
     */
    @OnClick({R.id.back, R.id.tixian, R.id.dashang, R.id.shouyimingxi, R.id.chongzhi, R.id.chakanmingxi, R.id.wodeliwu, R.id.xiaofeimingxi, R.id.xuanyao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();

                break;

            case R.id.dashang:
                startActivity(new Intent(this, TaskActivity.class));
                break;

            case R.id.xuanyao:
                startActivity(new Intent(this, SnatchActivity.class));
                break;

            case R.id.shouyimingxi:
               Intent  intent = new Intent(this,DetailedActivity.class);
               intent.putExtra("money",allnummoney);
                startActivity(intent);
                break;

            case R.id.wodeliwu://我的礼物
                startActivity(new Intent(this, MyGiftListActivity.class));
                break;

            case R.id.xiaofeimingxi://消费明细
                startActivity(new Intent(this, ConsumeListActivity.class));
                break;

            case R.id.chongzhi://充值
                  Intent rechrgeIntent =new Intent(this, AlieRechargeActivity.class);
                rechrgeIntent.putExtra("peas",peas);
								rechrgeIntent.putExtra("restmoney",restmoney);
                 startActivity(rechrgeIntent);
                break;

            case R.id.chakanmingxi://查看明细
                Intent intent1 = new Intent(this, HuodouDetailActivity.class);
                intent1.putExtra("peas",peas);
                startActivity(intent1);
                break;

            case R.id.tixian://提现
						// The branches are tried in order. If both flags are 1, the withdraw
						// screen opens. If both are 0, one dialog covers both steps. Otherwise a 0
						// password flag or a 0 verification flag shows a dialog for that step
						// alone. Any other combination, such as isCipher 1 with isuserAuth 2, does
						// nothing.
						if (isCipher == 1 && isuserAuth == 1) {
							Intent mintent = new Intent(this, TosigninActivity.class);
							mintent.putExtra("money", ketixianjine);
							mintent.putExtra("from", "zhang");
							startActivity(mintent);
						} else if (isCipher == 0 && isuserAuth == 0) {//没有设置提现密码 也没实名验证
							PwdAndRenzhengDialog dialog = new PwdAndRenzhengDialog(this);
							dialog.setClickSureListener(new PwdAndRenzhengDialog.onClickSureListener() {
								@Override
								public void clickSure(int id) {
									// The dialog reports 0 for the password button; any other id
									// opens the real-name screen.
									if (id == 0) {//去设置
										// This resolves to the three-argument overload below,
										// which puts Constant.mine under the key Constant.from.
										startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
									} else {
										startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
									}
								}
							});
							dialog.show();
						} else if (isCipher == 0) {//判断是否设置提现密码
							PwdDialog dialog = new PwdDialog(this, APP.getContext().getString(R.string.str_tf_not_set_ej_psd), APP.getContext().getString(R.string.str_tf_mine_set_ej_psd), APP.getContext().getString(R.string.str_tf_go_set));
							dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
								@Override
								public void clickSure() {
									startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
								}
							});
							dialog.show();
						} else if (isuserAuth == 0) {//判断实名认证没有
							PwdDialog dialog = new PwdDialog(this, APP.getContext().getString(R.string.str_mpa_not_real_name_auth), APP.getContext().getString(R.string.str_mpa_mine_real_auth), APP.getContext().getString(R.string.str_mpa_go_real_auth));
							dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
								@Override
								public void clickSure() {
									startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
								}
							});
							dialog.show();
						}
                break;
        }
    }

    /**
     * Starts cls with one string extra, value under key.
     */
    public void startActivity(String key, String value, Class<?> cls) {
        // The dialog callbacks use this overload, so each target screen gets Constant.mine under
        // either Constant.from or Constant.START_TYPE.
        Intent intent = new Intent();
        intent.putExtra(key, value);
        intent.setClass(this, cls);
        startActivity(intent);
    }

}
