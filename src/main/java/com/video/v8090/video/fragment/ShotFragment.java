/*
 * Records a short video from the camera preview and sends the finished file to
 * ReleaseVideoActivity. initView asks for camera permission, creates the recorder on the preview
 * surface, and sizes the preview and timeline for the ratio mode. Touches on the record button go
 * through onTouch, which acts according to mRecordMode and calls startRecording or stopRecording.
 * The RecordCallback then advances the timeline, stops at the 15-second cap and opens the release
 * screen with the output path. The isRecording flag is shared by the touch handler, onPause and
 * onMaxDuration, so each place that stops recording also clears it.
 */
package com.video.v8090.video.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.video.v8090.APP;
import com.video.v8090.R;
import com.video.v8090.base.BaseFragment;
import com.video.v8090.util.MyToast;
import com.video.v8090.video.activity.ReleaseVideoActivity;
import com.video.v8090.video.base.widget.RecordTimelineView;
import com.video.v8090.view.AliyunSVideoGlSurfaceView;

import java.io.File;
import java.lang.reflect.Method;

public class ShotFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Height in pixels given to the timeline view in every ratio branch of reSizePreview.
     */
    private static final int TIMELINE_HEIGHT = 20;
    /** 最长录制时长 (毫秒) */
    private static final int MAX_DURATION = 15000;


    /**
     * There is a single shared instance until it is destroyed, so fields such as isRecording, isOpen
     * and isBeautyOn keep their values between uses of the fragment.
     */
    private static ShotFragment instance = null;

    @BindView(R.id.aliyun_preview)
    AliyunSVideoGlSurfaceView mGlSurfaceView;
    @BindView(R.id.flash)
    ImageView mSwitchLightBtn;
    @BindView(R.id.aliyun_record_timeline)
    RecordTimelineView mRecordTimelineView;
    @BindView(R.id.mSwitchBeautyBtn)
    ImageView mSwitchBeautyBtn;
    @BindView(R.id.record_btn)
    ImageView mRecordBtn;

    private AliyunIRecorder mRecorder;
    private AliyunIClipManager mClipManager;
    private String[] mFilterList;
    /**
     * Per the trailing note this selects 9:16 at 720P, that is ratio mode 2 and resolution mode 3
     * in the switches below, which getResolution turns into 720 x 1280.
     */
    private AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam(2, 3);// 9:16, 720P
    /**
     * Chooses the touch behaviour in onTouch: 0 means tap to start and tap to stop, 1 means record
     * while held, and 2 is the mixed mode. Any other value makes the record button ignore touches
     * while still consuming them.
     */
    private int mRecordMode;
    private int mLightDisableRes;
    private int mLightSwitchRes;
    private boolean isBeautyOn;
    private int mTimelineBgColor;
    private int mTimelineDelBgColor;
    /**
     * Time of the latest ACTION_DOWN in mode 2, used on release to measure how long the button was
     * held.
     */
    private long mDownTime;
    private int mGalleryVisibility;
    private int mTimelinePosY;
    private int mTintColor;


    /**
     * Returns the shared instance, creating it on the first call. It is synchronized on the class,
     * the same lock onDestroy takes when clearing it, so creation and clearing do not interleave.
     */
    public static synchronized ShotFragment newInstance() {
        if (instance == null) {
            instance = new ShotFragment();
        }
        return instance;

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_shot;
    }

    @Override
    protected void initView() {


        // Requests camera permission when it is missing, without waiting for the answer; the
        // recorder below is created either way.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
        }
        initOrientationDetector();
        // Creates the recorder and attaches it to mGlSurfaceView, which must already be bound at
        // this point.
        initSDK();
        reSizePreview();
    }

    @Override
    protected void initListener() {
        // Only the record button uses a touch listener, because its modes need both press and
        // release events; the other controls are click-bound.
        mRecordBtn.setOnTouchListener(this);
    }

    /**
     * 调整预览窗口大小，宽度撑满，根据宽度和视频尺寸设定视频高度
     */
    private void reSizePreview() {
        // Preview width fills the screen and the height follows from the ratio mode. For a 1080
        // pixel wide screen, mode 1 gives 1080 x 1080 and mode 0 gives 1080 x 1440 (1080 * 4 / 3).
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        RelativeLayout.LayoutParams layoutParams = null;
        RelativeLayout.LayoutParams layoutParams1 = null;
        RelativeLayout.LayoutParams layoutParams2 = null;
        switch (recordParam.getRatioMode()) {
            case 1: // 1:1
                layoutParams = new RelativeLayout.LayoutParams(width, width);
                layoutParams1 = new RelativeLayout.LayoutParams(width, TIMELINE_HEIGHT);
                layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.topMargin = -mTimelinePosY;
                break;
            case 0: // 3:4
                getVirtualBarHeight();
                layoutParams = new RelativeLayout.LayoutParams(width, width * 4 / 3);
                layoutParams1 = new RelativeLayout.LayoutParams(width, TIMELINE_HEIGHT);
                layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.topMargin = -mTimelinePosY;
                break;
            case 2: // 9:16
                // 1080 * 16 / 9 = 1920. On a screen only 1794 pixels high the preview is cut to
                // 1794, so it no longer keeps 9:16 exactly.
                layoutParams = new RelativeLayout.LayoutParams(width, width * 16 / 9);
                if (layoutParams.height > height) {
                    layoutParams.height = height;
                }
                layoutParams1 = new RelativeLayout.LayoutParams(width, TIMELINE_HEIGHT);
                // In 9:16 the timeline is placed with a bottom margin, while the other two modes
                // use a negated top margin.
                layoutParams1.bottomMargin = mTimelinePosY;
                layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        // Any other ratio mode leaves both params null, so the views keep the sizes from the
        // layout.
        if (layoutParams != null) {
            mGlSurfaceView.setLayoutParams(layoutParams);
        }
        if (layoutParams1 != null) {
            mRecordTimelineView.setLayoutParams(layoutParams1);
        }

    }

    // 获取底部虚拟导航栏的高度
    public int getVirtualBarHeight() {
        // Computes real screen height minus the height reported by
        // getDefaultDisplay().getHeight(), e.g. 1920 - 1794 = 126 pixels.
        int vh = 0;
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics is reached by reflection; if the lookup or the call throws, the trace is
        // printed and 0 is returned.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }
    /**
     * 设置录制模式
     *
     * @param recordMode 录制模式
     */
    public void setRecordMode(int recordMode) {
        this.mRecordMode = recordMode;
    }

    /**
     * 设置滤镜列表
     *
     * @param list 滤镜资源列表
     */
    public void setFilterList(String[] list) {
        this.mFilterList = list;
    }

    /**
     * 根据设置的录制模式和分辨率计算对应分辨率的宽高
     *
     * @return 对应分辨率的宽高组合
     */
    private int[] getResolution() {
        // Width comes from the resolution mode: 0 to 3 map to 360, 480, 540 and 720, and anything
        // else maps to 0. Height comes from the ratio mode with integer division: 540 in mode 0
        // gives 720, 720 in mode 2 gives 1280, and 480 in mode 2 truncates 853.3 to 853. Other
        // ratio modes give a square, and an unknown resolution yields {0, 0}.
        int width = 0;
        int height = 0;

        switch (recordParam.getResolutionMode()) {
            case 0:
                width = 360;
                break;
            case 1:
                width = 480;
                break;
            case 2:
                width = 540;
                break;
            case 3:
                width = 720;
                break;
            default:
                width = 0;
                break;
        }

        switch (recordParam.getRatioMode()) {
            case 0: // 3:4
                height = width * 4 / 3;
                break;
            case 2: // 9:16
                height = width * 16 / 9;
                break;
            default:
                height = width;
                break;
        }
        return new int[]{width, height};
    }


    /**
     * Flash toggle state read and flipped by the flash click; true means the last type requested
     * there was ON.
     */
    boolean isOpen = false;
    /**
     * Flipped by each click on the camera button.
     */
    boolean isFront = false;

    @Override
    public void onResume() {
        super.onResume();
        // Shows the preview surface again after onPause hid it.
        mGlSurfaceView.setVisibility(View.VISIBLE);

    }

    private void getStyleParam() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Resets the flag so that, after returning, the first press in modes 0 and 2 takes the
        // start branch.
        if (isRecording) {
            isRecording = false;

        }
        mGlSurfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder. The static instance is then cleared only if it still points at
        // this fragment, so a newer instance created since is kept.
        if (mRecorder != null) {
            mRecorder.destroy();
        }
        synchronized (ShotFragment.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the bound view fields, so code that runs after this must not touch those
        // views.
        unbinder.unbind();
    }

    /**
     * Handles the nine clickable views wired by ShotFragment_ViewBinding. The five speed buttons
     * only show a toast of a string resource.
     */
    @OnClick({R.id.standard, R.id.very_slow, R.id.very_fast, R.id.fast, R.id.slow, R.id.mSwitchBeautyBtn, R.id.flash, R.id.back, R.id.camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.camera:

                if (isFront) {
                    isFront = false;

                } else {
                    isFront = true;

                }
                break;
            case R.id.very_slow:
                MyToast.show(getActivity() , APP.getContext().getString(R.string.l_jiman));
                break;
            case R.id.slow:
                MyToast.show(getActivity() , APP.getContext().getString(R.string.l_man));
                break;
            case R.id.standard:
                MyToast.show(getActivity() , APP.getContext().getString(R.string.l_biaozhun));
                break;
            case R.id.fast:
                MyToast.show(getActivity() , APP.getContext().getString(R.string.l_kuai));
                break;
            case R.id.very_fast:
                MyToast.show(getActivity() , APP.getContext().getString(R.string.l_jikuai));
                break;
            case R.id.flash:
                // Here the flash alternates between ON and OFF; AUTO is reachable only through a
                // direct setFlashType call.
                FlashType type = FlashType.OFF;
                if (isOpen) {
                    type = FlashType.OFF;
                    isOpen = false;
                } else {
                    type = FlashType.ON;
                    isOpen = true;
                }
                setFlashType(type);
                break;
            case R.id.mSwitchBeautyBtn:
                // Flips isBeautyOn; setBeautyStatus stores the same value again and updates the
                // button's activated state.
                if (isBeautyOn) {
                    isBeautyOn = false;
                } else {
                    isBeautyOn = true;
                }
                setBeautyStatus(isBeautyOn);
                break;
        }
    }


    /**
     * 美颜等级
     */
    public void setBeautyLevel(int level) {
        if (!isBeautyOn) {
            return;
        }
    }

    /**
     * 设置美颜开关
     */
    public void setBeautyStatus(boolean openOrClose) {
        isBeautyOn = openOrClose;
        if (isBeautyOn) {
            mSwitchBeautyBtn.setActivated(true);
        } else {
            mSwitchBeautyBtn.setActivated(false);
        }
    }


    /**
     * 设置闪光灯状态
     */
    public void setFlashType(FlashType flashType) {
        // A null type is ignored and keeps the previous state. The three types map to the button's
        // selected/activated pair: AUTO gives false/true, ON gives true/false and OFF gives
        // true/true.
        if (flashType == null) {
            return;
        }
        mFlashType = flashType;
        switch (mFlashType) {
            case AUTO:
                mSwitchLightBtn.setSelected(false);
                mSwitchLightBtn.setActivated(true);
                break;
            case ON:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(false);
                break;
            case OFF:
                mSwitchLightBtn.setSelected(true);
                mSwitchLightBtn.setActivated(true);
                break;
        }
    }

    private FlashType mFlashType = FlashType.OFF;

    private float mExposureCompensationRatio = 0.5f;

    /**
     * When true, every touch on the record button shows a camera toast and is consumed without
     * recording.
     */
    private boolean isOpenFailed;

    /**
     * Whether this fragment started a recording and has not yet stopped it; onTouch uses it to
     * choose between start and stop.
     */
    private boolean isRecording = false;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mRecordBtn) {
            if (isOpenFailed) {
                Toast.makeText(getActivity(), APP.getContext().getString(R.string.l_shexiangtou), Toast.LENGTH_SHORT).show();
                return true;
            }

            //判断是哪种模式

            if (mRecordMode == 0) {
                //  用户主动触发模式
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Tap mode: each ACTION_DOWN toggles between start and stop, and release
                    // events are ignored.
                    if (!isRecording) {
                        //  屏蔽重复点击事件
                        if (!checkIfStartRecording()) {
                            // Returning false leaves the down event unconsumed when recording is
                            // refused.
                            return false;
                        }
                        mRecordBtn.setHovered(true);
                        startRecording();
                        isRecording = true;
                    } else {
                        stopRecording();
                        isRecording = false;
                    }
                }

            } else if (mRecordMode == 1) {
                //  按住录制，松开停止
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //  屏蔽重复点击事件
                    if (!checkIfStartRecording()) {
                        return false;
                    }
                    //  按下选中录制键
                    mRecordBtn.setSelected(true);

                    // The recording is bounded by the release or by the maximum duration.
                    startRecording();
                    isRecording = true;

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The check keeps a release from stopping again after a refused start or after
                    // onMaxDuration already ended the recording.
                    if (isRecording) {
                        stopRecording();
                        isRecording = false;
                    }
                }


            } else if (mRecordMode == 2) {
                //  按下超过1秒后松开则停止，否则继续录制
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stored on every press, including the press that stops, so the release
                    // measurement always refers to the latest press.
                    mDownTime = System.currentTimeMillis();
                    if (!isRecording) {
                        //  屏蔽重复点击事件
                        if (!checkIfStartRecording()) {
                            return false;
                        }
                        mRecordBtn.setPressed(true);
                        startRecording();
                        // After 200 ms, if the button is still pressed, it is shown as selected
                        // and not hovered.
                        mRecordBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRecordBtn.isPressed()) {
                                    mRecordBtn.setSelected(true);
                                    mRecordBtn.setHovered(false);
                                }
                            }
                        }, 200);
                        isRecording = true;
                    } else {
                        stopRecording();
                        isRecording = false;
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // For example, a 1500 ms hold stops the recording on release. A 300 ms hold
                    // lets recording continue, and the next press takes the stop branch above.
                    long duration = System.currentTimeMillis() - mDownTime;
                    mRecordBtn.setPressed(false);
                    //  按下超过1秒则停止录制
                    if (duration > 1000) {
                        if (isRecording) {
                            stopRecording();
                            isRecording = false;
                        }
                    } else {
                        // If the recorder reported an error since startRecording, the flag is
                        // cleared so the next press starts a new recording instead of stopping.
                        if (!isRecordError) {
                            mRecordBtn.setSelected(false);
                            mRecordBtn.setHovered(true);
                        } else {
                            isRecording = false;
                        }
                    }
                }

            }

        }
        // Every other path consumes the event.
        return true;
    }

    /**
     * Set by the recorder's onError and cleared in startRecording; read only on a short release in
     * mode 2.
     */
    private boolean isRecordError;

    public void setCameraType(CameraType cameraType) {
        if (cameraType == null) {
            return;
        }


    }

    /**
     * Refuses to start when the record button is in the activated state or when SDFreeSize reports
     * less than 50,000,000 (50 * 1000 * 1000).
     */
    private boolean checkIfStartRecording() {
        if (mRecordBtn.isActivated()) {
            return false;
        } else if (CommonUtil.SDFreeSize() < 50 * 1000 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * 开始录制
     */
    private void startRecording() {

        // Each recording gets a new .mp4 file in the DCIM folder of external storage, named by the
        // current time in milliseconds.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + System.currentTimeMillis() + ".mp4";
        mRecorder.setOutputPath(path);
        // Reset before the start call so that an error from an earlier recording does not steer
        // this recording's release handling.
        isRecordError = false;
        mRecorder.startRecording();

    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Stops the current clip, then finishes the recording; the final file path comes back
        // through the callback's onFinish.
        mRecorder.stopRecording();
        mRecorder.finishRecording();
    }



    private void initSDK() {
        // An existing recorder is destroyed before a new one is created, so the fragment holds
        // only one.
        if (mRecorder != null) {
            mRecorder.destroy();
        }
        mRecorder = AliyunRecorderCreator.getRecorderInstance(getActivity());
        mRecorder.setDisplayView(mGlSurfaceView);
        mRecorder.setRecordCallback(callback);
        mClipManager = mRecorder.getClipManager();
        // The same 15000 ms cap goes to the clip manager and the timeline, so the timeline's full
        // length matches the recording limit.
        mClipManager.setMaxDuration(MAX_DURATION);
        mRecordTimelineView.setMaxDuration(MAX_DURATION);
    }

    private void initOrientationDetector() {


    }

    private int getPictureRotation() {

        // Always returns 90 degrees and logs it.
        int degree = 90;
        Log.d("MyOrientationDetector", "generated rotation ..." + degree);
        return degree;
    }

    RecordCallback callback = new RecordCallback() {
        @Override
        public void onComplete(boolean validClip, long clipDuration) {
            // Uses the clip manager's duration rather than the clipDuration argument, then marks
            // the clip boundary on the timeline.
            mRecordTimelineView.setDuration(mClipManager.getDuration());
            mRecordTimelineView.clipComplete();
        }

        @Override
        public void onInitReady() {

        }

        @Override
        public void onError(int errorCode) {
            isRecordError = true;
        }

        @Override
        public void onDrawReady() {
        }

        @Override
        public void onFinish(String outputPath) {
            // Resets the timeline and opens ReleaseVideoActivity with the output path under
            // VIDEO_PATH.
            mRecordTimelineView.clear();
            Intent intent = new Intent(getActivity(), ReleaseVideoActivity.class);
            intent.putExtra(ReleaseVideoActivity.VIDEO_PATH, outputPath);
            startActivity(intent);
        }

        @Override
        public void onProgress(final long duration) {
            // Narrowed to int for the timeline; durations up to the 15000 ms cap fit easily.
            mRecordTimelineView.setDuration((int) duration);
        }

        @Override
        public void onMaxDuration() {
            // At the cap the recording is stopped and finished like a manual stop. The flag is
            // cleared so that a later release in mode 1 or 2 does not stop it again.
            stopRecording();
            isRecording = false;
        }

        @Override
        public void onPictureBack(Bitmap bitmap) {
        }

        @Override
        public void onPictureDataBack(byte[] data) {
        }
    };



}
