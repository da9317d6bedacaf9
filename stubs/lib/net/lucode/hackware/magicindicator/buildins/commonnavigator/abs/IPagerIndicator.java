// Stand-in for MagicIndicator IPagerIndicator: marks the selected title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /**
     * Gets the title view here; the library's interface takes positions, offsets and title
     * position data.
     */
    void onPageSelected(View title);
}
