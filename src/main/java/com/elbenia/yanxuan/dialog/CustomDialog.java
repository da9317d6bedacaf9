/*
 * Builds a white, rounded confirmation dialog entirely in code. The Builder collects the title,
 * the message, and the two button texts with their listeners. create() then lays them out in a
 * vertical LinearLayout: title, message, a one-pixel divider, and a row of two equal-width
 * buttons. Sizes are dp values multiplied by the screen density, so at density 2 the padding is 32
 * px and the dialog is 560 px wide. Each button passes the dialog and BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to its listener, and nothing here dismisses the dialog, so the listener decides
 * that.
 */
package com.elbenia.yanxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenia.yanxuan.utils.DrawUtil;

/**
 * 白色圆角确认框：标题、内容，下方“取消 | 确定”两个按钮。按钮回调由调用方决定是否关闭对话框。
 */
public class CustomDialog extends Dialog {

    /**
     * Plain Dialog on the default theme; Builder.create() supplies the content view and the window
     * settings.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            // Fields are read only at this moment, so setter calls made after create() do not
            // reach a dialog that is already built; each call makes a new dialog.
            final CustomDialog dialog = new CustomDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            // 16 dp in whole pixels, truncated. It is reused as side padding and divider margin,
            // and halved for the message top and taken at three quarters for the button rows.
            int padding = (int) (16 * density);

            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackground(DrawUtil.getDrawable((int) (8 * density), Color.WHITE));

            TextView title = text(mTitle, 17, 0xFF333333);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(padding, padding, padding, 0);
            root.addView(title);
            TextView message = text(mMessage, 14, 0xFF666666);
            message.setPadding(padding, padding / 2, padding, 0);
            root.addView(message);
            View line = new View(mContext);
            line.setBackgroundColor(0xFFE4E4E4);
            // A height of 1 is a raw pixel, not dp, so the divider stays one pixel thick at every
            // density.
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineParams.topMargin = padding;
            root.addView(line, lineParams);

            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Width 0 with weight 1 splits the row evenly, with the negative button on the left
            // and the positive one on the right.
            buttons.addView(button(dialog, mNegativeText, 0xFF666666, mNegativeListener, DialogInterface.BUTTON_NEGATIVE, padding),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(dialog, mPositiveText, 0xFFF8B809, mPositiveListener, DialogInterface.BUTTON_POSITIVE, padding),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);

            // Must come before setContentView; the framework throws if a window feature is
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 280 dp wide; the height follows the content.
            dialog.setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            // Without a transparent window background, the default dialog frame would show around
            // the rounded corners drawn on root.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }

        /**
         * setTextSize treats the number as sp, so text scales with the user's font setting.
         */
        private TextView text(String s, int sp, int color) {
            TextView tv = new TextView(mContext);
            tv.setText(s);
            tv.setTextSize(sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private TextView button(final CustomDialog dialog, String s, int color,
                                final DialogInterface.OnClickListener listener, final int which, int padding) {
            TextView tv = text(s, 16, color);
            // Integer math on the padding: at density 2, 32 * 3 / 4 = 24 px above and below the
            // label.
            tv.setPadding(0, padding * 3 / 4, 0, padding * 3 / 4);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog and the button constant are passed, so one listener can serve
                    // both buttons by testing which.
                    listener.onClick(dialog, which);
                }
            });
            return tv;
        }
    }
}
