/*
 * Checks the Mine tab for a plain member and for a KOL. It covers the header labels, the tile rows
 * and their icons, the order shortcuts and where each tile leads. It also covers the upgrade from
 * member to KOL, with its agreement dialog and guide overlay. mineTab switches to the tab and
 * returns the MineFragment's view, while tile and icons read tile rows by row id and index.
 * Screens are checked either by following the started activity or by reading the next started
 * intent's class, tab index or url extra.
 */
package com.elbenia.yanxuan.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MineTest extends AppTestBase {

    /**
     * JUnit runs this after every test, including failed ones, so the reset always happens.
     */
    @After
    public void forgetUpgrade() {
        // MineFragment.upgrade is static (KolActivity sets it); no later test may see it set
        MineFragment.upgrade = false;
    }

    private static View mineTab(MainActivity main) {
        click(main, R.id.tab_mine);
        // The fragment is looked up with its class name as the tag and must be visible, otherwise
        // the assertion fails before its view is used.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertTrue("mine tab shown", mine != null && mine.isVisible());
        return mine.getView();
    }

    private static View tile(View mine, int row, int index) {
        return ((ViewGroup) mine.findViewById(row)).getChildAt(index);
    }

    private static int[] icons(View mine, int row) {
        ViewGroup tiles = mine.findViewById(row);
        int[] ids = new int[tiles.getChildCount()];
        for (int i = 0; i < ids.length; i++) {
            // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon
            // above the label. A tile with no top drawable yields 0, as in the last entry expected
            // for the KOL's second row.
            Drawable top = ((TextView) tiles.getChildAt(i).findViewById(R.id.text_person)).getCompoundDrawables()[1];
            ids[i] = top == null ? 0 : shadowOf(top).getCreatedFromResId();
        }
        return ids;
    }

    private static String nextUrl(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void memberHeaderAndGrid() {
        signIn();
        View mine = mineTab(startApp());
        assertEquals("138****0001", text(mine, R.id.phone_number));
        assertEquals("惠享用户", text(mine, R.id.label));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.to_lead).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.qr).getVisibility());
        assertEquals(asList("余额", "优惠券", "收藏", "地址"), visibleText(mine.findViewById(R.id.person_layout1)));
        assertEquals(asList("足迹", "客服", "帮助", "设置"), visibleText(mine.findViewById(R.id.person_layout2)));
        // A member has two tile rows and the third is hidden, while a KOL fills all three.
        assertEquals(View.GONE, mine.findViewById(R.id.person_layout3).getVisibility());
        // each tile has its own icon (MineFragment:50 was shifted by one)
        assertArrayEquals(new int[]{R.mipmap.service_nav1, R.mipmap.service_nav6, R.mipmap.service_nav7,
                R.mipmap.service_nav8}, icons(mine, R.id.person_layout1));
    }

    @Test
    public void kolHeaderAndGrid() {
        signIn("13800000002", "654321");
        View mine = mineTab(startApp());
        // The KOL's member info arrives from the shop after start, so the test waits for the
        // recommend code before checking the rest.
        waitUntil("member info", () -> "推荐码:YX0138".equals(text(mine, R.id.recommend_code)));
        assertEquals("138****0002", text(mine, R.id.phone_number));
        assertEquals("领创者KOL", text(mine, R.id.label));
        assertEquals(View.GONE, mine.findViewById(R.id.to_lead).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.qr).getVisibility());
        assertEquals(asList("余额", "我的团队", "我的业绩", "我的收益"), visibleText(mine.findViewById(R.id.person_layout1)));
        assertEquals(asList("邀请", "收藏", "地址"), visibleText(mine.findViewById(R.id.person_layout2)));
        assertEquals(asList("KOL ZONE", "客服", "帮助", "设置"), visibleText(mine.findViewById(R.id.person_layout3)));
        assertArrayEquals(new int[]{R.mipmap.service_nav5, R.mipmap.service_nav7, R.mipmap.service_nav8, 0},
                icons(mine, R.id.person_layout2));
    }

    @Test
    public void orderShortcutsOpenTheirOrderTabs() {
        signIn();
        MainActivity main = startApp();
        mineTab(main);
        // The array's order is the order screen's tab order: a shortcut's index must equal the
        // intent's "positon" extra, so text_wait maps to tab 4.
        int[] shortcuts = {R.id.text_order_unconfirmed, R.id.text_wait_pay, R.id.text_wait_ship, R.id.text_shipped, R.id.text_wait};
        for (int tab = 0; tab < shortcuts.length; tab++) {
            click(main, shortcuts[tab]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            // -1 is returned when the extra is missing, which fails against every index.
            assertEquals(tab, next.getIntExtra("positon", -1));
        }
    }

    @Test
    public void balanceTileShowsWallet() {
        signIn();
        MainActivity main = startApp();
        tile(mineTab(main), R.id.person_layout1, 0).performClick();
        BalanceActivity balance = follow(main, BalanceActivity.class);
        // The wallet loads asynchronously, so the test waits for the amount to appear.
        waitUntil("wallet", () -> visibleText(screen(balance)).contains("300.00"));
    }

    @Test
    public void upgradeToKolAfterAgreeingShowsGuidePages() {
        signIn();
        MainActivity main = startApp();
        View mine = mineTab(main);
        click(main, R.id.to_lead);
        // the home tab's new-coupon dialog may come up too: take the upgrade dialog
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> find(d.getWindow().getDecorView(), "平台领创者KOL协议") != null).findFirst().get();
        View root = dialog.getWindow().getDecorView();
        ((CheckBox) find(root, "平台领创者KOL协议")).setChecked(false);
        find(root, "确认").performClick();
        // With the box unchecked, confirming leaves the dialog open and nothing is sent.
        assertTrue("not agreed: nothing sent", dialog.isShowing());
        ((CheckBox) find(root, "平台领创者KOL协议")).setChecked(true);
        find(root, "确认").performClick();
        assertFalse(dialog.isShowing());
        // The label changes only once the upgrade reply arrives, and the tile rows then switch to
        // the KOL layout.
        waitUntil("upgraded", () -> "领创者KOL".equals(text(mine, R.id.label)));
        assertEquals("升级成功", lastToast());
        assertEquals(asList("余额", "我的团队", "我的业绩", "我的收益"), visibleText(mine.findViewById(R.id.person_layout1)));
        assertEquals(View.GONE, mine.findViewById(R.id.to_lead).getVisibility());

        View decor = screen(main);
        ViewGroup content = main.findViewById(android.R.id.content);
        // Idling the main looper for two seconds lets the delayed guide overlay appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String[] pages = {"这里显示您的身份，您已是领创者KOL", "这是您的推荐码，分享给好友注册", "在“我的团队”查看您推荐的成员",
                "在“余额”查看和提现您的收益", "在“我的业绩”查看订单业绩"};
        for (String page : pages) {
            assertTrue(page, visibleText(decor).contains(page));
            // Each guide page is dismissed by clicking the last child of the content view, where
            // the overlay sits. After one second of idling, that page's text must be gone before
            // the next page is checked.
            content.getChildAt(content.getChildCount() - 1).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(visibleText(decor).contains(page));
        }
        click(main, R.id.image_avatar); // the new KOL has a QR row, as the seed KOL has
        assertEquals(View.VISIBLE, follow(main, PersonActivity.class).findViewById(R.id.barcode_layout).getVisibility());
    }

    @Test
    public void serviceTileOffersFeedbackAndHelpTileOpensHelpPage() {
        signIn();
        MainActivity main = startApp();
        View mine = mineTab(main);
        tile(mine, R.id.person_layout2, 1).performClick();
        // The service tile opens an AlertDialog whose negative button leads to the feedback
        // screen.
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleText(help.getWindow().getDecorView()).contains("客服帮助"));
        help.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs the work the button click posted, so the feedback activity has started before
        // it is followed.
        idle();
        follow(main, FeedbackActivity.class);

        tile(mine, R.id.person_layout2, 2).performClick();
        // The help page's url carries the member's uid as a query value.
        assertEquals("http://mall.example/index.php/api/wap/help_index.html?uid=137", nextUrl(main));
    }

    @Test
    public void settingsOpensFeedbackAndAbout() {
        signIn();
        MainActivity main = startApp();
        tile(mineTab(main), R.id.person_layout2, 3).performClick();
        SettingsActivity settings = follow(main, SettingsActivity.class);
        idle();
        ListView list = settings.findViewById(android.R.id.list);
        // Settings lists two rows: row 0 opens feedback and row 1 opens the about page, whose url
        // also carries the uid.
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick works from the position and id, so no row view is needed.
        list.performItemClick(null, 0, 0);
        follow(settings, FeedbackActivity.class);
        list.performItemClick(null, 1, 1);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals("http://shop.example/index.php/api/wap/setabout.html?uid=137", about.getStringExtra("url"));
    }
}
