/*
 * Lets a user apply for personal or company verification by toggling which form and photo slots
 * show, picking photos that are previewed and uploaded at once, then committing text fields with
 * the uploaded paths. Photo slots are indexes into the uploaded array, and each slot's request
 * code is a base plus the slot, so onActivityResult recovers both the source and the slot from one
 * number. The upload callback fills uploaded and morePaths, which commit later reads, so a slot
 * whose upload has not finished yet is sent as null. On start, getExamineInfo asks the server for
 * an existing record, and showState replaces the form when one exists.
 */
package com.video.v8090.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.adapter.PictureAdapter;
import com.video.v8090.help.bean.UserAuthenticationInfo;
import com.video.v8090.http.ApiService;
import com.video.v8090.listener.UpLoadSuccessCallBack;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.PhotoUploadUtils;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 实名认证 (个人) 或企业认证: 填写姓名、身份证号 (企业: 公司名称、法人), 添加证件照片 (相册或拍照,
 * 选好即上传), 提交。已经认证过的用户看到认证结果。extra "flag" 为 3 时 (任务页打开) 提交成功返回 RESULT_OK。
 */
public class PublisherExamineActivity extends BaseActivity {
    /** 照片位置: 身份证正、反面, 法人身份证正、反面, 营业执照, 其他资质 */
    private static final int FRONT = 0, BACK = 1, CORPORATION = 2, CORPORATION_BACK = 3, LICENCE = 4, MORE = 5;
    /**
     * Request codes are base plus slot: album 100..105, camera 200..205. The ranges stay apart as
     * long as MORE stays below 100, which onActivityResult relies on to tell them apart.
     */
    private static final int ALBUM_REQUEST = 100, CAMERA_REQUEST = 200;

