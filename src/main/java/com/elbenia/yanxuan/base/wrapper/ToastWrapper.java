/*
 * Uses App's static context, so toasts work from code that has no Context, but only after
 * App.onCreate has run.
 */
package com.elbenia.yanxuan.base.wrapper;

import android.support.annotation.StringRes;
import android.widget.Toast;

import com.elbenia.yanxuan.App;

/**
 * 提示: a short Toast on the application context.
 */
public class ToastWrapper {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(@StringRes int resId) {
        show(App.getContext().getString(resId));
    }
}
