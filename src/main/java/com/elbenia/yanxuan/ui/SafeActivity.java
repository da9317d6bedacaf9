/*
 * Account security menu. It shows the cached user's phone and sends taps on the phone row to
 * Route.toCheck and taps on the password row to Route.toReset.
 */
package com.elbenia.yanxuan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ResponseEntity;

public class SafeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.zhaq);
        // The phone is read from the cached user when the view is set up.
        tv_phone.setText(UserManager.getInstance().getUser().getPhone());
    }

    @OnClick({R.id.phone_layout,R.id.password_layout})
    void onClick(View view){
        switch (view.getId()){
            case R.id.phone_layout:
                Route.toCheck(this);
                break;
            case R.id.password_layout:
                Route.toReset(this);
                break;
            default:
                break;
        }
    }

    /**
     * This screen sends no requests, so there is no reply to handle.
     */
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }
}
