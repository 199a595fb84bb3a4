/*
 * Uploads a recorded video file, named by the VIDEO_PATH extra, with its description, address and
 * location. release reads the whole file and base64-encodes it into a map wrapped by
 * RequestUtil.getRequestData. It turns that map into JSON bytes and sends them through a
 * RequestBody that writes 8 KB slices and reports percent to the circle view on the UI thread.
 * Publish and draft take the same path, differing only in the "draft" field; a "200" reply closes
 * the page.
 */
package com.video.v8090.video.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.eralp.circleprogressview.CircleProgressView;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.SimpleObserver;
import com.video.v8090.APP;
import com.video.v8090.Constant;
import com.video.v8090.R;
import com.video.v8090.base.BaseActivity;
import com.video.v8090.http.ApiService;
import com.video.v8090.live.weight.HorizontalListView;
import com.video.v8090.live.weight.NoscorGridview;
import com.video.v8090.mine.model.bean.respond.StatusBean;
import com.video.v8090.shops.PlayVideoActivity;
import com.video.v8090.util.AccountUtils;
import com.video.v8090.util.FireGsonUtil;
import com.video.v8090.util.RequestUtil;
import com.video.v8090.util.ToastUtils;
import com.video.v8090.view.TagEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 发布录好的视频: 描述 (话题用 #)、位置, 上传时显示进度; 发布后出现在附近视频里, 存草稿则不出现。
 * 入参 "videoPath": 录制结果的文件路径。
 */
public class ReleaseVideoActivity extends BaseActivity {
    /**
     * Intent extra key that initView reads for the recorded file's path.
     */
    public static final String VIDEO_PATH = "videoPath";

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.centertext)
    TextView centertext;
    @BindView(R.id.isloading)
    RelativeLayout isloading;
    @BindView(R.id.circle_progress_view)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.edit)
    TagEditText editEditText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.image_video)
    ImageView image_video;
    @BindView(R.id.gridview1)
    HorizontalListView picviewlist;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.topic_recycler)
    RecyclerView topic_recycler;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.rl_fm)
    RelativeLayout rlFm;
    @BindView(R.id.gridview)
    NoscorGridview gridview;

    /**
     * May be null if the extra is missing; new File(null) then throws inside release, which shows
     * the path toast.
     */
    private String videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_video;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.release_video);
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // The upload overlay stays hidden until release starts a send.
        isloading.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.rl_cover, R.id.iv_back, R.id.layout_address, R.id.btn_release, R.id.btn_draft, R.id.topic_bt, R.id.topic_gsco_bt, R.id.tv_fm_bj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_cover:
                // 预览录好的视频
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("url", videoPath);
                startActivity(intent);
                break;
            case R.id.layout_address:
                // 点一下加上所在城市, 再点一下去掉
                if (TextUtils.isEmpty(tvAddress.getText())) {
                    tvAddress.setText(city());
                } else {
                    tvAddress.setText("");
                }
                break;
            case R.id.topic_bt:
                // Starts a topic by inserting # at the cursor, or at the start of a selection.
                editEditText.getText().insert(editEditText.getSelectionStart(), "#");
                break;
            case R.id.btn_release:
                // Publish and draft both go through release, differing only in the draft flag.
                release(false);
                break;
            case R.id.btn_draft:
                release(true);
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to the l_city string when the account has no stored city; release always sends
     * this as "city", even when the address line is cleared.
     */
    private String city() {
        String city = AccountUtils.getcity();
        return TextUtils.isEmpty(city) ? APP.getContext().getString(R.string.l_city) : city;
    }

    /**
     * 视频文件 (base64) 和描述一起发给后台, 上传进度显示在圆形进度上。
     */
    private void release(boolean draft) {
        byte[] video;
        try {
            // The whole file goes into memory; a null path or a missing or unreadable file lands
            // in the catch, and nothing is sent.
            video = readFile(videoPath);
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort(APP.getContext().getString(R.string.l_lujingnull));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountUtils.getUerId());
        map.put("nickName", AccountUtils.getUserNickName());
        map.put("description", editEditText.getText().toString());
        map.put("address", tvAddress.getText().toString());
        map.put("city", city());
        map.put("district_no", AccountUtils.getAdCode());
        map.put("latitude", AccountUtils.getCityLat());
        map.put("longitude", AccountUtils.getCityLng());
        map.put("draft", draft ? "1" : "0");
        map.put("fileName", new File(videoPath).getName());
        // NO_WRAP keeps the base64 free of line breaks; the text is about 4/3 the size of the
        // file, so a 3 MB clip becomes about 4 MB.
        map.put("video", Base64.encodeToString(video, Base64.NO_WRAP));
        // Serialized once up front so contentLength can report the exact size; getBytes uses the
        // platform charset, which is UTF-8 on Android and matches the content type.
        final byte[] json = FireGsonUtil.mapToJson(RequestUtil.getRequestData(map)).getBytes();

        isloading.setVisibility(View.VISIBLE);
        // Reset to 0 so a second attempt doesn't start from the last value.
        mCircleProgressView.setProgress(0);
        centertext.setText(R.string.release_uploading);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json; charset=utf-8");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send Content-Length instead of chunked encoding.
                return json.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Writes 8192-byte slices: a 20000-byte body goes out as 8192, 8192 and 3616
                // bytes, reporting 40.96, 81.92 and 100 percent.
                for (int done = 0; done < json.length; ) {
                    int n = Math.min(8192, json.length - done);
                    sink.write(json, done, n);
                    done += n;
                    final float progress = done * 100f / json.length;
                    // runOnUiThread posts the view update to the main thread, since writeTo may
                    // run on a network thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCircleProgressView.setProgress(progress);
                        }
                    });
                }
            }
        };
        Observable<StatusBean> observable = HttpManager.get().localBaseUrl(Constant.baseUrl)
                .getApiService(ApiService.class).releaseVideo(body);
        HttpManager.get().subscriber(observable, new SimpleObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean statusBean) {
                // The overlay hides on both outcomes; only status "200" closes the page, otherwise
                // the message shows and the form stays.
                isloading.setVisibility(View.GONE);
                ToastUtils.showShort(statusBean.getMsg());
                if ("200".equals(statusBean.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                isloading.setVisibility(View.GONE);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Sizes the buffer from File.length and reads until it is full or read returns 0 or -1;
     * try-with-resources closes the stream even on failure.
     */
    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int done = 0;
            for (int n; done < data.length && (n = in.read(data, done, data.length - done)) > 0; ) {
                done += n;
            }
        }
        return data;
    }
}
