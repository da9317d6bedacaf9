/*
 * Checks an order's detail screen. A shipped order shows its consignee, address, courier, goods
 * and amounts, and confirming receipt turns it into an order awaiting a comment. A new unpaid
 * order opens payment, is cancelled and deleted, and then no longer appears in the order list.
 * newOrder places the order from a goods page and returns its id, which is used for both the
 * detail and the list lookups.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailTest extends OrderJobs {

    @Test
    public void detailShowsTheOrderAndConfirmsReceipt() {
        OrderDetailActivity detail = detail(signedIn(), SHIPPED);
        View screen = screen(detail);
        assertEquals("待收货", text(screen, R.id.order_state));
        assertEquals("收货人:小雅", text(screen, R.id.text_consignee));
        assertEquals("浙江省杭州市西湖区文三路100号", text(screen, R.id.text_address));
        assertEquals("顺丰速运", text(screen, R.id.express_name));
        assertTrue(visibleText(detail.findViewById(R.id.list)).contains("意大利基安蒂红葡萄酒 750ml"));
        assertEquals("¥208.00", text(screen, R.id.order_total_money));
        // The goods amount shows a plus sign and one decimal place, unlike the order total.
        assertEquals("¥+208.0", text(screen, R.id.order_good_money));

        click(detail, R.id.order_pay); // 确认收货
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("reloaded", () -> text(screen, R.id.order_state).equals("待评价"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_layout).getVisibility());
        // After receipt the cancel button stays visible and now reads "删除订单".
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_cancel).getVisibility());
        assertEquals("删除订单", text(screen, R.id.order_cancel));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelledThenDeleted() {
        MainActivity main = signedIn();
        String orderid = newOrder(goods(main, 1005));
        OrderDetailActivity detail = detail(main, orderid);
        View screen = screen(detail);
        assertEquals("¥99.00", text(screen, R.id.order_total_money));
        click(detail, R.id.order_pay);
        // Pay opens the payment screen with the order total: 99.00 for goods 1005.
        assertEquals("99.00元", text(screen(follow(detail, PayActivity.class)), R.id.price));

        click(detail, R.id.order_cancel);
        waitUntil("cancelled", () -> text(screen, R.id.order_state).equals("已取消"));
        assertEquals("删除订单", text(screen, R.id.order_cancel));
        // The same button, now reading "删除订单", deletes the order, and the detail screen then
        // finishes.
        click(detail, R.id.order_cancel);
        waitUntil("deleted", detail::isFinishing);
        OrderActivity orders = orders(main, R.id.text_order_unconfirmed);
        // Waiting for SHIPPED on tab 0 ensures the list has loaded before scrolling through all of
        // it for the deleted id.
        page(orders, 0, SHIPPED);
        assertFalse(scrollThrough(page(orders, 0)).contains(orderid));
    }
}
