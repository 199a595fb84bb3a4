/*
 * Edits one staff position for an event. The fields are artist category, pricing, amount, working
 * hours, head count, registration deadline, pinned flag and images. onViewClicked handles clicks
 * by view id. The date picker fills the deadline field. Images come from the album or the camera
 * through onActivityResult and are added to images, the list shown by PictureAdapter. The next
 * button packs every field into a result Intent with RESULT_OK and closes the page.
 */
package com.video.v8090.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.help.adapter.PictureAdapter;
import com.video.v8090.mine.view.dialog.ChooseImageDialog;
import com.video.v8090.util.PhotoUtils;
import com.video.v8090.util.TimeUtils;
import com.video.v8090.view.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑活动的一个人员岗位: 艺人类别、计价方式、金额、工作时长、人数、报名截止时间、是否置顶、图片。
 * "下一步" 把填好的岗位作为结果交回打开它的页面。
 */
public class PersonnelInfoEditActivity extends BaseActivity {
    /**
     * The two request codes tell onActivityResult where the image came from.
     */
    private static final int ALBUM_REQUEST = 100, CAMERA_REQUEST = 101;

    @BindView(R.id.tv_title_name)
    TextView titleName;
    @BindView(R.id.active_state)
    TextView activeState;
    @BindView(R.id.rl_category_artist)
    RelativeLayout artistCategory;
    @BindView(R.id.rl_category_mode)
    RelativeLayout valuationCategory;
    @BindView(R.id.tv_artist_category)
    EditText artistCategoryTv;
    @BindView(R.id.tv_price_mode)
    EditText priceModeTv;
    @BindView(R.id.iv_add_picture)
    ImageView addImg;
    @BindView(R.id.fire_gray_view_line)
    View viewGray;
    @BindView(R.id.ll_add_layout)
    RecyclerView ll_add_layout;
    @BindView(R.id.iv_active_icon)
    ImageView activeIcon;
    @BindView(R.id.active_name)
    TextView activeName;
    @BindView(R.id.active_des)
    TextView activeDes;
    @BindView(R.id.active_time)
    TextView activeStartTime;
    @BindView(R.id.tv_money)
    EditText money;
    @BindView(R.id.tv_working_time)
    EditText workingTime;
    @BindView(R.id.tv_people_count)
    EditText peopleCount;
    @BindView(R.id.tv_set_top_hint)
    TextView setTop;
    @BindView(R.id.tv_register_hint)
    EditText registerTime;
    @BindView(R.id.rl_set_top)
    RelativeLayout setTopRl;

    /**
     * The same list object is given to PictureAdapter in initView. onActivityResult adds to it and
     * then calls notifyDataSetChanged.
     */
    private final List<Uri> images = new ArrayList<>();
    /**
     * Toggled by the pin row and returned as the boolean extra "isTop".
     */
    private boolean isTop;
    private CustomDatePicker datePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_info_edit;
    }

    @Override
    protected void initView() {
        titleName.setText(R.string.str_piea_title);
        ll_add_layout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ll_add_layout.setAdapter(new PictureAdapter(images));
        // The picker range runs from now to "2100-12-31 23:59". The chosen time is written into
        // registerTime.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                registerTime.setText(time);
            }
        }, TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "2100-12-31 23:59");
        datePicker.showSpecificTime(true);
        datePicker.setIsLoop(false);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Handles clicks by view id. Ids not listed here do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register_hint:
                // Opens the picker at the current time.
                datePicker.show(TimeUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                break;
            case R.id.rl_set_top:
                // Each tap flips the flag and updates the text, so two taps return to "not
                // pinned".
                isTop = !isTop;
                setTop.setText(isTop ? R.string.str_piea_top : R.string.str_piea_not_top);
                break;
            case R.id.iv_add_picture:
                // Lets the user pick a source. The dialog is closed before the album or camera
                // opens.
                final ChooseImageDialog dialog = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
                dialog.getFromFileView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        // The result comes back to onActivityResult with ALBUM_REQUEST.
                        PhotoUtils.openLocalImage(mActivity, ALBUM_REQUEST);
                    }
                });
                dialog.getFromCameraView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                        // PhotoUtils.imageUriFromCamera is read in onActivityResult when this
                        // request returns.
                        PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST);
                    }
                });
                dialog.show();
                break;
            case R.id.iv_next:
                // Uris are turned into strings so they fit in a String list extra.
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : images) {
                    paths.add(uri.toString());
                }
                // Text fields are trimmed. registerTime is passed as written by the picker. Empty
                // fields are passed on as empty strings.
                Intent post = new Intent()
                        .putExtra("artistCategory", artistCategoryTv.getText().toString().trim())
                        .putExtra("priceMode", priceModeTv.getText().toString().trim())
                        .putExtra("money", money.getText().toString().trim())
                        .putExtra("workingTime", workingTime.getText().toString().trim())
                        .putExtra("peopleCount", peopleCount.getText().toString().trim())
                        .putExtra("registerTime", registerTime.getText().toString())
                        .putExtra("isTop", isTop)
                        .putStringArrayListExtra("images", paths);
                // Hands the result back to the Activity that opened this page for a result.
                setResult(Activity.RESULT_OK, post);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Camera results use the URI that PhotoUtils saved. Album results use the Intent's data.
        // Any other request code gives null.
        Uri uri = requestCode == CAMERA_REQUEST ? PhotoUtils.imageUriFromCamera
                : requestCode == ALBUM_REQUEST && data != null ? data.getData() : null;
        // Only a URI that is not null is added, and the list is then redrawn.
        if (uri != null) {
            images.add(uri);
            ll_add_layout.getAdapter().notifyDataSetChanged();
        }
    }
}
