/*
 * Shows a list of local image file paths in a swipeable pager titled with the position over the
 * total, and deletes the shown picture from the toolbar's right button. The adapter, the title and
 * delete all read the same mImages list. delete removes from that list in place and stores the
 * shorter list as the result. It then either closes the screen or rebuilds the pager through
 * showImages.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图: the local pictures of extra "imageList", from "currentIndex". 删除 drops the shown one and
 * returns result 1 with the kept "imageList"; with none left the screen closes.
 */
public class CommentLargeImageActivity extends BaseActivity {
    public static final String KEY_IMAGE_LIST = "imageList";
    public static final String KEY_CURRENT_INDEX = "currentIndex";
    private static final int RESULT_CODE_LARGE_IMAGE = 1;

    private ViewPager mViewPager;
    private ToolbarWrapper mToolbar;
    private ArrayList<String> mImages;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_comment_large_image;
    }

    @Override
    protected void initView() {
        mImages = getIntent().getStringArrayListExtra(KEY_IMAGE_LIST);
        mToolbar = new ToolbarWrapper(this).setCustomRight("删除");
        findViewById(R.id.standard_toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        showImages(getIntent().getIntExtra(KEY_CURRENT_INDEX, 0));
    }

    /**
     * Every call installs a new adapter, so pages are rebuilt from the current list. showTitle
     * runs directly because selecting an item that is already current fires no page-selected
     * callback.
     */
    private void showImages(int index) {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(CommentLargeImageActivity.this);
                // The ImageView is itself the page key, which matches the identity check in
                // isViewFromObject and the cast in destroyItem.
                Glide.with(CommentLargeImageActivity.this).load(new File(mImages.get(position))).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.setCurrentItem(index);
        showTitle();
    }

    private void showTitle() {
        // For example, item 2 of five shows "3/5".
        mToolbar.setCustomTitle((mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    private void delete() {
        int index = mViewPager.getCurrentItem();
        mImages.remove(index);
        Intent intent = new Intent();
        intent.putStringArrayListExtra(KEY_IMAGE_LIST, mImages);
        // Set before the empty check, so the caller gets the list even when the last picture goes
        // and the screen closes.
        setResult(RESULT_CODE_LARGE_IMAGE, intent);
        if (mImages.isEmpty()) {
            finish();
        } else {
            // Keeps the index, which now holds the next picture. After deleting the last of 3
            // (item 2), two remain and min(2, 1) = 1 shows the new last one.
            showImages(Math.min(index, mImages.size() - 1));
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }
}
