/*
 * Shows the activity_lead layout under a toolbar titled with R.string.jkyx; it sends no requests,
 * so its response handler does nothing.
 */
package com.elbenia.yanxuan.ui;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class LeadActivity extends BaseActivity {

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_lead;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this)
                .setCustomTitle(R.string.jkyx);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }
}
