// Stand-in for roughike BottomBar 2.x BottomBarTab: one tab (icon over title, view id = tab id) with a count badge.
package com.roughike.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BottomBarTab extends FrameLayout {
    private final TextView mTitle;
    private final TextView mBadge;

    BottomBarTab(Context context, int id, String title, int icon) {
        super(context);
        setId(id);
        float d = getResources().getDisplayMetrics().density;
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(12);
        mTitle.setGravity(Gravity.CENTER);
        if (icon != 0) mTitle.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBadge = new TextView(context);
        mBadge.setTextSize(10);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth((int) (16 * d));
        mBadge.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(8 * d);
        mBadge.setBackground(bg);
        mBadge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * d), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (24 * d);
        lp.topMargin = (int) (2 * d);
        addView(mBadge, lp);
    }

    /**
     * A selected tab keeps its badge showing, whereas roughike's tab by default hides its badge
     * while the tab is active.
     */
    void setActive(boolean active) {
        setSelected(active);
        mTitle.setTextColor(active ? 0xFFF8B809 : 0xFF999999);
    }

    /** A count of 0 or less removes the badge. */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            removeBadge();
            return;
        }
        mBadge.setText(String.valueOf(count));
        mBadge.setVisibility(VISIBLE);
    }

    public void removeBadge() {
        mBadge.setVisibility(GONE);
    }
}
