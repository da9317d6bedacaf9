/*
 * A one-method contract that a presenter implements; callers set it going through start().
 */
package com.elbenia.yanxuan.base;

public interface BasePresenter {

    void start();
}
