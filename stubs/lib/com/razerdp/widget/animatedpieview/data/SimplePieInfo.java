// Stand-in for AnimatedPieView data.SimplePieInfo.
package com.razerdp.widget.animatedpieview.data;

public class SimplePieInfo implements IPieInfo {
    private final double mValue;
    private final int mColor;
    private final String mDesc;

    public SimplePieInfo(double value, int color, String desc) {
        mValue = value;
        mColor = color;
        mDesc = desc;
    }

    @Override
    public double getValue() {
        return mValue;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }
}
