package com.video.v8090.newlive.activity;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.mode.Livelist;
import com.video.v8090.live.myliveroom.roomutil.commondef.AnchorInfo;
import com.video.v8090.live.present.LiveOpitionView;
import com.video.v8090.newlive.adapter.LiveMsgNewAdapter;
import com.video.v8090.newlive.adapter.LivingUserAdapter;
import com.video.v8090.newlive.dialog.RoomAdminListDialog;
import com.video.v8090.newlive.dialog.pk.PKBattleDialog;
import com.video.v8090.newlive.dialog.pk.PKExitConfirmDialog;
import com.video.v8090.newlive.dialog.pk.PKExitWaitingDialog;
import com.video.v8090.newlive.inner.PkOperationInterface;
import com.video.v8090.newlive.inner.PreKey;
import com.video.v8090.newlive.inner.RequestResultInterface;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.newlive.module.PersonObj;
import com.video.v8090.newlive.module.PersonOperationObj;
import com.video.v8090.newlive.module.PkStopObj;
import com.video.v8090.newlive.module.TypeStateObj;
import com.video.v8090.newlive.server.LivingLookServer;
import com.video.v8090.newlive.server.LivingServer;
import com.video.v8090.newlive.util.LKAppUtil;
import com.video.v8090.newlive.util.LKScreenUtil;
import com.video.v8090.newlive.weight.AwesomeProgressBar;
import com.video.v8090.newlive.weight.CommentDailog;
import com.video.v8090.newlive.weight.LiveOperationChooseDialog;
import com.video.v8090.newlive.weight.PKLeftGiftView;
import com.video.v8090.newlive.weight.PKRightGiftView;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.LKPrefUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.LiveCloseDialog;
import com.video.v8090.view.LivePersonDialog;
import com.video.v8090.view.LivePersonInfoDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PK 直播
 */

public class PKLivingActivity extends BaseActivity implements LiveCloseDialog.CallBack, LiveOperationChooseDialog.OperationInterface, CommentDailog.SendBackListener, LivePersonDialog.CallBack, LiveOpitionView, PkOperationInterface {


    @BindView(R.id.tv_ani_liveType)
    TextView tvAniLiveType;
    private String liveRoomId;
    @BindView(R.id.pk_anl_rightGift)
    PKRightGiftView pkAnlRightGift; // 显示PK 右边的数据
    @BindView(R.id.ll_anl_pkWinState)
    LinearLayout llAnlPkWinState;
    @BindView(R.id.iv_anl_pk_pjState)
    ImageView ivAnlpjStateState;    // 平局的状态
    @BindView(R.id.rl_anl_recycleAll)
    RelativeLayout rlAnlRecycleAll;
    @BindView(R.id.pk_anl_progressView)
    AwesomeProgressBar pkAnlProgressView;
    @BindView(R.id.iv_anl_pk)
    ImageView ivAnlPk;
    @BindView(R.id.rl_anl_pk_all)
    RelativeLayout rlAnlPkAll;      //整个pk的控件用来显示该控件
    @BindView(R.id.tv_anl_daoJiShi)
    TextView tvAnlDaoJiShi;
    @BindView(R.id.rl_anl_pk_djs)
    RelativeLayout rlAnlPkDjs;
    @BindView(R.id.tv_anl_pk_cf)
    TextView tvAnlPkCf;
    @BindView(R.id.ll_anl_giftThree)
    LinearLayout llAnlGiftThree;
    @BindView(R.id.rl_anl_pkWinOrLoss)
    RelativeLayout rlAnlPkWinOrLoss;
    @BindView(R.id.iv_anl_pkZbTime)
    ImageView ivAnlPkZbTime;
    @BindView(R.id.iv_anl_pk_vs)
    ImageView ivAnlPkVs;           // vs 的控件
    @BindView(R.id.tv_anl_pk_countDown)
    TextView tvAnlPkCountDown;     // PK倒计时的控件
    @BindView(R.id.iv_anl_pkWaiting)
    ImageView ivAnlPkWaiting;
    @BindView(R.id.rl_anl_pkTimeAll)
    RelativeLayout rlAnlPkTimeAll;
    @BindView(R.id.tv_anl_newMsg)
    TextView tvAnlNewMsg;
    @BindView(R.id.rl_anl_giftOne)
    RelativeLayout rlAnlGiftOne;
    @BindView(R.id.tv_anl_enter_room)
    TextView tvAnlEnterRoom;
    @BindView(R.id.lv_anl_listView)
    ListView lvAnlListView;
    @BindView(R.id.pk_anl_leftGift)
    PKLeftGiftView pkAnlLeftGift;
    @BindView(R.id.tvv_anl_preview)
    TXCloudVideoView tvvAnlPreview;


