// Stand-in for zhy AutoLayout AutoUtils: the app sizes its layouts in dp, so no px scaling is done (no-op).
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    /**
     * A no-op here; the library rescales the view's sizes from design pixels to the screen.
     */
    public static void auto(View view) {
    }
}
