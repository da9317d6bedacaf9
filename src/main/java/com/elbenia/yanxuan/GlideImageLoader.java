/*
 * Lets the banner widget load each slide through Glide; the banner supplies the context, a path
 * object and the target ImageView.
 */
package com.elbenia.yanxuan;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器：用 Glide 把 path（图片地址）加载进 imageView
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
