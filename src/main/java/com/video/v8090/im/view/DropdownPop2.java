/*
 * Builds the action menu for one group member from my role, their role and their mute state. Items
 * are added in order (add friend, admin toggle, mute or unmute, kick), and each tap goes to the
 * OnMediaClick callback. Roles compare as numbers, so any higher value outranks a lower one.
 */
package com.video.v8090.im.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.video.v8090.R;
import com.video.v8090.view.DialogViews;

/**
 * 群成员的管理菜单, 按我的身份和对方的身份给出: 加为好友 (one); 群主可设/取消管理员 (two);
 * 管理者对身份比自己低的人可禁言 (three, 未禁言且没有全体禁言时) 或解除禁言 (four, 禁言中时)、
 * 移出本群 (five)。身份: 200 成员, 300 管理员, 400 群主。
 */
public class DropdownPop2 extends PopupWindow {
    private OnMediaClick onMediaClick;

    /**
     * silencedSeconds greater than 0 means the target is muted right now, and silenceAll means the
     * whole group is muted.
     */
    public DropdownPop2(Context context, int myRole, int targetRole, boolean silenceAll, long silencedSeconds) {
        super(context);
        DialogViews.popup(this, DialogViews.column(context));
        // Add friend appears for every combination of roles.
        DialogViews.item(this, R.string.im_pop2_add_friend, R.id.tv_pop_one, new Runnable() {
            @Override
            public void run() {
                if (onMediaClick != null) {
                    onMediaClick.onOneClick();
                }
            }
        });
        // Only the owner (400) can toggle admin, and only on someone below owner. The label reads
        // unset for an admin (300) and set for anyone else.
        if (myRole == 400 && targetRole < 400) {
            DialogViews.item(this, targetRole == 300 ? R.string.im_pop2_unset_admin : R.string.im_pop2_set_admin, R.id.tv_pop_two, new Runnable() {
                @Override
                public void run() {
                    if (onMediaClick != null) {
                        onMediaClick.onTwoClick();
                    }
                }
            });
        }
        // Both mute and kick need at least admin rank and a strictly lower target rank, so admins
        // cannot act on each other or on the owner. For example, me 300 and target 200, not muted,
        // without silenceAll, gives add friend, mute and kick. Me 300 and target 300 gives only
        // add friend.
        if (myRole >= 300 && targetRole < myRole) {
            // A target who is already muted gets unmute, even under silenceAll.
            if (silencedSeconds > 0) {
                DialogViews.item(this, R.string.im_pop2_unmute, R.id.tv_pop_four, new Runnable() {
                    @Override
                    public void run() {
                        if (onMediaClick != null) {
                            onMediaClick.onFourClick();
                        }
                    }
                });
            } else if (!silenceAll) {
                DialogViews.item(this, R.string.im_pop2_mute, R.id.tv_pop_three, new Runnable() {
                    @Override
                    public void run() {
                        if (onMediaClick != null) {
                            onMediaClick.onThreeClick();
                        }
                    }
                });
            }
            // Kick is added whatever the mute state is, as long as the rank check above passed.
            DialogViews.item(this, R.string.im_pop2_kick, R.id.tv_pop_five, new Runnable() {
                @Override
                public void run() {
                    if (onMediaClick != null) {
                        onMediaClick.onFiveClick();
                    }
                }
            });
        }
    }

    /**
     * Drops the popup below the anchor view through DialogViews.showBelow.
     */
    public void showPop(View anchor) {
        DialogViews.showBelow(this, anchor);
    }

    public void setOnMediaClick(OnMediaClick onMediaClick) {
        this.onMediaClick = onMediaClick;
    }

    public interface OnMediaClick {
        void onOneClick();

        void onTwoClick();

        void onThreeClick();

        void onFourClick();

        void onFiveClick();
    }
}
