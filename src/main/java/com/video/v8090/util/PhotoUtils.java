/*
 * Starts gallery, camera and crop intents for a result. The target URIs of the camera shot and the
 * crop are kept in static fields so the result handler can read them later. getImageAbsolutePath
 * turns a file or media-store URI into a file path. Each new camera or crop call overwrites its
 * field, so only the latest URI is kept.
 */
package com.video.v8090.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 选图: 打开相册、相机, 裁剪。相机拍的图和裁剪结果的位置存在 imageUriFromCamera、cropImageUri。
 */
public class PhotoUtils {
    /**
     * Static and shared by all callers, and set just before the intent starts.
     */
    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    public static void openLocalImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCameraImage(Activity activity, int requestCode) {
        // The file goes in the app's external cache directory with a millisecond timestamp, so
        // back-to-back captures get different names.
        imageUriFromCamera = Uri.fromFile(new File(activity.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, Uri uri, int requestCode) {
        cropImageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        // Square crop, because aspectX and aspectY are both 1. The result is written to
        // cropImageUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        // Lets the app that does the cropping read the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 文件 uri 的路径, 或媒体库 uri 对应的文件路径; 找不到时 null。
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI's path is returned directly, with no query.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other URIs are looked up through the DATA column. try-with-resources accepts a null
        // cursor and closes a real one. No row gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
