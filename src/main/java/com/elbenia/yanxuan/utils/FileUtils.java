/*
 * Names a .jpg path in the app's cache directory, using System.nanoTime so that repeated calls
 * differ; no file is created.
 */
package com.elbenia.yanxuan.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 缓存目录下一个新的图片文件路径，每次调用都不同
     */
    public static String getCachePath(Context context) {
        return new File(context.getCacheDir(), "img_" + System.nanoTime() + ".jpg").getAbsolutePath();
    }
}