    private AnchorInfo rivalAnchorInfo;
    /**
     * The initial 4 lies outside the 1 to 3 range that 505 maps to images.
     */
    private int pkStartNum = 4;
    private int x;
    private int y;
    private int huoDouNum = 0;
    private String inputPsdStr = null;
    private String roomType = "0";
    private String roomDescribe;
    /**
     * Entrants waiting for the banner; the oldest is at index 0 and is removed when shown.
     */
    ArrayList<PersonObj> enterList = new ArrayList<>();

    private List<Livelist.ObjBeans.ObjBean> audienceList = new ArrayList<>();


    private LiveMsgNewAdapter msgAdapter;


    private int softInputHeight;
    private CommentDailog mDialog1;


    /**
     * Shown by message 1 as the countdown number; this handler never changes it.
     */
    private int index = 6;

    private LivingUserAdapter listAdapter;
    private boolean msgScore = false;
    private boolean isHome = false;

    /**
     * Zero makes the first 333 pass request the count at once.
     */
    private long lastRequestLongTime = 0;

    /**
     * Idle passes of the entrance banner. Reset to 0 each time a name is shown.
     */
    private int enterMember = 0;

    private boolean isStartUserEnter = false;
    private int pkGiftNum = 0;
    private int pkRightFireNum = 0;
    private boolean isPKing = false;
    private long chenFaCountTimer;
    private long pkCountTimer;


    /**
     * An empty or null id means it is not yet known; 514 then triggers 499 to fetch both ids.
     */
    private String leftDetailPkId;
    private String rightPKDetailPkId;

    /**
     * True while the message area is out of its x, y position, so that 51 restores it.
     */
    private boolean isZhixing = false;
    private boolean isStart = true;

    private PKBattleDialog pkBattleDialog;
    private PKExitConfirmDialog pkExitConfirmDialog;
    private PKExitWaitingDialog pkExitWaitingDialog;
    private LivePersonInfoDialog dialog;
    private String tiid;
    private String tiname;
    /**
     * Recycled and nulled by 503 and 513 when a PK ends.
     */
    private Bitmap myselfHeadBitmap = null;
    private Bitmap otherHeadBitmap = null;
    private boolean isWaiting = false;



