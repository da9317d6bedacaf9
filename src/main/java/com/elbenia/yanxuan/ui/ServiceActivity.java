/*
 * Fetches the user's reject records with ApiReject and shows each record as two stacked vlayout
 * sections: an order card with status, price, item count and one thumbnail, then a row whose
 * button opens that record's detail screen. The first load and every pull-to-refresh enqueue the
 * same request, and onBusinessResponse builds the rows when data arrives. Whether the list is
 * replaced or added to depends on pullList.isRefreshing() at that moment. mDatas holds the records
 * and delegateAdapter holds the sections built from them.
 */
package com.elbenia.yanxuan.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiReject;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.RejectBean;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.pulllist)
    PullListLayout pullList;

    /**
     * Records received so far; cleared only when a response arrives while a refresh is in
     * progress.
     */
    List<RejectBean> mDatas = new ArrayList<>();
    /**
     * Holds one sub-adapter per section; every row change goes through this adapter, not mAdapter.
     */
    DelegateAdapter delegateAdapter;
    /**
     * Wraps delegateAdapter and is the adapter set on the RecyclerView.
     */
    RecyclerAdapterWithHF mAdapter;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_reject;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.wdsh);
        // Pulling down sends the same request again; the response handler sees isRefreshing() and
        // discards the old rows.
        pullList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                enqueue(new ApiReject());
            }
        });
        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

            }
        });
        // The DelegateAdapter below takes this manager, so it must exist before the adapter is
        // built.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
        mRecyclerView.setAdapter(mAdapter);
        pullList.setLoadMoreEnable(true);
        // Initial load: no refresh is running, so the response adds to the still-empty list.
        enqueue(new ApiReject());
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // On failure only the refresh indicator is stopped; rows already shown stay.
        if (success)
            switch (apiPath) {
                // Responses are routed by API path; any other path is ignored.
                case "/index.php/api/reject/index":
                    final ApiReject.Rsp rejectRsp = (ApiReject.Rsp) rsp;
                    // A refresh response clears both the records and the sub-adapters before the
                    // new rows are built, so nothing shows twice.
                    if (pullList.isRefreshing()) {
                        mDatas.clear();
                        pullList.refreshComplete();
                        delegateAdapter.clear();

                    }
                    mDatas.addAll(rejectRsp.getData());
                    // For every record in mDatas, a card adapter and then a button-row adapter are
                    // added, so each card sits directly above its own button row.
                    for (int j = 0; j < mDatas.size(); j++) {
                        // Final so the anonymous binders below keep the record from this
                        // iteration.
                        final RejectBean order = mDatas.get(j);
                        LinearLayoutHelper titleLayoutHelper2 = new LinearLayoutHelper();
                        // The top margin separates each card from the previous record's button
                        // row.
                        titleLayoutHelper2.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));
                        BaseDelegateAdapter productAdapter = new BaseDelegateAdapter(this, titleLayoutHelper2, R.layout.item_order, 1, 1) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                holder.setText(R.id.order_no_2, "订单编号:" + order.getOrderid());
                                // Only status 1 has a status label and icon. Other status
                                // values clear both, since a reused holder may show a status-1 entry.
                                if (order.getStatus() == 1) {
                                    holder.setText(R.id.order_status_2, "等待平台审核");
                                    TextView tv = holder.getView(R.id.order_status_2);
                                    tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.apply_2, 0, 0, 0);
                                    tv.setCompoundDrawablePadding(10);
                                } else {
                                    holder.setText(R.id.order_status_2, "");
                                    ((TextView) holder.getView(R.id.order_status_2)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                holder.setText(R.id.order_price, "¥" + order.getTotal());
                                holder.setText(R.id.order_sale_count, "共" + order.getNumber() + "件商品");
                                LinearLayout linearLayout = holder.getView(R.id.id_gallery);
                                // Holders are reused, so old thumbnails are removed; otherwise
                                // images would pile up on each bind.
                                linearLayout.removeAllViews();
                                ImageView imageView;
                                int space = getResources().getDimensionPixelSize(R.dimen.size_10);
                                int h = getResources().getDimensionPixelSize(R.dimen.size_107);
                                // A new ImageView is added even when there is no thumbnail, so the
                                // card keeps the same blank square space.
                                imageView = new ImageView(ServiceActivity.this);
                                if (!TextUtils.isEmpty(order.getThumb())) {
                                    // The thumbnail is a path appended to the shop host.
                                    Glide.with(ServiceActivity.this).load("http://shop.example" + order.getThumb()).into(imageView);
                                }
                                linearLayout.addView(imageView);
                                // The layout params are read after addView, because LinearLayout
                                // gives the child its LinearLayout.LayoutParams when it is added;
                                // this sets an h-by-h square with a margin of space on every side.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                layoutParams.setMargins(space, space, space, space);
                                layoutParams.height = h;
                                layoutParams.width = h;
                            }
                        };
                        delegateAdapter.addAdapter(productAdapter);
                        BaseDelegateAdapter payAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_order_pay, 1, 2) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                holder.getView(R.id.order_cancel).setVisibility(View.GONE);
                                holder.setText(R.id.order_pay, "查看详情");
                                // The listener is replaced on every bind, so a reused holder opens
                                // the record it currently shows.
                                holder.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Route.toRejectDetail(ServiceActivity.this, order);
                                    }
                                });
                            }
                        };
                        delegateAdapter.addAdapter(payAdapter);
                    }
                    // A single refresh after all sections are added.
                    delegateAdapter.notifyDataSetChanged();
                    // Runs after every successful load, whether it was the first load or a
                    // refresh.
                    pullList.loadMoreComplete(false);
                    break;
            }
        else
            pullList.refreshComplete();
    }

}
