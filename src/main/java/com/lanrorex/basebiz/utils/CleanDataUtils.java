package com.lanrorex.basebiz.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Size and clearing of the app's cache: the internal cache directory and, when external storage
 * is mounted, the external cache directory.
 */
public class CleanDataUtils {

    /**
     * Total size of both cache directories, formatted for display (e.g. "1.25MB").
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        File externalCacheDir = getExternalCacheDir(context);
        if (externalCacheDir != null) {
            size += FileUtils.getLength(externalCacheDir);
        }
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File externalCacheDir = getExternalCacheDir(context);
        if (externalCacheDir != null) {
            FileUtils.deleteAllInDir(externalCacheDir);
        }
    }

    private static File getExternalCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir();
        }
        return null;
    }
}
