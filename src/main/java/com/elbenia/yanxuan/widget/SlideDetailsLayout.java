/*
 * Stacks two full-size pages vertically and flips between them by moving this view's own scroll
 * offset between 0 and its height. onInterceptTouchEvent starts a drag only when the current page
 * can no longer scroll toward the other page. onTouchEvent then moves the offset with the finger
 * and snaps on release. mOpen names the resting page and is read by layout, touch and
 * scrollToPage. mAnimator is the single snap animation, and it is cancelled before a new one
 * starts.
 */
package com.elbenia.yanxuan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两页的布局：第一个子视图是前页，第二个子视图（详情）排在它下面。
 * 前页滚到底后继续上拉、或调用 smoothOpen，翻到详情；详情滚到顶后继续下拉、或调用 smoothClose，回到前页。
 */
public class SlideDetailsLayout extends ViewGroup {

    /** 拖动超过高度的这一比例才翻页，否则弹回 */
    private static final float THRESHOLD = 0.2f;

    private final int mTouchSlop;
    private boolean mOpen;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 翻到详情（第二个子视图） */
    public void smoothOpen(boolean smooth) {
        mOpen = true;
        scrollToPage(smooth);
    }

    /** 回到前页（第一个子视图） */
    public void smoothClose(boolean smooth) {
        mOpen = false;
        scrollToPage(smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures this view from its specs first, then forces every child to exactly that size so
        // each page fills the view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // Only the first two children are placed, the second one a full height below the first;
        // any further children are measured but never laid out.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Outside a drag or an animation, the offset is reset to the resting page. After a size
        // change, an open layout therefore sits at the new height.
        if (!mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            scrollTo(0, mOpen ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2 || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A dy below -mTouchSlop means the finger moved up. canScroll(…, 1) being false
                // means the front page is already at its bottom. The detail-page branch mirrors
                // this for a downward move.
                if (!mOpen && dy < -mTouchSlop && !canScroll(getChildAt(0), 1)) {
                    mDragging = true;
                } else if (mOpen && dy > mTouchSlop && !canScroll(getChildAt(1), -1)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return getChildCount() >= 2;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                int base = mOpen ? height : 0;
                // The offset follows the finger from the resting page and is clamped to 0..height.
                // With height 1000: closed, finger up 300 gives dy -300 and offset 300; open,
                // finger down 300 gives 700.
                scrollTo(0, (int) Math.max(0, Math.min(height, base - dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int moved = Math.abs(getScrollY() - (mOpen ? height : 0));
                // With height 1000 the limit is 200. Moving 300 flips mOpen; moving 150 keeps it,
                // and the view springs back.
                if (moved > height * THRESHOLD) {
                    mOpen = !mOpen;
                }
                scrollToPage(true);
                return true;
            default:
                return true;
        }
    }

    /**
     * getHeight is 0 before the first layout, so an early call goes to offset 0, and onLayout
     * later moves the view to the page mOpen selects.
     */
    private void scrollToPage(boolean smooth) {
        int target = mOpen ? getHeight() : 0;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!smooth) {
            scrollTo(0, target);
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), target);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** 视图本身或其中任一子视图还能朝 direction（1 向下内容，-1 向上内容）滚动 */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
