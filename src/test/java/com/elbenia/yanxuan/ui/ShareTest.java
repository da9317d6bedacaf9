package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ShareTest extends ServiceTestBase {
    /** The share image of the seed config, on the shop's image host. */
    private static final String IMAGE = "http://shop.example/upload/share/invite.jpg";

    /** The image host cannot be reached from tests: this one answers a small picture for the share image only. */
    @Before
    public void serveShareImage() {
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> new DataFetcher<InputStream>() {
                            @Override
                            public InputStream loadData(Priority priority) throws Exception {
                                if (!IMAGE.equals(url.toStringUrl())) throw new IOException("no such image " + url);
                                ByteArrayOutputStream png = new ByteArrayOutputStream();
                                ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
                                return new ByteArrayInputStream(png.toByteArray());
                            }

                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public String getId() {
                                return url.toStringUrl();
                            }

                            @Override
                            public void cancel() {
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void restoreImageHost() {
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class, new HttpUrlGlideUrlLoader.Factory());
    }

    @Test
    public void inviteFriendsThroughTheShareDialog() {
        signIn(KOL, KOL_PASSWORD);
        MainActivity main = openMine();
        tap(screen(main), "邀请");
        ShareActivity share = follow(main, ShareActivity.class);
        assertEquals("YX0138", text(screen(share), R.id.code));
        waitUntil("share image loaded", () -> share.findViewById(R.id.share).isEnabled());

        click(share, R.id.share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(dialog()).containsAll(java.util.Arrays.asList("分享到", "微信好友", "朋友圈", "取消")));
        // what the WeChat message will carry
        assertEquals("邀你一起逛严选", ReflectionHelpers.getField(dialog, "mTitle"));
        assertEquals("全球好物，会员专享价，注册即送新人券", ReflectionHelpers.getField(dialog, "mMessage"));
        assertEquals("http://shop.example/member/login/register?invitecode=YX0138", ReflectionHelpers.getField(dialog, "mWebUrl"));
        tap(dialog(), "微信好友");
        assertFalse("WeChat cannot be reached here; the dialog closes", dialog.isShowing());
    }
}
