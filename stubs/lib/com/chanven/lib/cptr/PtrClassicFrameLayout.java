// Stand-in for chanven PtrClassicFrameLayout: PtrFrameLayout with a text header (下拉刷新 / 释放刷新 / 正在刷新...).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private final TextView mHeader;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub's header is a single line of text. The library's classic header also shows an
        // arrow, a progress spinner and the last refresh time.
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setHeight((int) (60 * getResources().getDisplayMetrics().density));
        mHeader.setTextColor(0xFF999999);
        setHeaderView(mHeader);
        onStatusChanged(STATUS_INIT);
    }

    @Override
    protected void onStatusChanged(int status) {
        mHeader.setText(status == STATUS_READY ? "释放刷新" : status == STATUS_LOADING ? "正在刷新..."
                : status == STATUS_COMPLETE ? "刷新完成" : "下拉刷新");
    }
}
