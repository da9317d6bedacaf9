/*
 * Checks the Home tab. It covers the blocks rendered from the shop's data, the notice toast, the
 * two-page banner, opening a goods from a block row and opening search. It also checks that the
 * new-member coupon dialog appears only once across two app starts.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTabTest extends ShopJobs {

    @Test
    public void homeTabShowsTheShopsBlocksAndOpensGoodsAndSearch() {
        MainActivity main = startApp();
        View home = screen(main);
        waitFor(home, "平台严选"); // block titles come from the shop
        String all = shown(home);
        assertTrue(all, all.contains("产区直采|法国|波尔多|波尔多酒庄直供|238.00|澳大利亚|巴罗萨谷|澳洲原瓶进口|158.00"));
        assertTrue(all, all.contains("名家推荐|意大利基安蒂红葡萄酒 750ml|侍酒师推荐|¥208.00|西湖龙井明前茶 250g"));
        assertTrue(all, all.contains("人气热卖|澳洲夏威夷果礼盒 500g|¥128.00|法国黄油曲奇 400g|¥66.00"));
        assertTrue(all, all.contains("平台严选|意大利莫斯卡托起泡酒 750ml|¥99.00|法国香槟 750ml|¥468.00"));
        assertEquals("端午节期间订单将延迟发货", lastToast()); // the notice

        // The Banner's first child is its ViewPager, whose adapter count must be 2.
        ViewPager banner = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        tap(row(home, "澳洲原瓶进口"));
        GoodActivity good = follow(main, GoodActivity.class);
        waitFor(screen(good), "澳大利亚西拉干红葡萄酒 750ml");

        click(main, R.id.etKey);
        follow(main, SearchActivity.class);
    }

    @Test
    public void newMemberCouponIsShownOnce() {
        signIn();
        startApp();
        assertEquals(1, coupons());
        startApp();
        assertEquals(1, coupons()); // the shop answers 您已领取过新人券
    }

    /**
     * Counts every dialog shown during the test whose window holds "新人专享". The list covers both
     * starts, so a count of 1 after the second start means no second coupon dialog appeared.
     */
    private static long coupons() {
        return ShadowDialog.getShownDialogs().stream().map(Dialog::getWindow)
                .filter(w -> find(w.getDecorView(), "新人专享") != null).count();
    }
}
