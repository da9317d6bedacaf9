/*
 * Uses the system display metrics, so callers need no Context.
 */
package com.elbenia.yanxuan.base.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
