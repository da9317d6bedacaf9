package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.robolectric.shadows.ShadowDialog;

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

    /** Taps the text under root: the nearest view holding it that listens for clicks, or its list row. */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    static View decor(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }
}
