/*
 * Hosts a GoodsDetailWebFragment inside fl_content and forwards the detail HTML and product id to
 * it. onCreateView must have run before setHtml or setProductId, because it creates the child
 * fragment those methods use.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.R;

public class GoodsDetailFragment extends Fragment {
    private FragmentManager fragmentManager;
    private GoodsDetailWebFragment goodsDetailWebFragment;
    private Fragment nowFragment;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_detail, null);
        initView();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Calling this before the view is created throws a NullPointerException, since
     * goodsDetailWebFragment is still null.
     */
    public void setHtml(String html) {
        goodsDetailWebFragment.setHtml(html);
    }

    public void setProductId(int product_id) {
        goodsDetailWebFragment.setProductId(product_id);
    }

    private void initView() {
        setData();
    }

    /**
     * 设置初始化数据
     */
    public void setData() {
        goodsDetailWebFragment = new GoodsDetailWebFragment();
        nowFragment = goodsDetailWebFragment;
        fragmentManager = getChildFragmentManager();
        // Each call makes a new child fragment and replaces the previous one, so any HTML or id
        // sent earlier goes to the discarded instance.
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();
    }


}
