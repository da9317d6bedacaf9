/*
 * Feeds a ViewPager from a fixed list of fragments, paired by index with a title array; the page
 * count comes from the list alone.
 */
package com.elbenia.yanxuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组 Fragment 的 ViewPager 适配器，titles[i] 为第 i 页的标题（供标签栏显示）
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles by page position, so the array needs at least as many entries as the
        // list, or this throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
