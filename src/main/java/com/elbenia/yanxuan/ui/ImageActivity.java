/*
 * Loads the image at the "url" extra with Glide into the full-screen ImageView, and closes the
 * screen when that image is tapped.
 */
package com.elbenia.yanxuan.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 大图: the image of extra "url" on the whole screen; a tap closes it.
 */
public class ImageActivity extends BaseActivity {

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        ImageView image = findViewById(R.id.iv_image);
        Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The screen sends no requests, so there are no responses to handle.
     */
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }
}
