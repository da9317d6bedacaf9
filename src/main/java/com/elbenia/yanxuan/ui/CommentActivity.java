/*
 * Builds one rating block for each product of the order passed in, first the order's own products
 * and then those of each suborder, and keeps each block's state in an Item. Pictures come from a
 * multi-image picker, and the large-image screen returns a list that replaces the product's list.
 * Both results come back through onActivityResult with a base request code plus the product index.
 * On submit, next() and onBusinessResponse run a chain of single requests: upload each picture of
 * the current product, post its evaluation with the uploaded paths, advance mIndex and repeat. A
 * failed reply stops the chain with a toast, and submitting again resumes at that same step.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiEvaluate;
import com.elbenia.yanxuan.network.api.ApiUpload;
import com.elbenia.yanxuan.network.core.ApiPath;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.ProductBean;
import com.elbenia.yanxuan.network.entity.SuborderBean;
import com.elbenia.yanxuan.utils.PermissionCheckUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 评价晒单: each product of extra "order" gets stars, a text and up to four pictures. On submit the
 * pictures are uploaded one by one, then each product's evaluation is sent with their paths.
 */
public class CommentActivity extends BaseActivity {
    private static final int MAX_PIC = 4;
    /**
     * onActivityResult accepts codes from 100 to 100 plus the product count minus one, so three
     * products use 100 to 102. These cannot run into the 200 range while there are fewer than 100
     * products.
     */
    private static final int REQUEST_CODE_PICTURE = 100; // + 商品序号
    private static final int REQUEST_CODE_LARGE_IMAGE = 200; // + 商品序号
    /**
     * The large-image screen must finish with this code for its list to be taken, and any other
     * code leaves the product's pictures unchanged.
     */
    private static final int RESULT_CODE_LARGE_IMAGE = 1;

    private Order mOrder;
    private final List<Item> mItems = new ArrayList<>();
    /**
     * 正在提交的商品序号; the upload and evaluate replies move it on, products before it are done.
     */
    private int mIndex;

