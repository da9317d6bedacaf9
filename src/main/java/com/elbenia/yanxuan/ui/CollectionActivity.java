/*
 * Shows the user's collected products above a titled grid of liked goods, all in one scrolling
 * list. A VirtualLayoutManager lays out three sub-adapters held by a DelegateAdapter in the order
 * they are added: the collection rows, a single title row, then a two-column grid. The
 * DelegateAdapter is wrapped in RecyclerAdapterWithHF for the pull layout. The collection comes
 * from ApiCollection, which is requested at startup and again on each pull-to-refresh, and
 * onBusinessResponse fills mDatas from the reply. The liked goods are copied from UserManager
 * once, in initView.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiCollection;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.entity.ProductList;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.pulllist)
    PullListLayout pullList = null;
    @BindView(R.id.list)
    RecyclerView mRecyclerView = null;
    /**
     * Backing list for collectionAdapter, whose item count is this list's size.
     */
    List<ProductList> mDatas = new ArrayList<>();
    /**
     * onBusinessResponse reads this to decide whether a reply replaces the rows or is appended to
     * them.
     */
    private int mPage = 1;
    BaseDelegateAdapter collectionAdapter;
    RecyclerAdapterWithHF mAdapter;
    private ApiCollection mApiCollection;
    /**
     * Stays empty when UserManager has no like list, which leaves the grid with zero items.
     */
    private List<LikeGoods> mLikeData = new ArrayList<>();

    @Override
    protected int getContentViewLayout() {
        return R.layout.template_list;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.my_collection);
        pullList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resends the same request object that is assigned at the end of initView.
                enqueue(mApiCollection);
            }
        });
        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

            }
        });
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in this list's pool.
        viewPool.setMaxRecycledViews(0, 10);

        // true has vlayout treat equal item types from different sub-adapters as the same type.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMargin(0, 30, 0, 0);
        linearLayoutHelper.setPadding(10, 0, 10, 30);
        linearLayoutHelper.setBgColor(Color.WHITE);
        collectionAdapter = new BaseDelegateAdapter(this, linearLayoutHelper, R.layout.item_track, 4,
                1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                ImageView iv = holder.getView(R.id.good_img);
                // The thumb path from the reply is appended to a fixed base address before
                // loading. Tapping the image opens the product for the mDatas entry at this
                // position.
                Glide.with(CollectionActivity.this).load(
                        "http://shop.example"+mDatas.get(
                                position).getThumb()).into(iv);
                holder.setText(R.id.good_title, mDatas.get(position).getTitle());
                holder.setText(R.id.good_price, mDatas.get(position).getPrice() + "");
                // Collection rows reuse the track item layout but hide its time label.
                holder.getView(R.id.tv_time).setVisibility(View.GONE);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Route.toGood(CollectionActivity.this, mDatas.get(position).getProductid());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mDatas.size();
            }
        };
        delegateAdapter.addAdapter(collectionAdapter);

        // The elements are copied into mLikeData, so later changes to UserManager's list do not
        // reach this grid.
        if (UserManager.getInstance().getLikeList() != null) {
            mLikeData.clear();
            mLikeData.addAll(UserManager.getInstance().getLikeList());
        }

        LinearLayoutHelper titleLayoutHelper6 = new LinearLayoutHelper();
        // An aspect ratio of 4 makes the title row four times as wide as it is tall.
        titleLayoutHelper6.setAspectRatio(4);
        titleLayoutHelper6.setMarginTop(dp(10));
        BaseDelegateAdapter title6Adapter = new BaseDelegateAdapter(this, titleLayoutHelper6,
                R.layout.vlayout_floor_title, 1, 3) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "猜你喜欢");
            }
        };
        delegateAdapter.addAdapter(title6Adapter);

        // Two columns with dp(10) side padding and a dp(10) gap between them. Auto-expand lets
        // items in an unfilled last row stretch to fill it.
        final GridLayoutHelper gridLayoutHelper4 = new GridLayoutHelper(2);
        gridLayoutHelper4.setPadding(dp(10), 0, dp(10), 0);
        gridLayoutHelper4.setVGap(0);
        gridLayoutHelper4.setHGap(dp(10));
        gridLayoutHelper4.setAutoExpand(true);
        gridLayoutHelper4.setBgColor(Color.WHITE);
        BaseDelegateAdapter likeAdapter = new BaseDelegateAdapter(this, gridLayoutHelper4,
                R.layout.vlayout_good2, 6,
                7) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The item is read once at bind time, so a tap opens the product that is shown.
                final LikeGoods likeGoods = mLikeData.get(position);
                ImageView iv = holder.getView(R.id.good_img);
                Glide.with(CollectionActivity.this).load("http://shop.example"+likeGoods.getThumb()).into(
                        iv);
                holder.setText(R.id.good_title, likeGoods.getTitle());
                holder.setText(R.id.good_price, likeGoods.getPrice() + "");
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Route.toGood(CollectionActivity.this, likeGoods.getProductid());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mLikeData.size();
            }
        };
        delegateAdapter.addAdapter(likeAdapter);

        pullList.setLoadMoreEnable(true);
        // The request is kept in mApiCollection so the refresh handler can resend it.
        enqueue(mApiCollection = new ApiCollection());
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        if (success) {
            ApiCollection.Rsp collectionRsp = (ApiCollection.Rsp) rsp;
            // On page 1 the old rows are dropped before the new ones are appended, so a refresh
            // replaces the list instead of duplicating it. The refresh indicator is also stopped.
            if (mPage == 1) {
                mDatas.clear();
                pullList.refreshComplete();
            }
            mDatas.addAll(collectionRsp.getData());
            collectionAdapter.notifyDataSetChanged();
            // Passing false reports to the pull layout that there is no further page to load.
            pullList.loadMoreComplete(false);

        } else {
            // A failed reply only stops the refresh indicator, and the rows already shown are
            // kept.
            pullList.refreshComplete();
        }
    }
}
