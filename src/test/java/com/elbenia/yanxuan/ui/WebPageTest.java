/*
 * Checks the address that each web entry point loads in WebActivity: messages from the home bar,
 * help and wallet from Mine, and about from Settings. Every address carries the same uid.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

public class WebPageTest extends ServiceTestBase {

    /** The page the WebActivity that from asked for loads. */
    private static String page(Activity from) {
        WebActivity web = follow(from, WebActivity.class);
        // The address comes from the WebView shadow's record of the last URL it was asked to load,
        // not from a rendered page.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void webPagesFromHomeMineAndSettings() {
        signIn();
        MainActivity main = startApp();
        click(main, R.id.iv_message);
        // Two hosts appear: messages and about use shop.example, while help and wallet use
        // mall.example. Each one carries uid=137.
        assertEquals("http://shop.example/index.php/api/wap/message_index.html?uid=137", page(main));

        click(main, R.id.tab_mine);
        click(main, R.id.text_help);
        assertEquals("http://mall.example/index.php/api/wap/help_index.html?uid=137", page(main));
        click(main, R.id.text_balance);
        assertEquals("http://mall.example/index.php/api/wap/wallet_index.html?uid=137", page(main));

        tap(screen(main), "设置");
        SettingsActivity settings = follow(main, SettingsActivity.class);
        tap(screen(settings), "关于我们");
        assertEquals("http://shop.example/index.php/api/wap/setabout.html?uid=137", page(settings));
    }
}
