// Stand-in for NewbieGuide (com.app.hubert.guide 2.x): entry point, NewbieGuide.with(activity)...show().
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
