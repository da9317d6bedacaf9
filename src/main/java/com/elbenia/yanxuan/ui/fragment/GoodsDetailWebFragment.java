/*
 * showHtml is the single place where loading happens. setHtml calls it with new html and
 * onCreateView calls it with a new view, and it loads only when both exist.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elbenia.yanxuan.R;

/**
 * 图文详情: the goods' html in a WebView. The html may come before the view exists; it is shown once
 * the view is made.
 */
public class GoodsDetailWebFragment extends Fragment {
    private WebView mWebView;
    private String mHtml;
    private int mProductId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_detail_web, container, false);
        mWebView = rootView.findViewById(R.id.web_view);
        showHtml();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Once the WebView is dropped, a setHtml while the view is gone only stores the html; the
        // next onCreateView loads it.
        mWebView = null;
        super.onDestroyView();
    }

    public void setHtml(String html) {
        mHtml = html;
        showHtml();
    }

    public void setProductId(int productId) {
        mProductId = productId;
    }

    private void showHtml() {
        // If either is missing, loading waits: html is null before the goods arrive, and the view
        // is null before onCreateView or after onDestroyView.
        if (mWebView != null && mHtml != null) {
            // relative image paths in the html belong to the shop host
            mWebView.loadDataWithBaseURL("http://shop.example", mHtml, "text/html", "utf-8", null);
        }
    }
}
