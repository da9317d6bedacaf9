/*
 * Shows one pager page per category passed in the launching intent, with a scrolling title strip
 * kept in step with the pager. initView reads the categories, the title text and a starting index
 * from the intent. It builds one TabFragment per category and hands the fragments to a state pager
 * adapter. It then sets up the indicator from the same category list and jumps to the starting
 * page. Because the title strip and the pages are built from one list, index i in each refers to
 * the same category.
 */
package com.elbenia.yanxuan.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Cate;
import com.elbenia.yanxuan.ui.fragment.TabFragment;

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

public class TabActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private final static String[] CHANNELS = new String[]{"波尔多", "阿尔萨斯", "勃艮第", "香槟"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.id_tv_cart_title)
    TextView title;
    /**
     * Defaults to 1 and switches to 0 when the country extra equals the literal checked in
     * initView, and every fragment receives this same value.
     */
    int is_tag = 1;

    @OnClick(R.id.id_iv_search)
    void back() {
        finish();
    }


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_tab_layout;
    }

    @Override
    protected void initView() {
        // Returns null when the extra is absent, and that case is handled below.
        List<Cate> cates = getIntent().getParcelableArrayListExtra("cates");
        String country = getIntent().getStringExtra("country");
        if (TextUtils.equals(country, "价格")) {
            is_tag = 0;
        }

        // The extra key is spelled "positon" as written, and it defaults to page 0.
        int position = getIntent().getIntExtra("positon", 0);

        title.setText(country);
        List<Fragment> fragments = new ArrayList<>();
        // With no categories there is no adapter or indicator, and only the title is set.
        if (cates != null) {
            for (int i = 0; i < cates.size(); i++) {
                TabFragment tabFragment = new TabFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its own Cate along with the shared is_tag flag through its
                // arguments Bundle.
                bundle.putParcelable("cate", cates.get(i));
                bundle.putInt("is_tag", is_tag);
                tabFragment.setArguments(bundle);
                fragments.add(tabFragment);
            }
            SearchTabAdapter mAdapter = new SearchTabAdapter(getSupportFragmentManager(), cates, fragments);
            mViewPager.setAdapter(mAdapter);
            initMagicIndicator(cates);
            // This runs after the indicator is bound to the pager, so the indicator also moves to
            // the starting tab.
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }

    /**
     * The title count and the texts come from the same cates list as the adapter, so tab index i
     * matches page i.
     */
    private void initMagicIndicator(final List<Cate> cates) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view blends from the normal color to the selected color as the pager
                // scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f8b809"));
                simplePagerTitleView.setText(cates.get(index).getTagname());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap only moves the pager, and the bound helper then moves the
                        // indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#f8b809"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, and it has to
        // run after setNavigator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Serves fragments that were built beforehand instead of creating them in getItem. As a state
     * adapter it can drop pages that are off screen and keep only their saved state.
     */
    private static class SearchTabAdapter extends FragmentStatePagerAdapter {
        private List<Cate> mCates;
        private List<Fragment> fragments;


        SearchTabAdapter(FragmentManager fm, List<Cate> cates, List<Fragment> fragments) {
            super(fm);
            mCates = cates;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed into mCates while getCount uses fragments, so both lists must
            // have the same length.
            return mCates.get(position).getTagname();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
