/*
 * The constructor must run after setContentView, since it searches the activity's views for the
 * toolbar. If there is none, it moves the first child of android.R.id.content into a new vertical
 * column below an inflated toolbar. Either way, the navigation click finishes the activity, and
 * the setters return this for chaining.
 */
package com.elbenia.yanxuan.base.wrapper;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenia.yanxuan.R;

/**
 * 标题栏: the screen's standard_toolbar (layout standard_toolbar), with a back arrow that finishes
 * the activity. A screen whose layout has none gets one added above its content.
 */
public class ToolbarWrapper {

    private final Toolbar mToolbar;

    public ToolbarWrapper(final Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.standard_toolbar);
        if (toolbar == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View screen = content.getChildAt(0);
            // The screen must leave content before it joins the column, because a view can have
            // only one parent.
            content.removeView(screen);
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            toolbar = (Toolbar) activity.getLayoutInflater().inflate(R.layout.standard_toolbar, column, false);
            column.addView(toolbar);
            // Zero height with weight 1 gives the screen all the height below the toolbar.
            column.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            content.addView(column);
        }
        mToolbar = toolbar;
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public ToolbarWrapper setCustomTitle(@StringRes int resId) {
        mToolbar.setTitle(resId);
        return this;
    }

    public ToolbarWrapper setCustomTitle(String title) {
        mToolbar.setTitle(title);
        return this;
    }

    public ToolbarWrapper setCustomRight(String text) {
        // Looks inside the toolbar for the right-hand text view, then shows it with the given
        // text.
        TextView right = mToolbar.findViewById(R.id.standard_toolbar_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        return this;
    }
}
