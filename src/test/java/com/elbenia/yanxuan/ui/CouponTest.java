/*
 * Checks the member's coupon screen. The two tab titles carry counts, the usable tab lists a
 * spending-threshold coupon and the expired tab renders exactly one coupon number. The toolbar's
 * right button opens the coupon introduction in a web screen.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

import java.util.List;

public class CouponTest extends ServiceTestBase {

    /** The seed member's coupons, and the new-member coupon the Home tab hands out when the app starts. */
    @Test
    public void myCouponsSplitIntoUsableAndExpired() {
        signIn();
        MainActivity main = openMine();
        tap(screen(main), "优惠券");
        CouponActivity coupons = follow(main, CouponActivity.class);
        waitUntil("coupon tabs", () -> visibleText(screen(coupons)).contains("可使用优惠券(3)"));
        assertTrue(visibleText(screen(coupons)).contains("不可使用优惠券(1)"));

        // There is one fragment per tab, in tab order: index 0 is the usable tab and index 1 the
        // expired tab.
        List<Fragment> pages = coupons.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(visibleText(pages.get(0).getView()).contains("满300减50"));
        List<String> expired = visibleText(pages.get(1).getView());
        assertTrue(expired.contains("无门槛5元券"));
        // Each coupon entry shows one line starting with "券号：", so counting those lines counts the
        // rendered coupons, and the expired tab must have exactly one.
        assertEquals(1, expired.stream().filter(t -> t.startsWith("券号：")).count());

        click(coupons, R.id.standard_toolbar_right);
        WebActivity help = follow(coupons, WebActivity.class);
        // The WebView shadow records the last URL it was asked to load, so the check works without
        // any network.
        assertEquals("http://shop.example/index.php/api/wap/coupon_introduce",
                shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
