/*
 * Builds the account screen: initView loads the latest notice and the stored identity number once,
 * and every onResume refreshes the download-row toggle, the level badge and, for a logged-in user,
 * the personal info through the presenter. Its reply arrives in getPersonalInfo, which fills the
 * views and caches values in fields such as peas, restMoney, resmoney, huoyueduan, seeds,
 * maxIncom, clickNum and zongzhichan. onViewClicked later passes those cached values to other
 * screens as Intent extras, so a tap before the first successful reply sends defaults or does
 * nothing. Withdrawal runs through isCipher, the shop entry chains checkShopsData into
 * checkShopsStatus, and scan results return through onActivityResult to the task presenter, whose
 * replies come back via signInMyTask and settleAccounts.
 */
package com.video.v8090.mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.ProgressHelp;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.help.activity.PublisherExamineActivity;
import com.video.v8090.help.bean.UserAuthenticationInfo;
import com.video.v8090.http.ApiService;
import com.video.v8090.im.view.GZHDialog;
import com.video.v8090.kindling.KindlingPlanActivity;
import com.video.v8090.live.activity.AlieRechargeActivity;
import com.video.v8090.live.activity.shoping.AddressListActivity;
import com.video.v8090.live.mode.Shopinggoods;
import com.video.v8090.mine.activity.BaishiActivity;
import com.video.v8090.mine.activity.BusinessSchoolActivity;
import com.video.v8090.mine.activity.ContributionActivity;
import com.video.v8090.mine.activity.CustomServiceActivity;
import com.video.v8090.mine.activity.DependingBusinessActivity;
import com.video.v8090.mine.activity.DependingSystemActivity;
import com.video.v8090.mine.activity.GiftActivity;
import com.video.v8090.mine.activity.InformationActivity;
import com.video.v8090.mine.activity.IntegralActivity;
import com.video.v8090.mine.activity.MyCollectionActivity;
import com.video.v8090.mine.activity.MyFollowFriendsActivity;
import com.video.v8090.mine.activity.MyGoodsActivity;
import com.video.v8090.mine.activity.MyMsgActivity;
import com.video.v8090.mine.activity.MyOrderActivity;
import com.video.v8090.mine.activity.MyProfitActivity;
import com.video.v8090.mine.activity.MyTeamActivity;
import com.video.v8090.mine.activity.MyWalletActivity;
import com.video.v8090.mine.activity.MyZxingInviteActivity;
import com.video.v8090.mine.activity.NewInformationActivity;
import com.video.v8090.mine.activity.PersonalInfoActivity;
import com.video.v8090.mine.activity.PrenticeActivity;
import com.video.v8090.mine.activity.SecondPasswordActivity;
import com.video.v8090.mine.activity.SettingActivity;
import com.video.v8090.mine.activity.TaskActivity;
import com.video.v8090.mine.activity.WXSQActivity;
import com.video.v8090.mine.activity.WithdrawalsRecordActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.NewInformationBean;
import com.video.v8090.mine.model.bean.respond.CancelMyTaskResultBean;
import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.GetMyTaskDetailsResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.present.impl.MyTaskPresenterImpl;
import com.video.v8090.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.v8090.mine.present.ipresenter.IMyTaskPresenter;
import com.video.v8090.mine.present.ipresenter.IPersonalIfoPresenter;
import com.video.v8090.mine.view.dialog.PwdAndRenzhengDialog;
import com.video.v8090.mine.view.dialog.PwdDialog;
import com.video.v8090.mine.view.dialog.SetPasswordDialog;
import com.video.v8090.mine.view.iview.IGetPersonalIfoVIew;
import com.video.v8090.mine.view.iview.IMyTaskDetailsView;
import com.video.v8090.shoping.activity.CollectActivity;
import com.video.v8090.shoping.activity.ShopMallActivity;
import com.video.v8090.shops.ShopsMainActivity;
import com.video.v8090.shops.StoreAppliResultsActivity;
import com.video.v8090.shops.StoreAppliSuccessActivity;
import com.video.v8090.shops.StoreApplicaionActivity;
import com.video.v8090.shops.bean.CheckShopsStatusBean;
import com.video.v8090.shops.bean.QueryStoreShopsBean;
import com.video.v8090.shops.weiget.DisplayOneceApplyStoreDialog;
import com.video.v8090.shops.weiget.NotQualifiedOpenStoreDialog;
import com.video.v8090.studio.StudioActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.LogUtils;
import com.video.v8090.util.LoginUtils;
import com.video.v8090.util.NumberFormatUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.SPUtils;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.zixing.CaptureActivity;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的页面
 */
