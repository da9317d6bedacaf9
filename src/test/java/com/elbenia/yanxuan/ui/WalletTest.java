/*
 * Exercises the wallet reached from Mine. Withdrawing first needs real-name details, then lowers
 * the balance and adds a history row. Bad amounts get the shop's refusals, and a recharge is left
 * unpaid. openBalance waits until the money text matches, so every balance check is also a wait
 * for the shop's answer.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class WalletTest extends ServiceTestBase {

    /** Mine tab → 余额, once the balance has come. */
    private static BalanceActivity openBalance(MainActivity main, String balance) {
        tap(screen(main), "余额");
        BalanceActivity wallet = follow(main, BalanceActivity.class);
        waitUntil("balance " + balance, () -> balance.equals(text(screen(wallet), R.id.money)));
        return wallet;
    }

    /** 提现 asks for the real name first; once it is given, the withdrawal goes on and shows in the wallet. */
    @Test
    public void withdrawAfterRealNameShowsInBalanceAndHistory() {
        signIn();
        MainActivity main = openMine();
        BalanceActivity wallet = openBalance(main, "300.00");
        click(wallet, R.id.tx);
        // With no real name yet, 提现 shows a toast and opens the real-name screen instead of the
        // withdrawal.
        assertEquals("请先实名认证", lastToast());
        RealNameActivity realName = follow(wallet, RealNameActivity.class);
        // The type picker is opened only after mTypeList has been filled.
        waitUntil("card types", () -> ReflectionHelpers.getField(realName, "mTypeList") != null);
        type(realName, R.id.et_name, "李小雅");
        type(realName, R.id.et_number, "33010219950520002X");
        click(realName, R.id.type_layout);
        // The list of card types opens in a popup window, found through the application's shadow.
        View types = shadowOf(realName.getApplication()).getLatestPopupWindow().getContentView();
        tap(types, "身份证");
        tap(types, "确定");
        click(realName, R.id.cb_1);
        click(realName, R.id.standard_toolbar_right);
        waitUntil("real name accepted", realName::isFinishing);

        // Accepted details lead straight on to the withdrawal screen.
        WithDrawActivity withdraw = follow(realName, WithDrawActivity.class);
        type(withdraw, R.id.et_money, "100");
        type(withdraw, R.id.et_alipay, "xy@example.com");
        click(withdraw, R.id.button_create);
        waitToast("提现申请已提交，请等待审核");

        // 300.00 minus the 100 withdrawn gives 200.00. The history row names the Alipay account
        // and shows -100.00.
        BalanceActivity again = openBalance(main, "200.00");
        waitUntil("history row", () -> visibleText(screen(again)).contains("提现至支付宝 xy@example.com"));
        assertTrue(visibleText(screen(again)).contains("-100.00"));
        // Once the member has been read again with the real name, a second 提现 goes straight to the
        // withdrawal screen.
        waitUntil("member re-read", () -> "李小雅".equals(UserManager.getInstance().getUser().getRealname()));
        click(again, R.id.tx);
        follow(again, WithDrawActivity.class);
    }

    @Test
    public void withdrawRefusalShowsTheShopsMessage() {
        signIn(KOL, KOL_PASSWORD);
        BalanceActivity wallet = openBalance(openMine(), "1000.00");
        click(wallet, R.id.tx);
        WithDrawActivity withdraw = follow(wallet, WithDrawActivity.class);
        type(withdraw, R.id.et_alipay, "wm@example.com");
        type(withdraw, R.id.et_money, ".");
        type(withdraw, R.id.et_money, "5");
        type(withdraw, R.id.et_money, "");
        // After '.', '5' and then nothing, the amount is empty, so the submit is refused as not a
        // valid amount.
        click(withdraw, R.id.button_create);
        waitToast("请输入正确的提现金额");
        // 1000.01 is one cent over KOL's 1000.00, so the shop refuses it, and the balance read
        // afterwards is unchanged.
        type(withdraw, R.id.et_money, "1000.01");
        click(withdraw, R.id.button_create);
        waitToast("可提现余额不足");
        openBalance(openMine(), "1000.00");
    }

    @Test
    public void rechargeThroughAlipayStaysUnpaid() {
        signIn();
        MainActivity main = openMine();
        BalanceActivity wallet = openBalance(main, "300.00");
        click(wallet, R.id.cz);
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        type(recharge, R.id.et_money, ".");
        type(recharge, R.id.et_money, "50");
        click(recharge, R.id.button_create);
        // The recharge of 50 is not paid, so the screen stays open and the balance is still
        // 300.00.
        waitToast("支付失败");
        assertFalse(recharge.isFinishing());
        openBalance(main, "300.00");
    }
}
