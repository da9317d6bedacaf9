/*
 * Drives the app through collecting a goods and then reading the member's collection and footprint
 * lists, checking each list against the shop's data. It also checks that a pull-to-refresh with
 * the server stopped still ends. Every test signs in, opens goods pages from the Mine tab, follows
 * the activity that was started and then waits on visible text, because the screens fill in
 * asynchronously. The paging test visits eleven goods so that the footprint list spans two pages
 * of ten.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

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
        // The list loads asynchronously, so the wait polls the visible text until the wine's title
        // arrives, and only after that is the price checked.
        waitUntil("collection listed", () -> visibleText(screen(collection)).contains(WINE));
        assertTrue(visibleText(screen(collection)).contains("238.00"));

        PullListLayout pull = collection.findViewById(R.id.pulllist);
        server.stop(); // a pull with no network ends
        // autoRefresh starts a pull by itself; the wait passes only if the failed request still
        // clears the refreshing state, otherwise the spinner would keep turning.
        pull.autoRefresh();
        waitUntil("refresh ended", () -> !pull.isRefreshing());
    }

    @Test
    public void footprintsAreTheSignedInMembers() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        goods(main, 1001);
        click(main, R.id.text_history);
        TrackListActivity tracks = follow(main, TrackListActivity.class);
        waitUntil("footprint listed", () -> visibleText(screen(tracks)).contains(WINE));
        // Footprints show the price for the signed-in member's identity, so the KOL sees 199.00
        // where the plain member in the first test sees 238.00.
        assertTrue("KOL price", visibleText(screen(tracks)).contains("199.00"));
    }

    /** Eleven footprints on a short screen, 10 a page: a pull or a load with no network ends, and the load is asked again. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void footprintsLoadTheNextPageAgainAfterNoReply() throws Exception {
        signIn();
        MainActivity main = openMine();
        // Visiting goods 1001 to 1011 leaves eleven footprints, one more than a page of ten, so
        // page 2 holds exactly one item.
        for (int id = 1001; id <= 1011; id++) {
            goods(main, id);
        }
        click(main, R.id.text_history);
        TrackListActivity tracks = follow(main, TrackListActivity.class);
        RecyclerView list = tracks.findViewById(R.id.list);
        PullListLayout pull = tracks.findViewById(R.id.pulllist);
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        server.stop();
        list.scrollBy(0, 100000); // asks for page 2
        // With the server back, a small scroll up and then a scroll to the end again reaches the
        // list's end a second time, which asks for page 2 again.
        reconnect();
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        // Scrolling to the end brings the eleventh item into view, and the wait expects it to be
        // the wine, the first goods visited.
        waitUntil("the first footprint", () -> visibleText(list).contains(WINE));

        server.stop();
        pull.autoRefresh();
        waitUntil("refresh ended", () -> !pull.isRefreshing());
    }
}
