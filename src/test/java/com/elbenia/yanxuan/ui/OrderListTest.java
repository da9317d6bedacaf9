/*
 * Tests the order list against the seed member's orders: the status tabs, paging, and the actions
 * on each order's card. Each test signs in, sometimes places new orders through checkout, and
 * opens the list from the mine tab. It then reads or taps the rows it finds by order id. Every
 * change is waited for, because reloads arrive from the test server.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class OrderListTest extends OrderJobs {

    @Test
    public void statusTabsAndPagesListTheMembersOrders() {
        MainActivity main = signedIn();
        GoodActivity good = goods(main, 1005);
        // Nine new orders (eight here and one more below) plus the seed SHIPPED fill the first
        // page of ten exactly. That pushes the older seeds RECEIVED and RECEIVED_SPLIT onto page
        // 2.
        for (int i = 0; i < 8; i++) {
            newOrder(good);
        }
        String newest = newOrder(goods(main, 1007));
        OrderActivity orders = orders(main, R.id.text_order_unconfirmed);
        View all = page(orders, 0, newest);
        RecyclerView list = all.findViewById(R.id.list);
        assertEquals(20, list.getAdapter().getItemCount()); // 10 orders a page: a card and an action row each
        String first = scrollThrough(all); // newest first; the end of the list asks for page 2
        assertTrue(first.contains(SHIPPED));
        // The count grows from 20 to 26, so page 2 is appended to page 1 rather than replacing it.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 26); // page 2: RECEIVED and the split order (title, two 包裹, action row)
        assertTrue(scrollThrough(all).contains(RECEIVED));

        tap(screen(orders), "待收货");
        View shipped = page(orders, 3, SHIPPED);
        // The newest order was never paid, so the shipped tab must not list it; waiting for
        // SHIPPED first makes this check run on a loaded page.
        assertFalse(scrollThrough(shipped).contains(newest));
    }

    @Test
    public void receiptAndDeleteReloadTheList() {
        OrderActivity orders = orders(signedIn(), R.id.text_order_unconfirmed);
        View all = page(orders, 0, SHIPPED);
        // SHIPPED's action row offers only 确认收货, with the cancel button hidden.
        View row = actions(all, SHIPPED);
        assertEquals("确认收货", text(row, R.id.order_pay));
        assertEquals(View.GONE, row.findViewById(R.id.order_cancel).getVisibility());
        row.findViewById(R.id.order_pay).performClick();
        // Confirming receipt turns the row's button into 评价晒单. actions() runs again on each check
        // because the reload rebuilds the rows.
        waitUntil("received", () -> "评价晒单".equals(text(actions(all, SHIPPED), R.id.order_pay)));

        row = actions(all, RECEIVED);
        assertEquals("删除订单", text(row, R.id.order_cancel));
        row.findViewById(R.id.order_cancel).performClick();
        assertEquals("确认要删除订单", text(dialog(), R.id.title));
        press(dialog(), R.id.positiveButton);
        // scrollThrough reads the whole loaded list, not only the rows on screen, and deleting
        // RECEIVED must leave SHIPPED in place.
        waitUntil("deleted", () -> !scrollThrough(all).contains(RECEIVED));
        assertTrue(scrollThrough(all).contains(SHIPPED));

        PullListLayout pull = all.findViewById(R.id.pulllist);
        server.stop(); // a reload with no network ends
        pull.autoRefresh();
        // With the server stopped, the reload can't succeed; the test only requires the refresh
        // indicator to stop.
        waitUntil("reload ended", () -> !pull.isRefreshing());
    }

    @Test
    public void aCancelledOrderCanBeDeleted() {
        MainActivity main = signedIn();
        String orderid = newOrder(goods(main, 1005));
        OrderActivity orders = orders(main, R.id.text_order_unconfirmed);
        View all = page(orders, 0, orderid);
        View row = actions(all, orderid);
        assertEquals("去支付", text(row, R.id.order_pay));
        // On an unpaid order, order_cancel cancels. Once the order is cancelled, the same button
        // reads 删除订单 and 去支付 is hidden.
        row.findViewById(R.id.order_cancel).performClick();
        assertEquals("确认要取消订单", text(dialog(), R.id.title));
        press(dialog(), R.id.positiveButton);
        waitUntil("cancelled", () -> visibleText(all).contains("已取消"));

        row = actions(all, orderid);
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_cancel).getVisibility());
        assertEquals("删除订单", text(row, R.id.order_cancel));
        assertEquals(View.GONE, row.findViewById(R.id.order_pay).getVisibility());
        row.findViewById(R.id.order_cancel).performClick();
        press(dialog(), R.id.positiveButton);
        waitUntil("deleted", () -> !visibleText(all).contains("订单编号:" + orderid));
    }

    @Test
    public void anOrderFromTwoWarehousesShowsTwoPackages() {
        MainActivity main = signedIn();
        click(goods(main, 1002), R.id.button_add_cart); // 杭州保税仓
        click(goods(main, 1003), R.id.button_add_cart); // 广州直邮仓
        // Lets both add-to-cart taps finish before the cart tab is opened and checked out.
        settle();
        click(main, R.id.tab_cart);
        click(main, R.id.id_tv_totalCount_jiesuan);
        String orderid = submit(follow(main, OrderPreviewActivity.class)).getIntent().getStringExtra("orderid");
        OrderActivity orders = orders(main, R.id.text_order_unconfirmed);
        // The cart order is split into suborders -1 and -2. Waiting for -2 makes both loaded, so
        // -1 and the 已拆分 status can then be read directly.
        View all = page(orders, 0, orderid + "-2");
        assertTrue(visibleText(all).containsAll(Arrays.asList("订单状态: 已拆分", "订单编号:" + orderid + "-1")));

        card(all, orderid + "-2").findViewById(R.id.hs).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        List<String> packages = visibleText(detail.findViewById(R.id.list));
        // The packages must be numbered 包裹1 and 包裹2, with no label reading bare 包裹.
        assertTrue(packages.toString(), packages.containsAll(Arrays.asList("包裹1", "包裹2")) && !packages.contains("包裹"));
    }
}
