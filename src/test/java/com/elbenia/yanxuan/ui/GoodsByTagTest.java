/*
 * Opens price tags from the category tab and checks the tag screen. It covers the goods in a price
 * range, the order each sort button gives, the sort dropdown, opening a goods and, on a short
 * screen, paging. order taps a sort button on the visible tab page and then waits until the goods
 * titles equal the expected list. The constants' trailing comments give the price and sales
 * figures each expected order is traced from.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static java.util.Arrays.asList;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class GoodsByTagTest extends ShopJobs {
    private static final String SHIRAZ = "澳大利亚西拉干红葡萄酒 750ml"; // 158.00, sold 200, 2018-03-10
    private static final String MOSCATO = "意大利莫斯卡托起泡酒 750ml"; // 99.00, sold 150, 2018-04-10
    private static final String NUTS = "澳洲夏威夷果礼盒 500g"; // 128.00, sold 300, 2018-05-01
    private static final String COOKIES = "法国黄油曲奇 400g"; // 66.00, sold 420, 2018-05-20

    /** The page of the tab shown. */
    private static View page(TabActivity tag) {
        // Several tab fragments exist at once; the one whose user-visible hint is set is the page
        // on screen. If none is set, the test fails.
        for (Fragment f : tag.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void order(TabActivity tag, int sortId, String... goods) {
        // A sortId of 0 taps nothing and only waits for the current order.
        if (sortId != 0) {
            tap(page(tag).findViewById(sortId));
        }
        waitUntil("order " + asList(goods), () -> texts(page(tag), R.id.good_title).equals(asList(goods)));
    }

    @Test
    public void priceTagListsGoodsInTheRangeSortedByPriceSalesAndTheDropdown() {
        MainActivity main = startApp();
        click(main, R.id.tab_category);
        settle();
        tap(find(tab(main, CategoryFragment.class), "200元以下"));
        TabActivity tag = follow(main, TabActivity.class);
        assertEquals("价格", text(screen(tag), R.id.id_tv_cart_title));

        order(tag, 0, SHIRAZ, MOSCATO, NUTS, COOKIES);
        // Price, low first, ranks 66, 99, 128 and 158, giving COOKIES, MOSCATO, NUTS, SHIRAZ.
        // Tapping the same button again reverses the order.
        order(tag, R.id.sort2, COOKIES, MOSCATO, NUTS, SHIRAZ); // price, low first
        order(tag, R.id.sort2, SHIRAZ, NUTS, MOSCATO, COOKIES);
        // Sales, most first, ranks 420, 300, 200 and 150, giving COOKIES, NUTS, SHIRAZ, MOSCATO. A
        // second tap reverses it.
        order(tag, R.id.sort3, COOKIES, NUTS, SHIRAZ, MOSCATO); // sales, most first
        order(tag, R.id.sort3, MOSCATO, SHIRAZ, NUTS, COOKIES);

        tap(page(tag).findViewById(R.id.sort1));
        View newest = find(page(tag), "最新上架");
        AbsListView menu = (AbsListView) newest.getParent();
        // The dropdown is an AbsListView. performItemClick with the view's own position picks
        // "最新上架", which then becomes sort1's label and sets the order below.
        menu.performItemClick(newest, menu.getPositionForView(newest), 1);
        assertEquals("最新上架", text(page(tag), R.id.sort1));
        order(tag, 0, COOKIES, NUTS, MOSCATO, SHIRAZ);

        // tapIn taps the image inside the NUTS row rather than its title.
        tapIn(page(tag), NUTS, R.id.good_img);
        GoodActivity good = follow(tag, GoodActivity.class);
        waitFor(screen(good), "颗颗饱满，奶香酥脆");
    }

    /** A short screen, so the grid scrolls: its end asks for the next page (11 goods of 200元以上, 10 a page). */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainActivity main = startApp();
        click(main, R.id.tab_category);
        settle();
        tap(find(tab(main, CategoryFragment.class), "200元以上"));
        TabActivity tag = follow(main, TabActivity.class);
        RecyclerView list = page(tag).findViewById(R.id.list);
        // The 200元以上 tag has eleven goods at ten a page, so page 1 holds 10 and page 2 the single
        // last one.
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        server.stop();
        list.scrollBy(0, 100000); // no network: the load ends and is asked again
        reconnect();
        // With the server back, a small scroll up and then a scroll to the end reaches the end
        // again and asks for page 2 once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        waitFor(page(tag), "福鼎白牡丹白茶 300g"); // sort 15, the last

        // As on the other lists, a pull with the server stopped has to end rather than keep
        // refreshing.
        PullListLayout pull = page(tag).findViewById(R.id.pulllist);
        server.stop(); // a pull with no network ends
        pull.autoRefresh();
        waitUntil("refresh ended", () -> !pull.isRefreshing());
    }
}
