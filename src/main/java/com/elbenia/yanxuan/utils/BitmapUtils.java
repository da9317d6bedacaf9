/*
 * Re-encodes an image file as JPEG at the given quality into another file, and recycles the
 * decoded bitmap whatever the outcome.
 */
package com.elbenia.yanxuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 把 srcPath 的图片按 quality（0-100）压缩成 JPEG 写入 destPath。图片读不出时不写。
     */
    public static void compressImage(String srcPath, String destPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            // A failed open or write is only printed. The caller gets no signal, and destPath may
            // be left partly written.
            e.printStackTrace();
        } finally {
            bitmap.recycle();
        }
    }
}
