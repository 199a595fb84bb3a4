/*
 * Renders up to three avatars in a horizontal row from a ranking list; the static show method does
 * all the work and is shared with PKRightGiftView, which asks for reversed order.
 */
package com.video.v8090.newlive.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.video.v8090.R;
import com.video.v8090.newlive.module.PKTopThreeObj;
import com.video.v8090.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * PK 己方打赏榜前三的头像, 第一名在最外侧 (左)。没有榜单时是空的。
 */
public class PKLeftGiftView extends LinearLayout {

    public PKLeftGiftView(Context context) {
        this(context, null);
    }

    public PKLeftGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addShopImgView(List<PKTopThreeObj.TopBean> list) {
        show(this, list, false);
    }

    /**
     * Rebuilds from scratch on every call: old avatars are removed first, a null list leaves the
     * row empty, and only the first three entries are used; with reverse set, [A, B, C] is added
     * as C, B, A so A sits at the right end.
     */
    static void show(LinearLayout view, List<PKTopThreeObj.TopBean> list, boolean reverse) {
        view.removeAllViews();
        if (list == null) {
            return;
        }
        List<PKTopThreeObj.TopBean> top = new ArrayList<>(list.subList(0, Math.min(3, list.size())));
        // 36 dp converted to pixels, e.g. 108 px per side on a density-3 screen.
        int size = (int) (36 * view.getResources().getDisplayMetrics().density);
        for (int i = 0; i < top.size(); i++) {
            PKTopThreeObj.TopBean bean = top.get(reverse ? top.size() - 1 - i : i);
            CircleImageView head = new CircleImageView(view.getContext());
            head.setContentDescription(bean.getNickname());
            GlideUtil.setImgUrl(view.getContext(), bean.getPhoto(), R.mipmap.live_img, head);
            view.addView(head, new LayoutParams(size, size));
        }
    }
}
