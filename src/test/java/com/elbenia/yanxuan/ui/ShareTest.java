/*
 * Checks the invite screen reached from Mine. It must show the member's invite code and open a
 * share dialog whose WeChat title, message, link and picture carry that code. Finishing another
 * ShareActivity must then leave the first screen's bitmap unrecycled.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ShareTest extends ServiceTestBase {
    @Test
    public void inviteFriendsThroughTheShareDialog() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        tap(screen(main), "邀请");
        ShareActivity share = follow(main, ShareActivity.class);
        assertEquals("YX0138", text(screen(share), R.id.code));
        // The test waits until the share button is enabled, taking that as the sign that the share
        // picture has loaded.
        waitUntil("share image loaded", () -> share.findViewById(R.id.share).isEnabled());

        click(share, R.id.share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(dialog()).containsAll(java.util.Arrays.asList("分享到", "微信好友", "朋友圈", "取消")));
        // what the WeChat message will carry
        assertEquals("邀你一起逛严选", ReflectionHelpers.getField(dialog, "mTitle"));
        // The dialog's private fields are read by reflection. The register link ends with the same
        // code, YX0138, shown on the screen above.
        assertEquals("全球好物，会员专享价，注册即送新人券", ReflectionHelpers.getField(dialog, "mMessage"));
        assertEquals("http://shop.example/member/login/register?invitecode=YX0138", ReflectionHelpers.getField(dialog, "mWebUrl"));
        assertTrue("the share picture", ReflectionHelpers.getField(dialog, "mBitmap") != null);
        tap(dialog(), "微信好友");
        assertFalse("WeChat cannot be reached here; the dialog closes", dialog.isShowing());

        // another visit ends; the share picture that Glide hands both screens stays usable
        ActivityController<ShareActivity> visit = Robolectric.buildActivity(ShareActivity.class).setup();
        waitUntil("share image loaded again", () -> visit.get().findViewById(R.id.share).isEnabled());
        // A second ShareActivity is set up and torn down. If it recycled the bitmap it shares with
        // the first screen, that screen's mBitmap would report isRecycled.
        visit.pause().stop().destroy();
        assertFalse(((Bitmap) ReflectionHelpers.getField(share, "mBitmap")).isRecycled());
    }
}
