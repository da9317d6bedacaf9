/*
 * Stacks three layers in one FrameLayout: the content view, the dimming mask, and a popup frame
 * with one child per popup view. setDropDownMenu must run before showMenu, because it fills the
 * layers. mCurrent records the open popup, and the listener hears onOpen(true) only on going from
 * closed to open, and onOpen(false) only when an open menu closes.
 */
package com.elbenia.yanxuan.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 下拉菜单：由外部按钮展开的弹出视图，下面是内容视图。
 * 弹出视图盖在内容上方，后面是半透明遮罩，点遮罩收起。
 */
public class DropDownMenu extends LinearLayout {

    public interface OnMenuListener {
        void onOpen(boolean isOpen);
    }

    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPopupLayout;
    private OnMenuListener mListener;
    /** 正在显示的弹出视图下标，-1 表示收起 */
    private int mCurrent = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new FrameLayout(context);
        // Zero height with weight 1 lets the stack fill whatever height this layout is given.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mMask = new View(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setVisibility(GONE);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mPopupLayout = new FrameLayout(context);
        mPopupLayout.setBackgroundColor(Color.WHITE);
        mPopupLayout.setVisibility(GONE);
    }

    /**
     * @param tabTexts    不用（无标签栏），由外部按钮调用 showMenu()
     * @param popupViews  弹出视图
     * @param contentView 内容视图
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mContainer.removeAllViews();
        mPopupLayout.removeAllViews();
        // Resets mCurrent without calling the listener, so a menu that was open before a rebuild
        // closes silently.
        mCurrent = -1;
        // A view can have only one parent, so the content is detached from any earlier parent
        // first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The order of adding sets the drawing order: content at the bottom, the mask over it, and
        // the popup frame on top, so taps on the popup are not taken by the mask.
        mContainer.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainer.addView(mMask, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            mPopupLayout.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mContainer.addView(mPopupLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mMask.setVisibility(GONE);
        mPopupLayout.setVisibility(GONE);
    }

    public void setOnMenuListener(OnMenuListener listener) {
        mListener = listener;
    }

    /**
     * 展开第一个弹出视图
     */
    public void showMenu() {
        show(0);
    }

    public void closeMenu() {
        if (mCurrent == -1) {
            return;
        }
        // mCurrent is a child index in the popup frame, so it depends on the views added in
        // setDropDownMenu.
        mPopupLayout.getChildAt(mCurrent).setVisibility(GONE);
        mPopupLayout.setVisibility(GONE);
        mMask.setVisibility(GONE);
        mCurrent = -1;
        if (mListener != null) {
            mListener.onOpen(false);
        }
    }

    public boolean isShowing() {
        return mCurrent != -1;
    }

    private void show(int index) {
        // An index past the last popup does nothing; this includes every index when no popups were
        // given.
        if (index >= mPopupLayout.getChildCount()) {
            return;
        }
        for (int i = 0; i < mPopupLayout.getChildCount(); i++) {
            mPopupLayout.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopupLayout.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        // Read before mCurrent changes, so switching from one popup to another does not report
        // onOpen(true) again.
        boolean wasShowing = isShowing();
        mCurrent = index;
        if (!wasShowing && mListener != null) {
            mListener.onOpen(true);
        }
    }
}
