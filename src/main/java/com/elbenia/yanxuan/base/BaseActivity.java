/*
 * Gives each screen a fixed startup order: inflate the subclass's layout, bind views, run
 * initView, then register on the default EventBus, and unregister in onDestroy. Requests go
 * through ApiClient with a callback that passes the outcome to onBusinessResponse, tagged with the
 * path or a chosen tag.
 */
package com.elbenia.yanxuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.elbenia.yanxuan.network.core.ApiClient;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.event.UserEvent;
import com.elbenia.yanxuan.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import butterknife.ButterKnife;

/**
 * 基础页面: content view from getContentViewLayout(), bound views, initView(), EventBus while alive,
 * and requests whose replies come back to onBusinessResponse.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayout());
        // Binding must follow setContentView so that the views exist, and initView comes after it
        // so that the bound fields are set.
        ButterKnife.bind(this);
        initView();
        // Registering after initView means no UserEvent reaches onEvent before the views are
        // ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayout();

    protected abstract void initView();

    /**
     * @param apiPath the request's path, or the tag given to enqueue
     * @param rsp     null when no reply came
     */
    protected abstract void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp);

    /**
     * 登录状态变化; subclasses override it and call super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
    }

    protected void enqueue(ApiInterface api) {
        enqueue(api, api.getPath());
    }

    /**
     * A custom tag lets one screen tell apart two calls to the same path, since onBusinessResponse
     * receives only the tag.
     */
    protected void enqueue(ApiInterface api, String tag) {
        ApiClient.enqueue(api, reply(tag));
    }

    protected void enqueueRaw(ApiInterface api) {
        ApiClient.enqueueRaw(api, reply(api.getPath()));
    }

    protected void enqueueFile(ApiInterface api, File file) {
        ApiClient.enqueueFile(api, file, reply(api.getPath()));
    }

    private ApiClient.Callback reply(final String tag) {
        return new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                // The reply can arrive after the screen is gone; dropping it then keeps subclasses
                // from touching destroyed views.
                if (!isDestroyed()) {
                    onBusinessResponse(tag, success, rsp);
                }
            }
        };
    }

    protected int dp(int dp) {
        return Util.dpToPixel(this, dp);
    }

    public void finishWithDefaultTransition() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
