/*
 * Screen for applying to host a live room. onCreate sets the layout and title, then asks the
 * server whether the logged-in user may go live. On a "200" status the returned user is stored,
 * and initView() shows the avatar and the real-name state, enabling the commit button only when
 * authenticateState is "2". Tapping commit with the agreement box ticked posts openRoom: a 200
 * reply opens PKLivingActivity and closes this screen, and any other reply shows the server
 * message.
 */
package com.video.v8090.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.WebAcitivity;
import com.video.v8090.base.BaseBannerActivity;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.LiveApply;
import com.video.v8090.live.mode.OpenLive;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.newlive.activity.PKLivingActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ApplyAcivity extends BaseBannerActivity {

    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.isbang)
    TextView isbang;
    @BindView(R.id.isshen)
    TextView ishen;
    @BindView(R.id.iskai)
    TextView iskai;
    @BindView(R.id.checkbox)
    CheckBox isyes;
    @BindView(R.id.tv_title_name)
    TextView title;

    /**
     * Set only by a successful getUserInfo() response. initView() reads it, so initView() must not
     * run before this is assigned.
     */
    private LiveApply.UserBean userBean;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.huoyue)
    TextView huoyue;
    @BindView(R.id.ishuo)
    TextView ishuo;
    public static final String USER_INFO = "USER_INFO";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContextView(R.layout.activity_apply);
        setColumnText(APP.getContext().getString(R.string.l_applylive));
        initData();
    }

    private void initData() {
        getUserInfo();
    }

    /**
     * The request body is the user id under key "id", wrapped by RequestUtil.getRequestData and
     * serialized to JSON with a UTF-8 content type. Unlike openRoom, this call sets
     * Constant.baseUrl explicitly as the base URL.
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestBody requestBody = RequestBody.create(mediaType, FireGsonUtil.mapToJson(requestData));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class).isPersonalLive(requestBody);
        HttpManager.get().subscriber(observable,new ProgressObserver<String>(ApplyAcivity.this) {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                LiveApply liveApply = gson.fromJson(response, LiveApply.class);
                // Status is compared here as the string "200". Any other value leaves the screen
                // unfilled and shows no message, so the commit button keeps its layout default
                // state.
                if (liveApply.getStatus().equals("200")){
                    userBean = liveApply.getUser();
                    initView();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    private void initView() {
        // Starts as true, and only the real-name check below can turn it off.
        boolean canCommit = true;
        //头像
        if (TextUtils.isEmpty(AccountUtils.getUserPhoto1())) {
            // An empty or null stored photo URL loads the bundled default avatar. Otherwise
            // GlideUtil loads the URL rounded, and the default avatar is passed to it as well.
            Glide.with(this).load(R.mipmap.user).into(imageView);
        } else {
            GlideUtil.setRoundImg(this, AccountUtils.getUserPhoto1(), R.mipmap.user, imageView);
        }
        //实名
        if (!TextUtils.equals("2", userBean.getAuthenticateState())) {
            // Any authenticate state other than "2", null included (TextUtils.equals accepts
            // null), is shown as unauthorized in a highlight color and blocks commit.
            ishen.setText(APP.getContext().getString(R.string.str_aay_unauthorized));
            ishen.setTextColor(getResources().getColor(R.color.yellow_ff671c));
            canCommit = false;
        } else {
            ishen.setText(APP.getContext().getString(R.string.str_aay_authorized));
            ishen.setTextColor(getResources().getColor(R.color.light_gray));
        }
        // This is the only place commit is enabled or disabled, and it runs only after a "200"
        // reply.
        btn_commit.setEnabled(canCommit);
    }

    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.reg_agment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The agreement checkbox must be ticked. If it is not, a toast is shown and no
                // request is sent.
                if (isyes.isChecked()) {
                    openLiveTelecast();
                } else {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_aay_agree_zb_xy));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.reg_agment:
                Intent intent = new Intent(ApplyAcivity.this, WebAcitivity.class);
                // The agreement page URL comes from Constant.PROTOCAL_LIVE and is passed under the
                // extra key INTENT_KEY_URL.
                intent.putExtra("INTENT_KEY_URL", Constant.PROTOCAL_LIVE);
                startActivity(intent);
                break;
        }
    }

    private void openLiveTelecast() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AccountUtils.getUerId());
        Map<String, Object> requestData = RequestUtil.getRequestData(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestBody requestBody = RequestBody.create(mediaType, FireGsonUtil.mapToJson(requestData));
        // Uses HttpManager's default base URL and sends the user id under key "userId", not "id"
        // as in getUserInfo().
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).openRoom( requestBody);

        HttpManager.get().subscriber(observable,new ProgressObserver<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    // The response body can be read only once. On an IOException the error is
                    // logged and shown in a toast.
                    OpenLive live = GsonUtil.praseJsonToModel(body.string(), OpenLive.class);
                    // Here status is an int compared with 200, unlike the string check in
                    // getUserInfo().
                    if (live.getStatus() == 200) {
                        Intent intent = new Intent(ApplyAcivity.this, PKLivingActivity.class);
                        startActivity(intent);
                        // Finishing after starting the live screen means Back from there does not
                        // return to this application form.
                        finish();
                    } else {
                        ToastUtils.showShort(live.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
