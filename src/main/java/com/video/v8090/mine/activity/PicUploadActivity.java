/*
 * Shows the current user's album images in a three-column grid. initView sets up the grid with an
 * inline adapter over pictures. It then asks PersonalInfoPresenterImpl for the user's info, using
 * the stored token and user id. The presenter answers through getPersonalInfo, which refills
 * pictures and switches the empty-state views, or through onError.
 */
package com.video.v8090.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.mine.model.bean.respond.DataDictionaryResult;
import com.video.v8090.mine.model.bean.respond.UserInfoResult;
import com.video.v8090.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.v8090.mine.view.iview.IGetPersonalIfoVIew;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.GlideUtil;
import com.video.v8090.util.StringUtils;
import com.video.v8090.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册: 个人资料里的图片, 没有图片时显示提示。
 */
public class PicUploadActivity extends BaseActivity implements IGetPersonalIfoVIew {
    @BindView(R.id.ll_no_pic)
    LinearLayout noPictureTip;
    @BindView(R.id.tv_income_details)
    TextView rightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Image URLs the grid adapter reads from; the whole list is replaced on each info result.
     */
    private final List<String> pictures = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_upload;
    }

    @Override
    protected void initView() {
        mTvTitleName.setText(R.string.spi_album);
        mRightImg.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Each cell is a square one third of the grid's width when the cell is created.
                // For example, a grid 1080 px wide gives 360 x 360 cells, matching the three
                // spans.
                int size = parent.getWidth() / 3;
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                // CENTER_CROP fills the square and cuts off whatever does not fit.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // For each cell, R.mipmap.user is passed to GlideUtil along with the URL.
                GlideUtil.setImgUrl(PicUploadActivity.this, pictures.get(position), R.mipmap.user, (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return pictures.size();
            }
        });
        new PersonalInfoPresenterImpl(this).getPersonalInfo(AccountUtils.getToken(), AccountUtils.getUerId());
    }

    @Override
    protected void initListener() {
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getPersonalInfo(UserInfoResult result) {
        // A status other than "200" shows the message and leaves the grid as it is.
        if (!StringUtils.equals(result.getStatus(), "200")) {
            ToastUtils.showShort(result.getMsg());
            return;
        }
        pictures.clear();
        // A null album counts as an empty one, so the empty-state views show.
        if (result.getUser().getAlbum() != null) {
            pictures.addAll(result.getUser().getAlbum());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        boolean empty = pictures.isEmpty();
        // One flag drives both empty-state views.
        layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        noPictureTip.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Not used by this page.
     */
    @Override
    public void queryActorTypes(DataDictionaryResult dataDictionaryResult) {
    }

    @Override
    public void onError(Throwable e) {
        // Only the throwable's message is shown.
        ToastUtils.showShort(e.getMessage());
    }
}
