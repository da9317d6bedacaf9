/*
 * Callbacks a view offers: start and stop a loading indicator, and show an error text.
 */
package com.elbenia.yanxuan.base;

public interface BaseView {

    void showLoading();

    void stopLoading();

    void showErrorTip(String msg);
}
