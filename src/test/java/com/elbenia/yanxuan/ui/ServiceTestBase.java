/*
 * Gives the service tests a second member account (KOL with its password) and a way to start the
 * app already on the Mine tab.
 */
package com.elbenia.yanxuan.ui;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

/** Helpers for the jobs reached from the Mine tab (addresses, wallet, cards, coupons, service pages). */
abstract class ServiceTestBase extends AppTestBase {
    static final String KOL = "13800000002";
    static final String KOL_PASSWORD = "654321";

    /** Starts the app and taps the Mine tab (the member must be signed in). */
    static MainActivity openMine() {
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        return main;
    }
}
