// Stand-in for roughike BottomBar 2.x: a row of tabs read from the XML resource named by app:bb_tabXmlResource
// (<tab android:id android:title [android:icon]/>). Setting the select listener reports the current tab at once.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elbenia.yanxuan.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private int mCurrent;
    private OnTabSelectListener mSelectListener;
    private OnTabReselectListener mReselectListener;

    /**
     * Only bb_tabXmlResource is read; the active, inactive, behaviour and title-appearance
     * attributes that roughike's BottomBar honours are ignored, so BottomBarTab fixes the tab
     * colours.
     */
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar);
        int xml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (xml != 0) readTabs(xml);
    }

    private void readTabs(int xmlRes) {
        XmlResourceParser p = getResources().getXml(xmlRes);
        try {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG || !"tab".equals(p.getName())) continue;
                int titleRes = p.getAttributeResourceValue(NS, "title", 0);
                String title = titleRes != 0 ? getResources().getString(titleRes) : p.getAttributeValue(NS, "title");
                BottomBarTab tab = new BottomBarTab(getContext(), p.getAttributeResourceValue(NS, "id", 0),
                        title, p.getAttributeResourceValue(NS, "icon", 0));
                final int position = mTabs.size();
                tab.setOnClickListener(v -> selectTabAtPosition(position));
                mTabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        } catch (Exception ex) {
            throw new IllegalStateException("bad bottom bar tab resource", ex);
        } finally {
            p.close();
        }
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).setActive(i == mCurrent);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mSelectListener = listener;
        if (listener != null && !mTabs.isEmpty()) listener.onTabSelected(mTabs.get(mCurrent).getId());
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        mReselectListener = listener;
    }

    /** A new tab fires the select listener, the current one the reselect listener. */
    public void selectTabAtPosition(int position) {
        int id = mTabs.get(position).getId();
        if (position == mCurrent) {
            if (mReselectListener != null) mReselectListener.onTabReSelected(id);
            return;
        }
        mTabs.get(mCurrent).setActive(false);
        mCurrent = position;
        mTabs.get(position).setActive(true);
        if (mSelectListener != null) mSelectListener.onTabSelected(id);
    }

    public void selectTabWithId(int tabId) {
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getId() == tabId) {
                selectTabAtPosition(i);
                return;
            }
        }
    }

    public BottomBarTab getTabAtPosition(int position) {
        return mTabs.get(position);
    }
}
