/*
 * Converts dp to pixels by adding 0.5 before truncating, so 3dp at density 1.5 gives 4.5 + 0.5 =
 * 5.
 */
package com.elbenia.yanxuan.utils;

import android.content.Context;

public class Util {

    /**
     * dp 转像素，四舍五入
     */
    public static int dpToPixel(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
