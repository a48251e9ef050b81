/*
 * Stores objects as JSON files in the app's internal cache directory, one file per key. Each file
 * is named by the MD5 hex of its key, so any key string maps to a valid file name.
 */
package com.lanrorex.basebiz.api;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.lang.reflect.Type;

/**
 * file cache
 */
public class ApiCacheManager {
    public static final ApiCacheManager sInstance = new ApiCacheManager();

    public static ApiCacheManager get() {
        return sInstance;
    }

    public static final File CACHE_DIR = new File(PathUtils.getInternalAppCachePath());

    private File getCachedFile(String cacheKey) {
        cacheKey = EncryptUtils.encryptMD5ToString(cacheKey);
        return new File(CACHE_DIR, cacheKey);
    }

    /**
     * Returns null when no file exists for the key or when reading or JSON parsing throws. The
     * caller's type decides what Gson builds.
     */
    public <T> T getCache(String cacheKey, Type type) {
        T ret = null;
        try {
            File file = getCachedFile(cacheKey);
            if (FileUtils.isFileExists(file)) {
                String content = FileIOUtils.readFile2String(file);
                ret = GsonUtils.fromJson(content, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public boolean saveCache(String cacheKey, Object obj) {
        // Refuses an empty key or an empty object (null, or an empty string or collection) by
        // returning false.
        if (ObjectUtils.isNotEmpty(cacheKey) && ObjectUtils.isNotEmpty(obj)) {
            File file = getCachedFile(cacheKey);
            // The old file is deleted first and the new one is written in non-append mode. The
            // method returns the result of that write.
            FileUtils.delete(file);
            String content = GsonUtils.toJson(obj);
            return FileIOUtils.writeFileFromString(file, content, false);
        }
        return false;

    }

}
