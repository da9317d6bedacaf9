/*
 * Shared steps for the order, payment and return tests: they sign the seed member in, drive a
 * goods screen through checkout to the pay screen, and find orders in the status-tab lists. Each
 * step taps a view and then follows the activity that tap started, so the calls must run in screen
 * order: signedIn, then buyNow, submit, and the order list or detail helpers. The list helpers
 * find the OrderFragment page for a tab and scroll its RecyclerView. They match rows by the 订单编号:
 * text, and they rely on each order showing as a card row followed by an action row that holds
 * order_pay.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.ui.fragment.OrderFragment;

import org.robolectric.annotation.Config;

/** Steps the order, payment and return tests share, on a phone of common height. */
@Config(qualifiers = "w360dp-h780dp")
abstract class OrderJobs extends AppTestBase {
    // seed orders of member 137
    /** 待收货 (status 3), product 1002. */
    static final String SHIPPED = "YX201806010001";
    /** 待评价 (status 4), product 1005 ×2. */
    static final String RECEIVED = "YX201805200001";
    /** 待评价 (status 4), 1005 from 杭州保税仓 and 1008 from 广州直邮仓: two 包裹 (suborders -1 and -2). */
    static final String RECEIVED_SPLIT = "YX201805150001";

    /** Starts the app and signs the seed member in, with its addresses loaded (the mine tab shows). */
    static MainActivity signedIn() {
        MainActivity main = startApp();
        signIn();
        // Returns only once the member's addresses have arrived, not right after sign-in, so
        // callers get a member ready for checkout.
        waitUntil("addresses", () -> UserManager.getInstance().hasAddress());
        return main;
    }

    /** Taps 立即购买 (first warehouse, 1 piece): the checkout screen. */
    static OrderPreviewActivity buyNow(GoodActivity good) {
        click(good, R.id.button_buy);
        return follow(good, OrderPreviewActivity.class);
    }

    /**
     * Opens the goods screen for productId from the given activity, then taps 立即购买 on it as above.
     */
    static OrderPreviewActivity buyNow(Activity from, int productId) {
        return buyNow(goods(from, productId));
    }

    /** Submits the checkout; returns the pay screen it opens. */
    static PayActivity submit(OrderPreviewActivity preview) {
        click(preview, R.id.button_summit);
        // The preview closes once the order is made, so following only after that makes the next
        // started activity the pay screen.
        waitUntil("order submitted", preview::isFinishing);
        return follow(preview, PayActivity.class);
    }

    /** A new unpaid order of one piece of the goods; returns its id (the pay screen is left). */
    static String newOrder(GoodActivity good) {
        // The order id comes from the orderid extra of the intent that started the pay screen.
        return submit(buyNow(good)).getIntent().getStringExtra("orderid");
    }

    /** Opens the orders screen from the mine tab entry (text_order_unconfirmed, text_wait_pay, ...). */
    static OrderActivity orders(MainActivity main, int entry) {
        click(main, entry);
        return follow(main, OrderActivity.class);
    }

    /** Opens the order's detail from its card on the 全部 tab. */
    static OrderDetailActivity detail(MainActivity main, String orderid) {
        OrderActivity orders = orders(main, R.id.text_order_unconfirmed);
        // The card is tapped on its hs view, after page() has waited for tab 0 (全部) to list the
        // order.
        card(page(orders, 0, orderid), orderid).findViewById(R.id.hs).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        // Waits until the detail shows this order id, so callers see loaded data, not an empty
        // layout.
        waitUntil("detail", () -> text(screen(detail), R.id.order_id).equals(orderid));
        return detail;
    }

    /** The page of a status tab (0 全部 .. 4 待评价), once it lists the order. */
    static View page(OrderActivity orders, int tab, String orderid) {
        // The page is looked up again on every check because the fragment's view may not exist
        // yet. The empty View returned meanwhile has no text, so the wait goes on until the real
        // page lists the order.
        waitUntil("order " + orderid + " on tab " + tab, () -> visibleText(page(orders, tab)).contains("订单编号:" + orderid));
        return page(orders, tab);
    }

    /**
     * Takes the OrderFragment whose type argument equals tab and whose view has been created;
     * fragments without a view are skipped.
     */
    static View page(OrderActivity orders, int tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == tab && f.getView() != null) {
                return f.getView();
            }
        }
        // When nothing matches, an empty View is returned instead of null, so callers can search
        // it without a null check; it holds no list and no text.
        return new View(orders);
    }

    /** The texts of the page's list, scrolled through from the top (reaching the end loads the next page). */
    static String scrollThrough(View page) {
        RecyclerView list = page.findViewById(R.id.list);
        StringBuilder seen = new StringBuilder();
        // A page with no list yields the empty string.
        if (list != null) {
            // Starting from the top makes every call read the whole list, whatever an earlier
            // scroll left.
            list.scrollToPosition(0);
            idle();
            do {
                seen.append(visibleText(list));
                // Half a height per step makes consecutive views overlap, so no row is missed; the
                // repeated rows only matter to contains checks, which they don't disturb.
                list.scrollBy(0, list.getHeight() / 2);
                idle();
            } while (seen.length() < 100_000 && list.canScrollVertically(1));
            // The view after the last scroll hasn't been recorded inside the loop, so it is added
            // here.
            seen.append(visibleText(list));
        }
        return seen.toString();
    }

    /** The card of the order, scrolled into view with its action row. */
    static View card(View page, String orderid) {
        return row(page, orderid, false);
    }

    /** The action row (去支付/取消订单/...) under the card of the order. */
    static View actions(View page, String orderid) {
        return row(page, orderid, true);
    }

    /**
     * Looks for a card whose text has 订单编号:orderid and whose next child holds order_pay, marking
     * it as that order's action row. It returns the action row or the card. The last visible child
     * is never taken as a card, since its action row would be off screen.
     */
    private static View row(View page, String orderid, boolean actions) {
        RecyclerView list = page.findViewById(R.id.list);
        list.scrollToPosition(0);
        idle();
        // Up to 50 scrolls of a third of the height; the overlap lets a card and its action row be
        // on screen together at some step.
        for (int step = 0; step < 50; step++) {
            for (int i = 0; i < list.getChildCount() - 1; i++) {
                View row = list.getChildAt(i);
                if (visibleText(row).contains("订单编号:" + orderid) && list.getChildAt(i + 1).findViewById(R.id.order_pay) != null) {
                    return actions ? list.getChildAt(i + 1) : row;
                }
            }
            list.scrollBy(0, list.getHeight() / 3);
            idle();
        }
        // Thrown after 50 scrolls without the card and its action row seen together.
        throw new AssertionError("no card for " + orderid);
    }

    /**
     * The id must exist under root, or the click throws; idle() runs what the click queued before
     * the caller checks.
     */
    static void press(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    static void returnResult(Activity child, Activity parent) {
        // The child must already have finished, so its result code and intent are final.
        assertTrue(child + " finished", child.isFinishing());
        // Robolectric doesn't deliver a finished child's result by itself. receiveResult hands the
        // child's result code and data to the parent's onActivityResult, matched by the intent
        // that started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }
}
