/*
 * Shows one IM group's details and lets the current user edit, join, leave or dissolve it. The
 * group id from the launching intent drives two independent loads: getSelfInfo asks the IM SDK for
 * the user's role, which decides the visible controls, and getDetail asks the app server for the
 * group record, which setInfoData copies into fields and views. Edits are posted to the server as
 * a full snapshot by updateGroup. The shared `which` field then picks whether the name, avatar or
 * join option is also copied into the IM group by updateGroupInfo. Results from pickers, dialogs
 * and EventBus events all come back into the same fields, so role and the loaded group fields are
 * shared state that later clicks read.
 */
package com.video.v8090.im.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.faceunity.beautycontrolview.util.GsonUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.log.QLog;
import com.tencent.qcloud.uikit.operation.message.UIKitRequest;
import com.tencent.qcloud.uikit.operation.message.UIKitRequestDispatcher;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.adapter.AddMemberAdapter;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.GroupDetail;
import com.video.v8090.im.mode.GroupInto;
import com.video.v8090.im.mode.GroupMemberVosBean;
import com.video.v8090.im.mode.SysDict;
import com.video.v8090.im.view.CommonTipsDialog;
import com.video.v8090.im.view.GroupMoneyDialog;
import com.video.v8090.im.view.GroupNameDialog;
import com.video.v8090.im.view.GroupPasswordDialog;
import com.video.v8090.im.view.JoinGroupDialog;
import com.video.v8090.listener.UpLoadSuccessCallBack;
import com.video.v8090.mine.activity.PersonalHomePageActivity;
import com.video.v8090.mine.view.dialog.AppSettingsDialog;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.PhotoUploadUtils;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群聊信息
 */
