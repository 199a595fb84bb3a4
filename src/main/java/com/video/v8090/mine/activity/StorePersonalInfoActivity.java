/*
 * Edits the user's profile. initView asks PersonalInfoPresenterImpl for the current profile with
 * the token and user id, passing this activity as the view, and getPersonalInfo fills the form
 * from the reply. The nickname is typed in place, sex and birthday come from dialogs, and submit
 * posts nickname, sex and the birthday text to updateUserInfo. The sex field links these steps:
 * the load and the sex dialog set it, and submit reads it. The album and address rows open other
 * activities.
 */
package com.video.v8090.mine.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.activity.shoping.AddressListActivity;
import com.video.v8090.mine.http.MineServiceApi;
import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.mine.model.bean.respond.UserInfo;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.v8090.mine.view.iview.IGetPersonalIfoVIew;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.GsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 完善个人资料: 昵称、性别、生日, 提交到服务器; 我的相册、收货地址。
 */
public class StorePersonalInfoActivity extends BaseActivity implements IGetPersonalIfoVIew {
    @BindView(R.id.tv_birthday)
    TextView birthDay;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.iv_head_photo)
    CircleImageView mIvHeadPhoto;
    @BindView(R.id.ll_head_icon)
    RelativeLayout mLlHeadIcon;
    @BindView(R.id.tv_nickname)
    EditText mTvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout mRlNickname;
    @BindView(R.id.tv_8090_account)
    TextView mTv8090Account;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.rl_category_artist)
    RelativeLayout mRlCategoryArtist;
    @BindView(R.id.rl_my_album)
    RelativeLayout mRlMyAlbum;
    @BindView(R.id.rl_account_8090)
    RelativeLayout rlAccount8090;
    @BindView(R.id.tv_actors_type_show)
    TextView mTvActorsTypeShow;

    /** "1" 男, "2" 女 */
    private String sex = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_personal_info;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(R.string.title_personal_info);
        mRightImg.setVisibility(View.GONE);
        new PersonalInfoPresenterImpl(this).getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getPersonalInfo(UserInfoResult result) {
        // A non-200 status toasts msg and leaves the form empty, with sex still "".
        if (!StringUtils.equals(result.getStatus(), "200")) {
            ToastUtils.showShort(result.getMsg());
            return;
        }
        UserInfo user = result.getUser();
        mTvNickname.setText(user.getNickname());
        mTv8090Account.setText(user.getUserNo());
        // A null sex becomes "" so sexName and the later request never see null; any value other
        // than "1" or "2" shows a blank label.
        sex = user.getSex() == null ? "" : user.getSex();
        mTvSex.setText(sexName(sex));
        birthDay.setText(user.getBirthday());
        // Only an isActor of "1" counts as actor; null or any other value shows the non-actor
        // text.
        mTvActorsTypeShow.setText("1".equals(user.getIsActor()) ? R.string.spi_actor : R.string.spi_not_actor);
        // R.mipmap.user is passed along with the photo URL as the head photo's fallback image.
        GlideUtil.setImgUrl(this, user.getPhoto(), R.mipmap.user, mIvHeadPhoto);
    }

    /**
     * Left empty; the page shows only the actor flag from the user info.
     */
    @Override
    public void queryActorTypes(DataDictionaryResult dataDictionaryResult) {
    }

    @Override
    public void onError(Throwable e) {
        // Presenter errors only show their message; the form stays as it is.
        ToastUtils.showShort(e.getMessage());
    }

    /**
     * Maps the stored code to a label: "1" male, "2" female, anything else empty.
     */
    private String sexName(String sex) {
        return "1".equals(sex) ? getString(R.string.spi_male) : "2".equals(sex) ? getString(R.string.spi_female) : "";
    }

    /**
     * ll_head_icon, rl_category_artist and rl_account_8090 are bound but fall to the default
     * branch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_head_icon, R.id.rl_nickname, R.id.rl_sex, R.id.rl_birthday, R.id.rl_category_artist,
            R.id.rl_my_album, R.id.rl_account_8090, R.id.submit, R.id.rl_my_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_nickname:
                // The row only focuses the nickname EditText; the change waits for submit.
                mTvNickname.requestFocus();
                break;
            case R.id.rl_sex:
                new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.spi_male), getString(R.string.spi_female)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Items are male then female, so index 0 stores "1" and index 1
                                // stores "2", matching sexName. Only the label changes until
                                // submit.
                                sex = String.valueOf(which + 1);
                                mTvSex.setText(sexName(sex));
                            }
                        }).show();
                break;
            case R.id.rl_birthday:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, so month index 2, day 5 is written as
                        // "-03-05" after the four-digit year.
                        birthDay.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR) - 20, 0, 1).show();
                break;
            case R.id.rl_my_album:
                startActivity(new Intent(this, PicUploadActivity.class));
                break;
            case R.id.rl_my_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("from", "frommine");
                startActivity(intent);
                break;
            case R.id.submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        final String nickname = mTvNickname.getText().toString().trim();
        // Only the nickname is required; sex may still be "" and the birthday may be empty or
        // whatever the load put in the text view.
        if (nickname.isEmpty()) {
            ToastUtils.showShort(APP.getContext().getString(R.string.spi_nick_empty));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("nickname", nickname);
        map.put("sex", sex);
        // The birthday is sent exactly as displayed: either the loaded value or the picker's
        // yyyy-MM-dd text.
        map.put("birthday", birthDay.getText().toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.mapToJson(RequestUtil.getRequestData(map)));
        HttpManager.get().subscriber(HttpManager.get().localBaseUrl(Constant.baseUrl).getApiService(MineServiceApi.class)
                .updateUserInfo(body), new ProgressObserver<StatusBean>(this) {
            @Override
            public void onSuccess(StatusBean bean) {
                // The new nickname and sex are stored through AccountUtils only after status
                // "200"; a rejected change does not store them.
                if (StringUtils.equals(bean.getStatus(), "200")) {
                    AccountUtils.putUserNickName(nickname);
                    AccountUtils.setSex(sex);
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_spa_change_success));
                    finish();
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
