// Stand-in for roughike BottomBar 2.x OnTabReselectListener.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
