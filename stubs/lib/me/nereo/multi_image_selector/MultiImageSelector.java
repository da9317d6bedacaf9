// Stand-in for nereo MultiImageSelector 1.2: opens MultiImageSelectorActivity, whose result carries the picked
// files' paths in the String ArrayList extra "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    private int mCount = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector count(int count) {
        mCount = count;
        return this;
    }

    /**
     * Only the count is sent; the library also sends mode and camera flags and refuses to start
     * without storage permission.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
