/*
 * Tests the member's profile screens: avatar upload, sex and birthday, a phone change by SMS code,
 * real-name verification, the ticket form, and a KOL member's invite share. Each test signs in
 * first, then launches or follows screens from PersonActivity. System pickers, permission prompts,
 * dialogs and popups are driven through Robolectric shadows. Results are checked through toasts,
 * screen texts, the member data UserManager holds after a reload, and the test server's recorded
 * state.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTestBase {

    /**
     * Launches PersonActivity and follows its info row to the personal-info screen; the member
     * must already be signed in.
     */
    private static PersonInfoActivity personInfo() {
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.info_layout);
        return follow(person, PersonInfoActivity.class);
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws IOException {
        signIn();
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        click(main, R.id.image_avatar);
        PersonActivity person = follow(main, PersonActivity.class);
        assertEquals("惠享用户", text(screen(person), R.id.person_type));
        assertEquals("未认证", text(screen(person), R.id.person_real));
        // The barcode row is hidden for this member type; kolSharesInviteCode opens it for a KOL
        // member.
        assertEquals(View.GONE, person.findViewById(R.id.barcode_layout).getVisibility());
        click(person, R.id.info_layout);
        PersonInfoActivity info = follow(person, PersonInfoActivity.class);
        assertEquals(MEMBER, text(screen(info), R.id.person_id));

        // Both permissions are granted, so tapping the avatar row starts the image picker without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info, R.id.head_layout);
        // The picker is started for a result, and its intent is used below to hand back the chosen
        // paths through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", pick.intent.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "photo.png");
        // The first pick is a real image, copied from the app's resources into the cache, since
        // the picker returns file paths.
        try (InputStream in = info.getResources().openRawResource(R.mipmap.service_nav6)) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // a second pick replaces the first
        File other = new File(info.getCacheDir(), "other.png");
        // Its width of 32 is what the last assertion looks for, to show that this later pick is
        // the one uploaded.
        ImageIO.write(new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB), "png", other);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(other.getPath()))));

        click(info, R.id.standard_toolbar_right);
        waitUntil("saved", info::isFinishing);
        assertEquals("修改成功", lastToast());
        // The saved head path must start with /upload/ and end with .jpg once the member data is
        // read again.
        waitUntil("member info re-read", () -> UserManager.getInstance().getUser().getHead().startsWith("/upload/"));
        assertTrue(UserManager.getInstance().getUser().getHead().endsWith(".jpg"));
        // Reads the server's store field and its uploads map by reflection. The first stored
        // upload must decode to a width of 32, the second pick's width.
        Map<String, byte[]> uploads = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "uploads");
        assertEquals("the second pick went up", 32, ImageIO.read(new ByteArrayInputStream(uploads.values().iterator().next())).getWidth());
    }

    @Test
    public void withoutPhotoPermissionOffersTheAppSettings() {
        signIn();
        PersonInfoActivity info = personInfo();
        click(info, R.id.head_layout);
        // Without granted permissions, tapping the avatar row asks for them, with CAMERA first.
        String[] asked = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Clears earlier started activities, so the next started activity checked at the end is
        // the settings one.
        shadowOf(info).clearNextStartedActivities();
        // The permission callback is called directly with two denials, as if the member refused
        // both.
        info.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();
        // Confirming the dialog opens the app's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(info).getNextStartedActivity().getAction());
    }

    @Test
    public void sexAndBirthdayAreSaved() {
        signIn();
        PersonInfoActivity info = personInfo();
        // The seed member starts with birthday 1995-05-20 and rb_2 checked; the test changes both.
        assertEquals("1995-05-20", text(screen(info), R.id.person_date));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_2)).isChecked());
        click(info, R.id.rb_1);
        click(info, R.id.date_layout);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // Gathers the dialog's NumberPickers in view-tree order, which must be year, month and
        // day.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, columns);
        assertEquals("year, month, day", 3, columns.size());
        columns.get(0).setValue(1990);
        columns.get(1).setValue(3);
        columns.get(2).setValue(15);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        // The month value 3 shows as 03, so the picker's months count from 1.
        assertEquals("1990-03-15", text(screen(info), R.id.person_date));

        click(info, R.id.standard_toolbar_right);
        waitUntil("saved", info::isFinishing);
        waitUntil("member info re-read", () -> "1990-03-15".equals(UserManager.getInstance().getUser().getBirthday()));
        // Opening the info screen anew shows that the saved sex and birthday came back from the
        // member data.
        PersonInfoActivity again = personInfo();
        assertEquals("1990-03-15", text(screen(again), R.id.person_date));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_1)).isChecked());
    }

    @Test
    public void phoneIsChangedWithSmsCodes() {
        signIn();
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.safe_layout);
        SafeActivity safe = follow(person, SafeActivity.class);
        click(safe, R.id.phone_layout);
        CheckActivity check = follow(safe, CheckActivity.class);
        assertEquals(MEMBER, text(screen(check), R.id.tv_phone));
        click(check, R.id.sure);
        assertEquals("请填写验证码", lastToast());

        click(check, R.id.tv_getcode);
        // Waits for both the toast and the server's record of the code sent to the current number,
        // which is then typed in.
        waitUntil("code sent", () -> "验证码已发送".equals(lastToast()) && server.lastSmsCode(MEMBER) != null);
        type(check, R.id.et_code, server.lastSmsCode(MEMBER));
        click(check, R.id.sure);
        waitToast("验证成功");
        // Verifying the old number clears the code field for the new number's code.
        assertEquals("", text(screen(check), R.id.et_code));

        String phone = "13900000011";
        type(check, R.id.tv_phone, "");
        click(check, R.id.tv_getcode);
        assertEquals("请填写新手机号", lastToast());
        type(check, R.id.tv_phone, phone);
        click(check, R.id.tv_getcode);
        settle(); // the code is sent and its reply shown before the form goes
        // Types a code sure to differ from the real one: 111111 if the real code is 000000, and
        // 000000 otherwise.
        type(check, R.id.et_code, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(check, R.id.sure);
        settle();
        assertFalse("a wrong code for the new number saves nothing", check.isFinishing());
        type(check, R.id.et_code, server.lastSmsCode(phone));
        click(check, R.id.sure);
        waitUntil("phone changed", check::isFinishing);
        assertEquals("修改成功", lastToast());

        // Clearing the session and signing in with the new number and the old password shows the
        // change reached the server.
        UserManager.getInstance().clear();
        signIn(phone, PASSWORD);
    }

    @Test
    public void realNameIsSubmittedWithCardTypeAndShownAfterwards() {
        signIn();
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        click(main, R.id.image_avatar);
        PersonActivity person = follow(main, PersonActivity.class);
        click(person, R.id.real_layout);
        RealNameActivity realName = follow(person, RealNameActivity.class);
        // Waits for mTypeList, so the type popup has entries when opened.
        waitUntil("card types", () -> ReflectionHelpers.getField(realName, "mTypeList") != null);
        click(realName, R.id.standard_toolbar_right);
        assertEquals("信息未填写完整", lastToast());

        type(realName, R.id.et_name, "李小雅");
        type(realName, R.id.et_number, "33010219950520002X");
        click(realName, R.id.type_layout);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<ListView> lists = new ArrayList<>();
        collect(types.getContentView(), ListView.class, lists);
        // The popup's first ListView holds the card types. Index 1 is 护照, and index 0, picked
        // next, becomes 身份证.
        assertEquals("护照", lists.get(0).getAdapter().getItem(1));
        lists.get(0).performItemClick(null, 0, 0);
        find(types.getContentView(), "确定").performClick();
        assertEquals("身份证", text(screen(realName), R.id.tv_type));
        click(realName, R.id.standard_toolbar_right);
        // With name, number and type filled in, submitting still needs the cb_1 agreement box
        // checked.
        assertEquals("请同意平台协议", lastToast());
        ((CheckBox) realName.findViewById(R.id.cb_1)).setChecked(true);
        click(realName, R.id.standard_toolbar_right);
        waitUntil("submitted", realName::isFinishing);
        assertEquals("实名认证成功", lastToast());

        // the Mine tab's pull re-reads the member
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        ((PtrFrameLayout) mine.getView().findViewById(R.id.pull)).autoRefresh();
        waitUntil("member info re-read", () -> "李小雅".equals(UserManager.getInstance().getUser().getRealname()));
        assertEquals("已认证", text(screen(launch(PersonActivity.class)), R.id.person_real));
        // Reopened with extra from set to 0, the screen shows the stored card number and, once
        // loaded, the stored type.
        RealNameActivity again = launch(RealNameActivity.class, new Intent(main, RealNameActivity.class).putExtra("from", 0));
        assertEquals("33010219950520002X", text(screen(again), R.id.et_number));
        // RealNameActivity:91 showed no stored type (setText(int))
        waitUntil("stored type shown", () -> "身份证".equals(text(screen(again), R.id.tv_type)));
        ((CheckBox) again.findViewById(R.id.cb_1)).setChecked(true);
        // Submitting again must succeed with the stored type, without picking it again.
        click(again, R.id.standard_toolbar_right);
        waitUntil("submitted again with the stored type", again::isFinishing);
    }

    @Test
    public void pickupTicketIsSubmittedOnceCompleteAndAgreed() {
        signIn();
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.ticket_layout);
        TicketCheckActivity ticket = follow(person, TicketCheckActivity.class);
        click(ticket, R.id.button_create);
        // Validation reports one missing field at a time: the unit name first, and the bank
        // account is still missing after the other five fields are typed.
        assertEquals("单位名称不能为空", lastToast());
        type(ticket, R.id.et_name, "杭州小雅贸易有限公司");
        type(ticket, R.id.et_number, "91330100MA2XXXXX1");
        type(ticket, R.id.et_address, "杭州市西湖区文三路1号");
        type(ticket, R.id.et_phone, "0571-88888888");
        type(ticket, R.id.et_bank, "中国工商银行杭州分行");
        click(ticket, R.id.button_create);
        assertEquals("银行账户不能为空", lastToast());
        type(ticket, R.id.et_bankid, "1202020209000012345");
        click(ticket, R.id.button_create);
        // Even with every field filled, the cb_1 agreement must be checked before submitting.
        assertEquals("请阅读并同意条款", lastToast());
        ((CheckBox) ticket.findViewById(R.id.cb_1)).setChecked(true);
        click(ticket, R.id.button_create);
        waitUntil("submitted", ticket::isFinishing);
        assertEquals("提交成功", lastToast());
    }

    @Test
    public void kolSharesInviteCode() {
        // This member is a KOL with a verified real name, unlike the default member.
        signIn("13800000002", "654321");
        PersonActivity person = launch(PersonActivity.class);
        assertEquals("领创者KOL", text(screen(person), R.id.person_type));
        assertEquals("已认证", text(screen(person), R.id.person_real));
        click(person, R.id.barcode_layout);
        BarcodeActivity barcode = follow(person, BarcodeActivity.class);
        // The share title and content arrive later, so the share button is tapped only after both
        // are set.
        waitUntil("share texts", () -> ReflectionHelpers.getField(barcode, "mContent") != null
                && ReflectionHelpers.getField(barcode, "mTitle") != null);
        click(barcode, R.id.share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(share.getWindow().getDecorView()).contains("微信好友"));
        assertEquals("邀你一起逛严选", ReflectionHelpers.getField(share, "mTitle"));
        // The share link carries the member's invite code as the invitecode query parameter.
        assertEquals("http://app.example/member/login/register?invitecode=YX0138", ReflectionHelpers.getField(share, "mWebUrl"));
        find(share.getWindow().getDecorView(), "取消").performClick();
        assertFalse(share.isShowing());
        click(barcode, R.id.close);
        assertTrue(barcode.isFinishing());

        // another visit ends; the share picture that Glide hands both screens stays usable
        ActivityController<BarcodeActivity> visit = Robolectric.buildActivity(BarcodeActivity.class).setup();
        waitUntil("share picture", () -> ReflectionHelpers.getField(visit.get(), "mBitmap") != null);
        // Destroying the second visit must leave the bitmap the first screen holds unrecycled.
        visit.pause().stop().destroy();
        assertFalse(((Bitmap) ReflectionHelpers.getField(barcode, "mBitmap")).isRecycled());
    }
}
