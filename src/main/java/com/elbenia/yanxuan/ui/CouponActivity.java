/*
 * Puts form_type 2 into its own intent before calling the parent's onCreate, so the inherited
 * coupon screen reads that value while it is created.
 */
package com.elbenia.yanxuan.ui;

import android.os.Bundle;

/**
 * 我的优惠券: the member's coupons, usable and unusable, in CouponSelectActivity's two tabs. It asks
 * without a product (form_type 2).
 */
public class CouponActivity extends CouponSelectActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("form_type", 2);
        super.onCreate(savedInstanceState);
    }
}
