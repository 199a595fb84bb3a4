package com.video.v8090.newlive.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.constant.GlobalAPPData;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.RoomDetail;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.mine.model.GoodsList;
import com.video.v8090.mine.model.bean.SysDictBean;
import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.view.dialog.AppSettingsDialog;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.CountUserObj;
import com.video.v8090.newlive.module.TypeStateObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PopWindowStateTypeView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.PhotoUploadUtils;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Screen for a PK live room. It loads the room types, the user's last room settings and the
 * audience, lets the host pick and upload a cover image, and runs per-second countdowns through
 * its handler.
 */
public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack,
        LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {
    private String serverLiveId;
    private String liveRoomId;
    private String roomDescribe;
    private String roomPicUrl;
    /**
     * "0" until a room type comes from the last-data or type requests.
     */
    private String roomType = "0";
    private boolean isPKing;
    private boolean isStart = true;

    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    /**
     * Countdown start value for startAnima, decremented once per second.
     */
    private int index = 6;


    private LivingUserAdapter listAdapter;
    /**
     * Zero until the first successful audience list reply.
     */
    private long lastRequestLongTime = 0;
    private MLVBLiveRoom liveRoom;
    private RxPermissions mPermissions;
    private ArrayList<TypeStateObj> stateList = new ArrayList<>();
    private PopWindowStateTypeView popWindowStateTypeView;
    @BindView(R.id.et_ani_desc)
    EditText etAniDesc;
    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;
    @BindView(R.id.iv_anl_surface)
    ImageView ivAnlSurface;
    @BindView(R.id.tv_anl_more)
    TextView tvAnlMore;
    @BindView(R.id.civ_anl_giftFirst)
    CircleImageView civAnlGiftFirst;
    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;

    private void startUserEnter() {
        getHandler().sendEmptyMessage(250);
    }

    private boolean pkAnimStart = true;
    /**
     * Countdown start value for startPkTimeAnim.
     */
    private int pkStartNum = 4;
    private List<GoodsList.ObjBean> list = new ArrayList<>();


    /**
     * 获取直播间的观众列表
     */
    private void getRoomUserList() {
        LivingServer.getInstance().httpFriendData(liveRoomId, serverLiveId, AccountUtils.getUerId(), new RequestResultInterface<Livelist>() {
            @Override
            public void httpRequestSuccess(Livelist result) {
                if (result != null && TextUtils.equals("200", result.getStatus())) {
                    if (result.getObj() != null) {
                        try {
                            // The timestamp is updated only on a successful reply with a non-null
                            // obj, before the list is replaced.
                            lastRequestLongTime = System.currentTimeMillis();
                            audienceList.clear();
                            // The list is replaced wholesale rather than merged.
                            audienceList.addAll(result.getObj().getList());
                            listAdapter.notifyDataSetChanged();
                            String count = result.getObj().getCount();
                            //如果取道值是纯数字
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float v = Float.parseFloat(count);
                                // Same scaling as the count request: "123456" gives 12.3456, which
                                // formats as "12.3万".
                                if (v > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    float count1 = v / 10000;
                                    String format = df.format(count1);
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(format + "万");
                                    }
                                } else {
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(count);
                                    }
                                }
                            } else {
                                if (tvAnlMore != null) {
                                    tvAnlMore.setText(count);
                                }
                            }
                            // The top-gift badge shows only if the first audience entry has a
                            // giftNum above zero and no PK is running. A non-numeric giftNum lands
                            // in the catch, which hides the badge.
                            if (audienceList.size() > 0 && Double.parseDouble(audienceList.get(0).giftNum) > 0) {
                                if (rlAnlGiftOne != null &&!isPKing) {
                                    rlAnlGiftOne.setVisibility(View.VISIBLE);
                                }
                                if (civAnlGiftFirst != null) {
                                    GlideUtil.setUserImgUrl(PKLivingActivity.this, audienceList.get(0).photo, civAnlGiftFirst);
                                }
                            } else {
                                if (rlAnlGiftOne != null) {
                                    rlAnlGiftOne.setVisibility(View.GONE);
                                }
                            }
                        } catch (NumberFormatException e) {
                            if (rlAnlGiftOne != null) {
                                rlAnlGiftOne.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                    // This runs for any status-200 reply, even when getObj() is null and the list
                    // was left unchanged.
                    if ("on".equals(result.getPkNoOrOff())) {
                        //开启PK
                        getHandler().sendEmptyMessage(60);
                    } else {
                        //关闭pk
                        getHandler().sendEmptyMessage(61);
                    }
                }
            }

            @Override
            public void httpRequestFail(String error) {

            }
        });
    }

    /**
     * 获取直播间的观众人数
     */
    private void getAudienceCountNum() {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", liveRoomId);
        map.put("liveRecId", serverLiveId);
        Map<String, Object> mapNet = new HashMap<>();
        mapNet.put("obj", map);
        // The body is JSON of the form {"obj":{"roomId":…, "liveRecId":…}}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(mapNet));
        Observable<CountUserObj> countUser = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).countLiveUser(requestBody);
        HttpManager.get().subscriberOther(countUser, new SimpleObserver<CountUserObj>() {

            @Override
            public void onSuccess(CountUserObj result) {
                try {
                    if (result != null) {
                        // A count of "0" leaves the label with whatever it showed before.
                        if (result.getObj() != null && !"0".equals(result.getObj().getCount())) {
                            String count = result.getObj().getCount();
                            //如果取道值是纯数字
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float v = Float.parseFloat(count);
                                // Counts above 10000 are shown in units of ten thousand with one
                                // decimal, e.g. "25000" gives 2.5 and shows "2.5" plus the unit
                                // string. Exactly 10000 is shown as is.
                                if (v > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    float count1 = v / 10000;
                                    String format = df.format(count1);
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                    }
                                } else {
                                    if (tvAnlMore != null) {
                                        tvAnlMore.setText(count);
                                    }
                                }
                                // parseInt throws for a count with a fraction or beyond int range.
                                // The catch below then swallows it, and the PK message step after
                                // it is skipped too.
                                int countNum = Integer.parseInt(count);
                                // The full list is fetched again only for small rooms, under 10
                                // viewers, whose server count differs from the local list size.
                                if (countNum < 10 && countNum != audienceList.size()) {
                                    upDataUserList();
                                }
                            } else {
                                if (tvAnlMore != null) {
                                    tvAnlMore.setText(count);
                                }
                            }
                        }
                    }
                    // The PK on/off message is sent whether or not a count was shown above.
                    if (result != null && result.getObj() != null) {
                        if ("on".equals(result.getObj().getPkNoOrOff())) {
                            //开启PK
                            getHandler().sendEmptyMessage(60);
                        } else {
                            //关闭pk
                            getHandler().sendEmptyMessage(61);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (liveRoom == null) {
            return;
        }
        // The local preview is restarted on every return, whatever the request or result code.
        if (tvvAnlPreview != null) {
            liveRoom.startLocalPreview(true, tvvAnlPreview);
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 5000:
                    // Camera and gallery results both go through cropping under 5003. Only the
                    // crop result is shown and uploaded.
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, 5003);
                    break;
                // 相册选图返回
                case 5001:
                    if (data != null) {
                        PhotoUtils.cropImage(this, data.getData(), 5003);
                    }
                    break;
                // 裁剪返回
                case 5003:
                    try {
                        Glide.with(this).load(PhotoUtils.cropImageUri).into(ivAnlSurface);
                        String imageAbsolutePath = PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri);
                        upLoadPic(imageAbsolutePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void upLoadPic(String PhotoPaths) {
        try {
            List<String> mPathLists = new ArrayList<>();
            mPathLists.add(PhotoPaths);
            PhotoUploadUtils photoUploadUtils = new PhotoUploadUtils();
            photoUploadUtils.setSuccessCallBack(() -> {
                //上传成功
                roomPicUrl = photoUploadUtils.getSuccessPath().get(0);
            });
            photoUploadUtils.uploadFiles(AccountUtils.getUerId(), mPathLists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示选图片对话框
     */
    private void initChoosePhotoDialogView() {
        final ChooseImageDialog chooseImageDialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImageDialog.getFromFileView().setOnClickListener(view -> {
            chooseImageDialog.cancel();
            Disposable subscribe = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            PhotoUtils.openLocalImage(mActivity, 5001);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                        } else {
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                        }
                    });
            // The subscription is kept in mCompositeDisposable rather than left unreferenced.
            mCompositeDisposable.add(subscribe);
        });
        chooseImageDialog.getFromCameraView().setOnClickListener(view -> {
            chooseImageDialog.cancel();
            // The combined request emits one result, granted only when both storage and camera are
            // granted.
            Disposable subscribe = mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            PhotoUtils.openCameraImage(mActivity, 5000);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                        } else {
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                        }
                    });
            mCompositeDisposable.add(subscribe);
        });
        chooseImageDialog.show();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult result) {
                if (result != null && TextUtils.equals("200", result.getStatus())) {
                    UserInfo user = result.getUser();
                    GlobalAPPData.photo = user.getPhoto();
                    GlobalAPPData.NICK_NAME = user.getNickname();
                    // 保存
                    UserInfo userBean = result.getUser();
                    AccountUtils.setSex(userBean.getSex() + "");
                    AccountUtils.putUserTotalMoney(userBean.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(userBean.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(userBean.getMoneyGrade());
                    AccountUtils.putUserTotalExp(userBean.getTotalExper());
                    AccountUtils.putUserExpLevel(userBean.getExperLevel());
                    AccountUtils.putUserExpGrade(userBean.getExperGrade());
                    AccountUtils.putIsSuperAdmin(userBean.getIsLive());
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取直播间的类型
     */
    private void getLiveType() {
        LivingServer.getInstance().getLiveType(new RequestResultInterface<DataDictionaryResult>() {
            @Override
            public void httpRequestSuccess(DataDictionaryResult result) {
                try {
                    if (result != null && TextUtils.equals("200", result.getState())) {
                        for (SysDictBean dictBean : result.getSysDict()) {
                            TypeStateObj typeStateObj = new TypeStateObj();
                            typeStateObj.setRoomType(dictBean.getValue());
                            typeStateObj.setSelectState(false);
                            typeStateObj.setTypeTitle(dictBean.getLabel());
                            stateList.add(typeStateObj);
                        }
                        if (stateList.size() > 0) {
                            // A default type is picked only when no description was set yet, for
                            // example by getUserLastData. An entry whose value is "15" is never
                            // picked as the default; the second entry is used instead. If "15" is
                            // the only entry, roomType stays "0".
                            if (TextUtils.isEmpty(roomDescribe)) {
                                if (!"15".equals(stateList.get(0).getRoomType())) {
                                    roomDescribe = stateList.get(0).getTypeTitle();
                                    roomType = stateList.get(0).getRoomType();
                                } else {
                                    if (stateList.size() > 1) {
                                        roomDescribe = stateList.get(1).getTypeTitle();
                                        roomType = stateList.get(1).getRoomType();
                                    }
                                }
                                // The label update is posted to the handler, so it runs on the
                                // handler's thread rather than the callback's.
                                getHandler().post(() -> {
                                    if (tvAniLiveType != null) {
                                        tvAniLiveType.setText(roomDescribe);
                                    }
                                });
                            }
                        }
                        if (popWindowStateTypeView != null) {
                            popWindowStateTypeView.setItems(stateList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取用户上次操作的数据
     */
    private void getUserLastData() {
        LivingServer.getInstance().getData(AccountUtils.getUerId(), new RequestResultInterface<RoomDetail>() {
            @Override
            public void httpRequestSuccess(RoomDetail result) {
                try {
                    if (result != null) {
                        if ("200".equals(result.getStatus())) {
                            if (result.getObj() != null) {
                                roomDescribe = result.getObj().getRoomTypeName();
                                tvAniLiveType.setText(roomDescribe);
                                // The room type is kept as a string.
                                roomType = result.getObj().getRoomType() + "";
                                if (!TextUtils.isEmpty(result.getObj().getRoomDescribe())) {
                                    etAniDesc.setText(result.getObj().getRoomDescribe());
                                    // The cursor is placed at the end of the restored description.
                                    etAniDesc.setSelection(result.getObj().getRoomDescribe().length());
                                }
                                String roomPicUrl = result.getObj().getRoomPicUrl();
                                if (!TextUtils.isEmpty(roomPicUrl)) {
                                    // The stored path has the media host prefix removed. The full
                                    // URL is still used for display.
                                    PKLivingActivity.this.roomPicUrl = roomPicUrl.replace("http://oss.media.example/", "");
                                    GlideUtil.setImgUrl(PKLivingActivity.this, roomPicUrl, ivAnlSurface);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void httpRequestFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 倒计时方法
     */
    private void startAnima() {
        new Thread(() -> {
            while (isStart) {
                try {
                    // An interrupt is only logged. The loop keeps counting.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With index starting at 6, message 1 is sent for 5 down to 0, six times. The
                // seventh tick drops it to -1, stops the loop and sends message 0. A restart needs
                // both isStart and index reset first.
                index--;
                if (index < 0) {
                    isStart = false;
                    getHandler().sendEmptyMessage(0);
                } else {
                    getHandler().sendEmptyMessage(1);
                }
            }
        }).start();
    }

    /**
     * 开启PK动画
     */
    private void startPkTimeAnim() {
        new Thread(() -> {
            while (pkAnimStart) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // With pkStartNum starting at 4, message 505 is sent for 3, 2 and 1, then 506
                // after the fourth second. pkAnimStart stays false afterwards, so a second call
                // ends after one tick unless both fields are reset.
                pkStartNum--;
                if (pkStartNum < 1) {
                    pkAnimStart = false;
                    getHandler().sendEmptyMessage(506);
                } else {
                    getHandler().sendEmptyMessage(505);
                }
            }
        }).start();
    }

}
