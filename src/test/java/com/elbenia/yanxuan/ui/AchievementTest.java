/*
 * Drives the 我的业绩 screen as the KOL user: it waits for the total, reads the labels the pie chart
 * draws, and then checks the order lists. Each order filter is switched by clicking a view, or by
 * picking a row from the tjdd drop-down. After each switch the test polls the visible text,
 * because the orders arrive asynchronously. The seed order ORDER belongs to a recommended member,
 * so it must be absent from the default list and from the KOL list, and present in the benefit
 * list and the recommended-member list.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A tall screen, so the order list and the drop-down show every row. */
@Config(qualifiers = "h1000dp")
public class AchievementTest extends ServiceTestBase {
    /**
     * An order number from the seed data, used to tell which list is on screen.
     */
    private static final String ORDER = "YX201806010001";

    /** The labels the pie draws once its sweep is over. */
    private static List<String> pieLabels(View pie) {
        // Two seconds of idle time lets the pie's sweep animation finish, so the draw below paints
        // the final labels rather than a partly swept chart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bitmap takes the view's laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888));
        pie.draw(canvas);
        List<String> labels = new ArrayList<>();
        // Robolectric's shadow canvas records each drawText call in order, so the list holds the
        // labels in the order the pie painted them.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            labels.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return labels;
    }

    /** The KOL recommended the seed member, whose three paid orders count as its benefit orders. */
    @Test
    public void achievementPieAndOrdersByType() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        tap(screen(main), "我的业绩");
        AchievementActivity achievement = follow(main, AchievementActivity.class);
        waitUntil("total", () -> "¥571.0".equals(text(screen(achievement), R.id.total)));
        // Both counts are 3, which matches the three paid orders of the seed member, counted once
        // as benefit orders and once as recommended members' orders.
        assertEquals(java.util.Arrays.asList("惠享用户订单3", "推荐惠享用户订单3"),
                pieLabels(achievement.findViewById(R.id.animatedPieView)));
        assertFalse("no own orders", visibleText(screen(achievement)).contains(ORDER));

        click(achievement, R.id.tv_benefit);
        waitUntil("benefit orders", () -> visibleText(screen(achievement)).contains(ORDER));
        assertTrue(visibleText(screen(achievement)).contains("YX201805200001"));
        assertTrue(visibleText(screen(achievement)).contains("¥208.00"));

        // The tjdd view opens the drop-down, and the row tapped next picks the filter; every
        // switch of filter needs the drop-down opened again.
        click(achievement, R.id.tjdd);
        tap(screen(achievement), "推荐领创者KOL订单");
        // Waiting for ORDER to disappear shows that the KOL filter has replaced the previous list.
        waitUntil("no KOL orders", () -> !visibleText(screen(achievement)).contains(ORDER));
        click(achievement, R.id.tjdd);
        tap(screen(achievement), "推荐惠享用户订单");
        waitUntil("recommended members' orders", () -> visibleText(screen(achievement)).contains(ORDER));
        assertEquals(3, visibleText(screen(achievement)).stream().filter(t -> t.startsWith("YX")).count()); // the pie's 推荐惠享用户订单3
    }
}
