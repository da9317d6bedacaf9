// Stand-in for QMUI QMUIDialog and its CheckBoxMessageDialogBuilder: a plain dialog with a title, a checkable
// message and a row of action buttons (each reports the dialog and its index).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain platform Dialog without QMUI's own dialog styling.
 */
public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class CheckBoxMessageDialogBuilder {
        private final Context mContext;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();
        private String mTitle;
        private String mMessage;
        private boolean mChecked;
        private CheckBox mCheckBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            mContext = context;
        }

        public CheckBoxMessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public CheckBoxMessageDialogBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public CheckBoxMessageDialogBuilder setChecked(boolean checked) {
            mChecked = checked;
            if (mCheckBox != null) mCheckBox.setChecked(checked);
            return this;
        }

        /** The box's current state once the dialog is shown. */
        public boolean isChecked() {
            return mCheckBox != null ? mCheckBox.isChecked() : mChecked;
        }

        public CheckBoxMessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(17);
            root.addView(title);
            mCheckBox = new CheckBox(mContext);
            mCheckBox.setText(mMessage);
            mCheckBox.setChecked(mChecked);
            mCheckBox.setOnCheckedChangeListener((b, checked) -> mChecked = checked);
            root.addView(mCheckBox);
            LinearLayout bar = new LinearLayout(mContext);
            bar.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = mActions.get(i);
                Button button = new Button(mContext);
                button.setText(action.text);
                button.setOnClickListener(v -> action.listener.onClick(dialog, index));
                bar.addView(button);
            }
            root.addView(bar);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
