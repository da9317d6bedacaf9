/*
 * Lists the user's bank cards and opens either the add-card screen or one card's details. The list
 * request is sent from initView. A successful response installs an adapter whose rows show the
 * bank and a type-plus-number line, and tapping a row passes that row's CardInfo to
 * Route.toCardInfo.
 */
package com.elbenia.yanxuan.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiUserCard;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CardInfo;

public class CardActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.add_card)
    RelativeLayout add_card;


    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_card;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.wdyhk);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // In this class the list is requested only here, not again after returning from the
        // add-card screen.
        enqueue(new ApiUserCard());
    }


    @OnClick({R.id.add_card})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.add_card:
                Route.toAddCard(this);
                break;
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // A failed response leaves the list empty or as it was.
        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_card/index.html":
                    ApiUserCard.Rsp list = (ApiUserCard.Rsp) rsp;
                    recyclerView.setAdapter(new BaseQuickAdapter<CardInfo, BaseViewHolder>(R.layout.item_card, list.getData()) {
                        @Override
                        protected void convert(BaseViewHolder holder, final CardInfo item) {

                            holder.setText(R.id.card_name, item.getBank());
                            // For example, type "Debit" with number "1234" shows "Debit(1234)".
                            holder.setText(R.id.card_type, item.getType() + "(" + item.getNumber() + ")");
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Route.toCardInfo(CardActivity.this, item);
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }
}