public class MineFragment extends BaseFragment implements
        IGetPersonalIfoVIew, IMyTaskDetailsView, GZHDialog.OnClickListener {
    private static final int SIGN_IN = 1000;
    public static final int SETTLE_ACCOUNTS = 1001;
    /**
     * Holds the shared instance that newInstance hands out; onDestroy clears it only while it
     * still points at the fragment being destroyed.
     */
    private static MineFragment intstance;
    /**
     * Set in initView to the host activity and used afterwards as the context for Glide loads,
     * chat preferences and the shop dialogs.
     */
    private Context mContext;
    /**
     * Cached avatar bitmap from AccountUtils, shown at once in initView so the header is not blank
     * while the network reply is pending.
     */
    private Bitmap mUserPhoto;
    /**
     * Request code used when PersonalInfoActivity is started for a result from the avatar tap.
     */
    private static final int personalInfoRequestCode = 1000;
    /**
     * 获得用户的信息
     */
    private IPersonalIfoPresenter mPersonalIfoPresenter;
    /**
     * Task presenter that receives the ids parsed from scan results; its replies come back through
     * signInMyTask and settleAccounts.
     */
    private IMyTaskPresenter mPresenter;
    /**
     * Label table keyed by status code 0 to 3, filled in initData; get returns null for any other
     * key.
     */
    private SparseArray<String> mSparseArray;
    /**
     * Shows the cached bitmap first, then whatever Glide loads from the personal info reply.
     */
    @BindView(R.id.head_icon)
    ImageView mHeadIcon;
    @BindView(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @BindView(R.id.tv_mine_uer_id)
    TextView mTvMineUerId;
    /**
     * Shows restMoney with exactly two decimals, formatted in getPersonalInfo.
     */
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    /**
     * Hidden by getInformation whenever there is no notice to show.
     */
    @BindView(R.id.more)
    TextView more;
    /**
     * Raw string from the last successful user info reply, passed to the recharge screen; null
     * until that reply arrives.
     */
    private String peas;
    /**
     * Balance from the last successful reply, passed as the "restmoney" extra; 0.0 before any
     * reply.
     */
    private double restMoney;
    /**
     * Shows the upgrade level prefixed with "+".
     */
    @BindView(R.id.duanwei)
    TextView duanwei;
    /**
     * Goods from the most recent successful reply; it is cleared before each refill, so it never
     * piles up across resumes.
     */
    List<Shopinggoods.DataBean> list = new ArrayList<>();
    /**
     * Both are truncated to int wherever they are shown or passed on, so 12.9 becomes 12.
     */
    private double seeds, maxIncom;
    /**
     * Copied from the user info and passed to IntegralActivity as a string.
     */
    private int clickNum;
    /**
     * Shows maxIncom after truncation to int and formatting by NumberFormatUtil.
     */
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    Intent intent;
    /**
     * Raw fireSeed string passed to MyWalletActivity as "filequntity"; it keeps its earlier value
     * when a later reply has an empty fireSeed.
     */
    private String zongzhichan;
    /**
     * Parsed fireSeed, shown truncated to an integer.
     */
    private double shuliang;
    /**
     * String form of restMoney; the withdrawal page opens only when this is non-empty, which
     * happens after the first successful reply.
     */
    private String resmoney;
    @BindView(R.id.tv_information)
    TextView tv_information;
    /**
     * Latest notice from getInformation; tapping the notice row does nothing while this is null.
     */
    private NewInformationBean.ObjBean newInformationBean;
    @BindView(R.id.huozhongmingxi)
    TextView huozhongmingxi;
    /**
     * Both the listener set in initView and the onViewClicked case call isCipher; a View keeps one
     * click listener, so whichever is attached last handles the tap.
     */
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * 1 when the server reports the second password as set, 0 when not; written by isCipher before
     * it branches.
     */
    private int isCipher;
    private boolean isIdentification;
    /**
     * 1 when the server reports identity verification as done, 0 when not; written together with
     * isCipher.
     */
    private int isuserAuth;
    Unbinder unbinder;
    /**
     * Shows the user's valValue, switched to units of 万 from 10000 upward.
     */
    @BindView(R.id.nengliangzhi)
    TextView nengliangzhi;
    /**
     * Shows the user's energyValue, using the same 万 rule as nengliangzhi.
     */
    @BindView(R.id.gongxianzhi)
    TextView gongxianzhi;
    /**
     * Badge whose image and visibility come from showDependingLevel.
     */
    @BindView(R.id.iv_fm_shiShangLevel)
    ImageView ivFmShiShangLevel;
    /**
     * Upgrade level as a string; the goods and points entries require it to be non-empty and the
     * goods entry also needs it to parse to at least 1.
     */
    private String huoyueduan;
    /**
     * Made visible or gone by getBiTuanLogicalHttp on every resume.
     */
    @BindView(R.id.xiazaibituan)
    LinearLayout llXiaZaiBiTuan;   //App下载

    /**
     * 获取实例
     *
     */
    public synchronized static MineFragment newInstance() {
        // One instance is kept in a static field and returned on every later call until it is
        // destroyed, so all callers share the same fragment and its loaded fields. The method is synchronized so two threads
        // cannot each create one.
        if (intstance == null) {
            intstance = new MineFragment();
        }
        return intstance;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        // Rebuilt on each initData call, so the table always holds the same four entries.
        mSparseArray = new SparseArray<>();
        mSparseArray.put(0, "未认证");
        mSparseArray.put(1, "认证中");
        mSparseArray.put(2, "认证通过");
        mSparseArray.put(3, "认证未通过");
    }

    /**
     * Asks the dynamic base URL whether the download entry should be shown; it runs on every
     * resume so a change on the server takes effect the next time the screen returns.
     */
    private void getBiTuanLogicalHttp( ){
        Map<String, Object> map = new HashMap<>();
        // The request map is empty; RequestUtil wraps it with the default page data to form the
        // body.
        Map<String, Object> map1 = RequestUtil.getRequestData(map, Constant.defPage);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(map1));
        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.dynamicUrl)
                .getApiService(ApiService.class)
                .redisMipOnOff(requestBody);//获取app的上下架状态
        // Failures are ignored, so the row keeps whatever visibility it had before.
        HttpManager.get().subscriber(observable,new SimpleObserver<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject parameterObject = jsonObject.optJSONObject("parameter");
                    String status = parameterObject.optString("status");
                    // Only the exact string "200" shows the row; every other value, including an
                    // empty one from a missing key, hides it.
                    if ("200".equals(status)){//默认200 上架，其他下架
                        // The null checks guard against the reply arriving after the bound view
                        // has been cleared.
                        if (llXiaZaiBiTuan != null){llXiaZaiBiTuan.setVisibility(View.VISIBLE);}
                    }else{
                        if (llXiaZaiBiTuan != null){llXiaZaiBiTuan.setVisibility(View.GONE);}
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    //显示身份等级
    private void showDependingLevel(int shishangLevel) {
        // Levels 1 to 5 each get their own icon, and 6 or more share one icon, so a level of 9
        // looks the same as 6; zero or a negative value hides the badge.
        if (shishangLevel > 0) {
            ivFmShiShangLevel.setVisibility(View.VISIBLE);
            switch (shishangLevel) {
                case 1:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_tx_1);
                    break;
                case 2:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_tx_2);
                    break;
                case 3:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_tx_3);
                    break;
                case 4:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_tx_4);
                    break;
                case 5:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_tx_5);
                    break;
                case 6:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_dia_hhr_new);
                    break;
                default:
                    ivFmShiShangLevel.setImageResource(R.mipmap.icon_depen_dia_hhr_new);
                    break;
            }
        } else {
            ivFmShiShangLevel.setVisibility(View.GONE);
        }
    }

    /** 后台的提现网页: 当前用户提现 money (我的收益的提现也用它) */
    public static String reflectUrl(String money) {
        // Joins the H5 base URL with the current user id, token, device id and amount as query
        // parameters without URL encoding; for money "12.5" the string ends with "&money=12.5".
        return Constant.baseUrlH5 + "/bankcard/reflect.html?id=" + AccountUtils.getUerId() + "&token=" + AccountUtils.getToken() + "&deviceId=" + DeviceUtils.getDeviceId() + "&money=" + money;
    }

    /**
     * 提现 isCipher
     */
    private void isCipher() {
        // Asks the server whether the second password is set and the identity is verified, then
        // opens the withdrawal page or the dialogs that lead to whichever setup step is missing.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> bodyParams = RequestUtil.getRequestData(map, Constant.defPage);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(bodyParams));

        Observable<String> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrlF)
                .getApiService(MineServiceApi.class)
                .isCipher(body);
        // ProgressObserver takes the activity, so the request is tied to the current screen rather
        // than the application context.
        HttpManager.get().subscriber(observable, new ProgressObserver<String>(getActivity()) {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws when either key is missing or not a number, and the catch
                    // below then swallows it, so the tap shows nothing.
                    isCipher = jsonObject.getInt("isCipher");
                    isuserAuth = jsonObject.getInt("isuserAuth");
                    // With both flags at 1 the page opens only if resmoney is filled, so a tap
                    // before the first personal info reply does nothing.
                    if (isCipher == 1 && isuserAuth == 1) {
                        if (!TextUtils.isEmpty(resmoney)) {
                            Intent intent = new Intent(getActivity(), WithdrawalsRecordActivity.class);
                            intent.putExtra("url", reflectUrl(resmoney));
                            intent.putExtra("flag", "mine");
                            startActivity(intent);
                        }

                    } else if (isCipher == 0 && isuserAuth == 0) {//两样都没有设置
                        // Offers both setup steps in one dialog: choice 0 opens the second
                        // password screen and any other choice opens identity verification.
                        PwdAndRenzhengDialog pwdAndRenzhengDialog = new PwdAndRenzhengDialog(getActivity());
                        pwdAndRenzhengDialog.setClickSureListener(new PwdAndRenzhengDialog.onClickSureListener() {
                            @Override
                            public void clickSure(int i) {
                                if (i == 0) {//设置二级密码
                                    startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
                                } else {//实名认证
                                    startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);

                                }
                            }
                        });
                        pwdAndRenzhengDialog.show();
                    } else if (isCipher == 0) {
                        PwdDialog dialog = new PwdDialog(getActivity(), APP.getContext().getString(R.string.str_tf_not_set_ej_psd),
                                APP.getContext().getString(R.string.str_tf_mine_set_ej_psd),APP.getContext().getString(R.string.str_tf_go_set));
                        dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
                            @Override
                            public void clickSure() {
                                startActivity(Constant.from, Constant.mine, SecondPasswordActivity.class);
                            }
                        });
                        dialog.show();
                    } else if (isuserAuth == 0) {
                        PwdDialog dialog = new PwdDialog(getActivity(), APP.getContext().getString(R.string.str_mpa_not_real_name_auth),
                                APP.getContext().getString(R.string.str_mpa_mine_real_auth),
                                APP.getContext().getString(R.string.str_mpa_go_real_auth));
                        dialog.setClickSureListener(new PwdDialog.onClickSureListener() {
                            @Override
                            public void clickSure() {
                                startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
                            }
                        });
                        dialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    /**
     * 获取认证信息
     */
    private void getExamineInfo() {
        // Reads the identity record for the current user: status "200" stores its id number in
        // AccountUtils, "201" stores an empty string, and any other status leaves the stored value
        // as it was.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(bodyMap, Constant.defPage);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(requestData));
        Observable<UserAuthenticationInfo> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class)
                .getExamineInfo(body);

        HttpManager.get().subscriber(observable, new SimpleObserver<UserAuthenticationInfo>() {
            @Override
            public void onSuccess(UserAuthenticationInfo userAuthenticationInfo) {
                switch (userAuthenticationInfo.getStatus()) {
                    case "200":
                        // The "200" branch reads getObj() directly, so it relies on the reply
                        // carrying an object.
                        AccountUtils.putIdentification(userAuthenticationInfo.getObj().getIdNumber());
                        break;

                    case "201":
                        AccountUtils.putIdentification("");
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Creates the password dialog once and reuses it; it cannot be cancelled by back or an outside
     * tap, and the isShowing check stops repeat calls from showing it twice.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new SetPasswordDialog(getActivity(), 1f, Gravity.CENTER);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void initView() {
        //清除状态栏的系统 UI 标志
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // mContext must be set before any personal info reply arrives, because getPersonalInfo
        // hands it to Glide.
        mContext = getActivity();
        mUserPhoto = AccountUtils.getUserPhoto();
        // Shows the locally cached avatar until the personal info reply replaces it.
        mHeadIcon.setImageBitmap(mUserPhoto);
        // Both presenters take this fragment as their view callback; onResume calls
        // mPersonalIfoPresenter, so it has to be created here before the first resume.
        mPersonalIfoPresenter = new PersonalInfoPresenterImpl(this);
        mPresenter = new MyTaskPresenterImpl(this);
        // These two requests run once per view creation, unlike the refreshes in onResume, which
        // run on every return to the screen.
        getInformation();
        getExamineInfo();

        //跳转到‘提现’页面
        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the withdrawal tap through the server check instead of opening the page
                // directly.
                isCipher();
            }
        });
    }



    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Wrapped so that an exception while building the toggle request does not stop the rest of
        // onResume.
        try {
            getBiTuanLogicalHttp();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the level stored locally; getPersonalInfo stores a fresh level only after its
        // reply, so a changed level shows on the next resume.
        showDependingLevel(AccountUtils.getNobleLive());
        // The info request runs only when a user id is stored, meaning a logged-out user keeps the
        // placeholder header.
        if (!TextUtils.isEmpty(AccountUtils.getUerId())) {
            mPersonalIfoPresenter.getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Locks on the class like newInstance and clears the shared instance only if it is still
        // this one, so a newer instance created meanwhile is kept.
        synchronized (MineFragment.class) {
            if (intstance == this) {
                intstance = null;
            }
        }
    }

    /**
     * Lazily created by showDialog and kept for reuse.
     */
    private SetPasswordDialog dialog;

    /**
     * ButterKnife routes a click on any of these ids to onViewClicked, which tells them apart by
     * view id.
     */
    @OnClick({R.id.head_icon,
            R.id.new_information_layout,   //通知详情
            R.id.jifen,   //积分
            R.id.head_erweima,
            R.id.allhuozhong,  //点击获取资产详情
            R.id.allqianbao,  //点击跳转钱包
            R.id.ll_share_gonglue,  //商学院
            R.id.ll_my_share,  //点击跳转 我的传承
            R.id.allshangpin,   //我的商品
            R.id.allshops,//我的店铺
            R.id.allliwu,   //我的礼物
            R.id.allgongxianzhi,   //我的贡献值
            R.id.allnengliangzhi, //我的能量值
            R.id.alldingdan, //我的订单
            R.id.collect,//点击进入我的收藏
            R.id.ll_chongzhi,//充值
            R.id.kingling,//火种计划
            R.id.rl_shoping,//商城
            R.id.ll_task,//点击跳转任务页
            R.id.lin_baishi,
            R.id.ll_fm_shiShang,//世尚的身份等级
            R.id.rl_customservice,//在线客服
            R.id.lin_huoyue,//活跃任务
            R.id.saoyisao,//掃一掃
            R.id.rl_certification,//认证
            R.id.ll_ranger,//我的团队
            R.id.ll_shouyi,//我的收益
            R.id.ll_msg,//消息
            R.id.wechatshequn,//微信社群
            R.id.allgongzhonghao,//公众号
            R.id.tv_setting,//设置
            R.id.more,//更多
            R.id.address_manage,//收货地址
            R.id.xiazaibituan,  //App下载
            R.id.ll_my_collection,   //我的收藏
            R.id.ll_my_follow_friends,   //我的关注
            R.id.tv_withdraw,    //我要提现
            R.id.rel_gongzuoshi,    //工作室
    })
    public void onViewClicked(View view) {
        // Most cases only open a screen; the cases that read cached fields, check permissions or
        // call the server are noted below.
        switch (view.getId()) {
            case R.id.ll_my_collection:
                // Uses the three-argument helper with a null key and value, so no meaningful extra
                // is added.
                startActivity(null, null, MyCollectionActivity.class);
                break;
            case R.id.ll_my_follow_friends:
                startActivity(null, null, MyFollowFriendsActivity.class);
                break;
            case R.id.tv_withdraw:
                isCipher();
                break;
            case R.id.ll_chongzhi:
                // Passes peas and restMoney from the last successful reply; before one arrives
                // these are null and 0.0.
                Intent intent5 = new Intent(getActivity(), AlieRechargeActivity.class);
                intent5.putExtra("peas", peas);
                intent5.putExtra("restmoney", restMoney);
                startActivity(intent5);
                break;
            case R.id.kingling:
                startActivity(new Intent(getActivity(), KindlingPlanActivity.class));
                break;
            case R.id.rl_shoping:
                startActivity(new Intent(getContext(), ShopMallActivity.class));
                break;
            case R.id.ll_task://点击跳转任务页
            // Both task entries fall through to the same screen.
            case R.id.lin_huoyue:
                startActivity(new Intent(getActivity(), TaskActivity.class));//我的活跃任务
                break;
            case R.id.lin_baishi:
                startActivity(new Intent(getActivity(), BaishiActivity.class));
                break;
            case R.id.head_icon:
                // If either storage permission is missing, both are requested with code 123 and
                // nothing else happens, so the profile screen opens only on a later tap once both
                // are granted.
                int permissionWrite = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int permissionRead = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if (PackageManager.PERMISSION_GRANTED != permissionWrite
                        || PackageManager.PERMISSION_GRANTED != permissionRead) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            123);
                } else {
                    // isLoading is true when the stored token is not the empty string; a
                    // logged-out user gets the login prompt instead.
                    if (isLoading()) {
                        Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                        startActivityForResult(intent, personalInfoRequestCode);
                    } else {
                        LoginUtils.showLogin(getActivity());
                    }
                }
                break;
            case R.id.more://信息的更多
                startActivity(new Intent(getActivity(), NewInformationActivity.class));
                break;
            case R.id.rel_gongzuoshi://工作室
                // Opens the studio only after the location permission check in permissionInfo.
                permissionInfo();
                break;
            case R.id.ll_fm_shiShang:
                //世尚的身份等级
                if (AccountUtils.getNobleLive() > 0) {
                    startActivity(new Intent(getActivity(), DependingSystemActivity.class));
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_shishang_level));//暂无世尚等级
                    startActivity(new Intent(getActivity(), DependingBusinessActivity.class));//去开通
                }
                break;
            case R.id.rl_customservice://点击跳转在线客服页
                startActivity(new Intent(getActivity(), CustomServiceActivity.class));
                break;
            case R.id.saoyisao://掃一掃
                // Opens the scanner with from set to "mine".
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("from", "mine");
                startActivity(intent);
                break;
            case R.id.rl_certification://未认证
                // This entry decides login state from the token, while the message entry below
                // uses the user id.
                if (StringUtils.isEmpty(AccountUtils.getToken())) {
                    LoginUtils.showLogin(getContext());
                } else {
                    startActivity(Constant.START_TYPE, Constant.mine, PublisherExamineActivity.class);
                }
                break;
            case R.id.ll_ranger://我的团队
                startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.ll_shouyi://我的收益
                Intent intent2 = new Intent(getActivity(), MyProfitActivity.class);
                intent2.putExtra("from", "zhang");
                startActivity(intent2);
                break;
            case R.id.ll_msg://我的消息
                if (!AccountUtils.getUerId().isEmpty()) {
                    startActivity(new Intent(getActivity(), MyMsgActivity.class));
                } else {
                    LoginUtils.showLogin(getActivity());
                }
                break;
            case R.id.ll_share_gonglue://商学院
                startActivity(new Intent(getActivity(), BusinessSchoolActivity.class));
                break;
            case R.id.wechatshequn://微信社群
                startActivity(new Intent(getActivity(), WXSQActivity.class));
                break;
            case R.id.allgongzhonghao://公众号
                // The listener is set so the dialog's text action reaches onClick(String), which
                // copies to the clipboard.
                final GZHDialog gzhDialog = new GZHDialog(getActivity(), 1f, Gravity.CENTER);
                gzhDialog.show();
                gzhDialog.mListener = this;
                break;
            case R.id.tv_setting:
                startActivity(null, null, SettingActivity.class);
                break;
            case R.id.allhuozhong://资产明细
                // The assets row and the wallet row both open MyWalletActivity with the same
                // zongzhichan extra.
                Intent intent3 = new Intent(getActivity(), MyWalletActivity.class);
                intent3.putExtra("filequntity", zongzhichan);
                startActivity(intent3);
                break;
            case R.id.allqianbao:
                Intent intent1 = new Intent(getActivity(), MyWalletActivity.class);
                intent1.putExtra("filequntity", zongzhichan);
                startActivity(intent1);
                break;
            case R.id.ll_my_share://我的分享，点击跳转 我的传承
                startActivity(new Intent(getActivity(), PrenticeActivity.class));
                break;
            case R.id.alldingdan:
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.allshops://我的店铺
                checkShopsData();
                break;
            case R.id.allshangpin://商品
                // Needs a loaded upgrade level: "0" shows the toast, "2" opens the goods screen,
                // and empty does nothing; a non-numeric value makes parseInt throw.
                if (!TextUtils.isEmpty(huoyueduan)) {
                    if (Integer.parseInt(huoyueduan) >= 1) {
                        startActivity(new Intent(getContext(), MyGoodsActivity.class));

                    } else {
                        Toast.makeText(getActivity(), APP.getContext().getString(R.string.str_mft_hyd_dy_one), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.allliwu:
                startActivity(new Intent(getActivity(), GiftActivity.class));
                break;
            case R.id.allgongxianzhi:   //我的贡献值
                Intent intent6 = new Intent(getActivity(), ContributionActivity.class);
                intent6.putExtra("from", "gong");
                startActivity(intent6);
                break;
            case R.id.allnengliangzhi:  //我的能量值
                Intent intent4 = new Intent(getActivity(), ContributionActivity.class);
                intent4.putExtra("from", "neng");
                startActivity(intent4);
                break;
            case R.id.jifen:
                // Does nothing before the first successful reply; the numbers are passed as
                // strings, with seeds 12.9 sent as "12".
                if (!TextUtils.isEmpty(huoyueduan)) {
                    Intent intent2Jf = new Intent(getActivity(), IntegralActivity.class);
                    intent2Jf.putExtra("seeds", "" + (int) seeds);
                    intent2Jf.putExtra("maxIncom", "" + (int) maxIncom);
                    intent2Jf.putExtra("clickNum", "" + clickNum);
                    intent2Jf.putExtra("huoyueduan", huoyueduan);
                    startActivity(intent2Jf);
                }
                break;
            case R.id.new_information_layout://通知详情
                Intent intentinfor = new Intent(getActivity(), InformationActivity.class);
                // The notice screen opens only once getInformation has stored a notice.
                if (newInformationBean != null) {
                    intentinfor.putExtra("information", newInformationBean);
                    startActivity(intentinfor);
                }
                break;
            case R.id.collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.head_erweima:
                Intent intent751 = new Intent(getActivity(), MyZxingInviteActivity.class);
                startActivity(intent751);
                break;
            case R.id.address_manage:
                Intent intent7 = new Intent(getActivity(), AddressListActivity.class);
                intent7.putExtra("from", "frommine");
                startActivity(intent7);
                break;
            case R.id.xiazaibituan:
                //App下载
                Uri uri = Uri.parse("https://m.download.example/#/appdown");
                // An ACTION_VIEW intent with a URI hands the link to whatever app on the device
                // handles it.
                Intent intentBiTuan = new Intent();
                intentBiTuan.setData(uri);
                intentBiTuan.setAction(Intent.ACTION_VIEW);
                startActivity(intentBiTuan);
                break;
            default:
                break;
        }
    }


    /**
     * Adds one string extra under key and opens target from the host activity; callers that pass
     * null for both get no meaningful extra.
     */
    public void startActivity(String key, String value, Class<?> target) {
        Intent intent = new Intent();
        intent.putExtra(key, value);
        intent.setClass(getActivity(), target);
        startActivity(intent);
    }

    /**
     * Returns false only when the stored token equals the empty string.
     */
    public boolean isLoading() {
        if (StringUtils.equals("", AccountUtils.getToken())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取个人信息
     *
     * @param userInfoResult
     */
    @Override
    @SuppressLint("ResourceType")
    public void getPersonalInfo(UserInfoResult userInfoResult) {
        // The whole body is inside try, so a reply with a missing user or non-numeric value
        // strings is only printed, and views already updated by then keep their new values.
        try {
            String status = userInfoResult.getStatus();
            LogUtils.json(GsonUtil.toJson(userInfoResult));
            // Statuses "5002" to "5005" are treated as an expired login: a toast, then the login
            // prompt, with no views changed.
            if (StringUtils.equals(status, "5002") ||
                    StringUtils.equals(status, "5003") ||
                    StringUtils.equals(status, "5004") ||
                    StringUtils.equals(status, "5005")) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_login_gq));
                LoginUtils.showLogin(getActivity());

            } else {
                switch (status) {
                    case "200":
                        // Clearing first keeps only the goods from this reply.
                        if(list.size() > 0) list.clear();
                        UserInfo user = userInfoResult.getUser();
                        list.addAll(userInfoResult.getGoods());//商品列表
                        AccountUtils.setVipType(user.getVipType());
                        //保存手机号
                        AccountUtils.putPhone(user.getPhone());
                        // The VIP flag is true only when isVip is exactly "1"; empty or any other
                        // value stores false.
                        if (!TextUtils.isEmpty(user.getIsVip())) {//判断是否为vip
                            if ("1".equals(user.getIsVip())) {
                                AccountUtils.setIsVip(true);
                            } else {
                                AccountUtils.setIsVip(false);
                            }
                        } else {
                            AccountUtils.setIsVip(false);
                        }
                        peas = user.getPeas();
                        restMoney = user.getRestMoney();
                        // The stored level is what showDependingLevel reads on the next resume.
                        AccountUtils.putNobleLive(user.getNobleLevel());
                        AccountUtils.putUpgradeLevel(user.getUpgradeLevel());
                        AccountUtils.putVipLive(user.getVipLevel());
                        //获取用户的名字
                        if (!StringUtils.isEmpty(user.getNickname())) {
                            mTvUserNickname.setText(user.getNickname());
                        }
                        // With no photo the default image is shown; otherwise the URL is loaded
                        // and saved both to AccountUtils and to the chat preferences.
                        if (StringUtils.isEmpty(user.getPhoto())) {
                            Glide.with(mContext).load(R.mipmap.user).into(mHeadIcon);
                        } else {
                            GlideUtil.setImgUrl(mContext, user.getPhoto(), R.mipmap.user, mHeadIcon);
                            AccountUtils.putUserPhotoString(user.getPhoto());
                            SpUtils.put(mContext, "chat", "userIcon", user.getPhoto());
                        }

                        //设置用户id
                        if (!StringUtils.isEmpty(user.getUserNo())) {
                            mTvMineUerId.setText(APP.getContext().getString(R.string.str_mft_user_id) + user.getUserNo());
                        }
                        duanwei.setText("+" + user.getUpgradeLevel());
                        seeds = user.getCountScore();
                        maxIncom = user.getMaxIncome();
                        // maxIncom is truncated to int before formatting, so 1234.9 is formatted
                        // as 1234.
                        tvTotalMoney.setText(NumberFormatUtil.getFormatlong("" + (int) maxIncom));
                        clickNum = user.getClickNum();
                        huoyueduan = user.getUpgradeLevel();
                        // The pattern always gives two decimals, so 3.456 shows "3.46" and 0 shows
                        // "0.00".
                        tvTotalRevenue.setText(new DecimalFormat("##0.00").format(user.getRestMoney()));//money

                        // String concatenation gives "12.5" for 12.5 and "0.0" for zero, so
                        // resmoney is non-empty after any successful reply.
                        resmoney = "" + user.getRestMoney();
                        // Values from 10000 upward are divided by 10000 and shown with 万, so
                        // "25000" shows "2.50万"; smaller values show the raw string unchanged.
                        if (Double.parseDouble(user.getValValue()) >= 10000) {
                            nengliangzhi.setText(new DecimalFormat("##0.00").format(Double.parseDouble(user.getValValue()) / 10000d) + "万");

                        } else {
                            nengliangzhi.setText("" + user.getValValue());
                        }
                        if (Double.parseDouble(user.getEnergyValue()) >= 10000) {
                            gongxianzhi.setText(new DecimalFormat("##0.00").format(Double.parseDouble(user.getEnergyValue()) / 10000d) + "万");
                        } else {
                            gongxianzhi.setText("" + user.getEnergyValue());
                        }

                        // An empty fireSeed shows "0" but leaves shuliang and zongzhichan at their
                        // earlier values.
                        if (!TextUtils.isEmpty(user.getFireSeed())) {
                            shuliang = Double.parseDouble(user.getFireSeed());
                            zongzhichan = user.getFireSeed();
                            // The count is truncated, so "15.8" shows "15".
                            huozhongmingxi.setText("" + (int) shuliang + "");
                        } else {
                            huozhongmingxi.setText("0");
                        }

                        break;
                    // Status "204" and any other status reset the header to placeholders, while
                    // the cached fields keep their earlier values.
                    case "204":
                        Glide.with(mContext).load(R.mipmap.user).into(mHeadIcon);
                        mTvUserNickname.setText(APP.getContext().getString(R.string.str_mft_nick));
                        mTvMineUerId.setText(APP.getContext().getString(R.string.str_mft_user_id));

                        break;
                    default:
                        Glide.with(mContext).load(R.mipmap.user).into(mHeadIcon);
                        mTvUserNickname.setText(APP.getContext().getString(R.string.str_mft_nick));
                        mTvMineUerId.setText(APP.getContext().getString(R.string.str_mft_user_id));

                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 查询演员类型
     *
     * @param defDataDictionaryResult
     */
    @Override
    public void queryActorTypes(DataDictionaryResult defDataDictionaryResult) {
        // Uses the same expired-login codes as getPersonalInfo; on "200" the whole result is saved
        // as JSON under "actor_types" in the "account" preferences.
        if (StringUtils.equals(defDataDictionaryResult.getState(), "5002") ||
                StringUtils.equals(defDataDictionaryResult.getState(), "5003") ||
                StringUtils.equals(defDataDictionaryResult.getState(), "5004") ||
                StringUtils.equals(defDataDictionaryResult.getState(), "5005")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_login_gq));
            LoginUtils.showLogin(getActivity());
        } else {
            if (StringUtils.equals(defDataDictionaryResult.getState(), "200")) {
                String dictionary = GsonUtil.toJson(defDataDictionaryResult);
                SPUtils.getInstance("account").put("actor_types", dictionary);
            }
        }
    }


    @Override
    public void onError(Throwable e) {
    }


    /**
     * 接收扫描二维码带过来的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result_string");//扫描到的信息
            // Results are told apart by the text in result_string, not by requestCode or
            // resultCode; the text is split on "&", the first part picks the action and the second
            // is the id, so "1&abc" signs in with abc, "2&abc" settles with abc, and "3&abc" or a
            // lone "1" does nothing.
            String[] infoArray = scanResult.split("&");//拆分
            if (infoArray.length >= 2) {
                switch (infoArray[0]) {
                    case "1"://扫二维码签到
                        mPresenter.signInMyTask(infoArray[1]);
                        break;
                    case "2"://扫二维码结算
                        mPresenter.settleAccountsMyTask(infoArray[1]);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void getMyTaskDetails(GetMyTaskDetailsResult getMyTaskDetailsResult) {
        //这个方法暂时忽略
    }


    private void getInformation() {

        // Sends the default request data built with page -1, without any user map.
        Map<String, Object> bodyParams = RequestUtil.getRequestData(-1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(bodyParams));

        Observable<NewInformationBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .getInformation(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<NewInformationBean>() {
            @Override
            public void onSuccess(NewInformationBean newInformationBean) {
                // With an object on "200" the notice is kept and its title shown; a missing object
                // or "204" shows the no-notice text and hides the more link, and any other status
                // leaves the views as they were.
                switch (newInformationBean.getStatus()) {
                    case "200":
                        if (newInformationBean.getObj() != null) {
                            // The parameter has the same name as the field, so the outer reference
                            // is needed to store into the field.
                            MineFragment.this.newInformationBean = newInformationBean.getObj();
                            tv_information.setText(newInformationBean.getObj().getTitle());
                        } else {
                            tv_information.setText(APP.getContext().getString(R.string.str_mft_no_notice));
                            more.setVisibility(View.GONE);
                        }
                        break;
                    case "204":
                        tv_information.setText(APP.getContext().getString(R.string.str_mft_no_notice));
                        more.setVisibility(View.GONE);
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the server message is shown as a toast.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 签到
     *
     * @param statusBean
     */
    @Override
    public void signInMyTask(StatusBean statusBean) {
        // Each known status gets its own toast; any other status is ignored silently.
        switch (statusBean.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_sign_success));
                break;
            case "204":
                LogUtils.d(APP.getContext().getString(R.string.str_asa_data_empty));
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_sign_fail));
                break;
            case "500":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                break;
            default:
                break;
        }

    }

    @Override
    public void settleAccounts(StatusBean statusBean) {
        // Mirrors signInMyTask for the settlement reply, using settlement-specific messages.
        switch (statusBean.getStatus()) {
            case "200":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_mft_js_success));
                break;
            case "204":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_close_account_fail));
                break;
            case "500":
                ToastUtils.showShort(APP.getContext().getString(R.string.str_asa_server_error));
                break;
            default:
                break;
        }

    }

    /**
     * 取消报名
     *
     * @param cancelMyTaskResultBean
     */
    @Override
    public void cancelSignUp(CancelMyTaskResultBean cancelMyTaskResultBean) {
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text
     */
    @Override
    public void onClick(String text) {
        // Copies the text the public account dialog passes in as plain text, then confirms with a
        // toast.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        cmb.setPrimaryClip(clipData);
        ToastUtils.showShort(APP.getContext().getString(R.string.str_afs_copy_success));
    }

    /**
     * 查询店铺状态并跳转
     */
    private void checkShopsData() {
        // The progress dialog opened here is closed by each branch below, except "203", which
        // leaves it open for checkShopsStatus to close.
        ProgressHelp.get().showDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> bodyParams = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(bodyParams));
        Observable<QueryStoreShopsBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .queryStoreShops(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<QueryStoreShopsBean>() {
            @Override
            public void onSuccess(QueryStoreShopsBean shopsBean) {
                try {
                    String code = shopsBean.getStatus();
                    // A null status makes equals throw, which the catch turns into closing the
                    // progress dialog.
                    if (code.equals("200")) {
                        //跳转到自己的店铺主页
                        ProgressHelp.get().dismissDialog();
                        startActivity(new Intent(mActivity, ShopsMainActivity.class));
                    } else if (code.equals("201")) {//审核中 不能发布商品和编辑店铺
                        ProgressHelp.get().dismissDialog();
                        mActivity.startActivity(new Intent(mActivity, StoreAppliSuccessActivity.class));
                    } else if (code.equals("202")) {//跳转到店铺申请
                        ProgressHelp.get().dismissDialog();
                        // The intro dialog appears until the user confirms it; confirming sets the
                        // flag, while closing it by an outside tap does not, so it will show
                        // again.
                        if (!AccountUtils.getDisplayApplyStoreOnece()) {
                            DisplayOneceApplyStoreDialog dialog = new DisplayOneceApplyStoreDialog(mContext,
                                    1f, Gravity.CENTER);

                            dialog.setCanceledOnTouchOutside(true);

                            dialog.setCallBack(() -> {
                                AccountUtils.putDisplayApplyStoreOnece(true);
                                startActivity(new Intent(mActivity, StoreApplicaionActivity.class));
                                dialog.dismiss();
                            });
                            dialog.show();
                        } else {
                            startActivity(new Intent(mActivity, StoreApplicaionActivity.class));
                        }
                    } else if (code.equals("301")) {
                        //不合格
                        ProgressHelp.get().dismissDialog();
                        // For an unqualified user the dialog's action leads to the task screen.
                        NotQualifiedOpenStoreDialog dialog = new NotQualifiedOpenStoreDialog(mContext,
                                1f, Gravity.CENTER);

                        dialog.setCanceledOnTouchOutside(true);

                        dialog.setCallBack(() -> {
                            startActivity(new Intent(mActivity, TaskActivity.class));
                            dialog.dismiss();
                        });
                        dialog.show();

                    } else if (code.equals("300")) {//用户不存在
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
                    } else if (code.equals("203")) {//审核失败 请重新申请
                        //检测店铺状态
                        checkShopsStatus();
                    } else {
                        ProgressHelp.get().dismissDialog();
                        ToastUtils.showShort(shopsBean.getMsg());
                    }
                } catch (Exception e) {
                    ProgressHelp.get().dismissDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 检测店铺状态
     */
    private void checkShopsStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        Map<String, Object> bodyParams = RequestUtil.getRequestData(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(bodyParams));
        Observable<CheckShopsStatusBean> observable = HttpManager.get()
                .localBaseUrl(Constant.baseUrl)
                .getApiService(MineServiceApi.class)
                .checkShops(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<CheckShopsStatusBean>() {
            @Override
            public void onSuccess(CheckShopsStatusBean shopsBean) {
                // Closed first, so every successful reply ends the progress shown by
                // checkShopsData.
                ProgressHelp.get().dismissDialog();
                try {
                    String code = shopsBean.getStatus();
                    // "200" opens the results screen with the returned object; any other status
                    // shows the server message.
                    if (code.equals("200")) {
                        //跳转到审核失败页面
                        Intent intent = new Intent(mActivity, StoreAppliResultsActivity.class);
                        intent.putExtra("objdata", shopsBean.getObj());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(shopsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressHelp.get().dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }


    /***给权限跳转界面*/
    private void permissionInfo() {
        // If either location permission is missing, both are requested with code 100 and the
        // studio opens only on a later tap once both are granted.
        int permissionLocationCoarse = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionLocationFine = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (PackageManager.PERMISSION_GRANTED != permissionLocationCoarse || PackageManager.PERMISSION_GRANTED != permissionLocationFine) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            startActivity(new Intent(getActivity(), StudioActivity.class));
        }
    }

}
