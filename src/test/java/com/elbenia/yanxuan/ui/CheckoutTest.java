/*
 * Runs checkouts end to end against the test server. A member buys one item now, applies a coupon
 * and an invoice, pays, and finds the order in the order centre. A KOL checks out the cart without
 * an address, adds one through the address screens, and sees the post fee added to the total.
 * Further buy-now previews, including one for two pieces, check that the freight depends on price
 * and weight. A final run with the server stopped leaves the checkout open with no freight.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;

import org.junit.Test;

public class CheckoutTest extends OrderJobs {

    @Test
    public void buyNowWithCouponAndInvoiceOrdersAtTheShopsTotal() {
        // Buying goods 1001 at once as the signed-in member opens the preview with the member's
        // default address filled in.
        OrderPreviewActivity preview = buyNow(signedIn(), 1001);
        View screen = screen(preview);
        assertEquals("收货人:小雅", text(screen, R.id.text_consignee));
        assertEquals("浙江省杭州市西湖区文三路100号", text(screen, R.id.text_address));
        assertEquals("¥238.0", text(screen, R.id.tv_total_price)); // 惠享用户: no freight

        click(preview, R.id.coupon_layout);
        CouponSelectActivity coupons = follow(preview, CouponSelectActivity.class);
        waitUntil("coupons", () -> find(screen(coupons), "可使用优惠券(1)") != null);
        RecyclerView usable = coupons.findViewById(R.id.view_pager).findViewById(R.id.list);
        // The first row of the usable-coupons list is the one coupon shown in the 可使用优惠券(1) tab.
        usable.getChildAt(0).findViewById(R.id.rb_coupon).performClick();
        // The chosen coupon goes back to the preview as an activity result, which is how the
        // preview learns of it.
        returnResult(coupons, preview);
        assertEquals("无门槛5元券", text(screen, R.id.tv_coupon));
        // The 5-yuan coupon comes off the 238.0 total: 238 - 5 = 233.
        assertEquals("¥233.0", text(screen, R.id.tv_total_price));

        click(preview, R.id.ticket_layout);
        TicketActivity ticket = follow(preview, TicketActivity.class);
        type(ticket, R.id.et_name, "小雅");
        click(ticket, R.id.tv_topay);
        returnResult(ticket, preview);
        // The summary joins the invoice choices, each followed by 、, including the 个人普票 type that
        // the detail screen shows later.
        assertEquals("纸质发票、明细、个人普票、", text(screen, R.id.tv_ticket));
        type(preview, R.id.et_commet, "请周末送达");

        PayActivity pay = submit(preview);
        assertEquals("233.0元", text(screen(pay), R.id.price));
        // The pay screen receives the new order's id, which is used to find the same order in the
        // order centre.
        String orderid = pay.getIntent().getStringExtra("orderid");
        click(pay, R.id.standard_toolbar_right); // 订单中心
        OrderActivity orders = follow(pay, OrderActivity.class);
        // The row for this order is looked up by its id on the first page of the order centre.
        page(orders, 0, orderid).findViewById(R.id.hs).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("detail", () -> text(screen(detail), R.id.order_id).equals(orderid));
        assertEquals("个人普票", text(screen(detail), R.id.ticket_type));
        assertEquals("¥233.00", text(screen(detail), R.id.order_total_money));
    }

    @Test
    public void kolCartCheckoutNeedsAnAddressThenAddsThePostFee() {
        MainActivity main = startApp();
        signIn("13800000002", "654321");
        GoodActivity good = goods(main, 1002);
        click(good, R.id.button_add_cart);
        // The check waits until the cart is known to the user manager, because checking out an
        // empty cart would not open the preview.
        waitUntil("cart", () -> UserManager.getInstance().hasCart());
        click(main, R.id.tab_cart);
        click(main, R.id.id_tv_totalCount_jiesuan);
        OrderPreviewActivity preview = follow(main, OrderPreviewActivity.class);
        assertTrue(find(screen(preview), "请选择收货地址") != null);
        click(preview, R.id.button_summit);
        waitToast("请选择收货地址"); // the shop refuses an order without an address

        click(preview, R.id.layout_consignee);
        ManageAddressActivity manage = follow(preview, ManageAddressActivity.class);
        // The address list is given a calling activity, so it has a caller to return the picked
        // address to, as returnResult then does.
        shadowOf(manage).setCallingActivity(preview.getComponentName());
        click(manage, R.id.standard_toolbar_right);
        EditAddressActivity edit = follow(manage, EditAddressActivity.class);
        type(edit, R.id.edit_consignee, "明哥");
        type(edit, R.id.edit_tel, "13800000002");
        type(edit, R.id.edit_detail, "湖滨路1号");
        openRegionPicker(edit);
        tap(dialog(), "确定"); // 浙江省杭州市西湖区
        click(edit, R.id.standard_toolbar_right);
        waitUntil("address saved", edit::isFinishing);
        RecyclerView addresses = manage.findViewById(R.id.list);
        // The new address is the only one, so row 0 is the one to pick.
        waitUntil("address listed", () -> addresses.getChildCount() == 1);
        addresses.getChildAt(0).performClick();
        returnResult(manage, preview);
        View screen = screen(preview);
        assertEquals("收货人:明哥", text(screen, R.id.text_consignee));
        // 领创者KOL price 169.00, 1.5 kg to 浙江: 8 + 4 per further kilo
        waitUntil("post fee", () -> text(screen, R.id.text_shipping_price).equals("¥12.0"));
        // 169.0 for the goods plus 12.0 post fee gives 181.0.
        assertEquals("¥181.0", text(screen, R.id.tv_total_price));

        PayActivity pay = submit(preview);
        assertEquals("181.0元", text(screen(pay), R.id.price));

        // buying now asks the freight for the goods' weight and price: 119.00, 1.5 kg
        OrderPreviewActivity buy = buyNow(main, 1003);
        waitUntil("freight", () -> text(screen(buy), R.id.text_shipping_price).equals("¥12.0"));
        // 119.0 + 12.0 = 131.0.
        assertEquals("¥131.0", text(screen(buy), R.id.tv_total_price));

        // two 1 kg pieces (99.00) bought now weigh 2 kg: the preview's freight is the shop's, 8 + 4
        GoodActivity nuts = goods(main, 1006);
        ((ViewGroup) nuts.findViewById(R.id.number_picker)).getChildAt(2).performClick(); // +
        OrderPreviewActivity two = buyNow(nuts);
        waitUntil("freight of two", () -> text(screen(two), R.id.text_shipping_price).equals("¥12.0"));
        // Two pieces at 99.00 come to 198.0, plus 12.0 for 2 kg, which gives 210.0.
        assertEquals("¥210.0", text(screen(two), R.id.tv_total_price));
        assertEquals("210.0元", text(screen(submit(two)), R.id.price));

        server.stop(); // with no network the checkout stays open: no freight, and the order is not placed
        OrderPreviewActivity offline = buyNow(good);
        // Without a freight reply the total is the goods' price alone, 169.0.
        assertEquals("¥169.0", text(screen(offline), R.id.tv_total_price));
        click(offline, R.id.button_summit);
        waitToast("提交订单失败");
        // The failed submit shows the 提交订单失败 toast and leaves the preview open, so the buyer can
        // try again.
        assertFalse(offline.isFinishing());
    }
}
