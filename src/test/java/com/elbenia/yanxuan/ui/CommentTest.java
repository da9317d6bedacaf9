package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

public class CommentTest extends OrderJobs {

    @Test
    public void aCommentShowsOnTheGoodsCommentTab() {
        MainActivity main = signedIn();
        OrderActivity orders = orders(main, R.id.text_wait);
        actions(page(orders, 4, RECEIVED), RECEIVED).findViewById(R.id.order_pay).performClick(); // 评价晒单
        CommentActivity comment = follow(orders, CommentActivity.class);
        assertTrue(visibleText(screen(comment)).contains("意大利莫斯卡托起泡酒 750ml"));
        ((ViewGroup) comment.findViewById(R.id.rating_layout)).getChildAt(3).performClick();
        type(comment, R.id.et_comment_content, "清甜好喝，朋友都喜欢");
        click(comment, R.id.tv_submit);
        waitUntil("commented", comment::isFinishing);
        assertEquals("评价成功", lastToast());

        GoodActivity good = goods(main, 1005);
        tap(screen(good), "评价");
        View tab = good.findViewById(R.id.vp_content);
        waitUntil("comment shown", () -> visibleText(tab).contains("清甜好喝，朋友都喜欢"));
    }

    @Test
    public void aCommentNeedsText() {
        MainActivity main = signedIn();
        OrderDetailActivity detail = detail(main, RECEIVED);
        click(detail, R.id.tv_commend);
        CommentActivity comment = follow(detail, CommentActivity.class);
        click(comment, R.id.tv_submit);
        assertEquals("请填写评价内容", lastToast());
        type(comment, R.id.et_comment_content, "不错");
        click(comment, R.id.tv_submit);
        waitUntil("commented", comment::isFinishing);
    }
}
