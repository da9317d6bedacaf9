// Part of the Android-PickerView stand-in: the dialog frame (title, 取消/确定, divider, wheel columns) both pickers share.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

class PickerFrame {
    final Dialog dialog;
    final LinearLayout columns;
    private final int mTextColor;
    private final int mTextSize;

    PickerFrame(Context context, String title, int dividerColor, int textColor, int textSizeSp, final Runnable onConfirm) {
        mTextColor = textColor;
        mTextSize = textSizeSp;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            onConfirm.run();
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /** Adds one wheel column (and, if not empty, a label after it). */
    NumberPicker addColumn(String label) {
        Context context = columns.getContext();
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextColor and setTextSize only in API 29, so on older devices
        // this stub keeps the platform's text colour and size. Android-PickerView draws its own
        // wheels and applies both on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(mTextColor);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, context.getResources().getDisplayMetrics()));
        }
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView l = new TextView(context);
            l.setText(label);
            l.setTextColor(mTextColor);
            columns.addView(l);
        }
        return p;
    }

    /** Puts the given items in a column, keeping the current index where it still exists. */
    static void setItems(NumberPicker p, String[] items) {
        int old = p.getValue();
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, items.length - 1));
        p.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        p.setValue(Math.min(old, p.getMaxValue()));
    }
}
