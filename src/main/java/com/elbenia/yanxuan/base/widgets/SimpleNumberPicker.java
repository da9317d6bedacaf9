/*
 * Lays out three centred TextViews in a bordered row: a 32 dp minus, a 48 dp count and a 32 dp
 * plus. Taps go through change, which updates mNumber and the text by way of setNumber, then calls
 * the listener.
 */
package com.elbenia.yanxuan.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenia.yanxuan.utils.DrawUtil;

/**
 * 数量选择：减号、数量、加号。数量最小为 1；点加减号改变数量并通知监听器，setNumber 不通知。
 */
public class SimpleNumberPicker extends LinearLayout {

    public interface OnNumberChangedListener {
        void onNumberChanged(int number);
    }

    private final TextView mNumberView;
    private int mNumber = 1;
    private OnNumberChangedListener mListener;

    public SimpleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At density 2 this is 64 pixels, which makes the middle view 96 pixels wide and the
        // vertical padding 8 pixels.
        int width = (int) (32 * getResources().getDisplayMetrics().density);
        setBackground(DrawUtil.getDrawable(4, 0xFFFFFFFF, 1, 0xFFE4E4E4));

        int padding = width / 8;
        TextView minus = button(context, "-", padding);
        mNumberView = button(context, String.valueOf(mNumber), padding);
        TextView plus = button(context, "+", padding);
        addView(minus, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        addView(mNumberView, new LayoutParams(width * 3 / 2, LayoutParams.MATCH_PARENT));
        addView(plus, new LayoutParams(width, LayoutParams.MATCH_PARENT));

        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is kept only here; setNumber accepts any value, including 0 or
                // negative numbers.
                if (mNumber > 1) {
                    change(mNumber - 1);
                }
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit, so each tap adds one.
                change(mNumber + 1);
            }
        });
    }

    public void setNumber(int number) {
        mNumber = number;
        mNumberView.setText(String.valueOf(number));
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }

    private void change(int number) {
        // The display is updated before the listener runs, so the screen already shows the value
        // the listener receives.
        setNumber(number);
        if (mListener != null) {
            mListener.onNumberChanged(number);
        }
    }

    private static TextView button(Context context, String text, int padding) {
        TextView tv = new TextView(context);
        tv.setPadding(0, padding, 0, padding);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        return tv;
    }
}
