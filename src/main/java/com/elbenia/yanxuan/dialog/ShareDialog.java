/*
 * Bottom sheet that shares a web page to WeChat. The constructor builds a header, two targets
 * (friend chat and moments) and a cancel row, then pins the window to the bottom at full width.
 * The setters supply the page URL, title, description, thumbnail and IWXAPI. share() reads them
 * only when a target is tapped, so they must be set before the dialog is used. share() wraps them
 * in a webpage message, sends it with the tapped scene, and dismisses the dialog.
 */
package com.elbenia.yanxuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 底部分享框：把网页链接（标题、描述、缩略图）通过传入的 IWXAPI 分享给微信好友或朋友圈。
 */
public class ShareDialog extends Dialog {

    /** 微信缩略图边长（像素），压缩后需小于 SDK 的缩略图大小限制 */
    private static final int THUMB_SIZE = 120;

    private String mTitle;
    private String mMessage;
    private Bitmap mBitmap;
    private String mWebUrl;
    private IWXAPI mApi;

    /**
     * themeResId selects the dialog style; the layout itself is built here in code rather than
     * inflated.
     */
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(text(context, "分享到", 0xFF999999, padding));

        LinearLayout targets = new LinearLayout(context);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        TextView session = text(context, "微信好友", 0xFF333333, padding);
        TextView timeline = text(context, "朋友圈", 0xFF333333, padding);
        // Width 0 with weight 1 gives the two targets equal halves of the row.
        targets.addView(session, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        targets.addView(timeline, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(targets);

        TextView cancel = text(context, "取消", 0xFF666666, padding);
        cancel.setBackgroundColor(0xFFF2F2F2);
        root.addView(cancel);

        session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The feature request has to precede setContentView. Gravity and layout are set on the
        // window after the content so the sheet spans the screen width at the bottom.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** 分享标题（不是对话框标题） */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setWebUrl(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setApi(IWXAPI api) {
        mApi = api;
    }

    private void share(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mWebUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = mTitle;
        message.description = mMessage;
        if (mBitmap != null) {
            // Scaled to a fixed 120 by 120 with filtering whatever the source proportions, so a
            // 240x120 image is squeezed horizontally; mBitmap itself is not replaced.
            message.setThumbImage(Bitmap.createScaledBitmap(mBitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the time in milliseconds gives each tap its own transaction id, unless
        // two sends fall in the same millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // The dialog closes right after handing the request over, whatever sendReq reports.
        mApi.sendReq(req);
        dismiss();
    }

    /**
     * Shared factory for every row: centred text with the same padding on all four sides.
     */
    private static TextView text(Context context, String s, int color, int padding) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
