/*
 * Tests the cart tab against the test shop. The checked rows, their counts and totals, moves to
 * the collection, deletes and check-all must all be held by the shop, so they survive a
 * pull-to-refresh and an app restart and reach checkout. Goods are added through their own pages
 * by product id before the tab opens. reload waits for the shop first, so a refresh cannot race
 * with a pending change.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopCartTest extends ShopJobs {
    /**
     * Titles of the goods the tests add, by which rows are found. As the tests below show, 1001 is
     * WINE, 1005 SPARKLING and 1006 NUTS, while COOKIES comes from the likes grid.
     */
    private static final String WINE = "法国波尔多干红葡萄酒 750ml";
    private static final String SPARKLING = "意大利莫斯卡托起泡酒 750ml";
    private static final String NUTS = "澳洲夏威夷果礼盒 500g";
    private static final String COOKIES = "法国黄油曲奇 400g";

    /** Signs in, puts the goods in the cart through their pages and opens the cart tab. */
    private static MainActivity cart(int... goods) {
        // Each addToCart waits until UserManager's cart list holds the id, so every good is
        // already there when the cart tab opens.
        signIn();
        MainActivity main = startApp();
        for (int id : goods) {
            addToCart(main, id);
        }
        click(main, R.id.tab_cart);
        return main;
    }

    /** Once the shop has answered all, pulls the cart down: the rows come again from the shop. */
    private static void reload(MainActivity main) {
        // Settles first so that a pending check or count change has reached the shop before the
        // rows are fetched again.
        settle();
        PullListLayout pull = tab(main, ShopCartFragment.class).findViewById(R.id.pull);
        pull.autoRefresh();
        // autoRefresh starts the pull refresh, and isRefreshing turning false marks the reload as
        // done.
        waitUntil("cart reloaded", () -> !pull.isRefreshing());
    }

    /** The titles of the cart rows whose box is checked. */
    private static List<String> checked(View root) {
        // Walks the row titles in layout order and keeps those whose check box is on. row climbs
        // from each title to its RecyclerView child to find that row's own box.
        List<String> out = new ArrayList<>();
        for (String title : texts(root, R.id.tv_items_child)) {
            if (((CheckBox) row(root, title).findViewById(R.id.id_cb_select_child)).isChecked()) {
                out.add(title);
            }
        }
        return out;
    }

    @Test
    public void checkedGoodsAndTheirNumbersGoToCheckout() {
        MainActivity main = cart(1001, 1005);
        View root = screen(main);
        assertEquals(Arrays.asList(WINE, SPARKLING), texts(root, R.id.tv_items_child));
        assertTrue(shown(root).contains("猜你喜欢|" + COOKIES + "|66.00"));

        // Added goods start checked. Tapping SPARKLING's box unchecks it, and + raises WINE to 2.
        // The count in 全选 is then the 2 checked pieces, and the total is 2 × 238.00 = 476.0.
        tapIn(root, SPARKLING, R.id.id_cb_select_child);
        tap(find(row(root, WINE), "+"));
        assertEquals(" 全选 (2)", text(root, R.id.id_cb_select_all));
        assertEquals("￥476.0", text(root, R.id.id_tv_totalPrice));

        reload(main); // the shop holds the number and the checks
        assertEquals(Arrays.asList(WINE), checked(root));
        // After the reload, the WINE row still reads price 238.00 and count 2. shown joins the
        // row's texts with |.
        assertTrue(shown(row(root, WINE)).contains("238.00|-|2|+"));

        main.getWindowManager().removeViewImmediate(main.getWindow().getDecorView()); // the app starts again:
        ReflectionHelpers.setStaticField(UserManager.class, "sInstance", null); // its old screen and state gone
        // With the window removed and the UserManager singleton cleared, startApp builds fresh
        // state, so the checks seen next can only come from the shop.
        main = startApp();
        click(main, R.id.tab_cart);
        assertEquals(Arrays.asList(WINE), checked(screen(main)));
        // The checkout button is enabled because a row is checked. In
        // checkAllAndUncheckAllReachTheShop it is disabled once none is.
        assertTrue(main.findViewById(R.id.id_tv_totalCount_jiesuan).isEnabled());
        click(main, R.id.id_tv_totalCount_jiesuan);
        View preview = screen(follow(main, OrderPreviewActivity.class));
        // The preview carries only the checked good, with its count x2, and leaves out the
        // unchecked SPARKLING.
        assertEquals("收货人:小雅", text(preview, R.id.text_consignee));
        assertTrue(shown(preview).contains(WINE + "|238.00|x2"));
        assertFalse(shown(preview).contains(SPARKLING));
    }

    @Test
    public void checkedGoodsMoveToTheCollectionOrAreDeleted() {
        MainActivity main = cart(1001, 1005, 1006);
        View root = screen(main);
        // Waits until the third good's row is shown before tapping inside it.
        waitFor(root, NUTS);
        tapIn(root, SPARKLING, R.id.id_cb_select_child);
        tapIn(root, NUTS, R.id.id_cb_select_child);
        settle(); // the shop has the checks before the next tap
        click(main, R.id.id_tv_edit_all);
        click(main, R.id.id_tv_save_star_all); // 移入收藏
        // Only WINE is still checked, so 移入收藏 moves just it. The cart keeps the two unchecked
        // goods, and check-all counts 0 pieces.
        waitUntil("moved", () -> texts(root, R.id.tv_items_child).equals(Arrays.asList(SPARKLING, NUTS)));
        assertEquals(" 全选 (0)", text(root, R.id.id_cb_select_all));
        View collection = screen(launch(CollectionActivity.class));
        waitFor(collection, WINE);

        // Checking SPARKLING again and deleting leaves only NUTS. The reload then shows that the
        // shop removed it too.
        tapIn(root, SPARKLING, R.id.id_cb_select_child);
        settle();
        click(main, R.id.id_tv_delete_all);
        waitUntil("deleted", () -> texts(root, R.id.tv_items_child).equals(Arrays.asList(NUTS)));
        reload(main);
        assertEquals(Arrays.asList(NUTS), texts(root, R.id.tv_items_child));
    }

    @Test
    public void checkAllAndUncheckAllReachTheShop() {
        MainActivity main = cart(1001, 1005);
        View root = screen(main);
        // WINE is unchecked first, so check-all goes from a partial selection to all.
        tapIn(root, WINE, R.id.id_cb_select_child);
        settle();
        click(main, R.id.id_cb_select_all); // all checked
        reload(main);
        assertEquals(Arrays.asList(WINE, SPARKLING), checked(root));
        assertEquals(" 全选 (2)", text(root, R.id.id_cb_select_all));

        click(main, R.id.id_cb_select_all); // none checked
        // Unchecking all drops the total to 0.0 at once, before any reload.
        assertEquals("￥0.0", text(root, R.id.id_tv_totalPrice));
        reload(main);
        assertEquals(Arrays.asList(), checked(root));
        assertFalse(main.findViewById(R.id.id_tv_totalCount_jiesuan).isEnabled());
    }

    /** A short screen: after a scroll, a reload binds rows to holders of other goods; no check may change. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void scrollingTheCartKeepsEachRowsCheck() {
        // Six goods do not fit on a 470dp screen. Scrolling to position 5 lays out the last rows
        // and recycles the holders of the first ones, so bottom holds only the titles laid out
        // after the scroll.
        MainActivity main = cart(1001, 1002, 1003, 1004, 1005, 1006);
        RecyclerView list = tab(main, ShopCartFragment.class).findViewById(R.id.list);
        list.scrollToPosition(5);
        idle();
        List<String> bottom = texts(list, R.id.tv_items_child);
        for (String title : bottom) {
            tapIn(list, title, R.id.id_cb_select_child); // uncheck the rows shown at the end
        }
        reload(main); // rebinds the rows with the holders in another order
        // A second reload rebinds again, and a check carried over by a recycled holder would
        // change the count. Each good holds one piece, so with three rows unchecked, for example,
        // the label reads 全选 (3).
        reload(main);
        assertEquals(" 全选 (" + (6 - bottom.size()) + ")", text(screen(main), R.id.id_cb_select_all));
    }

    @Test
    public void likesGridFillsWhenSigningInWithTheCartOpen() {
        // While signed out, the likes grid under the cart stays empty. After signing in, tapping
        // the tab again must fill it without a restart.
        MainActivity main = startApp();
        click(main, R.id.tab_cart);
        View root = screen(main);
        assertFalse(shown(root).contains(COOKIES));
        signIn();
        click(main, R.id.tab_cart);
        waitFor(root, COOKIES);
    }
}
