/*
 * Upgrade screen: a toggleable tv_check must be selected before tv_submit enqueues an ApiIsLeader
 * request. The base class then delivers the result to onBusinessResponse, which on success flags
 * MineFragment, refreshes user info and closes, or toasts the server message on failure.
 */
package com.elbenia.yanxuan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiIsLeader;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class KolActivity extends BaseActivity {
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_kol;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.kol);
        // Starts selected, so submit sends the request at once unless the user first unselects
        // tv_check.
        tv_check.setSelected(true);
    }

    @OnClick({R.id.tv_check, R.id.tv_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                // Flips the selected state that the submit branch checks.
                tv_check.setSelected(!tv_check.isSelected());
                break;
            case R.id.tv_submit:
                // While unselected, submit does nothing and shows no message.
                if (tv_check.isSelected()) {
                    enqueue(new ApiIsLeader());
                }
                break;
            default:
                // Any click id other than the two bound views fails loudly here.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean isSuccess, ResponseEntity entity) {
        switch (apiPath) {
            // Responses for other paths fall through unhandled.
            case "/index.php/api/member/isLeader.html":
                if (isSuccess) {
                    // Static flag for MineFragment to read; it outlives this activity after
                    // finish.
                    MineFragment.upgrade = true;
                    ToastWrapper.show("升级成功");
                    UserManager.getInstance().retrieveUserInfo();
                    finish();
                } else {
                    // On failure the screen stays open so the user can retry.
                    ToastWrapper.show(entity.getMsg());
                }
                break;
        }
    }
}
