/*
 * Shows the user's invite image and shares it, along with a title, text and register link, through
 * ShareDialog. The image comes from the user's link when one is present, and otherwise from a
 * config request; the title and content always come from config requests. Each response only
 * stores its piece in a field. The share click reads whatever those fields hold at that moment, so
 * tapping share before a response or image load has finished passes null for that piece.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.dialog.ShareDialog;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiGetConfig;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserInfo;
import com.elbenia.yanxuan.utils.DrawUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BarcodeActivity extends BaseActivity {

    @BindView(R.id.link_bg)
    FrameLayout link_bg;

    @BindView(R.id.link)
    ImageView link;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.share)
    TextView share;

    /**
     * Set asynchronously by Glide; null until the bitmap load completes.
     */
    private Bitmap mBitmap;
    private String mTitle;
    private String mContent;
    private IWXAPI api;

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private UserInfo mUser;

    private String mImage;

    /**
     * Config keys, each passed both to ApiGetConfig and as enqueue's second argument; the same
     * constants are the case labels in onBusinessResponse.
     */
    public static final String IMAGE = "tuijian_share_image";
    public static final String TITLE = "tuijian_share_title";
    public static final String CONTENT = "tuijian_share_content";

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_barcode;
    }

    @Override
    public void initView() {
        mUser = UserManager.getInstance().getUser();

        link_bg.setBackground(DrawUtil.getDrawable(10, getResources().getColor(R.color.color_ffffff),
                (int) (8 * getResources().getDisplayMetrics().density),
                getResources().getColor(R.color.color_f8b809)));
        // With a link, the image is loaded twice, once into the ImageView for display and once as
        // a Bitmap for sharing, and no IMAGE request is sent.
        if (mUser != null && !TextUtils.isEmpty(mUser.getLink())) {
            Glide.with(this).load("http://app.example" + mUser.getLink()).into(link);
            Glide.with(this).load("http://app.example" + mUser.getLink()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    mBitmap = resource;
                }
            });

        } else {
            // Without a link, the image path comes from the IMAGE config response instead.
            enqueue(new ApiGetConfig(IMAGE), IMAGE);
        }
        share.setBackgroundDrawable(DrawUtil.getDrawable(getResources().getDimensionPixelSize(R.dimen.size_40), getResources().getColor(R.color.color_f8b500)));
        enqueue(new ApiGetConfig(TITLE), TITLE);
        enqueue(new ApiGetConfig(CONTENT), CONTENT);

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // A failed response leaves the matching field null.
        if (!success) return;
        switch (apiPath) {
            case IMAGE:
                ApiGetConfig.Rsp temp = (ApiGetConfig.Rsp) rsp;
                // The image path is read from getData, while the title and content below come from
                // getMsg.
                mImage = temp.getData();
                Glide.with(this).load("http://app.example" + mImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mBitmap = resource;
                    }
                });
                break;
            case TITLE:
                mTitle = rsp.getMsg();
                break;
            case CONTENT:
                mContent = rsp.getMsg();
                break;
        }
    }

    @OnClick({R.id.close, R.id.share})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.share:
                ShareDialog dialog = new ShareDialog(this, R.style.common_dialog);
                dialog.setTitle(mTitle);
                dialog.setMessage(mContent);
                dialog.setBitmap(mBitmap);
                // The register link carries the current user's invite code.
                dialog.setWebUrl("http://app.example/member/login/register?invitecode=" + mUser.getInvitecode());
                dialog.setApi(api);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the share image is Glide's (its cache may hand it out again), so it is not recycled here
    }
}
