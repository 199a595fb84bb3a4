package com.video.v8090.newlive.fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.http.LiveApiService;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.mode.Uplike;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.mine.model.impl.FollowPresentLive;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.CountUserObj;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.weight.AudienceLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveLianMaiAffirmDialog;
import com.video.v8090.newlive.weight.slide.ClearScreenHelper;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.homhomlib.view2.DivergeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewLiveLookFragment extends BaseFragment
        implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    private void startUserEnter() {
        // The 250 message is queued on the fragment handler; destroyOther removes it if it is
        // still pending.
        getHandler().sendEmptyMessage(250);
    }

    private void getUserInfo() {
        LivingServer.getInstance().getUserInfo(AccountUtils.getUerId(), new RequestResultInterface<UserInfoResult>() {
            @Override
            public void httpRequestSuccess(UserInfoResult response) {
                // Only a non-null response with status "200" is stored; failures leave the saved
                // account values untouched.
                if (!(response == null || !TextUtils.equals("200", response.getStatus()))) {
                    UserInfo user = response.getUser();
                    AccountUtils.setSex("" + user.getSex());
                    AccountUtils.putUserTotalMoney(user.getTotalMoney());
                    AccountUtils.putUserMoneyLevel(user.getMoneyLevel());
                    AccountUtils.putUserMoneyGrade(user.getMoneyGrade());
                    AccountUtils.putUserTotalExp(user.getTotalExper());
                    AccountUtils.putUserExpLevel(user.getExperLevel());
                    AccountUtils.putUserExpGrade(user.getExperGrade());
                    AccountUtils.putIsSuperAdmin(user.getIsLive());
                    AccountUtils.putRealNameAuthentication(user.getAuthenticateState());
                }
            }

            @Override
            public void httpRequestFail(String errorMessage) {
            }
        });
    }

    @BindView(R.id.dv_all_like)
    DivergeView favor;//点赞View
    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    @BindView(R.id.tvv_all_lmAudience)
    TXCloudVideoView tvvAllLmAudience;//观众连麦后
    @BindView(R.id.tvv_all_otherShiPin)
    TXCloudVideoView tvvAllOtherShiPin;
    @BindView(R.id.civ_all_giftFirst)
    CircleImageView civAllGiftFirst;//打赏最多的观众礼物
    @BindView(R.id.tv_all_more)
    TextView tvAllMore;//显示在线人数
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    @BindView(R.id.donghua)
    SVGAImageView donghua;

    private ArrayList<Bitmap> likemList;
    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();
    private LivingUserAdapter listAdapter;
    private long lastRequestLongTime = 0l;
    private CommentDailog mDialog1;
    private LiveRoom.ObjBean intentRoomInfo;
    private ClearScreenHelper mClearScreenHelper;
    private LivePersonInfoDialog mPersonInfoDialog;
    private TXLivePlayer mLivePlayer;
    private LiveLianMaiAffirmDialog liveLianMaiAffirmDialog;
    private AudienceLianMaiAffirmDialog audienceLianMaiAffirmDialog;
    private LiveMsgNewAdapter msgAdapter;
    private CountDownTimer mCountDownTimer;
    private boolean isPKing = false;

    private long initStartCurrentTime = 0l;
    private boolean isPullLive = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("LiveLook", "result:fragment--onDestroyView--销毁");
        // Reset first because isPKing suppresses the top-gift badge in the audience list callback.
        isPKing = false;
        // One try covers every step, so an exception stops every cleanup step after the one that
        // threw.
        try {
            // Only a viewer who actually pulled the stream and stayed more than 2 s since
            // initStartCurrentTime is reported as leaving; otherwise only local resources are
            // released.
            if (isPullLive && System.currentTimeMillis() - initStartCurrentTime > 2000) {
                leaveLiveRoom();
            } else {
                destroyOther();
            }
            isPullLive = false;
            if (mClearScreenHelper != null) {
                mClearScreenHelper.unbindAllCell();
                mClearScreenHelper = null;
            }
            if (mPersonInfoDialog != null) {
                mPersonInfoDialog.cancel();
                mPersonInfoDialog = null;
            }
            if (liveLianMaiAffirmDialog != null) {
                liveLianMaiAffirmDialog.dismissDialog();
                liveLianMaiAffirmDialog = null;
            }
            if (audienceLianMaiAffirmDialog != null) {
                audienceLianMaiAffirmDialog.dismissDialog();
                audienceLianMaiAffirmDialog = null;
            }
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            stopChengFaCountTimer();
            stopPkCountTimer();
            if (mDialog1 != null) {
                mDialog1.dismiss();
                mDialog1 = null;
            }
            if (donghua != null) {
                donghua.stopAnimation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MLVBLiveRoom liveRoom;

    public void leaveLiveRoom() {
        // Without room info there is no room to leave, so only local teardown runs.
        if (this.intentRoomInfo != null) {
            removeUser_(false);
        }
        destroyOther();
    }


    public void destroyOther() {
        try {
            // Clears every pending message, including the 250 message queued by startUserEnter, so
            // none runs against views that are being destroyed.
            getHandler().removeCallbacksAndMessages(null);
            //to destroy instance
            exitRoom();
            if (mLivePlayer != null) {
                // The player is nulled after stopping, so it must be created again before any
                // later playback.
                mLivePlayer.stopPlay(true);    // true 代表清除最后一帧画面
                mLivePlayer = null;
            }
            if (tvvAllPreview != null) {
                tvvAllPreview.destroyDrawingCache();
                tvvAllPreview.onDestroy();
            }

            if (tvvAllLmAudience != null) {
                tvvAllLmAudience.destroyDrawingCache();
                tvvAllLmAudience.onDestroy();
            }
            if (tvvAllOtherShiPin != null) {
                tvvAllOtherShiPin.destroyDrawingCache();
                tvvAllOtherShiPin.onDestroy();
            }
            // From here on both adapters are null, so list updates that arrive later cannot reach
            // an adapter.
            msgAdapter = null;
            listAdapter = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitRoom() {
        if (liveRoom != null) {
            // liveRoom is logged out and cleared only on success; on error it stays set.
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                }

                @Override
                public void onSuccess() {
                    if (liveRoom != null) {
                        liveRoom.logout();
                        liveRoom = null;
                    }
                }
            });
        }
    }

    private int isAttention;
    private FollowPresentLive followPresent;

    private void cancelAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", intentRoomInfo.getUserId());
        // With no presenter the request is skipped silently; intentRoomInfo must already be set.
        if (followPresent != null)
            followPresent.cancelFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    private void followAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("firstRelatePerson", AccountUtils.getUerId());
        map.put("relatedPerson", intentRoomInfo.getUserId());
        // Same rule as cancelAttention: skipped silently without a presenter.
        if (followPresent != null)
            followPresent.insertFollow(RequestUtil.getRequestData(map, Constant.default_page));
    }

    /**
     * 计算 某一时间点到 当前时间已经过去的时间
     *
     * @param futureDate
     * @return 时间差 秒
     */
    public int calLastedTime(Date futureDate) {
        Date nowDate = new Date();
        long futureLong = futureDate.getTime();
        long nowLong = nowDate.getTime();
        // Positive when futureDate is in the past, negative when it is ahead; integer division
        // truncates, e.g. 90 500 ms ago gives 90.
        return (int) ((nowLong - futureLong) / 1000);
    }

    //增加点赞数
    public void uplike() {
        Map<String, Object> map = new HashMap<>();

        map.put("liveId", intentRoomInfo.getLiveId());

        Map<String, Object> data = RequestUtil.getRequestData(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));
        Observable observable = HttpManager.get().getApiService(LiveApiService.class).addLikeNum(requestBody);
        HttpManager.get().subscriber(observable, new SimpleObserver<Uplike>() {
            @Override
            public void onSuccess(Uplike obj) {
                if (obj != null && "200".equals(obj.getStatus())) {
                    // Only a status "200" reply posts the like message, type "11", together with
                    // the current isAttention.
                    sendMsg("11", APP.getContext().getString(R.string.str_nla_gz), false, isAttention);
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_nla_exit_exception));
            }
        });
    }

    class Provider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object model) {
            // model is used as an index, so it must be an Integer from 0 to 6, matching the seven
            // bitmaps loaded in addLike.
            return likemList == null ? null : likemList.get((int) model);
        }
    }

    private void addLike() {
        try {
            // The list is rebuilt on each call; any missing or non-bitmap drawable throws, and the
            // catch leaves the list partly filled.
            likemList = new ArrayList<>();
            likemList.clear();
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin1, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin2, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin3, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin4, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin5, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin6, null)).getBitmap());
            likemList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.xin7, null)).getBitmap());
            if (favor != null) {
                // Posted so the view has been measured; the end point is the top centre, e.g. a
                // width of 720 gives (360, 0).
                favor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (favor != null) {
                            favor.setEndPoint(new PointF((favor.getMeasuredWidth() / 2), 0));
                            favor.setDivergeViewProvider(new Provider());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAudienceInfoOther() {
        Log.e("LiveLook", "人员列表更新呀--");
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());
        params.put("liveRecId", intentRoomInfo.getLiveId());
        params.put("viewerId", AccountUtils.getUerId());
        params.put("pageSize", "10");

        Map<String, Object> data = new HashMap<>();
        data.put("obj", params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));


        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).liveUserList(requestBody);

        HttpManager.get().subscriberOther(observable, new SimpleObserver<Livelist>() {
            @Override
            public void onSuccess(Livelist livelist) {

                if (livelist != null && TextUtils.equals("200", livelist.getStatus())) {
                    Log.e("LiveLook", "人员列表更新呀成功--");
                    // A count of "0" skips everything, so the list, the count text and
                    // lastRequestLongTime keep their previous values.
                    if (livelist.getObj() != null && !"0".equals(livelist.getObj().getCount())) {
                        lastRequestLongTime = System.currentTimeMillis();
                        audienceList.clear();
                        // The list holds at most one page, since pageSize is "10".
                        audienceList.addAll(livelist.getObj().getList());
                        listAdapter.notifyDataSetChanged();
                        try {
                            String count = livelist.getObj().getCount();
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float countResult = Float.parseFloat(count);
                                // Above 10 000 the count is shown in units of 10 000 with one
                                // decimal, e.g. "25300" becomes "2.5" plus the unit string;
                                // smaller or non-numeric counts are shown as received.
                                if (countResult > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(countResult / 10000);
                                    tvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                } else {
                                    tvAllMore.setText(count);
                                }
                            } else {
                                tvAllMore.setText(count);
                            }
                            // The badge is shown only when the top viewer has sent gifts and no PK
                            // is running; a giftNum that cannot be parsed falls into the catch,
                            // which hides the badge.
                            if (audienceList.size() > 0 && Double.parseDouble(audienceList.get(0).giftNum) > 0) {
                                if (rlAllGiftOne != null && !isPKing) {
                                    rlAllGiftOne.setVisibility(View.VISIBLE);
                                }
                                if (civAllGiftFirst != null) {
                                    GlideUtil.setUserImgUrl(getActivity(), audienceList.get(0).photo, civAllGiftFirst);
                                }
                            } else {
                                if (rlAllGiftOne != null) rlAllGiftOne.setVisibility(View.GONE);

                            }
                        } catch (Exception e1) {
                            if (rlAllGiftOne != null) rlAllGiftOne.setVisibility(View.GONE);
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(e);
            }
        });
    }

    private void getAudienceCountNum() {
        Log.e("LiveLook", "只获取直播间人数--");
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", intentRoomInfo.getRoomNo());
        params.put("liveRecId", intentRoomInfo.getLiveId());

        Map<String, Object> data = new HashMap<>();
        data.put("obj", params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(data));


        Observable observable = HttpManager.get().localBaseUrl(Constant.LiveUserListUrl).getApiService(LiveApiService.class).countLiveUser(requestBody);
        HttpManager.get().subscriberOther(observable, new SimpleObserver<CountUserObj>() {
            @Override
            public void onSuccess(CountUserObj livelist) {
                // Unlike the full list call, this one does not check status; any non-null body
                // with a non-"0" count updates the text.
                try {
                    Log.e("LiveLook", "只获取直播间人数成功--");
                    if (livelist != null) {
                        if (livelist.getObj() != null && !"0".equals(livelist.getObj().getCount())) {
                            String count = livelist.getObj().getCount();
                            if (LKAppUtil.getInstance().isNumeric(count)) {
                                float countResult = Float.parseFloat(count);
                                if (countResult > 10000) {
                                    DecimalFormat df = new DecimalFormat(".0");
                                    String format = df.format(countResult / 10000);
                                    tvAllMore.setText(format + APP.getContext().getString(R.string.str_la_live_account_num));
                                } else {
                                    tvAllMore.setText(count);
                                }
                                // Runs after the text is set, so a numeric count that is not an
                                // integer still updates the display before parseInt throws into
                                // the catch.
                                int parseInt = Integer.parseInt(count);
                                // Under 10 viewers the whole audience fits in one page, so a count
                                // that differs from the list size means the list is stale and is
                                // fetched again; at 10 or more no refresh is triggered here.
                                if (parseInt < 10 && parseInt != audienceList.size()) {
                                    upDataUserList();
                                }
                            } else {
                                tvAllMore.setText(count);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String e) {
                ToastUtils.showShort(e);
            }
        });
    }
}
