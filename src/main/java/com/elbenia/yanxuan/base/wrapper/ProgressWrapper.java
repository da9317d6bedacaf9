/*
 * Owns at most one non-cancelable dialog: showProgress closes any current dialog before opening a
 * new one, and dismissProgress closes it and clears the field.
 */
package com.elbenia.yanxuan.base.wrapper;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 加载框: a progress dialog shown while a request runs.
 */
public class ProgressWrapper {

    private ProgressDialog mDialog;

    public void showProgress(Activity activity) {
        // Dismissing first keeps two calls in a row from leaving an unreachable dialog on screen.
        dismissProgress();
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage("请稍候…");
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void dismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
