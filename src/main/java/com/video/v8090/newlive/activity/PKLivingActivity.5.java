package com.video.v8090.newlive.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.live.mode.StartLive;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.dialog.LiveGiftRecordDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.NoticeLiveObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import java.util.List;

public class PKLivingActivity extends BaseActivity
        implements CommentDailog.SendBackListener, LivePersonDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface, LiveOpitionView, LiveCloseDialog.CallBack,
        PkOperationInterface {

    @BindView(R.id.iv_anl_psd)
    ImageView ivAnlPsd;                     //密码操作
    @BindView(R.id.iv_anl_pay)
    ImageView ivAnlPay;                     //收费操作
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;                     //简介
    @BindView(R.id.tv_anl_roomNo)
    TextView tvAnlRoomNo;                   //房间号
    @BindView(R.id.iv_anl_goodsLink)
    ImageView ivAnlGoodsLink;               //商品链接

    private int huoDouNum = 0;
    private String serverLiveId;        //直播id
    private String inputPsdStr = null;
    private String roomPicUrl;
    private String roomDescribe;
    /**
     * "0" means no room type has been chosen, and getJudgeState rejects it.
     */
    private String roomType = "0";
    private String liveRoomId;          //房间Id
    private String upgradeLevel;        //升级等级

    private String firstWarningContent;
    private List<NoticeLiveObj> patrolContentList;

    private LiveGiftRecordDialog liveGiftRecordDialog;
    /**
     * True when entry is conditional (password or paid). If both are selected it keeps its
     * previous value.
     */
    private boolean isTiaoJianEnter = false;
    @BindView(R.id.iv_anl_pk_vs)
    ImageView ivAnlPkVs;
    @BindView(R.id.tv_anl_pk_cf)
    TextView tvAnlPkCf;
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlpjStateState;
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;

    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;

    @BindView(R.id.iv_anl_pk_mySelfWinState)
    ImageView ivAnlPkMySelfWinState;

    @BindView(R.id.iv_anl_pk_otherWinState)
    ImageView ivAnlPkotherWinState;


    /**
     * 赢、输动画
     *
     * @param winResult:winResult==0我赢，否则对方赢
     */
    private void setWinState(int winResult) {

        if (llAnlPkWinState != null) {

            if (rlAnlPkWinOrLoss != null) rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);

            //胜负显示、打平隐藏

            llAnlPkWinState.setVisibility(View.VISIBLE);
            // A win or loss result always hides the draw marker.
            if (ivAnlpjStateState != null) ivAnlpjStateState.setVisibility(View.GONE);

            // Only exactly 0 means this side won. Any other value, negative included, shows the
            // other side as the winner.
            if (winResult == 0) {

                //表示赢

                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkotherWinState.setImageResource(R.mipmap.icon_liv_pk_loss);

            } else {

                //表示输

                ivAnlPkotherWinState.setImageResource(R.mipmap.icon_liv_pk_win);
                ivAnlPkMySelfWinState.setImageResource(R.mipmap.icon_liv_pk_loss);

            }

            // Fade in from fully transparent to opaque over 500 ms.
            AlphaAnimation switchBT = new AlphaAnimation(0.0f, 1.0f);
            switchBT.setDuration(500);

            llAnlPkWinState.startAnimation(switchBT);


            // The fade-out is posted 500 ms later, matching the fade-in duration, so it starts
            // once the strip is fully shown. The result stays on screen about 3 s in total (500 +
            // 2500 ms).
            getHandler().postDelayed(() -> {

                //隐藏动画

                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(2500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // When the fade-out ends, the win/loss strip is removed and the VS icon
                        // goes INVISIBLE, so it keeps its layout space while the cf text takes
                        // over.
                        if (rlAnlPkWinOrLoss != null) rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
                        if (llAnlPkWinState != null) llAnlPkWinState.setVisibility(View.GONE);

                        if (ivAnlPkVs != null) ivAnlPkVs.setVisibility(View.INVISIBLE);
                        if (tvAnlPkCf != null) tvAnlPkCf.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                if (llAnlPkWinState != null) llAnlPkWinState.startAnimation(animation);

            }, 500);


        }

    }

    /**
     * 直播间提交参数验证
     */
    private boolean getJudgeState(String roomDes,
                                        String roomType,
                                        String fmPicUrl,
                                        boolean isPay,
                                        int goldNum,
                                        boolean isPsd,
                                        String psdStr) {

        // Every rule is checked without returning early, so each failed rule shows its own toast
        // and several toasts can appear at once.
        boolean judge = true;

        if (TextUtils.isEmpty(roomDes)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_room_desc));

        }

        // A room type of "0" means no type was chosen yet, so it is rejected.
        if ("0".equals(roomType)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room_type));

        }

        if (TextUtils.isEmpty(fmPicUrl)) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_upload_fm_pic));
        }

        // Only a gold amount of exactly 0 is rejected for a paid room.
        if (isPay && goldNum == 0) {

            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_hd_num));
        }

        // The password must be exactly 6 characters. Null or empty also fails.
        if (isPsd && (TextUtils.isEmpty(psdStr) || psdStr.length() != 6)) {
            judge = false;
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_input_six_pic));
        }


        return judge;

    }

    /**
     * 开始直播
     */
    public void httpStartLive() {

        //类型‘： 0、无限制、1：密码公开、2：收费公开

        if (!getRoomState(0) && !getRoomState(1) && !getRoomState(2)) {

            // At least one of the three room states (0, 1 or 2) must be selected before anything
            // is sent.
            ToastUtils.showShort(APP.getContext().getString(R.string.str_la_choose_room));
            return;
        }

        if (getRoomState(0)) {

            //表示无限制

            isTiaoJianEnter = false;
            inputPsdStr = null;
            huoDouNum = 0;

        } else {

            //表示有条件（收费或者密码）

            if (getRoomState(1) && !getRoomState(2)) {

                //选择了密码

                inputPsdStr = null;
                isTiaoJianEnter = true;

            } else if (getRoomState(2) && !getRoomState(1)) {

                //选择了收费

                huoDouNum = 0;
                isTiaoJianEnter = true;

            }

        }

        // The text is trimmed, so a description made only of spaces counts as empty in validation.
        roomDescribe = etAniDesc.getText().toString().trim();


        // Validation reads the pay and password icons' selected state, not getRoomState.
        if (getJudgeState(roomDescribe, roomType, roomPicUrl, ivAnlPay.isSelected(), huoDouNum, ivAnlPsd.isSelected(), inputPsdStr)) {

            getLoading().showLoading();

            LivingServer.getInstance().startLiving(roomDescribe, roomType, inputPsdStr, huoDouNum, roomPicUrl, new RequestResultInterface<StartLive>() {
                @Override
                public void httpRequestSuccess(StartLive startLive) {

                    if (startLive == null) return;
                    // Any status other than 200 closes the loading view and shows the server's
                    // message.
                    if (startLive.getStatus() != 200){

                        getLoading().closeLoading();
                        ToastUtils.showShort(startLive.getMsg());
                    }else {

                        // An exception anywhere in this block is only printed, and the assignments
                        // after the failing line are skipped.
                        try {

                            GlobalAPPData.LIVEID = startLive.getObjBean().getLiveId();
                            GlobalAPPData.LIVEDES = roomDescribe;

                            //获得警告

                            firstWarningContent = startLive.getObjBean().getContent();

                            // This reads back the global LIVEID set above, so both always hold the
                            // same id.
                            serverLiveId = GlobalAPPData.LIVEID;                                    //直播ID
                            upgradeLevel = startLive.getObjBean().getUpgradeLevel();                //当前房间等级
                            liveRoomId = startLive.getObjBean().getRoomId();                        //当前房间Id
                            patrolContentList = startLive.getObjBean().getPatrolContentList();      //所有巡场警告

                            tvAnlRoomNo.setText("ID：" + liveRoomId);                               //room id set

                            // liveRoomId and serverLiveId must be assigned before this point,
                            // because the gift record dialog below is built from both.
                            login();

                            liveGiftRecordDialog= new LiveGiftRecordDialog(PKLivingActivity.this,liveRoomId,serverLiveId);

                            //商品

                            if (startLive.getObjBean().isWhereisGoods()){

                                // The goods link is shown only when the server flags goods.
                                // Otherwise it is hidden. The null check covers an unbound view.
                                if (ivAnlGoodsLink != null) ivAnlGoodsLink.setVisibility(View.VISIBLE);
                            }else {

                                if (ivAnlGoodsLink != null) ivAnlGoodsLink.setVisibility(View.GONE);
                            }


                        }catch (Exception e){

                            ThrowableExtension.printStackTrace(e);

                        }

                    }
                }

                @Override
                public void httpRequestFail(String msg) {

                    getLoading().closeLoading();
                    ToastUtils.showShort(msg);

                }
            });

        }

    }


}
