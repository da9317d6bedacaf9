/*
 * Exercises writing goods comments from an order and then finding each comment on its goods'
 * comment tab. The comment screen is opened from the order list's tab 4 or from an order's detail
 * screen, and each goods row is rated and filled in before submitting. The orders and the helpers
 * page, actions and detail come from OrderJobs. The split order yields two goods rows, one per
 * parcel.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

public class CommentTest extends OrderJobs {

    @Test
    public void aCommentShowsOnTheGoodsCommentTab() {
        MainActivity main = signedIn();
        OrderActivity orders = orders(main, R.id.text_wait);
        // Brings up the row for the order RECEIVED_SPLIT + "-2" on tab 4 and clicks that row's
        // order_pay button, which leads here to the comment screen.
        actions(page(orders, 4, RECEIVED_SPLIT + "-2"), RECEIVED_SPLIT + "-2").findViewById(R.id.order_pay).performClick(); // 评价晒单
        CommentActivity comment = follow(orders, CommentActivity.class);
        ViewGroup rows = comment.findViewById(R.id.layout_goods);
        assertEquals(2, rows.getChildCount());
        String[] names = {"意大利莫斯卡托起泡酒 750ml", "法国黄油曲奇 400g"}; // 包裹1 from 杭州保税仓, 包裹2 from 广州直邮仓
        String[] texts = {"清甜好喝，朋友都喜欢", "黄油香浓，很酥"};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            // Each row is matched to its expected goods name before it is filled in, so texts[i]
            // belongs to names[i]. The fourth star (child index 3) is clicked and the text is
            // typed into that row's own field.
            assertEquals(names[i], text(row, R.id.text_good_name));
            ((ViewGroup) row.findViewById(R.id.rating_layout)).getChildAt(3).performClick();
            ((TextView) row.findViewById(R.id.et_comment_content)).setText(texts[i]);
        }
        click(comment, R.id.tv_submit);
        waitUntil("commented", comment::isFinishing);
        assertEquals("评价成功", lastToast());

        // Goods 1005 and 1008 are the two rows' goods in the same order as names and texts, so
        // texts[i] is looked for on the comment tab of goods[i].
        int[] goods = {1005, 1008};
        for (int i = 0; i < 2; i++) {
            GoodActivity good = goods(main, goods[i]);
            tap(screen(good), "评价");
            View tab = good.findViewById(R.id.vp_content);
            // Copied into a local because the lambda needs an effectively final value, while i
            // changes.
            String text = texts[i];
            waitUntil("comment shown", () -> visibleText(tab).contains(text));
        }
    }

    @Test
    public void aCommentNeedsText() {
        MainActivity main = signedIn();
        OrderDetailActivity detail = detail(main, RECEIVED);
        click(detail, R.id.tv_commend);
        CommentActivity comment = follow(detail, CommentActivity.class);
        click(comment, R.id.tv_submit);
        // An empty submit only shows the toast and leaves the screen open. Two characters are then
        // enough for the comment to go through.
        assertEquals("请填写评价内容", lastToast());
        type(comment, R.id.et_comment_content, "不错");
        click(comment, R.id.tv_submit);
        waitUntil("commented", comment::isFinishing);
    }
}
