package com.video.v8090.newlive.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.live.myliveroom.IMLVBLiveRoomListener;
import com.video.v8090.live.myliveroom.MLVBLiveRoom;
import com.video.v8090.mine.model.imodel.FollowView;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.LiveRoomStatusObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.slide.ClearScreenHelper;
import com.video.v8090.newlive.weight.slide.IClearEvent;
import com.video.v8090.newlive.weight.slide.RelativeRootView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.GiftDialog;
import com.video.v8090.view.LivePersonDialog;
import java.util.ArrayList;
import java.util.List;

import lib.homhomlib.view2.DivergeView;

public class NewLiveLookFragment extends BaseFragment implements FollowView, CommentDailog.SendBackListener, LivePersonDialog.CallBack, GiftDialog.SendCallBack {

    @BindView(R.id.rl_all_recycleAll)
    RelativeLayout rlAllRecycleAll;
    @BindView(R.id.lv_all_listView)
    ListView lvAllListView;
    @BindView(R.id.rl_all_zhiBoAll)
    RelativeRootView rlAllZhiBoAll;
    @BindView(R.id.ll_all_operation)
    LinearLayout llAllOperation;
    @BindView(R.id.tv_all_newMsg)
    TextView tvAllNewMsg;
    @BindView(R.id.tvv_all_preview)
    TXCloudVideoView tvvAllPreview;
    @BindView(R.id.ll_all_huoDou)
    LinearLayout llAllHuoDou;
    @BindView(R.id.ll_all_heat)
    LinearLayout llAllHeat;
    @BindView(R.id.rl_all_giftOne)
    RelativeLayout rlAllGiftOne;
    @BindView(R.id.dv_all_like)
    DivergeView favor;
    @BindView(R.id.ll_all_gunDongAll)
    LinearLayout llAllGunDongAll;
    @BindView(R.id.rl_all_ffPayInfo)
    RelativeLayout rlAllFfPayInfo;
    @BindView(R.id.ll_all_zhuBoInfo)
    LinearLayout ll_all_zhuBoInfo;
    @BindView(R.id.iv_all_ffZhuBoHead)
    ImageView ivAllFfZhuBoHead;
    @BindView(R.id.tv_all_ffZhuBoNick)
    TextView tvAllFfZhuBoNick;
    @BindView(R.id.tv_all_ffPayHuoDou)
    TextView tvAllFfPayHuoDou;
    @BindView(R.id.et_all_ffInputPsd)
    EditText etAllFfInputPsd;

