/*
 * Pairs a presenter that checks for an update from a version string with a view that receives
 * string results.
 */
package com.elbenia.yanxuan.contract;

import com.elbenia.yanxuan.base.BasePresenter;
import com.elbenia.yanxuan.base.BaseView;

public interface MineContract {
    interface Presenter extends BasePresenter {
        void checkUpdate(String version);
    }

    interface View extends BaseView {
        void returnResult(String data);
    }
}
