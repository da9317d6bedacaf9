/*
 * Repeats the activity base at view level: onCreateView inflates without attaching, binds views,
 * runs initView and registers on the default EventBus, and onDestroyView unregisters, so events
 * arrive only while the view exists. Request results reach onBusinessResponse keyed by the API
 * path.
 */
package com.elbenia.yanxuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.network.core.ApiClient;
import com.elbenia.yanxuan.network.core.ApiInterface;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.event.UserEvent;
import com.elbenia.yanxuan.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 基础Fragment: view from getContentViewLayout(), bound views, initView(), EventBus while the view lives,
 * and requests whose replies come back to onBusinessResponse while attached.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected abstract int getContentViewLayout();

    protected abstract void initView();

    /**
     * @param apiPath the request's path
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
        ApiClient.enqueue(api, new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                if (isAdded()) {
                    // The isAdded check drops replies that arrive after the fragment is detached,
                    // when getContext would return null; the path is read from the captured api
                    // inside the callback.
                    onBusinessResponse(api.getPath(), success, rsp);
                }
            }
        });
    }

    protected int dp(int dp) {
        // Needs an attached fragment, since getContext supplies the display metrics.
        return Util.dpToPixel(getContext(), dp);
    }
}