    ArrayList<PersonObj> msgList = new ArrayList<>();
    private GiftDialog giftDialog;
    private MLVBLiveRoom liveRoom;
    private int isAttention;
    private String upgradeLevel;
    private boolean isGuiZu = true;
    private List<PersonObj> guiZuList = new ArrayList<>();
    private boolean isFirstLayout = true;
    private boolean msgScore = false;
    private ClearScreenHelper mClearScreenHelper;
    private boolean isAttendZhubo = false;
    private int x;
    private int y;
    private int softInputHeight;
    private int currentPos = -1;
    private LiveRoom.ObjBean intentRoomInfo;
    private LiveRoomOperationInterface liveRoomOperationInterface = null;
    private long initStartCurrentTime = 0;
    private boolean isPullLive = false;
    private boolean cleanScreen = false;
    private boolean isPullSuccess = false;
    private boolean isNotPsdOrPrice = false;
    private boolean leaveOrLaHeiState = false;
    private int payType = 0;
    private boolean enterIm = false;
    private boolean isPKing = false;
    /**
     * payTypes 1 shows only the price, 2 only the password field, and 3 both. Any other value
     * leaves payType and the views unchanged. pays is a double, so a price of 10 is shown as
     * "10.0".
     */
    private void setEnterRoomPayInfo(int payTypes, double pays) {
        try {
            GlideUtil.setImgUrl(getActivity(), intentRoomInfo.getPhoto(), ivAllFfZhuBoHead);
            tvAllFfZhuBoNick.setText(intentRoomInfo.getNickName());
            switch (payTypes) {
                case 1:
                    payType = 1;
                    etAllFfInputPsd.setVisibility(View.GONE);
                    tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + pays + APP.getContext().getString(R.string.str_gda_huo_dou));
                    break;
                case 2:
                    payType = 2;
                    etAllFfInputPsd.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setVisibility(View.GONE);
                    break;
                case 3:
                    payType = 3;
                    etAllFfInputPsd.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setVisibility(View.VISIBLE);
                    tvAllFfPayHuoDou.setText(APP.getContext().getString(R.string.str_nlf_enter_pay_need) + pays + APP.getContext().getString(R.string.str_gda_huo_dou));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIsLiveRoomPwsState(String psd) {
        LivingLookServer.getInstance().getIsLiveRoomPws(AccountUtils.getUerId(), psd, intentRoomInfo.getUserId(), intentRoomInfo.getRoomNo(), new RequestResultInterface<LiveRoomStatusObj>() {
            @Override
            public void httpRequestSuccess(LiveRoomStatusObj info) {
                // A null result is ignored, and the pay panel stays visible.
                if (info == null) return;
                // The status is compared as a string, and only "200" unlocks the room. enterRoom
                // still needs its other two flags before it proceeds. Any other status shows the
                // server's message.
                if ("200".equals(info.getStatus())) {
                    isNotPsdOrPrice = true;
                    if (rlAllFfPayInfo != null) rlAllFfPayInfo.setVisibility(View.GONE);
                    enterRoom();
                } else {
                    ToastUtils.showShort(info.getMsg());
                }
            }

            @Override
            public void httpRequestFail(String string) {

            }
        });
    }

    private void exceptionCloseActivity(Boolean isFinish, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {

        }
    }


    @Override
    protected void initListener() {
        if (lvAllListView != null)
            lvAllListView.setOnItemClickListener((parent, view, position, id) -> {
                // Rows without a userId are ignored. isAttendZhubo is set when the tapped row's id
                // matches intentRoomInfo's user id, and it is never cleared here.
                if (TextUtils.isEmpty(msgList.get(position).userId)) return;
                if (msgList.get(position).userId.equals(intentRoomInfo.getUserId())) {
                    isAttendZhubo = true;
                }
                showPersonInfoDialog(msgList.get(position).userId, msgList.get(position).nickName, false);
            });
        if (lvAllListView != null)
            lvAllListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // msgScore is true while the user is away from the newest message. Any touch
                    // scroll sets it. It is cleared only when scrolling stops with the list
                    // resting at the bottom. The new-message hint is hidden in both states.
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE: {
                            if (tvAllNewMsg != null) tvAllNewMsg.setVisibility(View.GONE);
                            if (isListViewReachBottomEdge(view)) {
                                msgScore = false;
                            } else {
                                msgScore = true;
                            }
                            break;
                        }
                        case SCROLL_STATE_TOUCH_SCROLL: {
                            if (tvAllNewMsg != null) tvAllNewMsg.setVisibility(View.GONE);
                            msgScore = true;
                            break;
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        if (rlAllRecycleAll != null) rlAllRecycleAll.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (rlAllRecycleAll != null) {
                try {
                    // The container position is recorded only on the first layout pass, so later
                    // layout changes do not overwrite the original x and y.
                    if (isFirstLayout) {
                        x = (int) rlAllRecycleAll.getX();
                        y = (int) rlAllRecycleAll.getY();
                        isFirstLayout = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The helper hides and restores the bound views. cleanScreen mirrors that state, and
        // restoring the views also reopens the isGuiZu latch.
        mClearScreenHelper = new ClearScreenHelper(getActivity(), rlAllZhiBoAll);
        mClearScreenHelper.bind(ll_all_zhuBoInfo, llAllHeat, llAllHuoDou, rlAllGiftOne, favor, llAllOperation, rlAllRecycleAll, tvAllNewMsg, llAllGunDongAll);
        mClearScreenHelper.setIClearEvent(new IClearEvent() {
            @Override
            public void onClearEnd() {
                Log.e("devtag", "result:完全出去了呀");
                cleanScreen = true;
            }

            @Override
            public void onRecovery() {
                cleanScreen = false;
                isGuiZu = true;
            }
        });
    }


    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        try {
            // The list counts as at the bottom only when the last item is visible and its bottom
            // edge fits inside the list height. An item cut off at the bottom counts as not at the
            // bottom. Any exception, such as a missing child view, is swallowed and gives false.
            if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
                result = (listView.getHeight() >= bottomChildView.getBottom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void login() {
        if (liveRoom == null) return;
        liveRoom.login(LivingLookServer.getInstance().getAudienceLoginInfo(), new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.e("devtag", "result:login" + errCode + "---errInfo===" + errInfo);
            }

            @Override
            public void onSuccess() {
                joinRoom();
            }
        });
    }

    private void joinRoom() {
        if (liveRoom == null) return;
        liveRoom.jion(intentRoomInfo.getLiveId(), new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.e("devtag", "result加入房间:" + errorCode + "-----------errInfo-----------" + errorInfo);
            }

            @Override
            public void onSuccess() {
                // Marks the IM join as done before the enter-room message is sent.
                enterIm = true;
                sendMsg("0", APP.getContext().getString(R.string.str_nla_enter_room), false, isAttention);
                try {
                    // The empty check comes first so an empty string is never parsed. A
                    // non-numeric level throws NumberFormatException, which is caught below, and
                    // nothing is queued. Only levels above 7 are queued, and only while the screen
                    // is not cleared; a level of 8 qualifies and 7 does not.
                    if (!TextUtils.isEmpty(upgradeLevel) && !cleanScreen && Integer.parseInt(upgradeLevel) > 7) {
                        PersonObj obj = new PersonObj();
                        obj.nickName = AccountUtils.getUserNickName();
                        obj.userId = AccountUtils.getUerId();
                        obj.upgradeLevel = upgradeLevel;
                        guiZuList.add(obj);
                        // isGuiZu works as a latch. Only the first queued entry posts message 200.
                        // Later entries just join guiZuList until isGuiZu is set back to true,
                        // which onRecovery does.
                        if (isGuiZu) {
                            isGuiZu = false;
                            getHandler().sendEmptyMessage(200);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void enterRoom() {
        // pullLiveSuccess is reported on every call, even when the gate below stays closed. It is
        // reported again when the stream enters successfully.
        if (liveRoomOperationInterface != null) {
            liveRoomOperationInterface.pullLiveSuccess();
        }
        // All three flags must be true before the stream is pulled and the room is joined. They
        // are cleared together at once, so a second call, such as the one from the password check,
        // does not log in and enter twice.
        if (isPullSuccess && isNotPsdOrPrice && leaveOrLaHeiState) {
            leaveOrLaHeiState = false;
            isPullSuccess = false;
            isNotPsdOrPrice = false;
            initStartCurrentTime = System.currentTimeMillis();
            isPullLive = true;
            // login() returns before the login finishes. joinRoom only runs from its success
            // callback, so the IM join always follows a completed login.
            login();
            onRecvRoomCustomMsg();
            if (liveRoom != null) {
                if (rlAllFfPayInfo != null) rlAllFfPayInfo.setVisibility(View.GONE);
                liveRoom.enterRoom(intentRoomInfo.getLiveId(), intentRoomInfo.getFlv(), tvvAllPreview, new IMLVBLiveRoomListener.EnterRoomCallback() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (liveRoomOperationInterface != null&&currentPos!=-1) {
                            liveRoomOperationInterface.pullLiveFail(currentPos,intentRoomInfo.getLiveId());
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (liveRoomOperationInterface != null) {
                            liveRoomOperationInterface.pullLiveSuccess();
                        }
                        // The gift dialog is built once and reused on later successful enters.
                        if (giftDialog == null) {
                            giftDialog = new GiftDialog(getActivity(), AccountUtils.getVipType(), 2, intentRoomInfo.getUserId());
                            giftDialog.setSendCallBack(NewLiveLookFragment.this::sendGift);
                        }
                        upDataUserList();
                        getHandler().sendEmptyMessage(333);
                        try {
                            initOtherData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                exceptionCloseActivity(true, "");
            }
        }
    }

    public void openKeyBoard(int mHeight) {
        // The keyboard height is ignored during PK. closeKeyBoard has no such guard.
        if (isPKing) return;
        this.softInputHeight = mHeight;
        getHandler().sendEmptyMessage(50);
    }

    public void closeKeyBoard() {
        getHandler().sendEmptyMessage(51);
    }

}
