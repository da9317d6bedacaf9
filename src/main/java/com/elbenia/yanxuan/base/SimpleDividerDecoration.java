/*
 * Reserves mHeight pixels below every item, the last one included, and fills that strip in onDraw
 * across the list's width inside its horizontal padding.
 */
package com.elbenia.yanxuan.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表每项下方一条浅灰色分隔线，高度取自 dimen 资源
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public SimpleDividerDecoration(Context context, @DimenRes int height) {
        mHeight = context.getResources().getDimensionPixelSize(height);
        mPaint.setColor(0xFFE4E4E4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the child's bottom edge, ignoring margins; with a 1-pixel height
            // and a child ending at y 400, it covers y 400 to 401.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
