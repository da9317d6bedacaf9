// Stand-in for MagicIndicator ColorTransitionPagerTitleView: here it switches colours on selection like its parent.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * The library blends the two colours during a drag.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
