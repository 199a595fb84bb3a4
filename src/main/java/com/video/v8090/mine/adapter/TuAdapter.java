/*
 * Binds each invited user's nickname, user number, join time and photo into item_tudi.
 * BaseQuickAdapter holds the data list and calls convert once per bound row.
 */
package com.video.v8090.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.v8090.R;
import com.video.v8090.mine.model.bean.TuModel;
import com.video.v8090.util.GlideUtil;

import java.util.List;

/**
 * 我邀请的人: 头像、昵称、用户号和加入日期。
 */
public class TuAdapter extends BaseQuickAdapter<TuModel.ListBean, BaseViewHolder> {

    public TuAdapter(List<TuModel.ListBean> data) {
        super(R.layout.item_tudi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuModel.ListBean item) {
        helper.setText(R.id.tv_tudi_name, item.getNickname())
                .setText(R.id.tv_tudi_no, item.getUserNo())
                .setText(R.id.tv_tudi_time, item.getCreateTime());
        // mContext comes from BaseQuickAdapter. The photo view is fetched from the helper because
        // it needs an image load rather than text.
        GlideUtil.setImgUrl(mContext, item.getPhoto(), helper.getView(R.id.iv_tudi_photo));
    }
}
