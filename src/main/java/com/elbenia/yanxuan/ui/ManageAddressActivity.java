/*
 * Lists the member's saved addresses and lets the user pick, add, edit or delete one. initView
 * only asks UserManager to retrieve the list; onEvent copies UserManager's list into mDatas
 * whenever an AddressEvent arrives on the main thread. A confirmed delete enqueues
 * ApiAddressDelete, and onBusinessResponse then shows a toast. On success it asks for the list
 * again, which leads back to onEvent. Picking a row returns an address only when another activity
 * started this one for a result.
 */
package com.elbenia.yanxuan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiAddressDelete;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserAddress;
import com.elbenia.yanxuan.network.event.AddressEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the member's addresses from UserManager; add and edit open EditAddressActivity, delete asks
 * the shop. Started for a result (OrderPreviewActivity), a tapped address goes back with result 200
 * and the Parcelable "address".
 */
public class ManageAddressActivity extends BaseActivity {
    /**
     * The adapter's backing list; it is refilled as a whole in onEvent and changed nowhere else.
     */
    private final List<UserAddress> mDatas = new ArrayList<>();
    private BaseQuickAdapter<UserAddress, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle("收货地址").setCustomRight("新增");
        findViewById(R.id.standard_toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes no address here, while the edit link passes the tapped item.
                startActivity(EditAddressActivity.getStartIntent(ManageAddressActivity.this, null));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<UserAddress, BaseViewHolder>(R.layout.item_address, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final UserAddress item) {
                // An is_default value of 1 puts the 默认 label in front of the name.
                helper.setText(R.id.text_consignee, (item.getIs_default() == 1 ? "[默认] " : "") + item.getName());
                helper.setText(R.id.text_phone, item.getPhone());
                // Province, city, area and street are joined with no separator.
                helper.setText(R.id.text_address, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getCallingActivity is null unless the screen was started for a result,
                        // so a plain launch ignores row taps.
                        if (getCallingActivity() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("address", item);
                            // The caller receives code 200 with the UserAddress under "address".
                            setResult(200, intent);
                            finish();
                        }
                    }
                });
                helper.getView(R.id.text_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(EditAddressActivity.getStartIntent(ManageAddressActivity.this, item));
                    }
                });
                helper.getView(R.id.text_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(ManageAddressActivity.this)
                                .setMessage("确定删除该地址吗？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The outcome arrives later in onBusinessResponse, matched
                                        // by the delete path.
                                        enqueue(new ApiAddressDelete(item.getAddressid()));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The rows appear only when the resulting AddressEvent reaches onEvent.
        UserManager.getInstance().retrieveAddressList();
    }

    /**
     * Because the subscription is sticky, the last posted AddressEvent is delivered as soon as
     * this activity registers. The event's own content is not read, only UserManager's current
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        mDatas.clear();
        mDatas.addAll(UserManager.getInstance().getAddressList());
        mAdapter.notifyDataSetChanged();
        // The empty text shows only when no address is left.
        findViewById(R.id.text_empty).setVisibility(mDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/member_address/delete.html":
                if (success) {
                    ToastWrapper.show("删除成功");
                    // On success the list is fetched again rather than edited locally, so the rows
                    // match what the shop returns.
                    UserManager.getInstance().retrieveAddressList();
                } else {
                    // A missing response or an empty message falls back to the generic failure
                    // text.
                    ToastWrapper.show(rsp == null || TextUtils.isEmpty(rsp.getMsg()) ? "删除失败" : rsp.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
