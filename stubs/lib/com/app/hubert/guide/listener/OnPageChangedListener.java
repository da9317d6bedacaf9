// Stand-in for NewbieGuide 2.x listener.OnPageChangedListener.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
