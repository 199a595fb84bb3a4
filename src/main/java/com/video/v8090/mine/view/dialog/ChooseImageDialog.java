/*
 * Builds a full-width dialog anchored to the bottom of the screen, with file, camera and cancel
 * rows. The layout must be set before the findViewById calls, which would otherwise return null.
 * Only cancel is wired here; the other two rows have no listener until the caller adds one.
 */
package com.video.v8090.mine.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.video.v8090.R;

/**
 * 选图方式的底部弹框: 相册、拍照、取消。LayoutType.TITLE 带标题行, NO_TITLE 不带。
 * 相册、拍照的点击由调用者设置 (getFromFileView、getFromCameraView)。
 */
public class ChooseImageDialog extends Dialog {

    public enum LayoutType {
        TITLE, NO_TITLE
    }

    private final View fromFile;
    private final View fromCamera;

    public ChooseImageDialog(Context context, LayoutType type) {
        super(context);
        setContentView(R.layout.dialog_choose_image);
        // getWindow can return null, so the width and bottom gravity are applied only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
        }
        findViewById(R.id.tv_choose_title).setVisibility(type == LayoutType.TITLE ? View.VISIBLE : View.GONE);
        fromFile = findViewById(R.id.tv_choose_file);
        fromCamera = findViewById(R.id.tv_choose_camera);
        findViewById(R.id.tv_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public View getFromFileView() {
        return fromFile;
    }

    public View getFromCameraView() {
        return fromCamera;
    }
}
