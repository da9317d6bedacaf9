/*
 * Drives the search flow from end to end. In the first test, a signed-in member taps the home key
 * field, sees the liked goods on the search screen, searches a keyword and opens one result. The
 * second test pages through the whole results grid and then filters it by a price range, sorted
 * each way. Both run on the tall screen that ShopJobs sets, except the paging test, which narrows
 * it so that the grid must scroll.
 */
package com.elbenia.yanxuan.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SearchTest extends ShopJobs {

    @Test
    public void keywordFromTheSearchScreenListsTheMatchingGoods() {
        signIn();
        MainActivity main = startApp();
        click(main, R.id.etKey);
        SearchActivity search = follow(main, SearchActivity.class);
        View screen = screen(search);
        // Before any keyword is typed, the search screen lists the liked goods with their prices.
        // The assertion message is the whole visible text, so a failure shows what was there.
        assertTrue(shown(screen), shown(screen).contains("法国黄油曲奇 400g|66.00|澳洲夏威夷果礼盒 500g|128.00")); // likes
        ((TextView) ((ViewGroup) search.findViewById(R.id.search_view)).getChildAt(1)).setText("法国");
        // The keyword goes into child 1 of search_view, the view cast to TextView, and then the 搜索
        // button runs the search.
        tap(find(screen, "搜索"));
        SearchResultActivity results = follow(search, SearchResultActivity.class);
        // Results come back asynchronously, so the test waits until the titles are exactly these
        // four goods, in this order.
        waitUntil("results", () -> texts(screen(results), R.id.good_title).equals(asList("法国波尔多干红葡萄酒 750ml",
                "法国香槟 750ml", "法国黄油曲奇 400g", "法国勃艮第黑皮诺干红 750ml")));
        assertTrue(shown(screen(results)).contains("法国香槟 750ml|468.00"));
        tapIn(screen(results), "法国黄油曲奇 400g", R.id.good_img);
        waitFor(screen(follow(results, GoodActivity.class)), "发酵黄油，入口即化");
    }

    /** A short screen, so the grid scrolls: its end asks for the next page. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void resultsPageOnAndFilterByPriceRangeAndOrder() {
        MainActivity main = startApp();
        // An empty keyword lists every good: 10 come on the first page, and 5 more arrive after
        // the scroll, 15 in all.
        Route.toSearchResult(main, "");
        SearchResultActivity results = follow(main, SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.list);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end reaches the grid's last row, and that row asks for page 2.
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 15);

        click(results, R.id.sort_layout2); // the price filter
        type(results, R.id.low_price, "60");
        type(results, R.id.hign_price, "160");
        click(results, R.id.low_h);
        click(results, R.id.search);
        // The range 60 to 160 with low_h keeps four goods, cheapest first: the cookies at 66.00
        // lead and the nuts at 128.00 come third.
        waitUntil("low first", () -> titles(results).equals(asList("法国黄油曲奇 400g", "意大利莫斯卡托起泡酒 750ml",
                "澳洲夏威夷果礼盒 500g", "澳大利亚西拉干红葡萄酒 750ml")));
        click(results, R.id.sort_layout2);
        click(results, R.id.hign_l);
        click(results, R.id.search);
        // Opening the filter again and choosing hign_l reverses the order. The count that follows
        // stays 4, so the price range is still applied.
        waitUntil("high first", () -> titles(results).get(0).equals("澳大利亚西拉干红葡萄酒 750ml"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static java.util.List<String> titles(SearchResultActivity results) {
        return texts(results.findViewById(R.id.list), R.id.good_title);
    }
}
