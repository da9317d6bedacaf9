package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;

import org.junit.Test;

public class CollectionTest extends ServiceTestBase {
    private static final String WINE = "法国波尔多干红葡萄酒 750ml";

    /** Opens the goods page as Route.toGood does and waits for the goods. */
    private static GoodActivity viewWine(MainActivity main) {
        Route.toGood(main, 1001);
        GoodActivity good = follow(main, GoodActivity.class);
        waitUntil("goods shown", () -> visibleText(decor(good)).contains(WINE));
        return good;
    }

    @Test
    public void collectedGoodsShowInMyCollection() {
        signIn();
        MainActivity main = openMine();
        GoodActivity good = viewWine(main);
        click(good, R.id.button_collect);
        waitUntil("collected", () -> "收藏成功".equals(lastToast()));

        tap(decor(main), "收藏");
        CollectionActivity collection = follow(main, CollectionActivity.class);
        waitUntil("collection listed", () -> visibleText(decor(collection)).contains(WINE));
        assertTrue(visibleText(decor(collection)).contains("238.00"));
    }

    @Test
    public void footprintsAreTheSignedInMembers() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        viewWine(main);
        click(main, R.id.text_history);
        TrackListActivity tracks = follow(main, TrackListActivity.class);
        waitUntil("footprint listed", () -> visibleText(decor(tracks)).contains(WINE));
        assertTrue("KOL price", visibleText(decor(tracks)).contains("199.00"));
    }
}
