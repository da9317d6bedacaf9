/*
 * Implements the mine screen's presenter contract by keeping the view passed to its constructor in
 * mView; the start and checkUpdate callbacks contain no statements.
 */
package com.elbenia.yanxuan.presenter;

import com.elbenia.yanxuan.contract.MineContract;

/**
 * <p>
 * 我的界面Presenter
 */

public class MinePresenter implements MineContract.Presenter {

    // View
    private MineContract.View mView;

    public MinePresenter(MineContract.View view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void checkUpdate(String version) {

    }
}
