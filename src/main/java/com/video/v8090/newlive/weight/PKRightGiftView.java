/*
 * Same avatar row as PKLeftGiftView, but entries are added in reverse so the first-ranked avatar
 * ends at the right.
 */
package com.video.v8090.newlive.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.video.v8090.newlive.module.PKTopThreeObj;

import java.util.List;

/**
 * PK 对方打赏榜前三的头像, 第一名在最外侧 (右)。
 */
public class PKRightGiftView extends LinearLayout {

    public PKRightGiftView(Context context) {
        this(context, null);
    }

    public PKRightGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addShopImgView(List<PKTopThreeObj.TopBean> list) {
        // Reuses the left view's package-private static builder, so both rows share size,
        // placeholder and the three-entry cap.
        PKLeftGiftView.show(this, list, true);
    }
}
