/*
 * Picks a folder for temporary images. External cache storage is preferred, and the internal cache
 * is used when external storage is unavailable.
 */
package me.zrh.wool.app.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    /**
     * 图片临时缓存目录 (应用私有, 不在此创建; 调用方自行创建)
     */
    public static File getImageCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(cacheDir, "images");
    }
}
