/*
 * Covers signing in, signing up, signing out and changing passwords against the test shop server.
 * It checks the sign-in button's enabled state, the result code that lets MainActivity show Mine,
 * and the shop's error toasts. It also checks what happens when the server stops or forgets the
 * session. The sign-up and reset flows pass a picture captcha and an SMS code read back from the
 * server. The captcha helpers read the screen's mVerify and check that the dialog's picture was
 * loaded for that code before answering.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.network.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

public class SignInTest extends AppTestBase {

    /** Types the picture code (the one the captcha image shows) into the open code dialog and confirms. */
    private static void answerCaptcha(String code) {
        // Works on the latest dialog, so captcha, or the click that opened the dialog, must come
        // first. idle lets the confirm's work run before the caller reads toasts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.go).performClick();
        idle();
    }

    /** The code the screen checks, once the dialog shows the picture that was asked for with it. */
    private static String captcha(Activity activity) {
        // mVerify is the code the screen will check. The image view's tag holds a request whose
        // model is the address the picture came from, and that address must end with the same
        // code, so the picture and the check agree.
        String code = ReflectionHelpers.getField(activity, "mVerify");
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.code_image);
        waitUntil("picture code", () -> picture.getDrawable() != null);
        assertTrue(ReflectionHelpers.getField(picture.getTag(), "model").toString().endsWith("getCaptcha?verify=" + code));
        return code;
    }

    @Test
    public void signInFromMineTabOpensMineTab() {
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        SignInActivity signIn = follow(main, SignInActivity.class);
        TextView button = signIn.findViewById(R.id.button_signin);
        type(signIn, R.id.edit_name, MEMBER);
        // The button is enabled only while both the phone and the password are non-empty. Clearing
        // the phone disables it again.
        assertFalse("disabled while the password is empty", button.isEnabled());
        type(signIn, R.id.edit_password, PASSWORD);
        assertTrue(button.isEnabled());
        type(signIn, R.id.edit_name, "");
        assertFalse("disabled while the phone is empty", button.isEnabled());
        type(signIn, R.id.edit_name, MEMBER);

        click(signIn, R.id.button_signin);
        // The screen finishing marks the shop's reply. It leaves result code 1, which is then
        // handed to main.
        waitUntil("sign-in reply", signIn::isFinishing);
        assertEquals("登录成功", lastToast());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(1, shadowOf(signIn).getResultCode());
        // The result is delivered to main through its shadow. Main then shows the Mine tab with
        // the middle four digits of the phone masked.
        shadowOf(main).receiveResult(signIn.getIntent(), 1, null);
        idle();

        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertTrue("mine tab shown", mine != null && mine.isVisible());
        assertEquals("138****0001", text(mine.getView(), R.id.phone_number));
    }

    @Test
    public void backingOutOfSignInKeepsHomeTab() {
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        SignInActivity signIn = follow(main, SignInActivity.class);
        signIn.onBackPressed();
        assertTrue(signIn.isFinishing());
        // Backing out passes on whatever result code the screen set. Main then keeps Home visible
        // and never creates the Mine fragment.
        shadowOf(main).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), null);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) == null);
    }

    @Test
    public void wrongPasswordShowsShopMessage() {
        SignInActivity signIn = signInScreen(MEMBER, "000000");
        waitToast("密码错误");
        // A refused password closes the progress dialog, keeps the screen open for another try,
        // and leaves the member signed out.
        assertFalse("progress closed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(signIn.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    private void restartShop() {
        // Settles first so that no request is in flight when the server stops. The new server
        // listens on the port in base_url, so the app reaches it unchanged, and it starts with no
        // sessions.
        settle();
        server.stop();
        server = ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
    }

    @Test
    public void noReplyClosesProgressAndStaysSignedOut() {
        // Stopping the server before the screen opens means the sign-in gets no reply, yet the
        // progress dialog must still close. restartShop at the end brings the server back.
        server.stop();
        SignInActivity signIn = signInScreen(MEMBER, PASSWORD);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil("no reply", () -> !progress.isShowing());
        assertFalse(signIn.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        restartShop();
    }

    @Test
    public void sessionTheShopForgotSignsOutOnNextStart() {
        signIn();
        restartShop(); // a restarted shop knows no session
        MainActivity main = startApp();
        // Started with a session the shop no longer knows, the app ends up signed out on Home, and
        // Mine leads to sign-in again.
        waitUntil("signed out", () -> !UserManager.getInstance().isLogin());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue("home tab shown", home.isVisible());
        click(main, R.id.tab_mine);
        follow(main, SignInActivity.class);
    }

    @Test
    public void signUpWithCaptchaAndSmsCode() {
        SignInActivity signIn = launch(SignInActivity.class);
        click(signIn, R.id.id_sign_up);
        SignUpActivity signUp = follow(signIn, SignUpActivity.class);
        // Opening sign-up finishes the sign-in screen.
        assertTrue(signIn.isFinishing());
        String phone = "13900000009";
        type(signUp, R.id.edit_name, "新朋友");
        type(signUp, R.id.edit_phone, phone);
        // YX0138 is the invite code that ShareTest shows for KOL.
        type(signUp, R.id.edit_code, "YX0138");
        click(signUp, R.id.button_signup);
        answerCaptcha(captcha(signUp));

        // Waits for both things: the server's record of an SMS code for this phone and the next
        // screen starting.
        waitUntil("SMS sent", () -> server.lastSmsCode(phone) != null && shadowOf(signUp).peekNextStartedActivity() != null);
        SetPwdActivity setPwd = follow(signUp, SetPwdActivity.class);
        assertEquals("短信验证码已发送至" + phone, text(screen(setPwd), R.id.tv_phone));
        // The SMS code is read from the server, as a member would read it on the phone.
        type(setPwd, R.id.edit_code, server.lastSmsCode(phone));
        type(setPwd, R.id.edit_password1, "abc123");
        type(setPwd, R.id.edit_password2, "abc123");
        click(setPwd, R.id.button_signup);
        waitUntil("registered", setPwd::isFinishing);
        assertEquals("注册成功", lastToast());

        // Signing in with the new phone and password, then reading the name back, shows the
        // account was stored.
        signIn(phone, "abc123");
        assertEquals("新朋友", UserManager.getInstance().getUser().getUsername());
    }

    @Test
    public void signUpRefusals() {
        SignUpActivity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.edit_name, "重复");
        type(signUp, R.id.edit_phone, MEMBER);
        click(signUp, R.id.button_signup);
        // The right code plus a 1 is refused at once with a toast. The second answer is the right
        // code, and the shop then refuses the phone as already registered, so no next screen
        // starts.
        answerCaptcha(captcha(signUp) + "1");
        assertEquals("图片验证码输入错误", lastToast());
        answerCaptcha(captcha(signUp));
        waitToast("该手机号已注册");
        assertTrue(shadowOf(signUp).peekNextStartedActivity() == null);

        // SetPwd is opened directly for a fresh number. The mismatch toast is read without
        // waiting, so the check happens on the screen itself.
        Route.toSetPwd(signUp, "13900000010");
        SetPwdActivity setPwd = follow(signUp, SetPwdActivity.class);
        type(setPwd, R.id.edit_code, "123456");
        type(setPwd, R.id.edit_password1, "abc123");
        type(setPwd, R.id.edit_password2, "abc124");
        click(setPwd, R.id.button_signup);
        assertEquals("密码不一致", lastToast());
        assertFalse(setPwd.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        SignInActivity signIn = launch(SignInActivity.class);
        click(signIn, R.id.id_forget_pwd);
        ForgetPwdActivity forget = follow(signIn, ForgetPwdActivity.class);
        click(forget, R.id.tv_code);
        // Asking for a code with no phone gets an immediate toast.
        assertEquals("请填写手机号", lastToast());

        type(forget, R.id.edit_phone, MEMBER);
        click(forget, R.id.tv_code);
        answerCaptcha(captcha(forget));
        waitToast("验证码发送成功");
        // The code 0 is refused by the shop. The real code, read back from the server, then resets
        // the password.
        type(forget, R.id.edit_code, "0");
        type(forget, R.id.edit_password, "newpwd1");
        click(forget, R.id.button_signup);
        waitToast("验证码错误");

        type(forget, R.id.edit_code, server.lastSmsCode(MEMBER));
        click(forget, R.id.button_signup);
        waitUntil("reset", forget::isFinishing);
        assertEquals("密码设置成功", lastToast());

        // The old password now fails and the new one works.
        signInScreen(MEMBER, PASSWORD);
        waitToast("密码错误");
        signIn(MEMBER, "newpwd1");
    }

    @Test
    public void changePasswordFromSecurity() {
        signIn();
        SafeActivity safe = launch(SafeActivity.class);
        assertEquals(MEMBER, text(screen(safe), R.id.tv_phone));
        click(safe, R.id.password_layout);
        ResetActivity reset = follow(safe, ResetActivity.class);
        click(reset, R.id.button_summit);
        // Each empty field is refused at once, with a toast read without waiting.
        assertEquals("原密码不能为空", lastToast());
        type(reset, R.id.edit_password1, PASSWORD);
        click(reset, R.id.button_summit);
        assertEquals("新密码不能为空", lastToast());

        type(reset, R.id.edit_password2, "changed1");
        click(reset, R.id.button_summit);
        waitUntil("changed", reset::isFinishing);
        assertEquals("密码修改成功", lastToast());

        // Clearing UserManager signs out locally, so signIn can log in again with the changed
        // password.
        UserManager.getInstance().clear();
        signIn(MEMBER, "changed1");
    }
}
