/*
 * Shows the user's browsing track as a list of goods with pull-to-refresh and load-more. initView
 * builds a VirtualLayoutManager and a DelegateAdapter holding one item adapter over mDatas, wraps
 * it in RecyclerAdapterWithHF, hooks both gestures to mApiTrackList and sends page 1. Each reply
 * reaches onBusinessResponse, which replaces or extends mDatas and moves mPage on. Both gestures
 * reuse the same request object and change only its page before each enqueue.
 */
package com.elbenia.yanxuan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiTrackList;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.TrackGood;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class TrackListActivity extends BaseActivity {

    @BindView(R.id.pulllist) PullListLayout pullList = null;
    @BindView(R.id.list) RecyclerView mRecyclerView = null;
    RecyclerAdapterWithHF        mAdapter;
    List<TrackGood>       mDatas   = new ArrayList<>();
    /**
     * The page the next request asks for, from 1. Refresh resets mPage to 1, and only a successful
     * page advances it.
     */
    private int mPage = 1;
    private ApiTrackList mApiTrackList;
    BaseDelegateAdapter trackAdapter;

    @Override protected int getContentViewLayout() {
        return R.layout.template_list;
    }

    @Override protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.track);

        pullList.setPtrHandler(new PtrDefaultHandler() {
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                // mDatas is not cleared here; the old items stay on screen until page 1 returns
                // and onBusinessResponse clears them.
                mPage = 1;
                mApiTrackList.setPage(mPage);
                enqueue(mApiTrackList);
            }
        });

        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void loadMore() {
                // mPage was advanced by the last successful page, so this asks for the next one.
                // After a failure, the same page is asked for again.
                mApiTrackList.setPage(mPage);
                enqueue(mApiTrackList);
            }
        });

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // keep up to 10 recycled views of view type 0
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutHelper linearLayoutHelper;
        linearLayoutHelper = new LinearLayoutHelper();
        // A top margin of 30, side padding of 10 and bottom padding of 30 around the whole list
        // block, on an opaque white background (ARGB 0xffffffff).
        linearLayoutHelper.setMargin(0, 30, 0, 0);
        linearLayoutHelper.setPadding(10, 0, 10, 30);
        linearLayoutHelper.setBgColor(0xffffffff);
        trackAdapter= new BaseDelegateAdapter(this, linearLayoutHelper, R.layout.item_track,4, 1) {

            // The image URL is a fixed prefix joined with the item's thumb path, and the price
            // becomes text by string concatenation.
            @Override public void onBindViewHolder(BaseViewHolder holder, final int position) {
                ImageView iv = holder.getView(R.id.good_img);
                Glide.with(TrackListActivity.this).load("http://images.example" + mDatas.get(position).getThumb()).into(iv);
                holder.setText(R.id.good_title, mDatas.get(position).getTitle());
                holder.setText(R.id.good_price,  "" + mDatas.get(position).getPrice());
                holder.setText(R.id.tv_time,   mDatas.get(position).getDate());
                // position is captured at bind time, and mDatas is read again at click time, so a
                // click opens the product at that index in the current list.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Route.toGood(TrackListActivity.this, mDatas.get(position).getProductid());
                    }
                });

            }

            // The count follows mDatas directly, so the list updates only through the
            // notifyDataSetChanged that follows each change to mDatas.
            @Override public int getItemCount() {
                return mDatas.size();
            }
        };

        delegateAdapter.addAdapter(trackAdapter);

        pullList.setLoadMoreEnable(true);

        // The request carries the current user's id and role along with page 1.
        mApiTrackList = new ApiTrackList(UserManager.getInstance().getUser().getId(), mPage, UserManager.getInstance().getUser().getRole());
        enqueue(mApiTrackList);
    }

    /**
     * Every reply is cast to ApiTrackList.Rsp, since mApiTrackList is the only request this
     * activity enqueues.
     */
    @Override protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        if (success) {
            ApiTrackList.Rsp trackRsp = (ApiTrackList.Rsp) rsp;
            // mPage still holds the page just requested, because it is incremented only at the end
            // of this branch. For example, a successful first load has mPage 1, clears the list,
            // and leaves mPage at 2 for the next load-more.
            if (mPage == 1) {
                mDatas.clear();
                pullList.refreshComplete();
            }

         mDatas.addAll(trackRsp.getData());
            trackAdapter.notifyDataSetChanged();



            // Ends any pending load-more after every successful page, including page 1. Paging
            // stops at the first empty page.
            pullList.loadMoreComplete(!trackRsp.getData().isEmpty());
            mPage++;
        } else {
            // mDatas and mPage stay unchanged, and passing true keeps load-more enabled.
            pullList.refreshComplete();
            pullList.loadMoreComplete(true);
        }
    }
}
