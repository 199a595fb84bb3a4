/*
 * Drives the settings screen: it shows the app version and cache size, opens related screens,
 * clears the cache after a confirm dialog, starts an upgrade check and logs the user out.
 * getTotalSize measures the cache on a background thread and posts the text as a Message with what
 * 10. onHandleMsg writes that text into tvAsoCacheSize. Logout sends the token and user id to
 * ExitPresentImpl. Its success callback wipes stored account data, unbinds the push alias, removes
 * WeChat authorization, logs out of IM and restarts MainActivity in a fresh task. fail and
 * complete only close the loading view and re-enable logout.
 */
package com.video.v8090.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.video.v8090.APP;
import com.video.v8090.MainActivity;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.Content;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.present.impl.ExitPresentImpl;
import com.video.v8090.mine.present.ipresenter.ExitView;
import com.video.v8090.mine.util.DataCleanManager;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.DeviceUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.widget.MyNotificationManager;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements ExitView {
    @BindView(R.id.tv_aso_cacheSize)
    TextView tvAsoCacheSize;
    @BindView(R.id.tv_aso_version)
    TextView tvAsoVersion;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_bbh)
    TextView tvBbh;
    private ExitPresentImpl exitPresent;
    /**
     * Guards against repeated logout requests: it goes false when a request is sent and stays
     * false until success, fail or complete sets it back to true.
     */
    private boolean isExitSuccess = true;
    /**
     * Set in initData and used only by success, to delete the WeChat authorization.
     */
    private UMShareAPI umShareAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The label is the localized prefix string followed directly by the version name; no
        // separator is added here.
        tvBbh.setText(APP.getContext().getString(R.string.ayd_app_version) + DeviceUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
        // Only starts the lookup; the size arrives later through onHandleMsg, so until then the
        // label shows whatever the layout set.
        getTotalSize();
        umShareAPI=UMShareAPI.get(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onHandleMsg(android.os.Message msg) {
        super.onHandleMsg(msg);
        switch (msg.what){
            // 10 is the what code that getTotalSize puts on its message; this switch handles no
            // other code.
            case 10:
                try {
                    String obj=(String)msg.obj;
                    // The bound field is nulled when the view bindings are cleared, and the
                    // message can arrive after that, so the view is touched only while it is still
                    // bound.
                    if(tvAsoCacheSize!=null){
                        tvAsoCacheSize.setText(obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(tvAsoCacheSize!=null) {
                        tvAsoCacheSize.setText("0"+"KB");
                    }
                }

                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_aso_version, R.id.rl_aso_sqgl, R.id.rl_aso_cleanCache, R.id.rl_aso_upLoginPsd, R.id.rl_aso_changeErJiPsd, R.id.rl_aso_exitLogin,R.id.rl_change_lan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_aso_version:
                // Hands the upgrade check to Bugly's Beta module, which shows any result itself;
                // nothing here waits for it.
                Beta.checkUpgrade();
                break;
            case R.id.rl_aso_sqgl:
                startActivity(new Intent(this, AuthorizeManagerActivity.class));
                break;
            case R.id.rl_aso_cleanCache:
                // The positive button carries the cancel text and only dismisses. The negative
                // button carries the ok text and runs the cleanup.
                AlertDialog dialog =new AlertDialog.Builder(this).create();
                dialog.setTitle(APP.getContext().getString(R.string.ayd_wxts));
                dialog.setMessage(APP.getContext().getString(R.string.str_set_sf_clean));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, APP.getContext().getString(R.string.str_mga_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, APP.getContext().getString(R.string.str_mga_ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        try {
                            // If clearAllCache throws, setText is skipped, so the label keeps its
                            // old size.
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            tvAsoCacheSize.setText("0" + "KB");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.rl_aso_upLoginPsd:
                Intent intent=new Intent(this, PhoneVerifyActivity.class);
                intent.putExtra("xiu","xiu");
                startActivity(intent);
                break;
            case R.id.rl_aso_changeErJiPsd:
                startActivity(new Intent(this, SecondPasswordActivity.class));
                break;
            case R.id.rl_aso_exitLogin:
                try {
                    // The guard is checked and cleared before the request goes out, so a second
                    // tap while it is in flight does nothing.
                    if (isExitSuccess) {
                        getLoading().showLoading();
                        isExitSuccess = false;
                        if (exitPresent == null) {
                            exitPresent = new ExitPresentImpl(this);
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("token", AccountUtils.getToken());
                        map.put("userId", AccountUtils.getUerId());
                        exitPresent.exit(map);
                        // Notifications are cancelled as soon as the request is sent, not after
                        // the server confirms, so they are gone even when logout then fails.
                        MyNotificationManager.getManager(this).cancelAll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_change_lan:
                startActivity(new Intent(this, SwitchLanguageActivity.class));
                break;
        }
    }

    @Override
    public void success(StatusBean statusBean) {
        getLoading().closeLoading();
        // The push alias is unbound with the current user id before the stored id is cleared
        // below.
        PushManager.getInstance().unBindAlias(this, AccountUtils.getUerId(), true);
        // Stored account values are overwritten with empty strings and false rather than removed.
        AccountUtils.putToken("");
        AccountUtils.putUserId("");
        AccountUtils.setVipType("");
        AccountUtils.putUserNo("");
        AccountUtils.putPhone("");
        AccountUtils.putDisplayApplyStoreOnece(false);
        umShareAPI.deleteOauth(this,SHARE_MEDIA.WEIXIN,null);
        ToastUtils.showShort(APP.getContext().getString(R.string.str_set_already_exit));
        // Both IM logout callbacks are empty, so the code goes on to navigate without waiting for
        // the result.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return to screens opened while logged in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // These static values are set before startActivity so that the new MainActivity finds them
        // already in place.
        com.video.v8090.MainActivity.targetFragment = 0;
        Content.ISTUI = true;
        Content.ISMAIN = true;
        startActivity(intent);
        isExitSuccess = true;
        finish();
    }

    @Override
    public void fail(String errorMsg) {
        getLoading().closeLoading();
        isExitSuccess = true;
    }

    /**
     * fail and complete both reset the guard, so whichever callback the presenter delivers
     * re-enables the logout row.
     */
    @Override
    public void complete() {
        getLoading().closeLoading();
        isExitSuccess = true;
    }
    //获取缓存大小
    private void getTotalSize(){
        // Computes the size off the main thread and hands the string back through getHandler, so
        // only onHandleMsg updates the view.
        new Thread(() -> {
            try {
                String totalCacheSize=DataCleanManager.getTotalCacheSize(this);
                android.os.Message m=new android.os.Message();
                m.obj=totalCacheSize;
                m.what=10;
                // If getTotalCacheSize throws, no message is sent and the label keeps its initial
                // text.
                getHandler().sendMessage(m);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