    /**
     * One product's rating, text and pictures.
     */
    private static class Item {
        ProductBean product;
        /**
         * An untouched rating is submitted as five stars.
         */
        int star = 5;
        ImageView[] stars = new ImageView[5];
        EditText content;
        LinearLayout gallery;
        /**
         * Local paths of the picked pictures, at most MAX_PIC of them because of the check in the
         * picker click handler. It is an ArrayList because it is passed to
         * putStringArrayListExtra.
         */
        ArrayList<String> images = new ArrayList<>();
        /**
         * Server paths in the same order as images, and its size is the index of the next picture
         * to upload, so next() needs no other counter.
         */
        List<String> uploaded = new ArrayList<>();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle("评价晒单");
        mOrder = getIntent().getParcelableExtra("order");
        LinearLayout goodsLayout = findViewById(R.id.layout_goods);
        // A new list, so adding the suborder products never changes the Order's own product list.
        List<ProductBean> products = new ArrayList<>(mOrder.getProduct());
        for (SuborderBean suborder : mOrder.getSuborder()) {
            products.addAll(suborder.getProduct());
        }
        for (int i = 0; i < products.size(); i++) {
            final Item item = new Item();
            item.product = products.get(i);
            View view = getLayoutInflater().inflate(R.layout.item_comment_goods, goodsLayout, false);
            Glide.with(this).load("http://shop.example" + item.product.getThumb()).into((ImageView) view.findViewById(R.id.iv_image));
            ((TextView) view.findViewById(R.id.text_good_name)).setText(item.product.getProduct_title());
            LinearLayout rating = view.findViewById(R.id.rating_layout);
            for (int s = 0; s < item.stars.length; s++) {
                // Fixed for each star image, so tapping the third image (s = 2) sets a rating of
                // 3.
                final int star = s + 1;
                item.stars[s] = (ImageView) rating.getChildAt(s);
                item.stars[s].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.star = star;
                        showStars(item);
                    }
                });
            }
            showStars(item);
            item.content = view.findViewById(R.id.et_comment_content);
            item.gallery = view.findViewById(R.id.id_gallery);
            // A fixed copy of i that is added to the request code, so the picker's result can find
            // this Item again.
            final int index = i;
            view.findViewById(R.id.iv_choose_goods_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.images.size() >= MAX_PIC) {
                        ToastWrapper.show("最多" + MAX_PIC + "张图片");
                    } else if (PermissionCheckUtil.checkCameraAndExternalStoragePermission(CommentActivity.this)) {
                        // Asks only for the free slots: with one picture already chosen, the
                        // picker allows 4 − 1 = 3 more.
                        MultiImageSelector.create()
                                .count(MAX_PIC - item.images.size())
                                .start(CommentActivity.this, REQUEST_CODE_PICTURE + index);
                    }
                }
            });
            goodsLayout.addView(view);
            mItems.add(item);
        }
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void showStars(Item item) {
        for (int s = 0; s < item.stars.length; s++) {
            // Images at positions below item.star get star_2 and the rest get star_1, so a rating
            // of 3 fills positions 0 to 2.
            item.stars[s].setImageResource(s < item.star ? R.mipmap.star_2 : R.mipmap.star_1);
        }
    }

    private void showImages(final int index) {
        final Item item = mItems.get(index);
        // The gallery is rebuilt from the list every time, so paths that were replaced never leave
        // stale thumbnails behind.
        item.gallery.removeAllViews();
        for (int i = 0; i < item.images.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(70), dp(70));
            lp.setMargins(0, 0, dp(8), 0);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(new File(item.images.get(i))).into(imageView);
            final int current = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommentActivity.this, CommentLargeImageActivity.class);
                    intent.putExtra(CommentLargeImageActivity.KEY_CURRENT_INDEX, current);
                    intent.putStringArrayListExtra(CommentLargeImageActivity.KEY_IMAGE_LIST, item.images);
                    startActivityForResult(intent, REQUEST_CODE_LARGE_IMAGE + index);
                }
            });
            item.gallery.addView(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent there is no list to read, so these results are ignored.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode >= REQUEST_CODE_PICTURE && requestCode < REQUEST_CODE_PICTURE + mItems.size()) {
            int index = requestCode - REQUEST_CODE_PICTURE;
            // Adds to the existing pictures instead of replacing them, because the picker was only
            // asked for the remaining count.
            mItems.get(index).images.addAll(data.getStringArrayListExtra("select_result"));
            showImages(index);
        } else if (resultCode == RESULT_CODE_LARGE_IMAGE && requestCode >= REQUEST_CODE_LARGE_IMAGE && requestCode < REQUEST_CODE_LARGE_IMAGE + mItems.size()) {
            int index = requestCode - REQUEST_CODE_LARGE_IMAGE;
            // Replaces the whole list with the one the viewer returns, and the thumbnails are then
            // rebuilt from it.
            mItems.get(index).images = data.getStringArrayListExtra(CommentLargeImageActivity.KEY_IMAGE_LIST);
            showImages(index);
        }
    }

    private void submit() {
        for (Item item : mItems) {
            // Every product needs text that is not just whitespace, and the first blank one stops
            // the submit before any request is sent.
            if (TextUtils.isEmpty(item.content.getText().toString().trim())) {
                ToastWrapper.show("请填写评价内容");
                return;
            }
        }
        // after a failure it goes on from the product and picture that failed
        next();
    }

    /**
     * Sends the next step: a picture of the current product not yet uploaded, else its evaluation;
     * after the last product the screen closes.
     */
    private void next() {
        // Reaching the product count means every evaluation has been accepted.
        if (mIndex >= mItems.size()) {
            ToastWrapper.show("评价成功");
            finish();
            return;
        }
        Item item = mItems.get(mIndex);
        if (item.uploaded.size() < item.images.size()) {
            // Uploads the picture at position uploaded.size(), so with three pictures and two
            // already uploaded, the third one goes next.
            enqueueFile(new ApiUpload(), new File(item.images.get(item.uploaded.size())));
        } else {
            // Sends the product id together with the order-product id, and the uploaded paths are
            // joined with commas, so two paths a and b become "a,b".
            enqueue(new ApiEvaluate(mOrder.getOrderid(), item.product.getProductid(), item.product.getId(),
                    item.content.getText().toString().trim(), item.star, TextUtils.join(",", item.uploaded)));
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case ApiPath.UPLOAD:
                if (success) {
                    // The path is added to the product at mIndex, the one this upload was started
                    // for, because mIndex only moves after an evaluation reply.
                    mItems.get(mIndex).uploaded.add(((ApiUpload.Rsp) rsp).getPath());
                    next();
                } else {
                    // mIndex and uploaded stay as they are, so the next submit retries this same
                    // picture.
                    ToastWrapper.show("图片上传失败");
                }
                break;
            // Matched by its literal path string, so a reply with a different path falls to
            // default and the chain does not move on.
            case "/index.php/api/evaluate/create_evaluate":
                if (success) {
                    // mIndex moves only after the server accepts this product, so a failure
                    // retries just the evaluation without uploading its pictures again.
                    mIndex++;
                    next();
                } else {
                    ToastWrapper.show(rsp == null || TextUtils.isEmpty(rsp.getMsg()) ? "评价失败" : rsp.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
