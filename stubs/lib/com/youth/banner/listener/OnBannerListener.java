// Stand-in for youth Banner 1.4 listener.OnBannerListener: reports the tapped image's position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
