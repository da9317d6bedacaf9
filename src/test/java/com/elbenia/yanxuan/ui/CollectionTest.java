package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

public class CollectionTest extends ServiceTestBase {
    private static final String WINE = "法国波尔多干红葡萄酒 750ml";

    @Test
    public void collectedGoodsShowInMyCollection() {
        signIn();
        MainActivity main = openMine();
        GoodActivity good = goods(main, 1001);
        click(good, R.id.button_collect);
        waitToast("收藏成功");

        tap(screen(main), "收藏");
        CollectionActivity collection = follow(main, CollectionActivity.class);
        waitUntil("collection listed", () -> visibleText(screen(collection)).contains(WINE));
        assertTrue(visibleText(screen(collection)).contains("238.00"));
    }

    @Test
    public void footprintsAreTheSignedInMembers() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        goods(main, 1001);
        click(main, R.id.text_history);
        TrackListActivity tracks = follow(main, TrackListActivity.class);
        waitUntil("footprint listed", () -> visibleText(screen(tracks)).contains(WINE));
        assertTrue("KOL price", visibleText(screen(tracks)).contains("199.00"));
    }
}
