/*
 * Shows the user's invite code and requests three config values (title, image, content), each
 * tagged with its key constant so the response handler can tell them apart. The image response is
 * loaded as a bitmap through Glide, and the share view is enabled once that bitmap is ready.
 * Clicking share builds a ShareDialog from whatever values have arrived, the bitmap, a register
 * URL with the invite code and the WeChat API handle. The responses can arrive in any order, so
 * the title or content may still be null when the dialog opens.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.dialog.ShareDialog;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiGetConfig;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.utils.DrawUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareActivity extends BaseActivity {


    /**
     * These constants are both the config keys sent and the tags that come back as apiPath in
     * onBusinessResponse.
     */
    public static final String TITLE = "tuijian_share_title";
    public static final String IMAGE = "tuijian_share_image";
    public static final String CONTENT = "tuijian_share_content";
    public static final String INVITECODE = "invitecode";

    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.share)
    TextView share;

    private String mImage;
    private String mTitle;
    private String mContent;
    private String invitecode;
    private Bitmap mBitmap;
    private IWXAPI api;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.yqhy);
        invitecode = UserManager.getInstance().getUser().getInvitecode();

        // With an empty invite code the view keeps its layout text.
        if (!TextUtils.isEmpty(invitecode))
            code.setText(invitecode);
        share.setBackgroundDrawable(DrawUtil.getDrawable(300, getResources().getColor(R.color.color_f8b809)));
        enqueue(new ApiGetConfig(TITLE), TITLE);
        enqueue(new ApiGetConfig(IMAGE), IMAGE);
        enqueue(new ApiGetConfig(CONTENT), CONTENT);
        // Created once here and handed to each dialog.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // A failed response leaves its value unset.
        if (!success) return;
        // The switch is on the tag given to enqueue, not on a server path.
        switch (apiPath) {
            case TITLE:
                // Title and content are taken from getMsg, while the image path comes from getData
                // of the typed response.
                mTitle = rsp.getMsg();
                break;
            case CONTENT:
                mContent = rsp.getMsg();
                break;
            case IMAGE:
                ApiGetConfig.Rsp temp = (ApiGetConfig.Rsp) rsp;
                mImage = temp.getData();
                // asBitmap with a SimpleTarget delivers the decoded Bitmap directly, and the image
                // path is appended to the shop host.
                Glide.with(this).load("http://shop.example" + mImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mBitmap = resource;
                        share.setEnabled(true);
                    }
                });
                break;
        }
    }

    @OnClick({R.id.share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                ShareDialog dialog = new ShareDialog(this, R.style.common_dialog);
                dialog.setTitle(mTitle);
                dialog.setMessage(mContent);
                dialog.setBitmap(mBitmap);
                // The invite code goes into the register URL query; if it is empty, the URL ends
                // with "=".
                dialog.setWebUrl("http://shop.example/member/login/register?invitecode=" + invitecode);
                dialog.setApi(api);
                dialog.show();
                break;
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The share image is Glide's (its cache may hand it out again), so it is not recycled here
    }

}
