/*
 * Shows the user's coupons in two swipeable tabs, one for each entry in CHANNELS. initView reads
 * the launch extras and enqueues a single ApiCoupon request. That request carries the product id,
 * warehouse code and quantity when form_type is 1, and no arguments otherwise. When the request
 * succeeds, onBusinessResponse copies the two coupon lists into mUseList and mNoUseList and builds
 * one CouponFragment per tab from them. Only then does it build the tab strip and set the pager
 * adapter, so the tab titles can show each list's size. The toolbar's right button opens a web
 * page through Route.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiCoupon;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Coupon;
import com.elbenia.yanxuan.ui.fragment.CouponFragment;

import java.text.MessageFormat;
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

public class CouponSelectActivity extends BaseActivity {
    /**
     * Tab labels: index 0 is paired with mUseList and index 1 with mNoUseList, matching the
     * branches in getTitleView and onBusinessResponse.
     */
    private static final String[] CHANNELS = new String[]{"可使用优惠券", "不可使用优惠券"};
    /**
     * Fixed-size view over CHANNELS; its size decides how many fragments and titles are built.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private int mNumber;
    private int mType;
    private String mProductId;
    private String mWareHouseCode;
    /**
     * Filled only from a successful coupon response; each list is handed to its fragment as a
     * parcelable argument, and its size appears in the tab title.
     */
    private ArrayList<Coupon> mUseList = new ArrayList<>();
    private ArrayList<Coupon> mNoUseList = new ArrayList<>();

    @Override
    protected int getContentViewLayout() {
        return R.layout.template_tab;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.coupon).setCustomRight("使用说明");

        // Defaults to 1, so a launch without form_type takes the product-specific request.
        mType = getIntent().getIntExtra("form_type", 1);
        if (mType == 1) {
            // The product id arrives as an int extra and is sent as a string; a missing id or
            // quantity extra becomes 1.
            mProductId = getIntent().getIntExtra("productid", 1) + "";
            mWareHouseCode = getIntent().getStringExtra("warehouse_code");
            mNumber = getIntent().getIntExtra("number", 1);
            // The reply arrives later in onBusinessResponse; until then the pager has no adapter
            // and the indicator has no navigator.
            enqueue(new ApiCoupon(mProductId, mWareHouseCode, mNumber + ""));
        } else {
            enqueue(new ApiCoupon());
        }
    }

    private void initMagicIndicator(final List<String> cates) {
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f8b809"));
                // The count is read when the title view is created, e.g. 3 usable coupons gives
                // the first label followed by "(3)".
                int i = 0;
                if (index == 0) {
                    i = mUseList.size();
                } else {
                    i = mNoUseList.size();
                }
                simplePagerTitleView.setText(cates.get(index) + MessageFormat.format("({0})", i + ""));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the other direction, swipes driving the
                        // indicator, comes from the bind call at the end of this method.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#f8b809"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and page-selection events to the indicator so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @OnClick(R.id.standard_toolbar_right)
    void toInstructions() {
        Route.toWeb(CouponSelectActivity.this, "http://shop.example/index.php/api/wap/coupon_introduce");
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // On failure nothing is built, so the pager keeps no adapter and no tabs appear.
        if (success) {
            ApiCoupon.Rsp couponRsp = (ApiCoupon.Rsp) rsp;
            // addAll appends, so any coupons already in the lists stay ahead of the new ones.
            mUseList.addAll(couponRsp.getCouponData().getUseList());
            mNoUseList.addAll(couponRsp.getCouponData().getNoUseList());
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < mDataList.size(); i++) {
                CouponFragment couponFragment = new CouponFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putParcelableArrayList("coupon", mUseList);
                } else {
                    bundle.putParcelableArrayList("coupon", mNoUseList);
                }
                couponFragment.setArguments(bundle);
                fragments.add(couponFragment);
            }

            // The tab strip is set up only after the lists are filled, because its titles read
            // their sizes.
            initMagicIndicator(mDataList);
            SearchTabAdapter mAdapter =
                    new SearchTabAdapter(getSupportFragmentManager(), mDataList, fragments);
            mViewPager.setAdapter(mAdapter);
        }
    }

    /**
     * Serves prebuilt fragments by position; because FragmentStatePagerAdapter may destroy and
     * restore pages, each fragment's coupons travel in its arguments bundle rather than in fields.
     */
    private static class SearchTabAdapter extends FragmentStatePagerAdapter {
        private List<String> mCates;
        private List<Fragment> fragments;

        SearchTabAdapter(FragmentManager fm, List<String> cates,
                         List<Fragment> fragments) {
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
            return mCates.get(position);
        }

        @Override
        public int getCount() {
            // Counts the fragments, which number one per CHANNELS label, so titles and pages line
            // up.
            return fragments.size();
        }
    }
}
