// Stand-in for roughike BottomBar 2.x OnTabSelectListener.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
