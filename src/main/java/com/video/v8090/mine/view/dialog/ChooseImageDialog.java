package com.video.v8090.mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.v8090.R;

/**
 * 选图片的底部对话框: 从相册选择、拍照、取消 (TITLE 样式上面多一行标题)。
 * 调用者给前两项设点击。
 */
public class ChooseImageDialog extends Dialog {
    public enum LayoutType {
        TITLE, NO_TITLE
    }

    private final TextView fromFile;
    private final TextView fromCamera;

    public ChooseImageDialog(Activity activity, LayoutType type) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (type == LayoutType.TITLE) {
            row(content, R.string.im_choose_photo).setTextColor(Color.GRAY);
        }
        fromFile = row(content, R.string.im_from_album);
        fromFile.setId(R.id.tv_dialog_album);
        fromCamera = row(content, R.string.im_from_camera);
        fromCamera.setId(R.id.tv_dialog_camera);
        row(content, R.string.im_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView row(LinearLayout parent, int textId) {
        TextView view = new TextView(parent.getContext());
        view.setText(textId);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public View getFromFileView() {
        return fromFile;
    }

    public View getFromCameraView() {
        return fromCamera;
    }
}
