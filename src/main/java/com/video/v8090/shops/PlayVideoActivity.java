/*
 * Plays one video in a loop inside the layout's player frame, using a TXVideoEditer as the player.
 * initView reads the path from the "url" extra, creates the editer and starts a thread that copies
 * content: URIs to a cache file and reads the video's info. VideoMainHandler brings that result to
 * the main thread and starts preview from 0 to the duration; each finished preview restarts the
 * same range. onPause and onResume stop and restart through mCurrentState, a phone call cancels
 * the editer, and onDestroy releases it and clears the wrapper's slot.
 */
package com.video.v8090.shops;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.liteav.demo.videoediter.TCVideoEditerWrapper;
import com.tencent.liteav.demo.videoediter.utils.DialogUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * 入参：需要播放的视频路径
 */
public class PlayVideoActivity extends BaseActivity implements TCVideoEditerWrapper.TXVideoPreviewListenerWrapper {
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.layout_palyer)
    FrameLayout mPlayer;

    /**
     * Shared with TCVideoEditerWrapper from initView until onDestroy; stays null when initView
     * ends early for an empty path, which the null checks below cover.
     */
    private TXVideoEditer mTXVideoEditer;
    /**
     * Playback range used for every restart; set to 0 and the video's duration once loading
     * succeeds.
     */
    private long mCutterStartTime;
    private long mCutterEndTime;

    //加载视频线程
    private Thread mLoadBackgroundThread;
    /**
     * Starts as the extra; the loading thread replaces it with a cache file path when it begins
     * with content:.
     */
    private String mInVideoPath;
    private VideoMainHandler mVideoMainHandler;

    private TXPhoneStateListener mPhoneListener;

    // 1：播放中，4：已暂停
    private int mCurrentState = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        // An empty or absent extra ends the screen before the editer, handler or thread exist.
        mInVideoPath = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(mInVideoPath)) {
            Toast.makeText(this, APP.getContext().getString(R.string.l_lujingnull), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //初始化TXVideoEditer
        mTXVideoEditer = new TXVideoEditer(this);
        mTXVideoEditer.setVideoPath(mInVideoPath);
        TCVideoEditerWrapper.getInstance().setEditer(mTXVideoEditer);
        mVideoMainHandler = new VideoMainHandler(this);
        // Video info is read off the main thread; LoadVideoRunnable reports back through
        // mVideoMainHandler, so the handler must exist before the thread starts.
        mLoadBackgroundThread = new Thread(new LoadVideoRunnable(this));
        mLoadBackgroundThread.start();

    }


    @Override
    protected void initListener() {
        initPhoneListener();
    }

    @Override
    public void onPreviewProgressWrapper(int time) {

    }


    @Override
    public void onPreviewFinishedWrapper() {
        // Restarting over the stored range on each finish makes playback loop, e.g. a video of
        // duration 15000 plays 0 to 15000 again and again.
        mTXVideoEditer.startPlayFromTime(mCutterStartTime, mCutterEndTime);
    }

    /**
     * 加载视频成功
     */
    private void loadVideoSuccess(TXVideoEditConstants.TXVideoInfo videoInfo) {
        // The preview draws into mPlayer, so this runs on the main thread, where VideoMainHandler
        // was created and handles its messages.
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.renderMode = 2;
        param.videoView = mPlayer;
        mTXVideoEditer.initWithPreview(param);

        mCutterStartTime = 0;
        mCutterEndTime = videoInfo.duration;

        mTXVideoEditer.startPlayFromTime(0, videoInfo.duration);
        // 1 marks playing, which lets onPause stop it and record 4.
        mCurrentState = 1;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // onBackPressed already stops playback; finish follows it.
        onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCVideoEditerWrapper.getInstance().addTXVideoPreviewListenerWrapper(this);
        // Only a stop made by onPause (state 4) is resumed; before loading succeeds the state is
        // -1 and nothing starts.
        if (mCurrentState == 4 && mTXVideoEditer != null) {
            mTXVideoEditer.startPlayFromTime(mCutterStartTime, mCutterEndTime);
            mCurrentState = 1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed here and added again in onResume, so preview callbacks arrive only while the
        // screen is in front.
        TCVideoEditerWrapper.getInstance().removeTXVideoPreviewListenerWrapper(this);
        if (mCurrentState == 1 && mTXVideoEditer != null) {
            mTXVideoEditer.stopPlay();
            mCurrentState = 4;
        }
        if (mTXVideoEditer != null) {
            // cancel runs on every pause, whether or not playback was running.
            mTXVideoEditer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // LISTEN_NONE unregisters the call listener added in initPhoneListener.
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        //退出加载任务
        if (mLoadBackgroundThread != null
                && !mLoadBackgroundThread.isInterrupted()
                && mLoadBackgroundThread.isAlive()) {
            // The thread is interrupted only while still alive, and only then is the reference
            // dropped.
            mLoadBackgroundThread.interrupt();
            mLoadBackgroundThread = null;
        }
        if (mTXVideoEditer != null) {
            // initView created the editer, so both steps are skipped when initView returned early.
            mTXVideoEditer.release();
            TCVideoEditerWrapper.getInstance().setEditer(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mTXVideoEditer != null) {
            mTXVideoEditer.stopPlay();
        }
    }

    /** The picked video as a file in the cache, named as the picker names it; null when it can't be read. */
    private String copyToCache(Uri uri) {
        // Falls back to the URI's last path segment when the display-name query fails or gives an
        // empty name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(0))) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // new File(name).getName() keeps only the last part of the name, so a name with slashes
        // still lands directly in cache/video; an earlier copy with the same name is overwritten.
        File file = new File(new File(getCacheDir(), "video"), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            // Any read or write failure returns null instead of a path.
            return null;
        }
    }

    /**
     * 检测电话
     */
    private void initPhoneListener() {
        // Registers at most one call listener per activity.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(this);
            TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Cancels the editer when a call rings or is answered; returning to idle does nothing.
     */
    class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<PlayVideoActivity> mWefActivity;

        public TXPhoneStateListener(PlayVideoActivity activity) {
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // A cleared reference means the activity is gone, so the event is ignored.
            PlayVideoActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Ringing falls through to off-hook, so both states cancel the editer.
                    if (mTXVideoEditer != null) {
                        mTXVideoEditer.cancel();
                    }
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
            }
        }
    }
    /**
     * 加载视频时的主线程Handler
     */
    private static class VideoMainHandler extends Handler {
        /**
         * Message codes sent by LoadVideoRunnable.
         */
        static final int LOAD_VIDEO_ERROR = -1;
        static final int LOAD_VIDEO_SUCCESS = 0;

        private WeakReference<PlayVideoActivity> mWefActivity;

        VideoMainHandler(PlayVideoActivity activity) {
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayVideoActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case LOAD_VIDEO_SUCCESS: {
                    // msg.obj carries the info that was read on the loading thread.
                    activity.loadVideoSuccess((TXVideoEditConstants.TXVideoInfo) msg.obj);
                    break;
                }
                case LOAD_VIDEO_ERROR: {
                    // Shown for any failure to read video info; the dialog's button does nothing.
                    DialogUtil.showDialog(activity, "编辑失败", "暂不支持Android 4.3以下的系统", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
                }
            }
        }
    }

    private static class LoadVideoRunnable implements Runnable {

        private WeakReference<PlayVideoActivity> mWekActivity;

        LoadVideoRunnable(PlayVideoActivity activity) {
            mWekActivity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // The weak reference is checked first because the activity may be gone by the time the
            // thread runs.
            if (mWekActivity == null || mWekActivity.get() == null) {
                return;
            }
            PlayVideoActivity activity = mWekActivity.get();
            if (activity == null) {
                return;
            }
            //选来的视频是 content: 地址 (相册), 编辑器只读文件: 先复制成同名的缓存文件
            if (activity.mInVideoPath.startsWith("content:")) {
                activity.mInVideoPath = activity.copyToCache(Uri.parse(activity.mInVideoPath));
                activity.mTXVideoEditer.setVideoPath(activity.mInVideoPath);
            }
            //获取TXVideoInfo
            TXVideoEditConstants.TXVideoInfo videoFileInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(activity.mInVideoPath);
            // Null info means the file could not be read; it is reported as LOAD_VIDEO_ERROR.
            if (videoFileInfo == null) {
                activity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
                return;
            }
            //存储TXVideoInfo数据
            TCVideoEditerWrapper.getInstance().setTXVideoInfo(videoFileInfo);
            // The info goes both to the wrapper and, as msg.obj, to the main thread.
            Message message = Message.obtain();
            message.what = VideoMainHandler.LOAD_VIDEO_SUCCESS;
            message.obj = videoFileInfo;
            activity.mVideoMainHandler.sendMessage(message);
        }
    }
}