    @BindView(R.id.iv_select_personal)
    CheckBox personalCheckBox;
    @BindView(R.id.iv_select_company)
    CheckBox companyCheckBox;
    /**
     * personalName and companyName are the text-field groups, and certificatePersonal and
     * certificateCompany the photo groups; selectType shows exactly one pair of them.
     */
    @BindView(R.id.include_personal)
    LinearLayout personalName;
    @BindView(R.id.include_company)
    LinearLayout companyName;
    @BindView(R.id.include_certificate_personal)
    LinearLayout certificatePersonal;
    @BindView(R.id.include_certificate_company)
    LinearLayout certificateCompany;
    @BindView(R.id.et_name)
    EditText personName;
    @BindView(R.id.et_card_number)
    EditText cardNumber;
    @BindView(R.id.et_company_name)
    EditText companyNameEt;
    @BindView(R.id.et_corporation)
    EditText corporation;
    @BindView(R.id.ll_head_icon)
    RelativeLayout headIconFace;
    @BindView(R.id.rl_head_icon_reverse)
    RelativeLayout headIconReverse;
    /**
     * Each photo slot has a preview image and a camera-hint icon; showPhoto loads the picture into
     * the former and hides the latter.
     */
    @BindView(R.id.iv_head_icon)
    ImageView headImg;
    @BindView(R.id.iv_camera)
    ImageView camera;
    @BindView(R.id.iv_head_icon_reverse)
    ImageView headImgReverse;
    @BindView(R.id.iv_camera_reverse)
    ImageView cameraReverse;
    @BindView(R.id.rl_corporation)
    RelativeLayout corporationRl;
    @BindView(R.id.rl_corporation_reverse)
    RelativeLayout corporationReverseRl;
    @BindView(R.id.rl_business_license)
    RelativeLayout businessLicenseRl;
    @BindView(R.id.iv_corporation_img)
    ImageView corporationImg;
    @BindView(R.id.iv_corporation_camera)
    ImageView corporationCamera;
    @BindView(R.id.iv_corporation_img_reverse)
    ImageView corporationImgReverse;
    @BindView(R.id.iv_corporation_camera_reverse)
    ImageView corporationCameraReverse;
    @BindView(R.id.iv_business_licence)
    ImageView businessLicense;
    @BindView(R.id.iv_business_licence_camera)
    ImageView businessLicenceCamera;
    @BindView(R.id.tv_commit)
    TextView commitTv;
    /**
     * showState hides the parent of this view, not the view itself, which removes the whole form
     * container.
     */
    @BindView(R.id.rl_info)
    RelativeLayout infoRl;
    /**
     * Becomes visible only when getExamineInfo returns an existing record.
     */
    @BindView(R.id.personal_state)
    LinearLayout personalStateLL;
    @BindView(R.id.iv_state)
    ImageView stateImg;
    @BindView(R.id.tv_person_name)
    TextView name;
    @BindView(R.id.tv_id_number)
    TextView number;
    /**
     * Horizontal strip of extra qualification photos, drawn by PictureAdapter from moreImages.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView addTv;
    @BindView(R.id.rl_select_category)
    RelativeLayout selectItem;

    /** 各位置上传后的路径 (IMGURL 下), 没有时为 null */
    private final String[] uploaded = new String[LICENCE + 1];
    /**
     * Server paths of MORE uploads, appended in the order their upload callbacks succeed.
     */
    private final List<String> morePaths = new ArrayList<>();
    /**
     * Local Uris for the strip; PictureAdapter holds this same list, so adding here and calling
     * notifyDataSetChanged updates the strip.
     */
    private final List<Uri> moreImages = new ArrayList<>();
    /**
     * True when the company form is chosen; commit uses it to send type "2" or "1" and to pick
     * which slots go into the body.
     */
    private boolean company;
    /**
     * Launch extra, 0 when absent; only 3 changes behaviour, in the commit callback.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_examine;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.title_publisher_examine);
        flag = getIntent().getIntExtra("flag", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new PictureAdapter(moreImages));
        // Starts on the personal form and sets the visibility of both groups explicitly instead of
        // relying on the layout defaults.
        selectType(false);
        // Asynchronous; if a record comes back, the form is replaced after the screen is already
        // shown.
        getExamineInfo();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Maps each clickable id to an action; the six photo ids map one to one onto the slot
     * constants, so adding a slot needs a case here too.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_personal:
                selectType(false);
                break;
            case R.id.ll_company:
                selectType(true);
                break;
            case R.id.ll_head_icon:
                choosePhoto(FRONT);
                break;
            case R.id.rl_head_icon_reverse:
                choosePhoto(BACK);
                break;
            case R.id.rl_corporation:
                choosePhoto(CORPORATION);
                break;
            case R.id.rl_corporation_reverse:
                choosePhoto(CORPORATION_BACK);
                break;
            case R.id.rl_business_license:
                choosePhoto(LICENCE);
                break;
            case R.id.tv_add:
                choosePhoto(MORE);
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Only switches visibility and the flag; text typed and photos uploaded in the hidden form are
     * kept and simply not sent by commit.
     */
    private void selectType(boolean isCompany) {
        company = isCompany;
        personalCheckBox.setChecked(!isCompany);
        companyCheckBox.setChecked(isCompany);
        personalName.setVisibility(isCompany ? View.GONE : View.VISIBLE);
        certificatePersonal.setVisibility(isCompany ? View.GONE : View.VISIBLE);
        companyName.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        certificateCompany.setVisibility(isCompany ? View.VISIBLE : View.GONE);
    }

