// Stand-in for chanven Ultra-Pull-To-Refresh PtrFrameLayout: pulling the content down past the header height
// (when the handler allows) starts a refresh (handler.onRefreshBegin) until refreshComplete(); with load more
// enabled, scrolling a RecyclerView inside the content to its last row calls the OnLoadMoreListener once until
// loadMoreComplete(hasMore). Subclasses show states through setHeaderView/onStatusChanged.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends ViewGroup {
    public static final int STATUS_INIT = 1;
    public static final int STATUS_PREPARE = 2; // pulled, not far enough yet
    public static final int STATUS_READY = 3;   // release now to refresh
    public static final int STATUS_LOADING = 4;
    public static final int STATUS_COMPLETE = 5;

    private PtrHandler mPtrHandler;
    private View mHeaderView;
    private View mContent;
    private int mOffset;
    private int mStatus = STATUS_INIT;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        addView(header);
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_LOADING;
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (isRefreshing()) return;
        mOffset = pullThreshold();
        // The header jumps straight to the threshold with no scroll, unlike the library, which
        // animates the header into view as the refresh starts.
        startRefresh();
    }

    public void refreshComplete() {
        // The header vanishes at once, and STATUS_COMPLETE gives way to STATUS_INIT within this
        // same call, so the complete text never gets drawn; the library instead scrolls the header
        // back with an animation.
        setStatus(STATUS_COMPLETE);
        mOffset = 0;
        requestLayout();
        setStatus(STATUS_INIT);
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Ends a load-more; hasMore false stops further load-mores until the next loadMoreComplete(true). */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
    }

    /** Called on every status change (STATUS_*); subclasses update their header here. */
    protected void onStatusChanged(int status) {
    }

    private void setStatus(int status) {
        if (mStatus == status) return;
        mStatus = status;
        onStatusChanged(status);
    }

    private void startRefresh() {
        setStatus(STATUS_LOADING);
        requestLayout();
        if (mPtrHandler != null) mPtrHandler.onRefreshBegin(this);
    }

    private int pullThreshold() {
        int h = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) mContent = getChildAt(i);
        }
        final RecyclerView list = findList(mContent);
        if (list != null) list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore(list);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) checkLoadMore(list);
            }
        });
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private void checkLoadMore(RecyclerView list) {
        if (!mLoadMoreEnable || !mHasMore || mLoadingMore || mLoadMoreListener == null || list.getAdapter() == null) return;
        int count = list.getAdapter().getItemCount();
        View last = list.getChildAt(list.getChildCount() - 1);
        if (count > 0 && last != null && list.getChildAdapterPosition(last) == count - 1) {
            mLoadingMore = true;
            mLoadMoreListener.loadMore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (mHeaderView != null) mHeaderView.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (mContent != null) mContent.measure(w, MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + mOffset;
        if (mHeaderView != null) mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                left + mHeaderView.getMeasuredWidth(), top);
        if (mContent != null) mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
    }

    private boolean canPull() {
        return isEnabled() && mPtrHandler != null && !isRefreshing() && mContent != null
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = ev.getY() - mDownY > mTouchSlop && canPull();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return isEnabled() && mPtrHandler != null;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = ev.getY() - mDownY > mTouchSlop && canPull();
                if (mDragging) {
                    // The library's default resistance is 1.7 rather than 2.
                    mOffset = (int) Math.max(0, (ev.getY() - mDownY) / 2); // pull resistance 2
                    // A refresh is armed as soon as the offset reaches the header height, whereas
                    // the library by default asks for 1.2 times that height.
                    setStatus(mOffset >= pullThreshold() ? STATUS_READY : STATUS_PREPARE);
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean ready = mDragging && mStatus == STATUS_READY;
                mDragging = false;
                if (ready) {
                    mOffset = pullThreshold();
                    startRefresh();
                } else if (!isRefreshing()) {
                    // The content snaps back with no animation, unlike the library, which scrolls
                    // the header away.
                    mOffset = 0;
                    setStatus(STATUS_INIT);
                    requestLayout();
                }
                return true;
            default:
                return true;
        }
    }
}
