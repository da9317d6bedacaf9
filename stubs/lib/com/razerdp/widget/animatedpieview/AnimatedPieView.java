// Stand-in for razerdp AnimatedPieView: draws the config's slices on a Canvas, sweeping in over the duration,
// with optional line-and-text labels; when touchable, a tap raises/lowers a slice and reports it.
package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public class AnimatedPieView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private AnimatedPieViewConfig mConfig = new AnimatedPieViewConfig();
    private float mProgress = 1f; // share of the full circle drawn so far
    private int mSelected = -1;
    private ValueAnimator mAnimator;

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        mConfig = config;
        mSelected = -1;
        invalidate();
    }

    public void start() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(mConfig.duration);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mProgress = 0f;
        mAnimator.start();
    }

    private double total() {
        double sum = 0;
        for (IPieInfo info : mConfig.data) sum += Math.max(0, info.getValue());
        return sum;
    }

    private float radius() {
        float r = Math.min(getWidth(), getHeight()) / 2f * mConfig.radiusScale;
        return mConfig.drawText ? r * 0.7f : r; // room for the labels
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double total = total();
        if (total <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        float start = -90f, limit = 360f * mProgress;
        for (int i = 0; i < mConfig.data.size(); i++) {
            IPieInfo info = mConfig.data.get(i);
            float sweep = (float) (360 * Math.max(0, info.getValue()) / total);
            if (sweep == 0) continue; // an empty slice has nothing to draw; the later ones still do
            float drawn = Math.min(sweep, limit - (start + 90f));
            if (drawn <= 0) break;
            float mid = (float) Math.toRadians(start + sweep / 2);
            float lift = i == mSelected ? r * 0.08f : 0;
            float ox = (float) Math.cos(mid) * lift, oy = (float) Math.sin(mid) * lift;
            mOval.set(cx - r + ox, cy - r + oy, cx + r + ox, cy + r + oy);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(info.getColor());
            mPaint.setAlpha(dimmed(i) ? 120 : 255);
            canvas.drawArc(mOval, start, drawn, true, mPaint);
            if (mConfig.drawText && drawn == sweep) drawLabel(canvas, i, info, total, cx + ox, cy + oy, r, mid);
            start += sweep;
        }
    }

    private boolean dimmed(int i) {
        if (mSelected < 0) return false;
        if (mConfig.focusAlphaType == AnimatedPieViewConfig.FOCUS_WITH_ALPHA) return i == mSelected;
        return mConfig.focusAlphaType == AnimatedPieViewConfig.FOCUS_WITH_ALPHA_REV && i != mSelected;
    }

    private void drawLabel(Canvas canvas, int i, IPieInfo info, double total, float cx, float cy, float r, float mid) {
        float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
        float x1 = cx + cos * r, y1 = cy + sin * r, x2 = cx + cos * r * 1.15f, y2 = cy + sin * r * 1.15f;
        float x3 = x2 + (cos >= 0 ? r * 0.15f : -r * 0.15f);
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mConfig.textLineStrokeWidth);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
        canvas.drawLine(x2, y2, x3, y2, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mConfig.textSize);
        mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        String text = mConfig.autoDesc.get(i)
                ? String.format(java.util.Locale.US, "%.1f%%", 100 * info.getValue() / total) : info.getDesc();
        canvas.drawText(text, x3, y2 + mConfig.textSize / 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mConfig.canTouch || total() <= 0) return false;
        if (e.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f;
        if (Math.hypot(dx, dy) > radius()) return true;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360, acc = 0;
        for (int i = 0; i < mConfig.data.size(); i++) {
            IPieInfo info = mConfig.data.get(i);
            acc += 360 * Math.max(0, info.getValue()) / total();
            if (angle < acc) {
                // The tapped slice rises or drops on the next frame with no float animation,
                // whereas the library animates the rise.
                if (mSelected >= 0) notifySelect(mConfig.data.get(mSelected), false);
                boolean up = mSelected != i;
                mSelected = up ? i : -1;
                if (up) notifySelect(info, true);
                invalidate();
                break;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void notifySelect(IPieInfo info, boolean up) {
        if (mConfig.listener != null) mConfig.listener.onSelectPie(info, up);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
