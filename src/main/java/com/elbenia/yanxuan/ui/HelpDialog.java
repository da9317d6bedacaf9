/*
 * Shows a help dialog whose negative button opens feedback through Route.toFeedBack with the same
 * context, while its positive button only closes the dialog.
 */
package com.elbenia.yanxuan.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elbenia.yanxuan.Route;

/**
 * 客服: a short help text, with a way to the feedback screen.
 */
public class HelpDialog {

    /**
     * context must be able to host a dialog window, such as an Activity.
     */
    public static void showHelpDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("客服帮助")
                .setMessage("如有疑问，可在「我的」-「帮助」中查看常见问题，或通过意见反馈联系我们，我们会尽快回复。")
                .setNegativeButton("意见反馈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Route.toFeedBack(context);
                    }
                })
                .setPositiveButton("知道了", null)
                .show();
    }
}
