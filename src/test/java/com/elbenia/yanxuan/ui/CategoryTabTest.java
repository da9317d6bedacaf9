/*
 * Checks the category tab. The left-hand tree lists the top categories; choosing one swaps in its
 * filter groups and tag tiles on the right. A tile opens the tag screen with the matching page
 * selected. The search box opens results only when a keyword has been typed.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.youth.banner.Banner;

import org.junit.Test;

public class CategoryTabTest extends ShopJobs {

    private static View categoryTab(MainActivity main) {
        click(main, R.id.tab_category);
        settle(); // the tree and the banner
        // The tab's root view is returned so that the tests can look for text and views inside it.
        return tab(main, CategoryFragment.class);
    }

    @Test
    public void categoryTreeAndTagTilesOpenTheTagsGoods() {
        MainActivity main = startApp();
        View tab = categoryTab(main);
        // The first top category, 酒水, is selected at start, so its groups 国家 and 价格 and their tags
        // follow the tree entries in the shown text.
        assertTrue(shown(tab), shown(tab).contains("酒水|食品|下拉刷新|国家|法国|意大利|澳大利亚|价格|200元以下|200元以上"));
        ViewPager banner = (ViewPager) ((Banner) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());

        tap(row(tab, "食品"));
        assertTrue(shown(tab), shown(tab).contains("下拉刷新|品类|休闲零食|茗茶"));
        // 茗茶 is the second tile under 品类 after 休闲零食, which is why the tag screen below must open
        // at page index 1.
        tap(find(tab, "茗茶"));
        TabActivity tag = follow(main, TabActivity.class);
        assertEquals("品类", text(screen(tag), R.id.id_tv_cart_title));
        assertEquals(1, ((ViewPager) tag.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor(screen(tag), "西湖龙井明前茶 250g");
    }

    @Test
    public void searchBoxOpensTheResultsOfAKeywordOnly() {
        MainActivity main = startApp();
        EditText box = categoryTab(main).findViewById(R.id.etKey);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No activity is started for an empty box, so the keyword is checked before searching.
        assertNull("an empty keyword opens nothing", shadowOf(main).getNextStartedActivity());

        box.setText("香槟");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = follow(main, SearchResultActivity.class);
        waitFor(screen(results), "法国香槟 750ml");
    }
}
