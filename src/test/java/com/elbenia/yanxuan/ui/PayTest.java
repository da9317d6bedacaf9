/*
 * Tests the pay screen reached from checkout with each method: balance, WeChat Pay and Alipay. The
 * pay helper picks a method, taps pay, waits for the screen to close and checks the toast. It
 * returns the order list the pay screen opens, so a test can read which status tab lists the
 * order.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PayTest extends OrderJobs {

    @After
    public void unpaidAgain() {
        // PayTask's test status decides Alipay's answer; clearing it keeps a success set in one
        // test from making later tests' Alipay payments succeed.
        PayTask.setTestResultStatus(null);
    }

    /** Pays with the chosen method; returns the order list the pay screen opened on leaving. */
    private static OrderActivity pay(PayActivity pay, int method, String toast) {
        click(pay, method);
        click(pay, R.id.button_create);
        waitUntil("pay screen closed", pay::isFinishing);
        assertEquals(toast, lastToast());
        return follow(pay, OrderActivity.class);
    }

    @Test
    public void balancePayMakesTheOrderPaid() {
        PayActivity pay = submit(buyNow(signedIn(), 1005));
        String orderid = pay.getIntent().getStringExtra("orderid");
        assertEquals("99.0元", text(screen(pay), R.id.price));
        OrderActivity orders = pay(pay, R.id.rb_1, "支付成功");
        // A paid order appears on tab 2 as 待发货.
        assertTrue(visibleText(page(orders, 2, orderid)).contains("待发货"));
    }

    @Test
    public void balanceShortOfTheTotalLeavesTheOrderUnpaid() {
        PayActivity pay = submit(buyNow(signedIn(), 1004)); // 468.00, balance 300.00
        String orderid = pay.getIntent().getStringExtra("orderid");
        OrderActivity orders = pay(pay, R.id.rb_1, "支付失败");
        // Tapping the 待支付 tab brings up tab 1, whose page is then searched for the still unpaid
        // order.
        tap(screen(orders), "待支付");
        assertTrue(visibleText(page(orders, 1, orderid)).contains("待支付"));
    }

    @Test
    public void weChatCannotBeReachedAndItsResultClosesThePayScreen() {
        MainActivity main = signedIn();
        PayActivity pay = submit(buyNow(main, 1005));
        String orderid = pay.getIntent().getStringExtra("orderid");
        click(pay, R.id.rb_2);
        click(pay, R.id.button_create);
        waitToast("正常调起支付");
        // After the WeChat request starts, the pay screen stays open, waiting for the result.
        assertFalse(pay.isFinishing());

        // No WeChat app answers under Robolectric, so the entry activity is built directly and
        // given the response by hand.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        wx.onResp(resp); // as the SDK reports a payment the user left
        idle();
        assertEquals("支付已取消", lastToast());
        // The cancelled result closes both the pay screen and the entry activity, while the order
        // stays on the 待支付 tab.
        assertTrue(pay.isFinishing());
        assertTrue(wx.isFinishing());
        OrderActivity orders = orders(main, R.id.text_wait_pay);
        assertTrue(visibleText(page(orders, 1, orderid)).contains("待支付"));
    }

    @Test
    public void alipayAnswersUnpaidUnlessItReportsSuccess() {
        PayActivity pay = submit(buyNow(signedIn(), 1005));
        String orderid = pay.getIntent().getStringExtra("orderid");
        OrderActivity orders = pay(pay, R.id.rb_3, "支付失败");
        tap(screen(orders), "待支付");
        // the order is still to pay; pay it again from the list
        actions(page(orders, 1, orderid), orderid).findViewById(R.id.order_pay).performClick();
        PayActivity again = follow(orders, PayActivity.class);
        // Paying again from the list shows the price with two decimals, while after checkout it
        // read 99.0元.
        assertEquals("99.00元", text(screen(again), R.id.price));
        // The status 9000 makes PayTask report success, so this second Alipay payment succeeds.
        PayTask.setTestResultStatus("9000");
        pay(again, R.id.rb_3, "支付成功");
    }
}
