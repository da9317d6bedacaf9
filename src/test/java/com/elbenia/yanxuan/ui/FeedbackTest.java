/*
 * Drives the feedback screen, reached through Mine → 设置. It covers picking pictures through the
 * image selector, removing one in the large-image viewer, the order in which the form is checked,
 * and the path where permissions are denied. Activity results are passed by hand through
 * Robolectric shadows: deliver pairs the parent's last start-for-result with the result the child
 * set. The server's store is read by reflection to see whether the feedback and its pictures
 * reached the server.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class FeedbackTest extends ServiceTestBase {

    /** Mine tab → 设置 → 意见反馈. */
    private static FeedbackActivity openFeedback() {
        signIn();
        MainActivity main = openMine();
        tap(screen(main), "设置");
        SettingsActivity settings = follow(main, SettingsActivity.class);
        tap(screen(settings), "意见反馈");
        return follow(settings, FeedbackActivity.class);
    }

    /** Hands an activity the result of the screen it started, as the system would. */
    private static void deliver(Activity to, Activity from) {
        // The started intent is the one the parent used for startActivityForResult, so
        // receiveResult reaches the matching onActivityResult branch. idle then runs the UI work
        // that the result posted.
        ShadowActivity.IntentForResult started = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static int pictures(FeedbackActivity feedback) {
        ViewGroup strip = feedback.findViewById(R.id.hsv_comment_imgs);
        // The strip holds one inner row, and that row's child count is the number of chosen
        // pictures; a strip with no children means none.
        return strip.getChildCount() == 0 ? 0 : ((ViewGroup) strip.getChildAt(0)).getChildCount();
    }

    private static Uri picture(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        // Writes a real 64×64 PNG into the cache directory so that the picture has a file that can
        // be loaded and uploaded.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void feedbackWithPictureChosenAndOneRemoved() throws IOException {
        FeedbackActivity feedback = openFeedback();
        // Granting both permissions up front makes the pick button open the selector instead of
        // asking for permissions.
        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(feedback, R.id.iv_choose_goods_pic);
        MultiImageSelectorActivity selector = follow(feedback, MultiImageSelectorActivity.class);
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", picture(feedback, "a.png"));
        clip.addItem(new ClipData.Item(picture(feedback, "b.png")));
        picked.setClipData(clip);
        // The selector starts a further activity for result. Answering it with RESULT_OK and the
        // two-uri ClipData lets the selector set its own result, which deliver then hands to the
        // feedback screen.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        deliver(feedback, selector);
        assertEquals(2, pictures(feedback));

        ((ViewGroup) ((ViewGroup) feedback.findViewById(R.id.hsv_comment_imgs)).getChildAt(0)).getChildAt(0)
                .findViewById(R.id.sdv_pic).performClick();
        // Clicking the first picture opens the viewer at "1/2". The toolbar's right button removes
        // the shown picture, leaving "1/1", and deliver returns what is left, so the strip drops
        // to one picture.
        CommentLargeImageActivity large = follow(feedback, CommentLargeImageActivity.class);
        assertTrue(visibleText(screen(large)).contains("1/2"));
        click(large, R.id.standard_toolbar_right);
        assertTrue(visibleText(screen(large)).contains("1/1"));
        deliver(feedback, large);
        assertEquals(1, pictures(feedback));
        Object store = ReflectionHelpers.getField(server, "store");
        // uploads is fetched once and read again after each submit.
        Map<?, ?> uploads = ReflectionHelpers.getField(store, "uploads");
        click(feedback, R.id.tv_add_comment);
        assertEquals("评论内容不能为空", lastToast());
        // settle lets background work finish, so an empty uploads map proves that a submit
        // rejected by the form check sent no picture.
        settle();
        assertTrue("no picture goes up without the feedback", uploads.isEmpty());

        type(feedback, R.id.et_comment_content, "配送很快，包装可以再结实些");
        type(feedback, R.id.et_phone, MEMBER);
        click(feedback, R.id.tv_add_comment);
        // With the text filled in and the phone number given, the submit passes every rule, and
        // the screen finishes once the server accepts it.
        waitUntil("feedback sent", feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        List<?> feedbacks = ReflectionHelpers.getField(store, "feedbacks");
        assertTrue(feedbacks.get(0).toString().contains("配送很快"));
        // The picture goes up separately from the feedback, so its upload is waited for on its
        // own; only the one remaining picture is expected.
        waitUntil("picture uploaded", () -> uploads.size() == 1);
    }

    @Test
    public void feedbackRulesAndDeniedPermission() {
        FeedbackActivity feedback = openFeedback();
        // The form is checked in a fixed order: empty text, then empty phone, then text under nine
        // characters ("太慢了" has three). Each rule shows its own toast.
        click(feedback, R.id.tv_add_comment);
        assertEquals("评论内容不能为空", lastToast());
        type(feedback, R.id.et_comment_content, "太慢了");
        click(feedback, R.id.tv_add_comment);
        assertEquals("手机号不能为空", lastToast());
        type(feedback, R.id.et_phone, MEMBER);
        click(feedback, R.id.tv_add_comment);
        assertEquals("评论内容不能少于9个字符", lastToast());

        click(feedback, R.id.iv_choose_goods_pic);
        // Without granted permissions, the pick button starts the system's permission request
        // instead of the selector.
        assertEquals("no picker, the permissions are asked for", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(feedback).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(feedback).getLastRequestedPermission();
        // When both permissions are denied, the screen shows a dialog whose "确定" opens the app's
        // system settings page.
        feedback.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        tap(dialog(), "确定");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(feedback).getNextStartedActivity().getAction());
    }
}
