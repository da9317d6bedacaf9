/*
 * Adds nothing to PtrClassicFrameLayout except the two-argument constructor that layout inflation
 * calls, so the widget can be declared in XML.
 */
package com.elbenia.yanxuan.widget.pulllistview;

import android.content.Context;
import android.util.AttributeSet;

import com.chanven.lib.cptr.PtrClassicFrameLayout;

/**
 * 列表的下拉刷新 / 上拉加载更多容器（cptr 的 PtrClassicFrameLayout），内容为一个列表。
 * 刷新交给 setPtrHandler 的处理器，加载更多交给 setOnLoadMoreListener。
 */
public class PullListLayout extends PtrClassicFrameLayout {

    public PullListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
