// Stand-in for AnimatedPieView AnimatedPieViewConfig: the slices and drawing options, set as a chain.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the options this view reads; the library's start-angle, split-angle, stroke and
 * float-animation settings have no counterpart here.
 */
public class AnimatedPieViewConfig {
    /** Focus alpha types (the app passes 17): dim the tapped slice or dim the others; any other value dims nothing. */
    public static final int FOCUS_WITH_ALPHA = 0x10;
    public static final int FOCUS_WITH_ALPHA_REV = 0x11;

    final List<IPieInfo> data = new ArrayList<>();
    final List<Boolean> autoDesc = new ArrayList<>();
    long duration = 1000;
    boolean canTouch = true;
    boolean drawText;
    int textLineStrokeWidth = 2;
    float textSize = 24;
    float radiusScale = 1f;
    int focusAlphaType = FOCUS_WITH_ALPHA;
    OnPieSelectListener listener;

    public AnimatedPieViewConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatedPieViewConfig setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
        return this;
    }

    /** autoDesc true labels the slice with its percentage instead of its description. */
    public AnimatedPieViewConfig addData(IPieInfo info, boolean autoDesc) {
        data.add(info);
        this.autoDesc.add(autoDesc);
        return this;
    }

    public AnimatedPieViewConfig setDrawText(boolean drawText) {
        this.drawText = drawText;
        return this;
    }

    public AnimatedPieViewConfig setTextLineStrokeWidth(int width) {
        textLineStrokeWidth = width;
        return this;
    }

    public AnimatedPieViewConfig setTextSize(float size) {
        textSize = size;
        return this;
    }

    public AnimatedPieViewConfig setPieRadiusScale(float scale) {
        radiusScale = scale;
        return this;
    }

    public <T extends IPieInfo> AnimatedPieViewConfig setOnPieSelectListener(OnPieSelectListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public AnimatedPieViewConfig setFocusAlphaType(int type) {
        focusAlphaType = type;
        return this;
    }
}
