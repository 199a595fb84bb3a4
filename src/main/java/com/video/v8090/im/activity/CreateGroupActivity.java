/*
 * Creates a new chat group (flag 0) or edits an existing one (flag 1, with groupId from the
 * intent) from a form of name, type, scale, clan switch and photo. In edit mode getDetail first
 * fills the form from the server. Type and scale come back from SelectLabelActivity through
 * onActivityResult, and the name comes from GroupNameDialog via onTextClick. The photo goes
 * through a pick-or-shoot, crop and upload chain that fills imagePath. The submit button calls
 * createGroup or updateGroup; a successful create posts EventBus event 1215 and finishes, while a
 * successful update also sets the group name and face URL in the IM SDK before finishing, and
 * every failure path re-enables tv_create.
 */
package com.video.v8090.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.bean.MessageEvent;
import com.video.v8090.im.http.ImServiceApi;
import com.video.v8090.im.mode.GroupDetail;
import com.video.v8090.im.mode.SysDict;
import com.video.v8090.im.view.GroupNameDialog;
import com.video.v8090.listener.UpLoadSuccessCallBack;
import com.video.v8090.mine.view.dialog.AppSettingsDialog;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.news.activity.TosigninActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.AntiShake;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.PhotoUploadUtils;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.view.LoadingDialog;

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
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupActivity extends BaseActivity implements GroupNameDialog.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_declare)
    TextView tv_declare;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_scale)
    TextView tv_scale;
    @BindView(R.id.tv_create)
    TextView tv_create;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_scale)
    LinearLayout ll_scale;
    @BindView(R.id.iv_team)
    ImageView iv_team;

    /**
     * Request codes for the photo chain; onActivityResult matches results against them, while
     * codes 2 and 3 are used for the label pickers.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;

    private LoadingDialog loadingDialog;
    /**
     * 0 means create and 1 means edit; any other value leaves the title and button texts unset,
     * and a submit tap then does nothing.
     */
    private int flag;
    private String groupId;
    private String name;
    /**
     * Holds only the shown type text for the non-empty check; typeId is the value actually sent.
     */
    private String type = "";
    private String typeId = "";
    private String scale = "";
    private String content;
    /**
     * 1 when the clan switch is on; it is sent as isClan and kept in step with groupMod by the
     * iv_team toggle and by a scale pick of "0".
     */
    private int isClan;
    private String price = "0";
    /**
     * Empty until an upload succeeds (in edit mode: the group's photo), and both create and update
     * send whatever it holds at tap time.
     */
    private String imagePath = "";
    /**
     * page is not assigned anywhere in this class, so every getRequestData call here receives 0.
     */
    private int page;
    private List<String> selectTag = new ArrayList<>();
    private SysDict.SysDictBean bean;
    /**
     * Sent as groupMod; the default "0" matches the normal-group label set in initView.
     */
    private String groupMod = "0";
    private String upgradeLevel = "0";
    private List<SysDict.SysDictBean> selectList;
    private RxPermissions mPermissions;
    private String level;
    /**
     * clanGroupLevel and memberGroupLevel are filled from the obj object of the
     * queryCreateGroupMessage response.
     */
    private int clanGroupLevel;
    private int memberGroupLevel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // One RxPermissions instance is built here and shared by both photo-source handlers.
        mPermissions = new RxPermissions(this);

        loadingDialog = new LoadingDialog(this);

        iv_left.setVisibility(View.VISIBLE);

        flag = getIntent().getIntExtra("flag", 0);


        // The default scale label goes with groupMod "0" and isClan 0; in edit mode getDetail
        // later overwrites it.
        tv_scale.setText(APP.getContext().getString(R.string.str_cga_normal_group));

        switch (flag) {
            case 0:
                tv_center.setText(APP.getContext().getString(R.string.str_cga_create_group));
                tv_create.setText(APP.getContext().getString(R.string.str_cga_create_now));
                break;

            case 1:
                groupId = getIntent().getStringExtra("groupId");
                tv_center.setText(APP.getContext().getString(R.string.str_cga_edit_zl));
                tv_create.setText(APP.getContext().getString(R.string.str_cga_submit_zl));
                // getDetail runs asynchronously, so the form briefly shows defaults until the
                // group's data arrives.
                getDetail();
                break;
        }

        upgradeLevel = AccountUtils.getUpgradeLevel();
        // The config query runs in both create and edit mode.
        queryConfigLevel();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_head, R.id.tv_create, R.id.iv_team, R.id.ll_type, R.id.ll_scale, R.id.ll_name,
            R.id.tv_declare})
    public void onViewClicked(View view) {

        // A true result from AntiShake.check for this view id drops the tap before any action
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_declare:
                Intent intent2 = new Intent(this, TosigninActivity.class);
                intent2.putExtra("from", "group");
                intent2.putExtra("url", Constant.baseUrlH5X + "html/groupAgreement.html");
                startActivity(intent2);
                break;

            case R.id.iv_head:
                initChoosePhotoDialogView();
                break;

            case R.id.tv_create:
                switch (flag) {
                    case 0:
                        createGroup();
                        break;
                    case 1:
                        updateGroup();
                        break;
                }

                break;

            case R.id.ll_name:
                GroupNameDialog dialog = new GroupNameDialog(this, 1f, Gravity.CENTER);
                dialog.show();
                // The dialog calls back onTextClick with the entered name, which is written into
                // tv_name.
                dialog.mListener = this;
                break;

            case R.id.ll_type:
                Intent intent = new Intent(this, SelectLabelActivity.class);
                intent.putExtra("flag", 1);
                // Request code 2 marks a type pick; onActivityResult reads the "label" extra for
                // it.
                startActivityForResult(intent, 2);
                break;

            case R.id.ll_scale:
                Intent intent3 = new Intent(this, SelectLabelActivity.class);
                intent3.putExtra("flag", 3);
                // Request code 3 marks a scale pick, read back from the "scale" extra.
                startActivityForResult(intent3, 3);

                break;

            case R.id.iv_team:
                // The switch flips both values together: off to on gives isClan 1, groupMod "1"
                // and the thousands label, and on to off resets isClan to 0 and groupMod to "0"
                // with the normal label.
                if (isClan == 0) {
                    isClan = 1;
                    iv_team.setSelected(true);
                    groupMod = "1";
                    tv_scale.setText(APP.getContext().getString(R.string.str_cga_thousands_of_people));
                } else {
                    isClan = 0;
                    iv_team.setSelected(false);
                    groupMod = "0";
                    tv_scale.setText(APP.getContext().getString(R.string.str_cga_normal_group));
                }
                break;
        }

    }

    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);

        // The groupId map is wrapped by RequestUtil.getRequestData, serialized to JSON and sent to
        // baseUrlF; the other requests here go to baseUrl.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrlF)
                .getApiService(ImServiceApi.class)
                .getGroupInfo(body);


        HttpManager.get().subscriber(observable, new SimpleObserver<GroupDetail>() {
            @Override
            public void onSuccess(GroupDetail detail) {
                try {
                    // Only status "200" fills the form; any other status toasts the server message
                    // and leaves the defaults in place.
                    switch (detail.getStatus()) {
                        case "200":
                            // 编辑时用群现在的资料填表
                            GroupDetail.GroupVoBean vo = detail.getGroupVo();
                            tv_name.setText(vo.getName());
                            typeId = vo.getType();
                            tv_type.setText(vo.getTypeName());
                            isClan = vo.getIsClan();
                            iv_team.setSelected(isClan == 1);
                            groupMod = vo.getGroupMod() + "";
                            // The server's groupMod picks the label by position; for example, 1
                            // selects the second entry of im_group_scale. An out-of-range value
                            // throws, the catch below swallows it, and imagePath stays empty.
                            tv_scale.setText(getResources().getStringArray(R.array.im_group_scale)[vo.getGroupMod()]);
                            // Keeping the current photo URL lets updateGroup resend it when no new
                            // image is uploaded.
                            imagePath = vo.getPhoto();
                            GlideUtil.setImgUrl(mContext, imagePath, R.mipmap.head_icon, iv_head);
                            break;

                        default:
                            ToastUtils.showShort(detail.getMsg());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                // A failed detail load closes the editor rather than leaving a form without the
                // group's data.
                finish();
            }
        });
    }

    private void queryConfigLevel() {
        // The request envelope is built from a null map with page -1.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.faceunity.beautycontrolview.util.RequestUtil(mContext).getRequestData(null, -1)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ImServiceApi.class)
                .queryCreateGroupMessage(body);


        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    object = object.getJSONObject("obj");

                    // If either key is missing, a JSONException is thrown and caught, and any
                    // level not yet read keeps its old value.
                    clanGroupLevel = object.getInt("clanGroupLevel");
                    memberGroupLevel = object.getInt("memberGroupLevel");

                    Integer.parseInt(AccountUtils.getUpgradeLevel());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });

    }

    private void createGroup() {
        // All three values are read back from the views, so whatever is on screen at tap time is
        // what gets validated and sent.
        name = tv_name.getText().toString();
        type = tv_type.getText().toString();
        scale = tv_scale.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_input_group_chat_name));
            return;
        }

        // An empty type label means no type has been picked yet; typeId itself is not checked.
        if (type.equals("")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_choose_group_chat_type));
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("isClan", isClan);
        map.put("name", name);
        map.put("type", typeId);
        // content, label, chargePeas and isCharge are sent as empty strings in both create and
        // update.
        map.put("content", "");
        map.put("label", "");
        map.put("photo", imagePath);
        map.put("userId", AccountUtils.getUerId());
        map.put("chargePeas", "");
        map.put("isCharge", "");
        map.put("groupMod", groupMod);

        // Disabling the button stops a second create while the request is in flight; each failure
        // path below turns it back on.
        tv_create.setEnabled(false);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.faceunity.beautycontrolview.util.RequestUtil(mContext).getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ImServiceApi.class)
                .createGroup(body);


        HttpManager.get().subscriber(observable, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    switch (object.getString("status")) {
                        case "200":
                            // MessageEvent 1215 is posted on the default EventBus before the
                            // activity closes.
                            EventBus.getDefault().post(new MessageEvent(1215));
                            CreateGroupActivity.this.finish();
                            break;

                        default:
                            tv_create.setEnabled(true);
                            break;
                    }
                    // The server message is toasted for success and non-200 statuses alike; a
                    // missing status throws first and re-enables the button in the catch.
                    ToastUtils.showShort(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_create.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                tv_create.setEnabled(true);
            }
        });

    }

    private void updateGroup() {
        name = tv_name.getText().toString();
        type = tv_type.getText().toString();
        scale = tv_scale.getText().toString();


        // These are the same name and type checks as createGroup.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_input_group_chat_name));
            return;
        }

        if (type.equals("")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_choose_group_chat_type));
            return;
        }

        // Unlike createGroup, an empty scale label also blocks an update.
        if (scale.equals("")) {
            ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_choose_group_chat_scale));
            return;
        }
        tv_create.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // The server finds the record by id, which is the same groupId the intent supplied to
        // getDetail.
        map.put("id", groupId);
        map.put("isClan", isClan);
        map.put("name", name);
        map.put("type", typeId);
        map.put("content", "");
        map.put("label", "");
        map.put("photo", imagePath);
        map.put("userId", AccountUtils.getUerId());
        map.put("chargePeas", "");
        map.put("isCharge", "");
        map.put("groupMod", groupMod);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(new com.faceunity.beautycontrolview.util.RequestUtil(mContext).getRequestData(map, page)));
        Observable observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ImServiceApi.class)
                .updateGroup(body);


        HttpManager.get().subscriber(observable, new SimpleObserver<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    ToastUtils.showShort(object.getString("msg"));
                    // The group profile in the IM SDK is updated only when the server returned
                    // status 200.
                    if ("200".equals(object.getString("status"))) {
                        // The button stays disabled here, because updateGroupInfo finishes the
                        // activity on IM success and re-enables the button only on IM error.
                        updateGroupInfo();
                    } else {
                        tv_create.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_create.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                tv_create.setEnabled(true);
            }
        });

    }

    private void initChoosePhotoDialogView() {
        final ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);

        // The file option asks for storage only, and the camera option asks for storage and camera
        // together.
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chooser closes before the permission prompt, whatever the outcome.
                chooseImage.cancel();

                // requestEach emits one Permission per requested permission, which is a single
                // result here.
                Disposable disposable = mPermissions.requestEach(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                        } else {
                            // A refusal that may still be asked again only gets a toast. A
                            // permanent refusal, where the rationale flag is false, opens
                            // AppSettingsDialog instead.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_xc));
                            } else {
                                new AppSettingsDialog.Builder(mActivity)
                                        .setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set))
                                        .setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get))
                                        .build()
                                        .show();
                            }
                        }
                    }
                });
                // The subscription is added to the base activity's mCompositeDisposable.
                mCompositeDisposable.add(disposable);
            }
        });

        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();

                // requestEachCombined folds both permissions into one result, which is granted
                // only if both are granted.
                Disposable disposable = mPermissions.requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // For this request code, onActivityResult crops
                            // PhotoUtils.imageUriFromCamera rather than reading the returned
                            // intent.
                            PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showShort(APP.getContext().getString(R.string.str_cga_qx_jj_no_sxt));
                            } else {
                                new AppSettingsDialog.Builder(mActivity).
                                        setRationale(APP.getContext().getString(R.string.str_cga_all_dq_set)).
                                        setTitle(APP.getContext().getString(R.string.str_pexa_qx_not_auto_get)).
                                        build().
                                        show();
                            }
                        }
                    }
                });
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results run the photo chain: a camera or gallery result goes to the crop step,
        // and the crop result is then shown and uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case CAMERA_REQUEST_CODE:
                    PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                    break;
                case PHOTO_REQUEST_CODE:
                    // A gallery pick supplies its URI in data and is cropped under the same
                    // request code as a camera shot.
                    PhotoUtils.cropImage(this, data.getData(), CROP_PIC_REQUEST_CODE);

                    break;
                case CROP_PIC_REQUEST_CODE:
                    Glide.with(this)
                            .load(PhotoUtils.cropImageUri)
                            .into(iv_head);

                    // The crop is shown at once, but imagePath changes only when the upload
                    // succeeds, so a submit before then sends the previous value.
                    upLoadPic(PhotoUtils.getImageAbsolutePath(this, PhotoUtils.cropImageUri));
                    break;

            }
        }
        // Results from SelectLabelActivity: 2 = group type, 3 = group scale
        switch (requestCode) {
            // This switch runs whatever the resultCode is; a null data intent ends the method
            // without changing anything.
            case 2:
                if (data == null) {
                    return;
                }
                // typeId is what createGroup and updateGroup send; the label only fills tv_type
                // for display and the empty check.
                bean = (SysDict.SysDictBean) data.getSerializableExtra("label");
                // typeId is what createGroup and updateGroup send; the label is shown.
                typeId = bean.getValue();
                tv_type.setText(bean.getLabel());
                break;

            case 3:
                if (data == null) {
                    return;
                }

                bean = (SysDict.SysDictBean) data.getSerializableExtra("scale");
                // The picked dictionary value becomes groupMod. For example, picking value "0"
                // also turns the clan switch off and sets isClan to 0, while any other value
                // leaves isClan as it was.
                groupMod = bean.getValue();
                tv_scale.setText(bean.getLabel());

                if (groupMod.equals("0")) {
                    iv_team.setSelected(false);
                    isClan = 0;
                }

                break;
        }
    }

    private void upLoadPic(String path) {
        // The loading dialog is dismissed when the upload succeeds or fails.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The uploader takes a list, so the single cropped file is wrapped in a one-item list.
        ArrayList<String> list = new ArrayList<String>();
        list.add(path);

        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The first returned path, prefixed with Constant.IMGURL, becomes the URL sent as
                // photo and as the IM face URL.
                imagePath = Constant.IMGURL + utils.getSuccessPath().get(0);
            }

            @Override
            public void onFailCallBack(String msg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On failure imagePath keeps its earlier value and the user only sees the message.
                ToastUtils.showShort(msg);
            }
        });
        // Files go under a folder named "UserPhoto/" followed by the user id.
        utils.uploadFiles("UserPhoto/" + AccountUtils.getUerId(), list);
    }

    private void updateGroupInfo() {
        // The IM group with the same groupId gets the name read again from tv_name and the current
        // imagePath as its face URL.
        TIMGroupManagerExt.ModifyGroupInfoParam modifyGroupInfoParam = new TIMGroupManagerExt.ModifyGroupInfoParam(groupId);
        modifyGroupInfoParam.setGroupName(tv_name.getText().toString());
        modifyGroupInfoParam.setFaceUrl(imagePath);


        TIMGroupManagerExt.getInstance().modifyGroupInfo(modifyGroupInfoParam, new TIMCallBack() {

            @Override
            public void onError(int i, String s) {
                // By this point the server record is already updated; on an IM error the button is
                // re-enabled and the activity stays open.
                ToastUtils.showShort(s);
                tv_create.setEnabled(true);
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    @Override
    public void onTextClick(String string) {
        // The view itself holds the name; createGroup and updateGroup read it back from tv_name.
        tv_name.setText(string);
    }
}
