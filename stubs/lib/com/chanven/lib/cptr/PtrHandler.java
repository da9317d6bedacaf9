// Stand-in for chanven Ultra-Pull-To-Refresh PtrHandler: may a pull start, and what a refresh does.
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