    /**
     * The slot is folded into the request code so the result handler knows where the picture goes,
     * for example camera on LICENCE uses 200 + 4 = 204.
     */
    private void choosePhoto(final int slot) {
        final ChooseImageDialog dialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        dialog.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the picker or camera starts so it is not left behind
                // on return.
                dialog.cancel();
                PhotoUtils.openLocalImage(mActivity, ALBUM_REQUEST + slot);
            }
        });
        dialog.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST + slot);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here and leaves the slot's preview and path unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri;
        int slot;
        // Camera results are checked first and read their Uri from PhotoUtils.imageUriFromCamera
        // instead of data, so data may be null here; code 204 gives slot 4. Codes between the
        // ranges, such as 150, fall to the final return.
        if (requestCode >= CAMERA_REQUEST && requestCode <= CAMERA_REQUEST + MORE) {
            uri = PhotoUtils.imageUriFromCamera;
            slot = requestCode - CAMERA_REQUEST;
        } else if (requestCode >= ALBUM_REQUEST && requestCode <= ALBUM_REQUEST + MORE && data != null) {
            uri = data.getData();
            slot = requestCode - ALBUM_REQUEST;
        } else {
            return;
        }
        // The Uri must resolve to a file path for the upload; if it cannot, nothing is previewed
        // or uploaded.
        String path = PhotoUtils.getImageAbsolutePath(this, uri);
        if (path == null) {
            return;
        }
        // Preview first, then upload; showPhoto clears the slot's old path, so a replaced photo
        // never sends the previous picture's path while the new upload runs.
        showPhoto(slot, uri);
        upload(slot, path);
    }

    private void showPhoto(int slot, Uri uri) {
        // Both arrays are indexed by slot FRONT..LICENCE, so their order must match the constants;
        // MORE has no entry and returns before any indexing.
        ImageView[] images = {headImg, headImgReverse, corporationImg, corporationImgReverse, businessLicense};
        ImageView[] cameras = {camera, cameraReverse, corporationCamera, corporationCameraReverse, businessLicenceCamera};
        if (slot == MORE) {
            moreImages.add(uri);
            recyclerView.getAdapter().notifyDataSetChanged();
            return;
        }
        Glide.with(this).load(uri).into(images[slot]);
        cameras[slot].setVisibility(View.GONE);
        uploaded[slot] = null;
    }

    private void upload(final int slot, String path) {
        // A new uploader per photo, so each callback reads the result of its own single-file
        // upload.
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                // Exactly one file was passed, so index 0 is its uploaded path.
                String done = utils.getSuccessPath().get(0);
                if (slot == MORE) {
                    morePaths.add(done);
                } else {
                    uploaded[slot] = done;
                }
            }
        });
        // Files go under a folder named after the current user id.
        utils.uploadFiles("examine/" + AccountUtils.getUerId(), Collections.singletonList(path));
    }

    private void getExamineInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        // The map is wrapped by RequestUtil.getRequestData with Constant.defPage, serialized to
        // JSON and sent as the UTF-8 POST body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map, Constant.defPage)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).getExamineInfo(body),
                new SimpleObserver<UserAuthenticationInfo>() {
                    @Override
                    public void onSuccess(UserAuthenticationInfo info) {
                        // Only status "200" with a record switches to the result view; other
                        // statuses and failures leave the form as it is.
                        if ("200".equals(info.getStatus()) && info.getObj() != null && personalStateLL != null) {
                            showState(info.getObj());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    /** 已认证: 显示认证结果 (身份证号只露出头尾), 不再显示表单 */
    private void showState(UserAuthenticationInfo.ObjBean form) {
        personalStateLL.setVisibility(View.VISIBLE);
        ((View) infoRl.getParent()).setVisibility(View.GONE);
        String id = form.getIdNumber() == null ? "" : form.getIdNumber();
        // IDs longer than 8 characters keep their first and last 4 with exactly ten asterisks
        // between, whatever the middle length; an 18-character number shows 4 + 10 + 4 = 18
        // characters, while an 8-character one is shown unmasked.
        number.setText(id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
    }

    /**
     * Sends whatever the active form holds: empty strings for blank fields and null for slots
     * whose upload has not finished.
     */
    private void commit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("type", company ? "2" : "1");
        if (company) {
            map.put("companyName", companyNameEt.getText().toString().trim());
            map.put("corporation", corporation.getText().toString().trim());
            // The company form reuses the idCardFront and idCardBack keys for the legal
            // representative's ID photos.
            map.put("idCardFront", uploaded[CORPORATION]);
            map.put("idCardBack", uploaded[CORPORATION_BACK]);
            map.put("businessLicence", uploaded[LICENCE]);
        } else {
            map.put("name", personName.getText().toString().trim());
            map.put("idNumber", cardNumber.getText().toString().trim());
            map.put("idCardFront", uploaded[FRONT]);
            map.put("idCardBack", uploaded[BACK]);
        }
        // Extra photos are sent for both types.
        map.put("images", morePaths);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(ApiService.class).saveExamineInfo(body),
                new ProgressObserver<StatusBean>(this) {
                    @Override
                    public void onSuccess(StatusBean response) {
                        if ("200".equals(response.getStatus())) {
                            ToastUtils.showShort(R.string.str_pea_commit_ok);
                            // Stores the ID number locally only for a personal submission; a
                            // company submission stores an empty string.
                            AccountUtils.putIdentification(company ? "" : cardNumber.getText().toString().trim());
                            // Only when opened with flag 3 does the caller receive RESULT_OK;
                            // otherwise the result stays at its default.
                            if (flag == 3) {
                                setResult(RESULT_OK);
                            }
                            finish();
                        } else {
                            // A non-"200" status keeps the screen open and shows the server
                            // message.
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
