// Stand-in for NewbieGuide 2.x core.Controller: lays the guide pages over the activity's content one after
// another (dimmed, highlighted views left clear); a tap goes to the next page; remembers shown labels.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder mBuilder;
    private final SharedPreferences mPrefs;
    private FrameLayout mOverlay;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
        mPrefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    void show() {
        String key = String.valueOf(mBuilder.label);
        if (mBuilder.pages.isEmpty() || (!mBuilder.alwaysShow && mPrefs.getInt(key, 0) > 0)) return;
        mPrefs.edit().putInt(key, mPrefs.getInt(key, 0) + 1).apply();
        if (mBuilder.onGuideChangedListener != null) mBuilder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    private void showPage(int index) {
        ViewGroup content = mBuilder.activity.findViewById(android.R.id.content);
        if (mOverlay != null) content.removeView(mOverlay);
        mIndex = index;
        if (index >= mBuilder.pages.size()) {
            mOverlay = null;
            if (mBuilder.onGuideChangedListener != null) mBuilder.onGuideChangedListener.onRemoved(this);
            return;
        }
        final GuidePage page = mBuilder.pages.get(index);
        mOverlay = new Overlay(mBuilder.activity, page);
        View.OnClickListener next = v -> leave(index);
        if (page.layoutRes != 0) {
            View view = LayoutInflater.from(mBuilder.activity).inflate(page.layoutRes, mOverlay, false);
            mOverlay.addView(view);
            if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view);
        }
        if (page.clickToDismissIds.length == 0) {
            mOverlay.setOnClickListener(next);
        } else {
            mOverlay.setClickable(true);
            for (int id : page.clickToDismissIds) {
                View v = mOverlay.findViewById(id);
                if (v != null) v.setOnClickListener(next);
            }
        }
        content.addView(mOverlay, new FrameLayout.LayoutParams(-1, -1));
        if (page.enterAnimation != null) mOverlay.startAnimation(page.enterAnimation);
        if (mBuilder.onPageChangedListener != null) mBuilder.onPageChangedListener.onPageChanged(index);
    }

    private void leave(int index) {
        if (index != mIndex) return; // this page is already leaving
        mIndex = -1;
        Animation exit = mBuilder.pages.get(index).exitAnimation;
        if (exit != null) {
            mOverlay.startAnimation(exit);
            mOverlay.postDelayed(() -> showPage(index + 1), exit.getDuration());
        } else {
            showPage(index + 1);
        }
    }

    /** Dims the screen except for the page's highlighted views, then draws the page layout. */
    private static class Overlay extends FrameLayout {
        private final GuidePage mPage;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int[] mLoc = new int[2];
        private final int[] mTarget = new int[2];

        Overlay(Context context, GuidePage page) {
            super(context);
            mPage = page;
            // The dim colour here is always this value, while in NewbieGuide it is only the
            // default and GuidePage.setBackgroundColor can change it for each page.
            mPaint.setColor(0xB2000000);
            mPath.setFillType(Path.FillType.EVEN_ODD);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(mLoc);
            for (View v : mPage.highLights) {
                v.getLocationInWindow(mTarget);
                float l = mTarget[0] - mLoc[0], t = mTarget[1] - mLoc[1];
                mPath.addRect(l, t, l + v.getWidth(), t + v.getHeight(), Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
