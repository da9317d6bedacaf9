/*
 * Shows the settings screen. getContentViewLayout supplies the layout resource, and initView sets
 * the toolbar title and places a SettingsFragment in the settings container.
 */
package com.elbenia.yanxuan.ui;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;

/**
 * 设置: hosts SettingsFragment (意见反馈, 关于我们).
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle("设置");
        // replace removes any fragment the container already holds, so running initView again
        // still leaves a single fragment.
        getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }
}
