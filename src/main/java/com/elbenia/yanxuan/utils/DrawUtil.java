/*
 * Builds a new GradientDrawable with rounded corners and a solid fill on each call; the
 * four-argument form adds a stroke to that result.
 */
package com.elbenia.yanxuan.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawUtil {

    /**
     * 圆角纯色背景，radius 为像素
     */
    public static Drawable getDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 圆角纯色背景加描边，radius 与 strokeWidth 为像素
     */
    public static Drawable getDrawable(int radius, int color, int strokeWidth, int strokeColor) {
        // The cast holds because the two-argument overload always returns a new GradientDrawable,
        // so the stroke goes on an object no one else shares.
        GradientDrawable drawable = (GradientDrawable) getDrawable(radius, color);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