    /**
     * Single dispatcher for UI and PK messages. PK flow: 501 start, 505 preparation, 506 countdown
     * start, 507 per-second tick, 508 result request, 509 to 511 outcome, 513 reset, 503 restore
     * of the normal live layout.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        super.onHandleMsg(msg);
        int what = msg.what;
        boolean isNumberJson;
        switch (what) {

            case 0:
                if (tvAnlDaoJiShi != null) {
                    tvAnlDaoJiShi.setVisibility(View.GONE);
                }
                isStart = false;
                break;
            case 1:  // 准备开始
                if (tvAnlDaoJiShi != null) {
                    tvAnlDaoJiShi.setVisibility(View.VISIBLE);
                    // index is shown as it stands and is not decremented here, so whoever sends 1
                    // must update it between ticks.
                    tvAnlDaoJiShi.setText(index + "");
                    AlphaAnimation alpha = new AlphaAnimation(0, 1.0f);
                    alpha.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(alpha);
                    ScaleAnimation scale = new ScaleAnimation(0.5f, 2.0f, 0.5f,
                            2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);

                    scale.setDuration(1000);
                    tvAnlDaoJiShi.startAnimation(scale);
                }
                break;
            case 10:

                // Null or non-numeric values reset the count to 0 instead of keeping the old one.
                if (msg.obj == null) {
                    huoDouNum = 0;
                } else {
                    String strNum = msg.obj.toString().trim();
                    isNumberJson = LKAppUtil.getInstance().isNumeric(strNum);
                    if (isNumberJson) {
                        huoDouNum = Integer.parseInt(strNum);
                    } else {
                        huoDouNum = 0;
                    }
                }

                break;
            case 11:
                try {
                    if (msg.obj != null) {
                        // A null obj clears the stored password. A non-String obj throws, the
                        // exception is caught, and the old value is kept.
                        inputPsdStr = (String) msg.obj;
                    } else {
                        inputPsdStr = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:// 切换房间类型
                try {
                    if (msg.obj != null) {
                        // An obj of the wrong type is caught and leaves the room type and title
                        // unchanged.
                        TypeStateObj typeStateObj = (TypeStateObj) msg.obj;
                        roomType = typeStateObj.getRoomType();
                        roomDescribe = typeStateObj.getTypeTitle();
                        if (tvAniLiveType != null) {
                            tvAniLiveType.setText(roomDescribe);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 50: //显示底部dialog

                if (mDialog1 != null && mDialog1.isShowing()) {
                    // Message area width is the screen minus 17 dp and 130 dp. On a 720 px screen
                    // at density 2: 720 - 34 - 260 = 426 px.
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, LKScreenUtil.dp2px(200));
                    // Places the 200 dp area 20 dp above the soft keyboard. With a 1600 px screen,
                    // a 600 px keyboard and density 2: topMargin = 1600 - 600 - 400 - 40 = 560 px.
                    params.topMargin = LKScreenUtil.getScreenHeight() - softInputHeight - LKScreenUtil.dp2px(200) - LKScreenUtil.dp2px(20);
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                    // Records that the area was moved, so 51 knows it has to restore it.
                    isZhixing = true;
                }
                break;
            case 51: //dialog消失，回到原来的位置

                // Restores the area to x, y only if 50 moved it; otherwise the current layout is
                // kept.
                if (isZhixing) {
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, LKScreenUtil.dp2px(200));
                    params.topMargin = y;
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                    isZhixing = false;
                }
                break;

            case 52:     //PK中调用
                if (isPKing) {
                    int oneControllerAndOperationWidth = LKScreenUtil.getScreenWidth() - LKScreenUtil.dp2px(17) - LKScreenUtil.dp2px(130);
                    // During PK the message area spans from 420 dp below the top to 65 dp above
                    // the bottom, below the split video.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(oneControllerAndOperationWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = LKScreenUtil.dp2px(420);
                    params.bottomMargin = LKScreenUtil.dp2px(65);
                    params.leftMargin = x;
                    if (rlAnlRecycleAll != null) {
                        rlAnlRecycleAll.setLayoutParams(params);
                    }
                }
                break;
            case 60:  // 显示PK标志
                if (ivAnlPk != null) {
                    ivAnlPk.setVisibility(View.VISIBLE);
                }
                break;
            case 61:  // 隐藏PK标志
                if (ivAnlPk != null) {
                    ivAnlPk.setVisibility(View.GONE);
                }
                break;
            case 100:
                try {
                    // msg.obj must be a PersonOperationObj; a null or other obj fails here and the
                    // action is skipped. Only the id and nickname are copied into the bean.
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    tiChu(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    jinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 102:
                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    Livelist.ObjBeans.ObjBean objBean = new Livelist.ObjBeans.ObjBean();
                    objBean.setId(obj1.userId);
                    objBean.setNickname(obj1.userName);
                    cancleJinYan(objBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 103:
                try {
                    if (dialog != null) {
                        dialog.dialogDismiss();
                    }
                    final PersonOperationObj pObj = (PersonOperationObj) msg.obj;
                    LivingServer.getInstance().setRoomAdmin(liveRoomId, pObj.userId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String mObject) {
                            try {
                                JSONObject object = new JSONObject(mObject);
                                // tiid and tiname change only when the server answers status
                                // "200". Any other status only shows the server's msg, and a
                                // failed request is ignored.
                                if ("200".equals(object.optString("status", ""))) {
                                    tiid = pObj.userId;
                                    tiname = pObj.userName;
                                    sendmsg("18", APP.getContext().getString(R.string.str_la_zb_set_room_admin), false, "", "", 0);
                                    ToastUtils.showShort(object.optString("msg", ""));
                                } else {
                                    ToastUtils.showShort(object.optString("msg", ""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                try {
                    if (dialog != null) {
                        dialog.dialogDismiss();
                    }
                    final PersonOperationObj pObj = (PersonOperationObj) msg.obj;
                    LivingServer.getInstance().delLiveManager(liveRoomId, pObj.userId, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String mObject) {
                            try {
                                JSONObject object = new JSONObject(mObject);
                                if ("200".equals(object.optString("status", ""))) {
                                    tiid = pObj.userId;
                                    tiname = pObj.userName;
                                    sendmsg("19", APP.getContext().getString(R.string.str_la_zb_cancel_room_admin), false, "", "", 0);
                                    ToastUtils.showShort(object.optString("msg", ""));
                                } else {
                                    ToastUtils.showShort(object.optString("msg", ""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                if (dialog != null) {
                    dialog.dialogDismiss();
                }
                // The dialog is given this handler, so its actions come back here as messages.
                new RoomAdminListDialog(PKLivingActivity.this, getHandler()).showDialog(liveRoomId);

                break;
            case 106:


                try {
                    PersonOperationObj obj1 = (PersonOperationObj) msg.obj;
                    // Unlike 104, this sends the removal notice without a server call.
                    tiid = obj1.userId;
                    tiname = obj1.userName;
                    sendmsg("19", APP.getContext().getString(R.string.str_la_zb_cancel_room_admin), false, "", "", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 200:

                setGuiZu_();

                break;
            // Entrance banner queue. Each pass shows and removes the oldest entrant. The next pass
            // is scheduled sooner the longer the backlog is: 200 ms with more than 250 waiting, up
            // to 1900 ms with 10 or fewer.
            case 250:


                isStartUserEnter = true;
                if (enterList.size() > 0) {
                    PersonObj personObj = enterList.get(0);
                    if (tvAnlEnterRoom != null) {
                        tvAnlEnterRoom.setVisibility(View.VISIBLE);
                        tvAnlEnterRoom.setText(personObj.nickName + " " + APP.getContext().getString(R.string.str_la_enter_live_room));
                    }
                    enterList.remove(0);
                    enterMember = 0;
                }


                if (enterList.size() > 250) {
                    getHandler().postDelayed(this::startUserEnter, 200);
                } else if (enterList.size() > 200) {
                    getHandler().postDelayed(this::startUserEnter, 400);
                } else if (enterList.size() > 150) {
                    getHandler().postDelayed(this::startUserEnter, 600);
                } else if (enterList.size() > 100) {
                    getHandler().postDelayed(this::startUserEnter, 800);
                } else if (enterList.size() > 50) {
                    getHandler().postDelayed(this::startUserEnter, 1000);
                } else if (enterList.size() > 30) {
                    getHandler().postDelayed(this::startUserEnter, 1300);
                } else if (enterList.size() > 10) {
                    getHandler().postDelayed(this::startUserEnter, 1600);
                } else {
                    // enterMember counts idle passes since the last name was shown. With an empty
                    // queue, the banner is hidden once the counter has reached 4. The loop ends on
                    // a pass that finds the queue empty with the counter above 5, so the last name
                    // stays up for several 1.9 s passes.
                    if (enterList.size() == 0 && enterMember > 5) {
                        isStartUserEnter = false;
                        if (tvAnlEnterRoom != null) {
                            tvAnlEnterRoom.setVisibility(View.GONE);
                        }
                        // This break leaves the switch, so no further pass is scheduled until
                        // startUserEnter is called again.
                        break;
                    }

                    getHandler().postDelayed(() -> {
                        if (enterMember >= 4) {
                            if (tvAnlEnterRoom != null) {
                                tvAnlEnterRoom.setVisibility(View.GONE);
                            }
                        }
                        enterMember++;
                        startUserEnter();
                    }, 1900);
                }
                break;
            case 333:  //获取人数
                // lastRequestLongTime starts at 0, so the first pass always requests. After that,
                // a request goes out only when more than 60 s have passed since that time.
                if ((System.currentTimeMillis() - lastRequestLongTime) > (1000 * 60)) {
                    getAudienceCountNum();
                }
                Random ran = new Random();
                // nextInt(30) yields 0 to 29, so the next check comes 30 to 59 s later. This
                // message reschedules itself on every pass and is never stopped here.
                int nextInt = ran.nextInt(30) + 30;
                nextInt = nextInt * 1000;
                getHandler().postDelayed(() -> getHandler().sendEmptyMessage(333), nextInt);
                break;
            case 334:  // 观众列表
                // Polls the viewer list every 30 to 39 s, but only while fewer than 10 viewers are
                // held. Once 10 or more are present, the loop ends by not posting again.
                if (audienceList != null && audienceList.size() < 10) {
                    getRoomUserList();
                    Random ran1 = new Random();
                    int nextInt1 = ran1.nextInt(10) + 30;
                    nextInt1 = nextInt1 * 1000;
                    getHandler().postDelayed(() -> getHandler().sendEmptyMessage(334), nextInt1);
                } else {
                    getHandler().removeMessages(334);
                }
                break;
            case 21:
                getRoomUserList();
                break;
            case 70:

                try {
                    // While msgScore is set, the list is not scrolled; only the new-message hint
                    // is shown. The return has the same effect as break, since nothing follows the
                    // switch.
                    if (msgScore) {
                        if (tvAnlNewMsg != null) {
                            tvAnlNewMsg.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    msgScore = false;
                    if (tvAnlNewMsg != null) {
                        tvAnlNewMsg.setVisibility(View.GONE);
                    }
                    if (lvAnlListView != null) {
                        lvAnlListView.setSelection(lvAnlListView.getBottom());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 80://处理分享活动增加经验
                isHome = false;
                addShareExp();
                sendmsg("12", APP.getContext().getString(R.string.str_la_share_live_room), false, "", "", 0);
                break;
            case 600:
                if (msgAdapter != null) {
                    msgAdapter.notifyDataSetChanged();
                }
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                break;


            case 499:// 获取双方的PK ID
                if (!isPKing) return;
                // Ids are fetched only while either one is empty. Cases 503 and 513 clear both, so
                // the next PK fetches fresh ids. A failed or non-"200" response leaves them empty,
                // and 514 will ask again.
                if (TextUtils.isEmpty(leftDetailPkId) || TextUtils.isEmpty(rightPKDetailPkId)) {
                    LivingServer.getInstance().getPKDetailIdPKId(AccountUtils.getUerId(), new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject object1 = object.optJSONObject("obj");
                                    if (object1 != null) {
                                        leftDetailPkId = object1.optString("ownPKId", "");
                                        Log.e("pk_live", "result:自己的kid" + leftDetailPkId);
                                        rightPKDetailPkId = object1.optString("rivalPKId", "");
                                        Log.e("pk_live", "result:對方得分的kid" + rightPKDetailPkId);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                }


                break;


            case 500:
                if (llAnlGiftThree != null) {
                    // The top-three row follows the PK container and is shown only while the
                    // container is visible.
                    if (rlAnlPkAll != null && rlAnlPkAll.getVisibility() == View.VISIBLE) {
                        llAnlGiftThree.setVisibility(View.VISIBLE);
                    } else {
                        llAnlGiftThree.setVisibility(View.GONE);
                    }
                }
                break;

            case 508: // 请求结束PK，根据双方火豆数判断输赢
                // Without rival info nothing is requested and no reset is sent. Every failure path
                // below ends in 513: no "200" status, missing data, unparsable fire counts or a
                // failed request. So the PK is reset even when no result can be shown.
                if (rivalAnchorInfo == null) return;
                LivingServer.getInstance().stopPK(liveRoomId, AccountUtils.getUerId(), rivalAnchorInfo.roomNo, new RequestResultInterface<PkStopObj>() {
                    @Override
                    public void httpRequestSuccess(PkStopObj object) {

                        try {
                            if (object == null || !"200".equals(object.getStatus())) {
                                Log.e("pk_live", "result:按時發大師傅士大夫撒法發沙發沙發------513");
                                getHandler().sendEmptyMessage(513);
                                return;
                            }

                            PkStopObj.PKStopData pkStopData = object.getObj();
                            if (pkStopData != null) {
                                pkGiftNum = Integer.parseInt(pkStopData.getOwnFire());
                                pkRightFireNum = Integer.parseInt(pkStopData.getRivalFire());
                                if (pkAnlProgressView != null) {
                                    pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                }

                                // Own fire above the rival's is a win (509), below it a loss
                                // (510), and equal a draw (511). For example, 120 against 80 sends
                                // 509.
                                if (pkGiftNum > pkRightFireNum) {
                                    getHandler().sendEmptyMessage(509);
                                } else if (pkGiftNum < pkRightFireNum) {
                                    getHandler().sendEmptyMessage(510);
                                } else {
                                    getHandler().sendEmptyMessage(511);
                                }
                            } else {
                                Log.e("pk_live", "result:数据为空了513");
                                getHandler().sendEmptyMessage(513);
                            }

                            Log.e("pk_live", "result自己的火豆---:" + pkGiftNum);
                            Log.e("pk_live", "result对方的火豆--------:" + pkRightFireNum);
                        } catch (Exception e) {
                            Log.e("pk_live", "result:撒发大水范德萨分------513");
                            getHandler().sendEmptyMessage(513);
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void httpRequestFail(String result) {
                        Log.e("pk_live", "result:爱上发达市场的撒防辐射服撒发发生的方法撒------513");
                        getHandler().sendEmptyMessage(513);
                    }
                }, getHandler());

                break;
            case 503: // PK 结束，恢复直播界面
                isPKing = false;
                sendmsg("16", "pk结束", false, "", "pk", 0);
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);

                // Puts the preview back to full screen, undoing the half-width layout set by 501.
                if (tvvAnlPreview != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.topMargin = LKScreenUtil.dp2px(0);
                    tvvAnlPreview.setLayoutParams(params);
                }
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                // isZhixing is forced to true so that the 51 sent next moves the message area back
                // to x, y. Case 51 ignores the request while this flag is false.
                isZhixing = true;
                getHandler().sendEmptyMessage(51);
                if (rlAnlPkAll != null) {
                    rlAnlPkAll.setVisibility(View.GONE);
                }
                if (pkAnlProgressView != null) {
                    pkAnlProgressView.setVisibility(View.GONE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }
                if (rlAnlPkDjs != null) {
                    rlAnlPkDjs.setVisibility(View.GONE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.GONE);
                }
                if (llAnlGiftThree != null) {
                    llAnlGiftThree.setVisibility(View.GONE);
                }
                if (rlAnlPkWinOrLoss != null) {
                    rlAnlPkWinOrLoss.setVisibility(View.GONE);
                }

                //回收PK 的时候的显示的Bitmap
                if (myselfHeadBitmap != null) {
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }

                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                // The exit dialogs are dismissed and nulled, so the next PK builds new ones.
                if (pkExitWaitingDialog != null) {
                    pkExitWaitingDialog.dismissDialog();
                    pkExitWaitingDialog = null;
                }
                if (pkExitConfirmDialog != null) {
                    pkExitConfirmDialog.dismissDialog();
                    pkExitConfirmDialog = null;
                }
                upDataUserList();
                break;


            case 507: // PK 倒计时每秒的刷新
                try {
                    // msg.obj must be a non-null Long. Anything else throws, the exception is
                    // caught, and that tick updates nothing.
                    long time = (Long) msg.obj;

                    // Fire totals are polled on every even second and the top-three lists on every
                    // fifth second. On a second divisible by 10, both requests go out.
                    if (LKAppUtil.getInstance().getSecond(time) % 2 == 0) {
                        getHandler().sendEmptyMessage(504); // 获取火豆数
                    }
                    if (LKAppUtil.getInstance().getSecond(time) % 5 == 0) {
                        getHandler().sendEmptyMessage(514);
                    }

                    if (tvAnlPkCountDown != null) {
                        tvAnlPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(time));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 501: // PK 开始，展示 PK 的View
                // isPKing must be set before 52 is sent, because case 52 does nothing unless a PK
                // is running.
                isPKing = true;
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                getHandler().sendEmptyMessage(52); // XY 坐标改变了
                if (rlAnlPkAll != null) {
                    rlAnlPkAll.setVisibility(View.VISIBLE);
                }
                if (pkAnlProgressView != null) {
                    pkAnlProgressView.setVisibility(View.VISIBLE);
                    pkAnlProgressView.setRateWithAnim(0, 0);
                }

                if (rlAnlGiftOne != null) {
                    rlAnlGiftOne.setVisibility(View.GONE);
                }
                if (tvvAnlPreview != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvvAnlPreview.getLayoutParams();
                    // The preview shrinks to half the screen width, 237 dp tall and 130 dp from
                    // the top. Case 503 restores it to full screen.
                    params.width = LKScreenUtil.getScreenWidth() / 2;
                    params.height = LKScreenUtil.dp2px(237);
                    params.topMargin = LKScreenUtil.dp2px(130);
                    tvvAnlPreview.setLayoutParams(params);
                }


                if (ivAnlPkWaiting != null) {
                    ivAnlPkWaiting.setVisibility(View.VISIBLE);
                }
                if (pkBattleDialog != null) {
                    pkBattleDialog.removeBttleAllDialog();
                }
                removeDialog();
                break;
            case 504:// 获取火豆数

                if (rivalAnchorInfo != null) {
                    LivingServer.getInstance().getFireTotal(AccountUtils.getUerId(), rivalAnchorInfo.userID, new RequestResultInterface<String>() {
                        @Override
                        public void httpRequestSuccess(String result) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // Totals update only on status "200". Other responses leave the
                                // previous numbers on the progress bar.
                                if ("200".equals(object.optString("status"))) {
                                    JSONObject object1 = object.optJSONObject("obj");
                                    String zfire = object1.optString("ownPKDetails");
                                    String ofire = object1.optString("rivalPKDetails");
                                    pkGiftNum = Integer.parseInt(zfire);
                                    pkRightFireNum = Integer.parseInt(ofire);
                                    if (pkAnlProgressView != null) {
                                        pkAnlProgressView.setRateWithAnim(pkGiftNum, pkRightFireNum);
                                    }

                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {
                        }
                    });
                }

                break;

            case 512:// 惩罚倒计时的刷新
                try {
                    // Same Long requirement as 507, but this tick polls nothing.
                    long times = (Long) msg.obj;

                    if (tvAnlPkCountDown != null) {
                        tvAnlPkCountDown.setText(LKAppUtil.getInstance().getMinSecond(times));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 509:  //PK 结束，自己赢了

                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.INVISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.VISIBLE);
                }
                // The punishment countdown starts from chenFaCountTimer, which 513 sets back to
                // 1000.
                startChengFaCountTime(chenFaCountTimer);
                setWinState(0);
                break;
            case 510: //PK 结束，对方赢了
                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.INVISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.VISIBLE);
                }
                startChengFaCountTime(chenFaCountTimer);
                setWinState(1);

                break;
            // Draw: the badge fades in over 500 ms, then after a 500 ms delay fades out over 2500
            // ms. When that ends, the badge is hidden and 513 resets the PK, about 3 s after the
            // draw was shown.
            case 511: //PK 结束，平局

                if (rlAnlPkWinOrLoss != null) {
                    rlAnlPkWinOrLoss.setVisibility(View.VISIBLE);
                }
                if (llAnlPkWinState != null) {
                    llAnlPkWinState.setVisibility(View.GONE);
                }
                if (ivAnlpjStateState != null) {
                    ivAnlpjStateState.setVisibility(View.VISIBLE);
                }
                AlphaAnimation alphaPk = new AlphaAnimation(0, 1.0f);
                alphaPk.setDuration(500);
                if (ivAnlpjStateState != null) {
                    ivAnlpjStateState.startAnimation(alphaPk);
                }

                try {
                    getHandler().postDelayed(() -> {
                        AlphaAnimation alphaPk1 = new AlphaAnimation(1.0f, 0);
                        alphaPk1.setDuration(2500);
                        if (ivAnlpjStateState != null) {
                            ivAnlpjStateState.startAnimation(alphaPk1);
                        }
                        alphaPk1.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (ivAnlpjStateState != null) {
                                    ivAnlpjStateState.setVisibility(View.GONE);
                                }
                                Log.e("pk_live", "result:啊士大夫萨芬发大水发士大夫撒发撒旦飞洒 富士达------513");
                                getHandler().sendEmptyMessage(513);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }, 500);
                } catch (Exception e1) {
                    getHandler().sendEmptyMessage(513);
                    e1.printStackTrace();
                }

                break;

            // Common end point of a PK; the 508 failure paths and the draw animation both finish
            // here. Timers, ids, fire counts and head bitmaps are cleared so the next PK starts
            // from zero.
            case 513: // PK 彻底结束，重置状态并停止计时
                isPKing = false;
                isWaiting = false;
                isZhixing = true;
                if (llAnlGiftThree != null) {
                    llAnlGiftThree.setVisibility(View.GONE);
                }
                LKPrefUtil.putBoolean(PreKey.SUI_JI_STATE, false);
                quitRoomPk();
                leftDetailPkId = "";
                rightPKDetailPkId = "";
                isPKing = false;
                pkGiftNum = 0;
                pkRightFireNum = 0;
                chenFaCountTimer = 1000;
                stopPkCountTimer();
                stopChengFaCountTimer();
                stopExitPkTs();
                pkGiftNum = 0;
                pkRightFireNum = 0;
                // Each bitmap is nulled right after recycle, so a later 503 or 513 never touches a
                // recycled bitmap.
                if (myselfHeadBitmap != null) {
                    myselfHeadBitmap.recycle();
                    myselfHeadBitmap = null;
                }
                if (otherHeadBitmap != null) {
                    otherHeadBitmap.recycle();
                    otherHeadBitmap = null;
                }
                break;

            case 514: // 获取双方送礼前三名
                // Top-three lists need both PK ids. Without them, this asks 499 to fetch the ids
                // and returns. The next 514 tick retries with whatever ids have arrived.
                if (!TextUtils.isEmpty(leftDetailPkId) && !TextUtils.isEmpty(rightPKDetailPkId)) {
                    LivingLookServer.getInstance().selectPkRewardListTop(leftDetailPkId, rightPKDetailPkId, 1, new RequestResultInterface<PKTopThreeObj>() {
                        @Override
                        public void httpRequestSuccess(PKTopThreeObj object) {
                            if (object != null && "200".equals(object.getStatus())) {
                                PKTopThreeObj.GiftThreeObj giftThreeObj = object.getObj();
                                if (giftThreeObj != null) {
                                    // The row is requested if either side has a list. Case 500
                                    // still keeps it hidden while the PK container is not visible.
                                    if (giftThreeObj.getListTop3() != null || giftThreeObj.getOpponenListTop3() != null) {
                                        getHandler().sendEmptyMessage(500);
                                    }
                                    if (pkAnlLeftGift != null) {
                                        pkAnlLeftGift.addShopImgView(giftThreeObj.getListTop3());
                                    }
                                    if (pkAnlRightGift != null) {
                                        pkAnlRightGift.addShopImgView(giftThreeObj.getOpponenListTop3());
                                    }
                                }
                            }
                        }

                        @Override
                        public void httpRequestFail(String error) {

                        }
                    });
                    break;
                }
                // 还没有 PK 的 ID，先去获取
                getHandler().sendEmptyMessage(499);
                return;

            case 505:
                Log.e("pk_live", "result:505");

                if (ivAnlPkZbTime != null) {
                    // A pkStartNum outside 1 to 3, including the initial 4, keeps whatever image
                    // is already set but still plays the animations.
                    switch (pkStartNum) {
                        case 1:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_one);
                            break;
                        case 2:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_two);
                            break;
                        case 3:
                            ivAnlPkZbTime.setImageResource(R.mipmap.icon_liv_pk_time_three);
                            break;
                        default:
                            break;
                    }
                    AlphaAnimation alphaPkZbTimeEnd0 = new AlphaAnimation(0, 1.0f);
                    alphaPkZbTimeEnd0.setDuration(1000);
                    if (ivAnlPkZbTime != null) {
                        ivAnlPkZbTime.startAnimation(alphaPkZbTimeEnd0);
                    }


                    ScaleAnimation scale0 = new ScaleAnimation(0.5f, 2.0f, 0.5f,
                            2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);

                    scale0.setDuration(1000);

                    if (ivAnlPkZbTime != null) {
                        ivAnlPkZbTime.startAnimation(scale0);
                    }
                }
                if (rlAnlPkTimeAll != null) {
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                }
                if (ivAnlPkZbTime != null) {
                    ivAnlPkZbTime.setVisibility(View.VISIBLE);
                }
                break;

            // Switches from the preparation image to the running countdown and starts the PK timer
            // from pkCountTimer.
            case 506: // 显示PK 倒计时并开始计时

                if (rlAnlPkTimeAll != null) {
                    rlAnlPkTimeAll.setVisibility(View.VISIBLE);
                }

                if (ivAnlPkZbTime != null) {
                    ivAnlPkZbTime.setVisibility(View.GONE);
                }
                if (rlAnlPkDjs != null) {
                    rlAnlPkDjs.setVisibility(View.VISIBLE);
                }
                if (ivAnlPkVs != null) {
                    ivAnlPkVs.setVisibility(View.VISIBLE);
                }
                if (tvAnlPkCf != null) {
                    tvAnlPkCf.setVisibility(View.GONE);
                }

                startPKCountTime(pkCountTimer);


                break;

            default:
                break;
        }


    }

}
