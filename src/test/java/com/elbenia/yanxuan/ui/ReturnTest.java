/*
 * Tests returning goods from the shipped seed order. A return is applied for from the order
 * detail, then seen in the after-sale list, opened and withdrawn, and then applied for again. The
 * back helper taps the goods row's return button on the detail and follows to the form. pickReason
 * keeps opening the reason popup until its list has loaded and the first reason is chosen.
 * Applying again reuses the same detail screen, which stays open under the later screens.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReturnTest extends OrderJobs {

    /** 申请退货 on the detail's goods row of the shipped seed order. */
    private static BackActivity back(OrderDetailActivity detail) {
        // text_good_back sits inside a goods row of the detail's list, so it is clicked under that
        // list.
        press(detail.findViewById(R.id.list), R.id.text_good_back);
        return follow(detail, BackActivity.class);
    }

    /** Picks the first reason (商品质量问题) in the reason popup. */
    private static void pickReason(BackActivity back) {
        // The whole open-and-pick sequence repeats until the reason text reads 商品质量问题. An empty
        // list means the reasons haven't arrived yet, so the popup is cancelled and tried again.
        waitUntil("reasons", () -> {
            click(back, R.id.back_type);
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The reason ListView is the second child of the popup's content.
            ListView reasons = (ListView) ((ViewGroup) popup).getChildAt(1);
            if (reasons.getCount() == 0) { // not arrived yet
                tap(popup, "取消");
                return false;
            }
            reasons.setItemChecked(0, true);
            tap(popup, "确定");
            return text(screen(back), R.id.back_type).equals("商品质量问题");
        });
    }

    @Test
    public void applyListAndWithdrawAReturn() {
        MainActivity main = signedIn();
        OrderDetailActivity detail = detail(main, SHIPPED);
        BackActivity back = back(detail);
        assertEquals(SHIPPED, text(screen(back), R.id.order_id));
        // The form shows a refund of 208.00 for the shipped order's goods.
        assertEquals("208.00", text(screen(back), R.id.back_price));
        pickReason(back);
        type(back, R.id.alipay_account, "xiaoya@example.com");
        type(back, R.id.back_comment, "瓶塞漏液");
        click(back, R.id.push);
        waitUntil("applied", back::isFinishing);
        assertEquals("提交成功", lastToast());

        // A successful submission opens the after-sale list, followed from the closing form.
        ServiceActivity service = follow(back, ServiceActivity.class);
        waitUntil("return listed", () -> visibleText(service.findViewById(R.id.list)).contains("订单编号:" + SHIPPED));
        assertTrue(visibleText(service.findViewById(R.id.list)).contains("等待平台审核"));
        tap(service.findViewById(R.id.list), "查看详情");
        RejectDetailActivity reject = follow(service, RejectDetailActivity.class);
        assertEquals("瓶塞漏液", text(screen(reject), R.id.back_comment));
        assertEquals("1", text(screen(reject), R.id.back_num));
        click(reject, R.id.back_btn);
        // Withdrawing asks for confirmation in a dialog first.
        tap(dialog(), "确定");
        waitUntil("withdrawn", reject::isFinishing);

        // withdrawn, so the same goods may be returned again
        back = back(detail);
        pickReason(back);
        type(back, R.id.alipay_account, "xiaoya@example.com");
        click(back, R.id.push);
        waitUntil("applied again", back::isFinishing);

        PullListLayout pull = service.findViewById(R.id.pulllist);
        server.stop(); // a pull of the returns with no network ends
        pull.autoRefresh();
        // With the server stopped, the pull refresh of the returns must still end.
        waitUntil("refresh ended", () -> !pull.isRefreshing());
    }

}
