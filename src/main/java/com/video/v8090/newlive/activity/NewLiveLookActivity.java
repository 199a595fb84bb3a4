/*
 * Hosts one NewLiveLookFragment at a time in live_room_container and acts as its
 * LiveRoomOperationInterface. start stores the room under "infor", initView hands it to showRoom,
 * and joinOtherRoom swaps in a fresh fragment for another room through the same path. Closing the
 * room, a pull failure and being blocked or kicked all end the activity. A layout listener on the
 * container measures the keyboard and passes open and close events to whichever fragment the field
 * holds at that moment.
 */
package com.video.v8090.newlive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.live.mode.LiveRoom;
import com.video.v8090.newlive.fragment.NewLiveLookFragment;
import com.video.v8090.newlive.inner.LiveRoomOperationInterface;

/**
 * 观众看直播: 放一个 NewLiveLookFragment (参数 "infor" 是要进的直播间), 接它的回调 (关闭、进另一个直播间...),
 * 并把软键盘的高度告诉它。用 start(context, room) 打开。
 */
public class NewLiveLookActivity extends BaseActivity implements LiveRoomOperationInterface {
    /**
     * Always the fragment that showRoom added last; the keyboard listener talks to this one.
     */
    private NewLiveLookFragment fragment;
    private int keyboardHeight;
    private int fullHeight;

    public static void start(Context context, LiveRoom.ObjBean room) {
        Intent intent = new Intent(context, NewLiveLookActivity.class);
        intent.putExtra("infor", room);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_live_look;
    }

    @Override
    protected void initView() {
        showRoom((LiveRoom.ObjBean) getIntent().getSerializableExtra("infor"));
    }

    /** 换成另一个直播间的 Fragment (旧的在 onDestroyView 里离开它的房间) */
    private void showRoom(LiveRoom.ObjBean room) {
        fragment = new NewLiveLookFragment();
        Bundle args = new Bundle();
        args.putSerializable("infor", room);
        fragment.setArguments(args);
        // Set before the commit so the new fragment's callbacks reach this activity;
        // commitAllowingStateLoss lets a room switch go through even after the activity state was
        // saved.
        fragment.setRoomFailInterface(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.live_room_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {
        // adjustResize: 软键盘弹出时内容区变矮, 矮出的一截 (超过 1/5) 就是键盘的高度
        findViewById(R.id.live_room_container).addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int height = bottom - top;
            // fullHeight keeps the tallest height seen and treats it as the height without a
            // keyboard. Example: fullHeight 1800 and a new height of 1000 give keyboard 800, which
            // is above 1800 / 5 = 360, so openKeyBoard(800) runs; a later height of 1760 gives 40,
            // which is below 360, so closeKeyBoard runs, but only if a keyboard had been reported.
            fullHeight = Math.max(fullHeight, height);
            int keyboard = fullHeight - height;
            if (keyboard > fullHeight / 5) {
                // Layout passes that repeat the same keyboard height are not forwarded again.
                if (keyboard != keyboardHeight) {
                    keyboardHeight = keyboard;
                    fragment.openKeyBoard(keyboard);
                }
            } else if (keyboardHeight != 0) {
                keyboardHeight = 0;
                fragment.closeKeyBoard();
            }
        });
    }

    @Override
    public void clickFragmentCloseRoomView() {
        finish();
    }

    @Override
    public void lianMaiState(boolean isLianMai) {
    }

    @Override
    public void pullLiveFail(int pos, String liveId) {
        // 原因由 Fragment 提示 (下播、地址错误、账号在别处登录)
        finish();
    }

    @Override
    public void pullLiveSuccess() {
    }

    @Override
    public void laHeiOrTiChuRoom(int type) {
        // Both blocked and kicked close the activity in the same way.
        finish();
    }

    @Override
    public void joinOtherRoom(LiveRoom.ObjBean obj) {
        // The fragment is replaced in place, without a back stack entry, so pressing back still
        // leaves the whole screen.
        showRoom(obj);
    }
}
