/*
 * Covers the bank-card screens, reached by Mine → 余额 → 银行卡. The add test types a card number and
 * waits for the lookup to reveal the bank, then fills the holder details. It takes the SMS code
 * from the test server and finally opens the new card's details through a freshly opened card
 * list. The form test checks that validation follows a fixed order: holder name, then phone, then
 * card number. It also checks that unticking the agreement disables the create button.
 */
package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.Test;

public class CardTest extends ServiceTestBase {

    /** Mine tab → 余额 → 银行卡. */
    private static CardActivity openCards(MainActivity main) {
        // Each call starts from the main activity, so the second call below opens new wallet and
        // card screens that load the list again.
        tap(screen(main), "余额");
        BalanceActivity wallet = follow(main, BalanceActivity.class);
        click(wallet, R.id.yhk);
        return follow(wallet, CardActivity.class);
    }

    @Test
    public void addCardWithSmsCodeThenSeeItsDetails() {
        signIn();
        MainActivity main = openMine();
        CardActivity cards = openCards(main);
        click(cards, R.id.add_card);
        AddCardActivity add = follow(cards, AddCardActivity.class);
        type(add, R.id.et_number, "6222020000000001");
        // The bottom part of the form only becomes visible once the typed number has been looked
        // up, and that reply also fills label_3 with the bank.
        waitUntil("card looked up", () -> add.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行-借记卡", text(screen(add), R.id.label_3));
        type(add, R.id.et_name, "小雅");
        type(add, R.id.et_phone, MEMBER);
        click(add, R.id.get_code);
        settle(); // the code is sent and its reply shown before the form goes
        // The code must be the one the server last sent to this phone, so it is read back from the
        // server after the send has settled.
        type(add, R.id.edit_code, server.lastSmsCode(MEMBER));
        click(add, R.id.button_create);
        waitUntil("card added", add::isFinishing);
        assertEquals("添加成功", lastToast());

        CardActivity again = openCards(main);
        // The listed name uses the last four digits of 6222020000000001, which is 0001.
        waitUntil("card listed", () -> visibleText(screen(again)).contains("借记卡(0001)"));
        assertTrue(visibleText(screen(again)).contains("中国工商银行"));
        tap(screen(again), "借记卡(0001)");
        CardInfoActivity info = follow(again, CardInfoActivity.class);
        assertEquals("尾号0001 借记卡", text(screen(info), R.id.card_type));
        assertEquals("小雅", text(screen(info), R.id.card_name));
        assertEquals(MEMBER, text(screen(info), R.id.card_phone));
    }

    @Test
    public void cardFormIsCheckedInOrder() {
        signIn();
        CardActivity cards = openCards(openMine());
        click(cards, R.id.add_card);
        AddCardActivity add = follow(cards, AddCardActivity.class);
        // With every field empty, the first message is about the holder's name, so the name is
        // checked before the phone and the number.
        click(add, R.id.button_create);
        assertEquals("请填写持卡人姓名", lastToast());
        type(add, R.id.et_name, "小雅");
        click(add, R.id.button_create);
        assertEquals("请输入银行卡预留手机号", lastToast());
        type(add, R.id.et_phone, MEMBER);
        type(add, R.id.et_number, "6222020000000001");
        waitUntil("card looked up", () -> add.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        // Dropping one digit after a successful lookup is enough for the number to be refused, so
        // the earlier lookup does not carry over to the edited number.
        type(add, R.id.et_number, "622202000000000");
        click(add, R.id.button_create);
        assertEquals("the looked-up card does not go with an edited number", "请输入正确的银行卡号", lastToast());
        click(add, R.id.login_agreement_checkbox);
        // A single click on the agreement box disables the create button.
        assertFalse("no adding without the agreement", add.findViewById(R.id.button_create).isEnabled());
    }
}
