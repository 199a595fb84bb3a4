/*
 * Uploads local files one at a time on a new background thread. Each file is sent as base64 in
 * JSON wrapped by RequestUtil, with "folder/filename" as the target path. Each server-side path
 * from obj.path is added to successPath in order. The first refusal or error stops the loop and
 * posts onFailCallBack on the main thread; otherwise onSuccessCallBack is posted there. Set the
 * callback before calling uploadFiles, and read getSuccessPath after the success callback.
 */
package com.video.v8090.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.v8090.Constant;
import com.video.v8090.listener.UpLoadSuccessCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传文件到文件服务器 (Constant.IMGURL + "upload"), 放在给定的目录下。全部成功后在主线程回调,
 * getSuccessPath() 是各文件在 IMGURL 下的相对路径; 有一个失败就停下, 在主线程回调 onFailCallBack。
 */
public class PhotoUploadUtils {
    /**
     * Filled from the worker thread and never cleared here, so a second uploadFiles on the same
     * instance adds its results after the earlier ones.
     */
    private final List<String> successPath = new ArrayList<>();
    private UpLoadSuccessCallBack callBack;

    public void setSuccessCallBack(UpLoadSuccessCallBack callBack) {
        this.callBack = callBack;
    }

    public List<String> getSuccessPath() {
        return successPath;
    }

    public void uploadFiles(final String folder, final List<String> paths) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One client serves the whole batch, so its connection pool is shared across the
                // files.
                OkHttpClient client = new OkHttpClient();
                for (String path : paths) {
                    try {
                        File file = new File(path);
                        Map<String, Object> params = new HashMap<>();
                        // For example, folder "avatar" and file "/sdcard/a.jpg" give the path
                        // "avatar/a.jpg".
                        params.put("path", folder + "/" + file.getName());
                        // The whole file is read into memory. NO_WRAP keeps the base64 text free
                        // of line breaks inside the JSON string.
                        params.put("data", Base64.encodeToString(read(file), Base64.NO_WRAP));
                        Request request = new Request.Builder().url(Constant.IMGURL + "upload")
                                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        GsonUtil.mapToJson(RequestUtil.getRequestData(params)))).build();
                        // try-with-resources closes the response even when the refusal branch
                        // returns early.
                        try (Response response = client.newCall(request).execute()) {
                            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                            // A missing "status" or "msg" key makes get return null, and the call
                            // on it throws. The RuntimeException catch below turns that into a
                            // failure.
                            if (!"200".equals(answer.get("status").getAsString())) {
                                LogUtils.d("upload refused: " + answer);
                                fail(answer.get("msg").getAsString());
                                return;
                            }
                            successPath.add(answer.getAsJsonObject("obj").get("path").getAsString());
                        }
                    } catch (IOException | RuntimeException e) {
                        LogUtils.d("upload failed: " + e);
                        // getMessage may be null, and String.valueOf then passes "null" as the
                        // message.
                        fail(String.valueOf(e.getMessage()));
                        return;
                    }
                }
                // Reached only when every file succeeded. An empty path list goes straight to
                // success.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccessCallBack();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Posts to the main looper so the listener runs on the UI thread. callBack is read when the
     * post runs, not when the failure happens.
     */
    private void fail(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailCallBack(msg);
                }
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop repeats read until the buffer is
            // full or the stream reports its end, because one read may return fewer bytes than
            // asked.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) {
                off += n;
            }
            return data;
        }
    }
}
