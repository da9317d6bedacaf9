/*
 * Tests the category page reached from the home banner. A signed-in KOL taps the second banner
 * page and sees the list at the KOL's prices next to the list prices. A row from that list opens
 * the goods page. With the server stopped, the page launched straight from an intent must stay
 * open with an empty list.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CateDetailTest extends ShopJobs {

    @Test
    public void homeBannerOpensTheCategoryPageAtTheMembersPrices() {
        signIn("13800000002", "654321"); // 领创者KOL
        MainActivity main = startApp();
        // The Banner's first child is the ViewPager that holds its pages.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // The check waits until both banner pages are built, because the banner data loads
        // asynchronously.
        waitUntil("banner", () -> banner.getChildCount() == 2);
        tap(banner.getChildAt(1)); // 红酒周, a category page
        CateDetailActivity cate = follow(main, CateDetailActivity.class);
        View screen = screen(cate);
        waitFor(screen, "红酒周");
        // Each row contributes name, member price and list price in that order, for example 199.00
        // against 298.00. The joined text is also passed as the failure message.
        assertTrue(shown(screen), shown(screen).contains("法国波尔多干红葡萄酒 750ml|199.00|298.00|意大利基安蒂红葡萄酒 750ml|169.00|268.00"));
        tap(row(screen, "法国波尔多干红葡萄酒 750ml"));
        waitFor(screen(follow(cate, GoodActivity.class)), "梅洛与赤霞珠混酿，果香浓郁");
    }

    @Test
    public void aCategoryPageWithNoReplyStaysOpenAndEmpty() {
        server.stop(); // no network
        // The link extra names the category to load; CateDetailActivity is launched with it
        // directly rather than through the home banner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateDetailActivity.class).putExtra("link", "c-wine-week");
        CateDetailActivity cate = launch(CateDetailActivity.class, intent);
        assertFalse(cate.isFinishing());
        // The list has no items at all because no reply ever fills the adapter.
        assertEquals(0, ((RecyclerView) cate.findViewById(R.id.list)).getAdapter().getItemCount());
    }
}
