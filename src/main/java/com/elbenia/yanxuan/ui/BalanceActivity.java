/*
 * Shows the wallet balance and its transaction list, and links to the recharge, withdraw and
 * bank-card screens. initView sends two requests, and onBusinessResponse tells their responses
 * apart by path: the info response fills the balance text, and the list response installs a fresh
 * adapter. Both requests are sent again when a started screen returns result code 200, so the page
 * refreshes after such an action.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiWallInfo;
import com.elbenia.yanxuan.network.api.ApiWallList;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.MemberWalletItem;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.money)
    TextView money;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.wdye);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        enqueue(new ApiWallList());
        enqueue(new ApiWallInfo());
    }

    @OnClick({R.id.cz, R.id.tx, R.id.yhk})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.cz:
                Route.toRecharge(this);
                break;
            case R.id.tx:
                Route.toWithDraw(this);
                break;
            case R.id.yhk:
                Route.toCard(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled one, leaves the shown data as it is.
        if (resultCode == 200) {
            enqueue(new ApiWallList());
            enqueue(new ApiWallInfo());
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Failed responses are ignored, so whatever balance and list are displayed stay in place.
        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_wallet/index":
                    ApiWallInfo.Rsp info = (ApiWallInfo.Rsp) rsp;
                    // A null data object leaves the previous balance text unchanged.
                    if (info.getData() != null) {
                        money.setText(info.getData().getUse_money());
                    }
                    break;
                case "/index.php/api/member_wallet/get_list":
                    ApiWallList.Rsp list = (ApiWallList.Rsp) rsp;
                    // A new adapter is set on each list response instead of updating the old one,
                    // so a refresh replaces the whole list.
                    recyclerView.setAdapter(new BaseQuickAdapter<MemberWalletItem, BaseViewHolder>(R.layout.item_wall, list.getData()) {
                        @Override
                        protected void convert(BaseViewHolder holder, MemberWalletItem item) {
                            holder.setText(R.id.wall_type, item.getTitle());
                            // Type 1 is shown with "+", and every other type with "-"; for
                            // example, type 2 with money 50 shows "-50".
                            holder.setText(R.id.wall_money, (item.getType() == 1 ? "+" : "-") + item.getMoney());
                            holder.setText(R.id.wall_time, item.getCreate_time());
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });

                        }
                    });
                    break;
            }
        }
    }
}
