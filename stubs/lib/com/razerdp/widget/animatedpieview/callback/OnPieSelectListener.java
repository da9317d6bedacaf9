// Stand-in for AnimatedPieView callback.OnPieSelectListener: a tapped slice rose (isFloatUp) or dropped back.
package com.razerdp.widget.animatedpieview.callback;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public interface OnPieSelectListener<T extends IPieInfo> {
    void onSelectPie(T pieInfo, boolean isFloatUp);
}
