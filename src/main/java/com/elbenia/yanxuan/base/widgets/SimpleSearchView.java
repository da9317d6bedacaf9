/*
 * Builds the bar in code: a back text, a weighted single-line EditText on a grey background from
 * DrawUtil, and a search text. Both the search text and the keyboard's search action go through
 * search(), and back taps call back(). Without a listener, every tap does nothing.
 */
package com.elbenia.yanxuan.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenia.yanxuan.utils.DrawUtil;

/**
 * 搜索栏：返回、输入框、搜索按钮。点搜索或软键盘的搜索键时回调 search(输入内容)，点返回回调 back()。
 */
public class SimpleSearchView extends LinearLayout {

    public interface OnSearchListener {
        void search(String text);

        void back();
    }

    private final EditText mEditText;
    private OnSearchListener mListener;

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 10 dp converted to pixels; at density 3 this is 30, which gives the input 15 pixels of
        // top and bottom padding.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);

        TextView back = new TextView(context);
        back.setText("<");
        back.setTextSize(20);
        back.setTextColor(0xFF333333);
        back.setPadding(padding, padding, padding, padding);
        addView(back);

        mEditText = new EditText(context);
        mEditText.setHint("搜索商品");
        mEditText.setTextSize(14);
        mEditText.setSingleLine(true);
        // Puts a search key on the soft keyboard; the editor listener matches its action id.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setPadding(padding, padding / 2, padding, padding / 2);
        mEditText.setBackground(DrawUtil.getDrawable(padding * 3, 0xFFF2F2F2));
        // Zero width with weight 1 gives the input all the space left after the back and search
        // texts.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView search = new TextView(context);
        search.setText("搜索");
        search.setTextColor(0xFF333333);
        search.setPadding(padding, padding, padding, padding);
        addView(search);

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.back();
                }
            }
        });
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action; any other action returns false
                    // and gets the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mListener = listener;
    }

    private void search() {
        if (mListener != null) {
            // Sends the raw text with no trimming and no empty check, so the listener decides what
            // an empty query means.
            mListener.search(mEditText.getText().toString());
        }
    }
}
