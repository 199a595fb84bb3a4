/*
 * Stand-in for the Tencent LiteAV demo's recording screen (a camera device, not here). It records
 * as the Aliyun recorder stand-in does (no camera: timed parts, a small file at the output path):
 * "record" starts and stops a part, "done" joins the parts once they last the minimum
 * ("record_config_min_duration", ms), and the recording ends by itself at the maximum
 * ("record_config_max_duration"). The file goes on to the app's release screen
 * (ReleaseVideomainActivity, "videoPath") instead of the demo's editor.
 */
package com.tencent.liteav.demo.videorecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.video.v8090.R;
import com.video.v8090.base.BaseTitleActivity;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.video.activity.ReleaseVideoActivity;
import com.video.v8090.video.activity.ReleaseVideomainActivity;

import java.io.File;

public class TCVideoRecordActivity extends BaseTitleActivity {
    private AliyunIRecorder recorder;
    private boolean recording;

    @Override
    protected int getTitleId() {
        return R.string.title_video_record;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tc_video_record;
    }

    @Override
    protected void initView() {
        super.initView();
        recorder = AliyunRecorderCreator.getRecorderInstance(this);
        recorder.getClipManager().setMaxDuration(getIntent().getIntExtra("record_config_max_duration", 15000));
        recorder.setOutputPath(new File(getCacheDir(), System.currentTimeMillis() + ".mp4").getPath());
        recorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onProgress(long duration) {
                ((TextView) findViewById(R.id.tv_record_time)).setText(getString(R.string.record_time, duration / 1000f));
            }

            @Override
            public void onMaxDuration() {
                done();
            }

            @Override
            public void onFinish(String outputPath) {
                startActivity(new Intent(TCVideoRecordActivity.this, ReleaseVideomainActivity.class)
                        .putExtra(ReleaseVideoActivity.VIDEO_PATH, outputPath));
                finish();
            }

            @Override
            public void onComplete(boolean validClip, long clipDuration) {
            }

            @Override
            public void onInitReady() {
            }

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onDrawReady() {
            }

            @Override
            public void onPictureBack(Bitmap bitmap) {
            }

            @Override
            public void onPictureDataBack(byte[] data) {
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_record).setOnClickListener(v -> {
            if (recording) {
                recorder.stopRecording();
            } else {
                recorder.startRecording();
            }
            recording = !recording;
        });
        findViewById(R.id.btn_record_done).setOnClickListener(v -> done());
    }

    /** Ends the part being recorded; joins the parts once they last the minimum. */
    private void done() {
        recorder.stopRecording();
        recording = false;
        int min = getIntent().getIntExtra("record_config_min_duration", 0);
        if (recorder.getClipManager().getDuration() < min) {
            ToastUtils.showShort(getString(R.string.record_too_short, min / 1000));
        } else {
            recorder.finishRecording();
        }
    }

    @Override
    protected void onDestroy() {
        recorder.destroy();
        super.onDestroy();
    }
}
