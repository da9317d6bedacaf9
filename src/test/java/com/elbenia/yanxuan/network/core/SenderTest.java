package com.elbenia.yanxuan.network.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.ui.ManageAddressActivity;
import com.elbenia.yanxuan.ui.ShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/** The sender's rules: replies come back under their tag; no reply and refusals are failures; code 100 signs out. */
public class SenderTest extends AppTestBase {

    @Test
    public void threeRepliesOfOnePathComeBackUnderTheirOwnTags() {
        signIn();
        ShareActivity share = launch(ShareActivity.class); // Route.toShare: no extras
        assertEquals("YX0137", text(share.getWindow().getDecorView(), R.id.code));
        waitUntil("title and content config", () -> "邀你一起逛严选".equals(ReflectionHelpers.getField(share, "mTitle"))
                && "全球好物，会员专享价，注册即送新人券".equals(ReflectionHelpers.getField(share, "mContent")));
    }

    @Test
    public void noReplyThenAnExpiredSession() {
        signIn();
        ManageAddressActivity list = launch(ManageAddressActivity.class); // Route.toAddress: no extras
        waitUntil("seed address listed", () -> list.findViewById(R.id.text_delete) != null);

        server.stop();
        delete(list);
        waitUntil("no reply: a failure with no shop message", () -> "删除失败".equals(lastToast()));
        assertTrue(UserManager.getInstance().isLogin());

        // a restarted shop knows no session: the member path answers code 100 with its message
        server = ShopServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        delete(list);
        waitUntil("refused", () -> "请先登录".equals(lastToast()));
        assertFalse("signed out", UserManager.getInstance().isLogin());
    }

    private static void delete(ManageAddressActivity list) {
        click(list, R.id.text_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
