/*
 * Builds the WebView once in initView. After that, the WebChromeClient callback updates the
 * toolbar each time a page reports its title, and onBackPressed checks the WebView's history. No
 * API requests are made, so the response hook is left empty.
 */
package com.elbenia.yanxuan.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 网页: the page of extra "url" in a WebView; links open in it too, back goes back a page first.
 */
public class WebActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        final ToolbarWrapper toolbar = new ToolbarWrapper(this);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient makes the WebView load clicked links itself instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setCustomTitle(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * No request is ever enqueued here, so there is nothing to handle.
     */
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }
}
