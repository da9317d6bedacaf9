/*
 * Shows a tabbed list of orders, one page per fixed status label. initView builds one
 * OrderFragment per label, passing the label's index as the "type" argument, and hands the
 * fragments to a FragmentStatePagerAdapter. It then builds a MagicIndicator tab strip from the
 * same label list and binds it to the pager. Because both sides read one list, tab i always shows
 * the fragment created with type i. The page to open first comes from an int intent extra.
 */
package com.elbenia.yanxuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Array order fixes each tab's index, and that index is the type its fragment receives, so
     * reordering labels changes which fragment sits under which title.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待支付", "待发货","待收货","待评价"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so adding or removing labels
     * through it throws.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @Override
    protected int getContentViewLayout() {
        return R.layout.template_tab;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.mine_order_unconfirmed);
        // Read under the key spelled "positon"; callers must use that exact spelling or the screen
        // opens on tab 0. ViewPager clamps an index outside 0 to 4 to the nearest tab.
        int position =getIntent().getIntExtra("positon",0);
        List<Fragment> fragments = new ArrayList<>();
        for(int i=0;i<mDataList.size();i++){
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",i);
            orderFragment.setArguments(bundle);
            fragments.add(orderFragment);
        }

        SearchTabAdapter mAdapter = new SearchTabAdapter(getSupportFragmentManager(), mDataList, fragments);
        mViewPager.setAdapter(mAdapter);
        initMagicIndicator(mDataList);
        // Runs after the indicator is bound, so the selection change reaches the strip through the
        // pager listener that ViewPagerHelper installs.
        mViewPager.setCurrentItem(position);
        // The cast needs the pager's parent in template_tab to be a LinearLayout, or it throws
        // ClassCastException; the margin is written into the existing params object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.size_10);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }

    private void initMagicIndicator(final List<String> cates) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width evenly among the titles instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color transition title blends from the normal to the selected color as the
                // pager scrolls toward its page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f8b809"));
                simplePagerTitleView.setText(cates.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved; the strip follows through the binding made at
                        // the end of this method.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#f8b809"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * getItem returns the prebuilt instance from the list rather than creating one, so each
     * position maps to one fixed fragment.
     */
    private static class SearchTabAdapter extends FragmentStatePagerAdapter {
        private List<String> mCates;
        private List<Fragment> fragments;

        SearchTabAdapter(FragmentManager fm, List<String> cates,List<Fragment> fragments) {
            super(fm);
            mCates = cates;
            this.fragments= fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCates.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the fragment list, so mCates must hold at least as many titles.
            return fragments.size();
        }
    }
}
