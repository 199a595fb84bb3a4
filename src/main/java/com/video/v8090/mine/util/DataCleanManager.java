/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * up every file under both trees recursively and formats the byte count. clearAllCache deletes
 * everything inside both trees but keeps the two cache directories themselves. A missing external
 * cache directory counts as zero and is skipped.
 */
package com.video.v8090.mine.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存 (内部和外部 cache 目录) 的大小和清除。
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // A null or missing file counts as 0, which covers getExternalCacheDir returning null when
        // external storage is unavailable.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory cannot be read, and such a directory then adds
        // 0.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // boolean it returns is not checked.
            child.delete();
        }
    }

    /** 例如 0 为 "0KB", 1536 为 "1.5KB", 3145728 为 "3MB"。 */
    static String formatSize(long bytes) {
        // The value is rounded half-up to two places and trailing zeros are stripped; for example,
        // 1100 bytes is 1.07421875KB, which prints as "1.07KB".
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024d).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
