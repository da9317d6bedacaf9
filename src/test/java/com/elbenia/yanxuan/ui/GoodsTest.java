/*
 * Checks the goods page. It covers the flattened text of the prices, identity prices, stock per
 * warehouse and comments, the detail and comment tabs, and sharing. It then covers adding to the
 * cart, collecting twice and buying now, and that adding to the cart while signed out asks for
 * sign-in first. The expected strings join adjacent visible texts with "|", matching shown's
 * flattening, so each check covers a run of texts in screen order.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.ui.fragment.GoodsCommentFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsDetailFragment;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;

public class GoodsTest extends ShopJobs {

    private static View part(GoodActivity good, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type on the goods page, and fails if
        // there is none.
        for (Fragment f : good.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void goodsPageShowsInfoStockDetailCommentsAndShare() {
        MainActivity main = startApp();
        tap(row(screen(main), "波尔多酒庄直供"));
        GoodActivity good = follow(main, GoodActivity.class);
        settle();
        View page = screen(good);
        assertTrue(shown(page), shown(page).contains("¥298.00|赚¥60.00|身份一价 |¥199.00|身份二价 |¥238.00|身份三价 |¥218.00|"
                + "法国波尔多干红葡萄酒 750ml|梅洛与赤霞珠混酿，果香浓郁|标签|法国|已选: 杭州保税仓 1件"));
        assertTrue(shown(page).contains("杭州保税仓    库存: 50|广州直邮仓    库存: 10|商品评价(1)|查看全部 >|酒体饱满，包装很好"));

        tap(find(page, "详情"));
        WebView detail = part(good, GoodsDetailFragment.class).findViewById(R.id.web_view);
        // The detail tab loads HTML through loadDataWithBaseURL, which the WebView shadow records.
        assertTrue(shadowOf(detail).getLastLoadDataWithBaseURL().data.contains("<p>梅洛与赤霞珠混酿，果香浓郁</p>"));
        tap(find(page, "评价"));
        assertTrue(shown(part(good, GoodsCommentFragment.class)).contains("商品评价|(1人评价)|138****0002|2018-04-05 20:00:00|酒体饱满，包装很好"));

        click(good, R.id.iv_share);
        // The share dialog is recognised by one of its option texts.
        assertTrue(find(dialog(), "微信好友") != null);
    }

    @Test
    public void addToCartCollectAndBuyNow() {
        signIn();
        MainActivity main = startApp();
        GoodActivity good = goods(main, 1004);
        View page = screen(good);
        assertTrue(shown(page).contains("¥588.00|直播|")); // a live goods
        assertTrue(shown(page).contains("杭州保税仓    库存: 8"));
        // "+" raises the quantity from 1 to 2, which later shows as the selected line, the cart
        // badge "2" and the preview's "x2".
        tap(find(page, "+"));
        assertEquals("已选: 杭州保税仓 2件", text(page, R.id.tv_current_goods));
        click(good, R.id.button_add_cart);
        waitToast("已加入购物车");
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        // The cart is position 2 in the bottom bar, and its badge updates asynchronously.
        waitUntil("cart badge", () -> visibleText(bar.getTabAtPosition(2)).contains("2"));

        click(good, R.id.button_collect);
        waitToast("收藏成功");
        // The collect button toggles, so a second click removes the collection.
        click(good, R.id.button_collect);
        waitToast("已取消收藏");

        click(good, R.id.button_buy);
        View preview = screen(follow(good, OrderPreviewActivity.class));
        // The preview lists the goods at 468.00, not the 588.00 shown as the page's main price,
        // with a quantity of 2.
        assertTrue(shown(preview), shown(preview).contains("法国香槟 750ml|468.00|x2"));
    }

    @Test
    public void cartNeedsSignIn() {
        MainActivity main = startApp();
        GoodActivity good = goods(main, 1008);
        click(good, R.id.button_add_cart);
        // Signed out, adding to the cart opens sign-in; after signIn the same goods page is used
        // again.
        follow(good, SignInActivity.class);
        signIn();

        // Picks the second warehouse row before adding to the cart.
        tap(find(screen(good), "广州直邮仓    库存: 15"));
        click(good, R.id.button_add_cart);
        waitToast("已加入购物车");
    }
}