public class GroupDetailActivity extends BaseActivity implements GroupNameDialog.OnClickListener, GroupMoneyDialog.OnClickListener, GroupPasswordDialog.OnClickListener, JoinGroupDialog.OnPayClickListener, CommonTipsDialog.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_disturb)
    ImageView iv_disturb;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_enter)
    LinearLayout ll_enter;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.ll_admin)
    LinearLayout ll_admin;
    @BindView(R.id.iv_dui)
    ImageView iv_dui;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ll_host)
    LinearLayout ll_host;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.text_no)
    TextView text_no;
    @BindView(R.id.iv_huodou)
    ImageView iv_huodou;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.ll_group_name)
    LinearLayout ll_group_name;
    @BindView(R.id.tv_option)
    TextView tv_option;
    /**
     * Grid adapter over memberList; the same list instance is cleared and refilled by setInfoData,
     * then handed back to the adapter.
     */
    private AddMemberAdapter adapter;
    /**
     * Backing list for the member grid; onItemClick indexes into it by adapter position, so it
     * must hold exactly what the adapter shows.
     */
    private List<GroupMemberVosBean> memberList = new ArrayList<>();
    /**
     * Starts at 0 and stays 0 if the SDK lookup fails, so every role check treats the user as not
     * joined until getSelfInfo succeeds. Only 300 and 400 may invite, and only 400 may change the
     * avatar or dissolve.
     */
    private int role;//我的群中的角色
    /**
     * Server flag set by setInfoData: 0 invites a picked friend directly and shows ll_admin, 1
     * first runs the getListData check and hides ll_admin.
     */
    private int isClan;
    private String groupId;
    /**
     * Flipped between 0 and 1 by the iv_disturb click; in this class only the icon's selected
     * state follows it.
     */
    private int isDisturb;
    private String groupName;
    private String groupNo;
    /**
     * Records which GroupNameDialog is open so onTextClick knows what the entered text means: 1
     * for the group name, 2 for the nickname.
     */
    private int type = 1;
    private String nickname;
    /**
     * 0 lets a non-member join directly; any other value shows the pay dialog first. It is set
     * from the server and by onMoneyClick.
     */
    private int isCharge;
    /**
     * Server size tier; 0, 1 and 2 map to member caps of 500, 5000 and 10000 in both getGroupInfo
     * and setInfoData.
     */
    private int groupMod = 0;
    /**
     * Not assigned in this class, so every getRequestData call that takes it receives 0.
     */
    private int page;
    /**
     * Join fee; onMoneyClick treats values below 1 as free and setInfoData treats values above 0
     * as paid, which is the same split for ints.
     */
    private int money;
    /**
     * Server type value kept as a string and sent as "type" by updateGroup.
     */
    private String typeId;
    /**
     * Comma-joined label values built from the label picker and sent as "label".
     */
    private String labelIds;
    /**
     * String code "1", "2" or "3". updateGroupInfo maps it to ADD_ANY, ADD_AUTH and ADD_FORBID,
     * and getGroupInfo sets it back from the SDK value.
     */
    private String addOption = "2";
    /**
     * Group notice text; it is null until setInfoData runs, which the ll_notice click checks.
     */
    private String content;
    /**
     * Member count from the SDK, compared with maxMember before a join.
     */
    private long memberNum;
    /**
     * Stays 0 until getGroupInfo succeeds, and while it is 0 the join-cap check in the tv_delete
     * click is skipped.
     */
    private int maxMember;
    /**
     * Avatar URL, either the server's photo or Constant.IMGURL plus the uploaded path from
     * upLoadPic.
     */
    private String imagePath;
    /**
     * The three photo request codes differ from the picker codes 1, 2, 4, 5 and 6, so the two
     * switches in onActivityResult never both act on one result.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    private RxPermissions mPermissions;
    /**
     * Chooses the IM field that updateGroup mirrors after a save: 0 none, 1 name, 2 avatar, 3 join
     * option. It is not reset after a sync, so later saves of labels, fee or notice mirror the
     * last chosen field again.
     */
    private int which = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPermissions = new RxPermissions(this);
        iv_left.setVisibility(View.VISIBLE);
        tv_center.setText(APP.getContext().getString(R.string.str_gda_chat_info));
        // groupId must be set before getSelfInfo and getDetail, because both send it.
        groupId = getIntent().getStringExtra("groupId");
        getSelfInfo();
        // Five members per grid row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        adapter = new AddMemberAdapter(this, memberList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The adapter is attached before this request starts, so setInfoData can refill it
        // whenever the reply lands.
        getDetail();
        adapter.setOnItemClickListener(new AddMemberAdapter.OnItemClickListener() {
            /**
             * 成员点击
             * @param view
             * @param position
             */
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
                // Opens the tapped member's profile by the user id at the same position in
                // memberList.
                intent.putExtra("user_id", memberList.get(position).getUserId());
                mContext.startActivity(intent);
            }

            /**
             * 添加成员
             * @param view
             * @param position
             */
            @Override
            public void onAddClick(View view, int position) {
                // Only roles 300 and 400 may add members. They pick a friend in MyFriendActivity
                // (flag 2), and the choice returns with request code 1 to onActivityResult.
                switch (role) {
                    case 0:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_no_group_no_operation));
                        break;
                    case 300:
                    case 400:
                        Intent intent = new Intent(GroupDetailActivity.this, MyFriendActivity.class);
                        intent.putExtra("flag", 2);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_qx));
                        break;
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getSelfInfo() {
        // Reads the user's role in this group from the IM SDK, stores it in role, and shows or
        // hides the owner-only rows and relabels tv_delete to match. Each view is null-checked so
        // the callback does not crash if a bound field is null when it runs.
        TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int i, String s) {
                // A failed lookup is treated as not joined. Unlike the success path, it also hides
                // the clear-history button.
                role = 0;
                if (ll_host != null) {
                    ll_host.setVisibility(View.GONE);
                }
                if (tv_clear != null) {
                    tv_clear.setVisibility(View.GONE);
                }
                if (ll_group_name != null) {
                    ll_group_name.setVisibility(View.GONE);
                }
                if (tv_delete != null) {
                    tv_delete.setText(APP.getContext().getString(R.string.str_gda_apply_enter_group));
                }
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                // A role other than 0, 200, 300 or 400 matches no case and leaves the views as
                // they were.
                role = timGroupSelfInfo.getRole();
                switch (role) {
                    case 0://未加入
                        if (ll_host != null) {
                            ll_host.setVisibility(View.GONE);
                        }
                        if (ll_group_name != null) {
                            ll_group_name.setVisibility(View.GONE);
                        }
                        if (tv_delete != null) {
                            tv_delete.setText(APP.getContext().getString(R.string.str_gda_apply_enter_group));
                        }
                        break;
                    case 200://普通成员
                        if (ll_host != null) {
                            ll_host.setVisibility(View.GONE);
                        }
                        if (ll_group_name != null) {
                            ll_group_name.setVisibility(View.GONE);
                        }
                        if (tv_delete != null) {
                            tv_delete.setText(APP.getContext().getString(R.string.str_gda_remove_and_exit));
                        }
                        break;
                    case 300://管理员
                        if (ll_host != null) {
                            ll_host.setVisibility(View.GONE);
                        }
                        if (ll_group_name != null) {
                            ll_group_name.setVisibility(View.GONE);
                        }
                        if (tv_delete != null) {
                            tv_delete.setText(APP.getContext().getString(R.string.str_gda_remove_and_exit));
                        }
                        break;
                    case 400://群主
                        if (ll_host != null) {
                            ll_host.setVisibility(View.VISIBLE);
                        }
                        if (ll_group_name != null) {
                            ll_group_name.setVisibility(View.VISIBLE);
                        }
                        if (tv_delete != null) {
                            tv_delete.setText(APP.getContext().getString(R.string.str_gda_remove_and_exit));
                        }
                        if (ll_admin != null) {
                            // isClan is written by setInfoData; if the server reply has not
                            // arrived yet it still holds its default 0 here.
                            if (isClan == 0) {
                                ll_admin.setVisibility(View.VISIBLE);
                            } else {
                                ll_admin.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 查询群详情
     */
    private void getDetail() {

        // Wraps groupId with RequestUtil, posts it as JSON to the baseUrlF server, and on status
        // "200" passes the group record to setInfoData; any other status shows the server's msg.
        // The try block catches anything setInfoData throws, so a malformed record can leave the
        // screen partly filled.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable<GroupDetail> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class)
                .getGroupInfo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupDetail>() {
            @Override
            public void onSuccess(GroupDetail response) {
                try {
                    switch (response.getStatus()) {
                        case "200":
                            setInfoData(response.getGroupVo());
                            break;
                        default:
                            ToastUtils.showShort(response.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 申请加入群
     */
    private void joinGroup() {
        // Joining takes two steps: the server records the application here, and only its "200"
        // reply goes on to the IM request in applyJoinGroup.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("groupId", groupId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class)
                .applyJoinGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Both "status" and "msg" must be present; a missing key raises JSONException
                    // and shows the add-failed toast instead.
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    String msg = object.getString("msg");
                    switch (status) {
                        case "200":
                            ToastUtils.showShort(msg);
                            applyJoinGroup();
                            break;
                        default:
                            ToastUtils.showShort(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_fail));
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 在 IM 申请入群 (服务器已记下这次加入); 成功后重新读取我的身份和群详情。
     */
    private void applyJoinGroup() {
        // The request text is built as string + groupName + string; Java concatenation turns a
        // null groupName into the text "null".
        TIMGroupManager.getInstance().applyJoinGroup(groupId, APP.getContext().getString(R.string.str_ffm_apply_join) + groupName + APP.getContext().getString(R.string.str_ffm_group), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // Only codes 10003 and 10007 produce a toast; any other IM error ends silently.
                switch (i) {
                    case 10003:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_you_already_group_member));
                        break;
                    case 10007:
                        ToastUtils.showLong(APP.getContext().getString(R.string.str_ffm_manager_set_no_join));
                        break;
                }
            }

            @Override
            public void onSuccess() {
                ToastUtils.showShort(APP.getContext().getString(R.string.str_ffm_apply_success));
                // Both loads are repeated so the role-dependent buttons and the member grid
                // reflect the new membership.
                getSelfInfo();
                getDetail();
            }
        });
    }

    /**
     * 编辑群
     */
    private void updateGroup() {
        // Sends a full snapshot of the editable fields, not only the one that changed, so
        // setInfoData must have filled them first or defaults and nulls are sent. It uses the
        // other RequestUtil and Constant.baseUrl, unlike getDetail's baseUrlF.
        Map<String, Object> map = new HashMap<>();
        map.put("id", groupId);
        map.put("isClan", isClan);
        map.put("name", groupName);
        map.put("type", typeId);
        map.put("content", content);
        map.put("label", labelIds);
        map.put("photo", imagePath);
        map.put("userId", AccountUtils.getUerId());
        map.put("chargePeas", money);
        map.put("isCharge", isCharge);
        map.put("groupMod", groupMod);
        map.put("groupJoinOption", addOption);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(new com.faceunity.beautycontrolview.util.RequestUtil(mContext).getRequestData(map, page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class)
                .updateGroup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    ToastUtils.showShort(object.getString("msg"));
                    // The reply's status is not inspected; any parsable reply shows its msg and
                    // goes on to the IM sync chosen by which.
                    updateGroupInfo(which);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 退群
     */
    private void quiteGroup() {
        // Leaves the group in IM, then deletes the local session through the UIKit dispatcher,
        // closes the screen and posts an EventBus notice carrying groupId.
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess() {
                // The model_session/delete request with groupId as its payload removes this
                // group's conversation from the UIKit session list.
                UIKitRequest request = new UIKitRequest();
                request.setModel("model_session");
                request.setAction("delete");
                request.setRequest(groupId);
                UIKitRequestDispatcher.getInstance().dispatchRequest(request);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_exit));
                finish();
                // finish() only schedules the close, so code after it still runs and this event is
                // still posted.
                EventBus.getDefault().post(new MessageEvent(2020 - 897, groupId));
            }
        });
    }

    /**
     * 解散群
     */
    private void deleteGroup() {
        // Dissolves the group in IM and, on success, does the same session cleanup, close and
        // event post as quiteGroup. It is reached only through onSureClick for role 400.
        TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess() {
                UIKitRequest request = new UIKitRequest();
                request.setModel("model_session");
                request.setAction("delete");
                request.setRequest(groupId);
                UIKitRequestDispatcher.getInstance().dispatchRequest(request);
                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_jie_san));
                finish();
                EventBus.getDefault().post(new MessageEvent(2020 - 897, groupId));
            }
        });
    }

    /**
     * 转让群
     */
    private void modifyGroupOwner(String userId) {
        // Asks the server to move ownership from the current user to userId. The new owner comes
        // from GroupMemberActivity via request code 5, which already refuses the current user.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("oldUserId", AccountUtils.getUerId());
        map.put("newUserId", userId);


        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(new com.faceunity.beautycontrolview.util.RequestUtil(mContext).getRequestData(map, page)));
        Observable<String> observable = HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ImServiceApi.class)
                .modifyGroupOwner(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.getString("status");
                    switch (status) {
                        case "200":
                            ToastUtils.showShort(object.getString("msg"));
                            // On success the screen is asked to finish, and getSelfInfo is still
                            // started after that call.
                            finish();
                            getSelfInfo();
                            break;
                        default:
                            ToastUtils.showShort(object.getString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Copies one field into the IM group as chosen by which. 0 returns without calling the SDK.
     * For example, which 3 with addOption "2" sets TIM_GROUP_ADD_AUTH. An addOption outside "1" to
     * "3" leaves the option unset but still calls modifyGroupInfo, and a success reloads the
     * details.
     */
    private void updateGroupInfo(int which) {
        if (which == 0) return;
        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam(groupId);
        switch (which) {
            case 1:
                param.setGroupName(groupName);
                break;
            case 2:
                param.setFaceUrl(imagePath);
                break;
            case 3:
                switch (addOption) {
                    case "1":
                        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
                        break;
                    case "2":
                        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_AUTH);
                        break;
                    case "3":
                        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_FORBID);
                        break;
                }
                break;
        }
        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess() {
                getDetail();
            }
        });
    }

    /**
     * One handler for every listed view, dispatched on view id. ll_host is in the list but has no
     * case in the switch.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.ll_host, 2131298193, R.id.ll_notice, R.id.ll_nickname, R.id.ll_enter, R.id.ll_group_name,
            R.id.ll_money, R.id.ll_password, R.id.ll_admin, R.id.ll_label, R.id.ll_type, R.id.tv_clear, R.id.tv_delete, R.id.iv_disturb, R.id.iv_qrcode,
            R.id.iv_head, R.id.ll_addOption})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_nickname:
                // type must be set before the dialog returns text, since onTextClick branches on
                // it; the nickname path never calls updateGroup.
                type = 2;
                GroupNameDialog nameDialog2 = new GroupNameDialog(this, 1.0f, Gravity.CENTER, type);
                nameDialog2.show();
                // The listener is set after show(); that is enough because the dialog only calls
                // it on a later user tap.
                nameDialog2.mListener = this;
                break;
            case R.id.iv_disturb:
                // Any value other than 0 or 1 matches neither case and changes nothing.
                switch (isDisturb) {
                    case 0:
                        iv_disturb.setSelected(true);
                        isDisturb = 1;
                        break;
                    case 1:
                        iv_disturb.setSelected(false);
                        isDisturb = 0;
                        break;
                }
                break;
            case R.id.ll_admin:
                // Owner-transfer entry: GroupMemberActivity opens in pick mode (flag 2), and the
                // chosen user returns with request code 5 to modifyGroupOwner.
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("role", role);
                intent.putExtra("flag", 2);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_enter://查看全部群成员
                // Non-members cannot open the member list.
                if (role == 0) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_no_group_no_operation));
                    return;
                }
                Intent intent2 = new Intent(this, GroupMemberActivity.class);
                intent2.putExtra("groupId", groupId);
                intent2.putExtra("role", role);
                startActivity(intent2);
                break;
            case R.id.ll_group_name://群名称
                type = 1;
                // Same dialog as the nickname row, with type 1; its text is saved by onTextClick
                // through updateGroup with which 1.
                GroupNameDialog nameDialog = new GroupNameDialog(this, 1.0f, Gravity.CENTER, type);
                nameDialog.show();
                nameDialog.mListener = this;
                break;
            case R.id.ll_type:
                // Type picker (flag 1); the single pick returns with request code 4.
                Intent intent3 = new Intent(this, SelectLabelActivity.class);
                intent3.putExtra("flag", 1);
                startActivityForResult(intent3, 4);
                break;
            case R.id.ll_label:
                // Label picker (flag 2); the list of picks returns with request code 2.
                Intent intent4 = new Intent(this, SelectLabelActivity.class);
                intent4.putExtra("flag", 2);
                startActivityForResult(intent4, 2);
                break;
            case R.id.ll_notice://群公告
                // A null notice means the details are not loaded yet. An empty notice may be
                // written only by roles other than 0 and 200. Any existing text opens the detail
                // page, which is also given role. A notice edited elsewhere comes back through
                // onEventMainThread.
                if (content == null) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_edit_yes));
                    return;
                }
                Intent intent6;
                if (content.equals("")) {
                    if (role == 0 || role == 200) {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_edit_yes));
                        return;
                    }
                    intent6 = new Intent(this, EditNoticeActivity.class);
                } else {
                    intent6 = new Intent(this, NoticeDetailActivity.class);
                    intent6.putExtra("content", content);
                    intent6.putExtra("role", role);
                }
                startActivity(intent6);
                break;
            case R.id.ll_password:
                // The password dialog's callback, onPasswordClick, does nothing in this class.
                GroupPasswordDialog passwordDialog = new GroupPasswordDialog(this, 1.0f, Gravity.CENTER);
                passwordDialog.show();
                passwordDialog.mListener = this;
                break;
            case R.id.ll_money:
                // The fee chosen here comes back to onMoneyClick, which updates isCharge and
                // saves.
                GroupMoneyDialog moneyDialog = new GroupMoneyDialog(this, 1.0f, Gravity.CENTER);
                moneyDialog.show();
                moneyDialog.mListener = this;
                break;
            case R.id.tv_delete:
                // The action depends on role: 0 joins, 200 and 300 confirm leaving, 400 confirms
                // dissolving. Confirmation runs through onSureClick.
                switch (role) {
                    case 0://加入群
                        // The cap applies only once getGroupInfo has set maxMember. For example,
                        // groupMod 0 gives a cap of 500, so memberNum 500 blocks the join and 499
                        // passes.
                        if (maxMember > 0 && memberNum >= maxMember) {
                            ToastUtils.showLong(APP.getContext().getString(R.string.str_gda_group_num_max));
                            return;
                        }
                        // A paid group first shows the pay dialog with the fee; its onPayClick
                        // then runs the same joinGroup.
                        if (isCharge == 0) {
                            joinGroup();
                        } else {
                            showPayDialog(money);
                        }
                        break;
                    case 200://普通成员
                    case 300://管理员
                        CommonTipsDialog dialog = new CommonTipsDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_gda_group_exit_ok));
                        dialog.show();
                        dialog.mListener = this;
                        break;
                    case 400://群主
                        CommonTipsDialog dialog2 = new CommonTipsDialog(this, 1.0f, Gravity.CENTER, APP.getContext().getString(R.string.str_gda_group_dissolve));
                        dialog2.show();
                        dialog2.mListener = this;
                        break;
                }
                break;
            case R.id.tv_clear://删除聊天记录
                // Deletes only this device's stored messages for the group conversation. On
                // success an EventBus event with groupId is posted so other screens can react;
                // errors are ignored.
                TIMConversation conversation = TIMManager.getInstance()
                        .getConversation(TIMConversationType.Group, groupId);
                TIMConversationExt ext = new TIMConversationExt(conversation);
                ext.deleteLocalMessage(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_delete_record));
                        EventBus.getDefault().post(new MessageEvent(2020 - 595, groupId));
                    }
                });
                break;
            case R.id.tv_right://编辑
                // Opens the create screen in edit mode (flag 1) for this group, without waiting
                // for a result.
                Intent intent5 = new Intent(this, CreateGroupActivity.class);
                intent5.putExtra("flag", 1);
                intent5.putExtra("groupId", groupId);
                startActivity(intent5);
                break;
            case R.id.ll_addOption:
                // which is set before the picker opens, so the updateGroup run for request code 6
                // also pushes the join option to IM.
                which = 3;
                Intent intent7 = new Intent(this, SelectLabelActivity.class);
                intent7.putExtra("flag", 4);
                startActivityForResult(intent7, 6);
                break;
            case R.id.iv_head:
                // which becomes 2 for any role, but only the owner (400) gets the photo chooser.
                which = 2;
                if (role == 400) {
                    initChoosePhotoDialogView();
                }
                break;
        }
    }

    /**
     * 选择图片提示
     */
    private void initChoosePhotoDialogView() {
        // Offers gallery or camera. Gallery needs storage permission, and camera needs storage and
        // camera together. A grant opens the picker with its request code, a denial that may be
        // asked again shows a toast, and a permanent denial shows a dialog pointing to app
        // settings. Subscriptions go into the base class's mCompositeDisposable.
        final ChooseImageDialog chooseImage = new ChooseImageDialog(GroupDetailActivity.this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed before the permission prompt appears over it.
                chooseImage.cancel();
                Disposable disposable = mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                        } else {
                            new AppSettingsDialog.Builder(mActivity)
                                    .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                    .setTitle(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj)).build().show();
                        }
                    }
                });
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                // requestEachCombined emits a single Permission for both, granted only if both are
                // granted.
                Disposable disposable = mPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                                } else {
                                    new AppSettingsDialog.Builder(mActivity)
                                            .setRationale(APP.getContext().getString(R.string.str_pexa_qx_perpetual_jj))
                                            .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).build().show();
                                }
                            }
                        });
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.show();
    }

    /**
     * 上传图片
     */
    private void upLoadPic(String url) {
        // Uploads the single file under "UserPhoto/" plus the user id. On success the first
        // uploaded path becomes imagePath and updateGroup saves it; with which 2 that also sets
        // the IM face URL.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                imagePath = Constant.IMGURL + utils.getSuccessPath().get(0);
                updateGroup();
            }
        });
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE://调用相机
                    // The camera result is read from PhotoUtils.imageUriFromCamera, the URI
                    // PhotoUtils kept when it opened the camera, not from data.
                    PhotoUtils.cropImage(GroupDetailActivity.this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                case PHOTO_REQUEST_CODE://读取相册
                    PhotoUtils.cropImage(GroupDetailActivity.this, data.getData(), CROP_PIC_REQUEST_CODE);
                    break;
                case CROP_PIC_REQUEST_CODE://剪切图片返回
                    // The cropped image is previewed at once, before the upload and save finish.
                    Glide.with(this).load(PhotoUtils.cropImageUri).into(iv_head);
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;
            }
        }
        // Runs whatever the result code is, so each case depends on its own data null check.
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                // Assumes the friend picker put "userId" into the extras.
                String userId = data.getExtras().getString("userId");
                // Non-clan groups invite straight away; clan groups first check the invited user's
                // groups via getListData. Other isClan values do nothing.
                switch (isClan) {
                    case 0:
                        List<String> list = new ArrayList<>();
                        list.add(userId);
                        TIMGroupManagerExt.getInstance().inviteGroupMember(groupId, list, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
                            }

                            @Override
                            public void onSuccess(List<TIMGroupMemberResult> list) {
                                // The SDK returns one result per invited user; with one user this
                                // loop shows one toast, and only a successful add reloads the
                                // details.
                                for (TIMGroupMemberResult result : list) {
                                    switch ((int) result.getResult()) {
                                        case 0://加入失败
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_fail));
                                            break;
                                        case 1://加入成功
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                                            getDetail();
                                            break;
                                        case 2://已是群成员
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_group_num));
                                            break;
                                    }
                                }
                            }
                        });
                        break;
                    case 1:
                        getListData(userId);
                        break;
                }
                break;
            case 2:
                if (data == null) {
                    return;
                }
                // The picker returns the selected entries. Values are comma-joined into labelIds
                // for the server, and display text is comma-joined into tv_label.
                List<SysDict.SysDictBean> list2 = (List<SysDict.SysDictBean>) data.getSerializableExtra("selectList");
                labelIds = StringUtils.listToString2(list2, ',');
                tv_label.setText(StringUtils.listToString3(list2, ','));
                updateGroup();
                break;
            case 4:
                if (data == null) {
                    return;
                }
                SysDict.SysDictBean bean = (SysDict.SysDictBean) data.getSerializableExtra("label");
                // The picked entry's value is what the server stores as type, and its label is
                // what the screen shows.
                typeId = bean.getValue();
                tv_type.setText(bean.getLabel());
                updateGroup();
                break;
            case 5:
                if (data == null) {
                    return;
                }
                String userId2 = data.getExtras().getString("userId");
                // Ownership cannot be handed to the current user.
                if (AccountUtils.getUerId().equals(userId2)) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_group_manager_not_myself));
                    return;
                }
                modifyGroupOwner(userId2);
                break;
            case 6:
                if (data == null) {
                    return;
                }
                SysDict.SysDictBean option = (SysDict.SysDictBean) data.getSerializableExtra("option");
                // The picked option's value becomes addOption, which updateGroupInfo expects to be
                // "1", "2" or "3".
                addOption = option.getValue();
                tv_option.setText(option.getLabel());
                updateGroup();
                break;
        }
    }

    @Override
    public void onTextClick(String str) {
        switch (type) {
            case 1:
                which = 1;
                groupName = str;
                tv_name.setText(groupName);
                tv_group_name.setText(groupName);
                updateGroup();
                break;
            case 2:
                nickname = str;
                tv_nickname.setText(nickname);
                break;
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onPasswordClick(String password) {

    }

    @Override
    public void onMoneyClick(int money) {
        this.money = money;
        if (money < 1) {
            tv_money.setText(APP.getContext().getString(R.string.str_gda_free));
            iv_huodou.setVisibility(View.GONE);
            tv_money.setTextColor(getResources().getColor(R.color.text_dark_gray));
            isCharge = 0;
        } else {
            tv_money.setText(money + APP.getContext().getString(R.string.str_gda_huo_dou));
            iv_huodou.setVisibility(View.VISIBLE);
            tv_money.setTextColor(getResources().getColor(R.color.text_water_red));
            isCharge = 1;
        }
        updateGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getType() == (2020 - 803) || event.getType() == (2020 - 802)) {
            content = event.getContext();
            if (TextUtils.isEmpty(content)) {
                tv_notice.setVisibility(View.GONE);
            } else {
                tv_notice.setVisibility(View.VISIBLE);
                tv_notice.setText(content);
            }
            updateGroup();
        }
    }

    /**
     * 获取群详细信息
     */
    private void getGroupInfo() {
        // Reads the member count and join option from the IM SDK. It is started by setInfoData
        // after groupMod is set, so maxMember matches the server's tier.
        List<String> strings = new ArrayList<>();
        strings.add(groupId);
        TIMGroupManager.getInstance().getGroupInfo(strings, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int i, String s) {
                QLog.e(TAG, "getGroupPublicInfo failed, code: " + i + "|desc: " + s);

            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                // An empty result list leaves memberNum, addOption and maxMember unchanged.
                if (timGroupDetailInfoResults.size() > 0) {
                    memberNum = timGroupDetailInfoResults.get(0).getMemberNum();
                    long groupType = timGroupDetailInfoResults.get(0).getAddOption().getValue();
                    // This return comes after memberNum is stored but before addOption and
                    // maxMember are set, so a missing view also skips the join-cap setup.
                    if (tv_option == null) return;
                    // SDK values 0, 1 and 2 map to addOption "3", "2" and "1", the reverse of the
                    // order used by updateGroupInfo's switch.
                    switch ((int) groupType) {
                        case 0:
                            addOption = "3";
                            tv_option.setText(APP.getContext().getString(R.string.str_gda_forbid_add_group));
                            break;
                        case 1:
                            addOption = "2";
                            tv_option.setText(APP.getContext().getString(R.string.str_gda_need_audit));
                            break;
                        case 2:
                            addOption = "1";
                            tv_option.setText(APP.getContext().getString(R.string.str_gda_no_audit));
                            break;
                    }
                    // For example, groupMod 1 sets a cap of 5000; a groupMod outside 0 to 2 leaves
                    // maxMember as it was, so a cap of 0 skips the check.
                    switch (groupMod) {
                        case 0:
                            maxMember = 500;
                            break;
                        case 1:
                            maxMember = 5000;
                            break;
                        case 2:
                            maxMember = 10000;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks the server which clan groups the invited user is in. A "200" with a non-empty list
     * refuses the invite with a toast. A "200" with an empty list, or a "204", invites the user
     * through the IM SDK. Any other status, and a network failure, does nothing.
     */
    private void getListData(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                FireGsonUtil.mapToJson(RequestUtil.getRequestData(map, 1)));
        Observable<GroupInto> observable = HttpManager.get().localBaseUrl(Constant.baseUrlF).getApiService(ImServiceApi.class)
                .findIsClanGRoup(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<GroupInto>() {
            @Override
            public void onSuccess(GroupInto response) {
                switch (response.getStatus()) {
                    case "200":
                        if (response.getList().size() > 0) {
                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_zd_group));
                            return;
                        }
                        List<String> list2 = new ArrayList<>();
                        list2.add(userId);
                        TIMGroupManagerExt.getInstance().inviteGroupMember(groupId, list2, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
                            }

                            @Override
                            public void onSuccess(List<TIMGroupMemberResult> list) {
                                for (TIMGroupMemberResult result : list) {
                                    switch ((int) result.getResult()) {
                                        case 0://加入失败
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_fail));
                                            break;
                                        case 1://加入成功
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                                            getDetail();
                                            break;
                                        case 2://已是群成员
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_group_num));
                                            break;
                                    }
                                }
                            }
                        });
                        break;
                    case "204":
                        // Same invite and result handling as the empty-list "200" path.
                        List<String> list = new ArrayList<>();
                        list.add(userId);
                        TIMGroupManagerExt.getInstance().inviteGroupMember(groupId, list, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_user_no_exist));
                            }

                            @Override
                            public void onSuccess(List<TIMGroupMemberResult> list) {
                                for (TIMGroupMemberResult result : list) {
                                    switch ((int) result.getResult()) {
                                        case 0://加入失败
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_fail));
                                            break;
                                        case 1://加入成功
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_add_success));
                                            getDetail();
                                            break;
                                        case 2://已是群成员
                                            ToastUtils.showShort(APP.getContext().getString(R.string.str_gda_already_group_num));
                                            break;
                                    }
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFailure(int i, String msg) {

            }
        });
    }

    /**
     * Copies the server record into the shared fields, refills the member grid and fills every
     * detail view. updateGroup sends these fields, so this must run before any edit is saved.
     */
    private void setInfoData(GroupDetail.GroupVoBean bean) {
        memberList.clear();
        // getGroupMemberVos must not be null; if it throws, getDetail's try block catches it and
        // the rest of this method is skipped.
        memberList.addAll(bean.getGroupMemberVos());
        adapter.setData(memberList);
        isClan = bean.getIsClan();
        isCharge = bean.getIsCharge();
        groupMod = bean.getGroupMod();
        groupName = bean.getName();
        groupNo = bean.getGroupNo();
        imagePath = bean.getPhoto();
        // Concatenating with an empty string turns the int type into the string that updateGroup
        // sends.
        typeId = bean.getType() + "";
        money = bean.getChargePeas();
        content = bean.getContent();
        // Must stay after the groupMod assignment above, since getGroupInfo derives maxMember from
        // it.
        getGroupInfo();
        if (TextUtils.isEmpty(content)) {
            tv_notice.setVisibility(View.GONE);
        } else {
            tv_notice.setVisibility(View.VISIBLE);
        }
        // Set even when empty, so an old notice does not linger in the hidden view.
        tv_notice.setText(content);
        if (money > 0) {
            tv_money.setText(money + APP.getContext().getString(R.string.str_gda_huo_dou));
            iv_huodou.setVisibility(View.VISIBLE);
            tv_money.setTextColor(getResources().getColor(R.color.text_water_red));
        } else {
            tv_money.setText(APP.getContext().getString(R.string.str_gda_free));
            iv_huodou.setVisibility(View.GONE);
            tv_money.setTextColor(getResources().getColor(R.color.text_dark_gray));
        }
        // Falls back to the default head icon when imagePath does not load.
        GlideUtil.setImgUrl(this, imagePath, R.mipmap.head_icon, iv_head);
        tv_name.setText(groupName);
        tv_group_name.setText(groupName);
        text_no.setText(APP.getContext().getString(R.string.str_gda_group_id) + groupNo);
        // Clan groups show the marker and hide ll_admin; non-clan groups hide the marker without
        // freeing its space and show ll_admin.
        switch (isClan) {
            case 0:
                iv_dui.setVisibility(View.INVISIBLE);
                ll_admin.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_dui.setVisibility(View.VISIBLE);
                ll_admin.setVisibility(View.GONE);
                break;
        }
        // Shows the tier cap after the count, for example "/5000" plus the unit text for groupMod
        // 1; any other tier leaves the old text.
        switch (groupMod) {
            case 0:
                tv_total.setText("/500" + APP.getContext().getString(R.string.str_gda_person));
                break;
            case 1:
                tv_total.setText("/5000" + APP.getContext().getString(R.string.str_gda_person));
                break;
            case 2:
                tv_total.setText("/10000" + APP.getContext().getString(R.string.str_gda_person));
                break;
        }
        tv_label.setText(bean.getLabelName());
        tv_type.setText(bean.getTypeName());
        labelIds = bean.getLabel();
        // Shows the account's own nickname, not a per-group name.
        tv_nickname.setText(AccountUtils.getUserNickName());
        // Uses the server's reported member count, which may differ from the number of members
        // placed in the grid.
        tv_count.setText(bean.getGroupMemberVosSize() + "");
    }


    /**
     * Shows the fee in the pay dialog; confirming it calls onPayClick.
     */
    private void showPayDialog(int money) {
        JoinGroupDialog dialog = new JoinGroupDialog(this, 1.0f, Gravity.CENTER, money);
        dialog.show();
        dialog.mListener = this;
    }

    @Override
    public void onPayClick(String password) {
        joinGroup();
    }

    @Override
    public void onSureClick() {
        switch (role) {
            case 200:
            case 300:
                quiteGroup();
                break;
            case 400:
                deleteGroup();
                break;
        }
    }
}
