package com.elbenia.yanxuan.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单：可选的一排标签（每个标签对应一个弹出视图），下面是内容视图。
 * 弹出视图盖在内容上方，后面是半透明遮罩，点遮罩收起。
 */
public class DropDownMenu extends LinearLayout {

    public interface OnMenuListener {
        void onOpen(boolean isOpen);
    }

    private final LinearLayout mTabLayout;
    private final FrameLayout mContainer;
    private final View mMask;
    private final FrameLayout mPopupLayout;
    private OnMenuListener mListener;
    /** 正在显示的弹出视图下标，-1 表示收起 */
    private int mCurrent = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        mTabLayout.setBackgroundColor(Color.WHITE);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContainer = new FrameLayout(context);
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
     * @param tabTexts    标签文字，与 popupViews 一一对应；为 null 时不显示标签栏，由外部按钮调用 showMenu()
     * @param popupViews  弹出视图
     * @param contentView 内容视图
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mTabLayout.removeAllViews();
        mContainer.removeAllViews();
        mPopupLayout.removeAllViews();
        mCurrent = -1;
        if (tabTexts != null) {
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < tabTexts.size(); i++) {
                final int index = i;
                TextView tab = new TextView(getContext());
                tab.setText(tabTexts.get(i));
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(0, padding, 0, padding);
                tab.setTextColor(0xFF333333);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCurrent == index) {
                            closeMenu();
                        } else {
                            show(index);
                        }
                    }
                });
                mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        mTabLayout.setVisibility(tabTexts == null || tabTexts.isEmpty() ? GONE : VISIBLE);

        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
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
        if (index >= mPopupLayout.getChildCount()) {
            return;
        }
        for (int i = 0; i < mPopupLayout.getChildCount(); i++) {
            mPopupLayout.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        mPopupLayout.setVisibility(VISIBLE);
        mMask.setVisibility(VISIBLE);
        boolean wasShowing = isShowing();
        mCurrent = index;
        if (!wasShowing && mListener != null) {
            mListener.onOpen(true);
        }
    }
}
