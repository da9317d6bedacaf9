/*
 * Checks the first-launch flow: starting the app lands on a visible home tab with the search-box
 * guide on screen. Three taps step through the guide, each followed by a one-second idle, and the
 * guide must then be gone. A second start must not show the guide, so having seen it is kept
 * between launches.
 */
package com.elbenia.yanxuan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.ui.HomeFragment;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTestBase {

    @Test
    public void splashTapOpensHomeTabWithGuideShownOnce() {
        MainActivity main = startApp();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue("home tab shown", home != null && home.isVisible());

        View decor = screen(main);
        assertTrue(visibleText(decor).contains("点击搜索框，快速找到想要的商品"));
        for (int page = 0; page < 3; page++) {
            ViewGroup content = main.findViewById(android.R.id.content);
            // The last child of the content frame is the topmost view, the guide overlay, so each
            // click lands on the guide page rather than on the home screen beneath it.
            content.getChildAt(content.getChildCount() - 1).performClick();
            // Idling the main looper runs the delayed work and animations that the click
            // schedules, so the next page is in place before the next loop pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(visibleText(decor).contains("点击搜索框，快速找到想要的商品"));

        // This is a fresh start of the activity, so a guide that was hidden only in memory would
        // show again here.
        MainActivity again = startApp();
        assertFalse(visibleText(screen(again)).contains("点击搜索框，快速找到想要的商品"));
    }
}
