/*
 * Shows a two-column grid of goods for one tag read from the fragment arguments, with a drop-down
 * sort menu and two toggling sort headers above a pull-to-refresh list. Each sort choice, refresh
 * or load-more sends an ApiTagData request through enqueue, carrying the tag, is_tag, the user's
 * role (0 when logged out), mSortType and mPage. onBusinessResponse replaces or appends to mDatas
 * and advances mPage, and the grid adapter binds and counts straight from mDatas. initView must
 * run before any refresh or load-more, because those reuse the mApiTagData built there.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiTagData;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Cate;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragment extends BaseFragment implements DropDownMenu.OnMenuListener{

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * The click handling indexes this list by binding order: 0 is sort1 (the drop-down header), 1
     * is sort2 and 2 is sort3.
     */
    @BindViews({R.id.sort1,R.id.sort2,R.id.sort3})
    List<TextView> tvOrderList;

    PullListLayout pullList = null;
    RecyclerView mRecyclerView = null;
    List<LikeGoods> mDatas = new ArrayList<>();

    BaseDelegateAdapter gridAdapter;
    RecyclerAdapterWithHF mAdapter;

    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_CATE = "cate";
    /**
     * 0 until the user picks a sort; the menu sets 1 to 3, sort2 toggles 4 and 5, and sort3
     * toggles 6 and 7.
     */
    private int mSortType = 0;
    private int mTagId;
    /**
     * Next page to request: reset to 1 before each new query and incremented only after a
     * successful response.
     */
    private int mPage = 1;
    /**
     * Overwritten from the arguments in initView before the first request.
     */
    int is_tag = 1;

    private ApiTagData mApiTagData;
    private List<View> popupViews = new ArrayList<>();
    private GridDropDownAdapter sortAdapter;
    private String sorts[] = {"综合排序", "最新上架", "评论最多"};
    private String headers[] = {"城市"};

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        // Emptied first so that a repeated initView does not add a second sort view.
        popupViews.clear();
        ListView sortView = new ListView(getActivity());
        sortAdapter = new GridDropDownAdapter(getActivity(), Arrays.asList(sorts));
        sortView.setDividerHeight(0);
        sortView.setAdapter(sortAdapter);

        popupViews.add(sortView);

        //init sort menu
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Menu rows 0..2 map to sort types 1..3, so the second row gives 2.
                mSortType = position+1;

                sortAdapter.setCheckItem(position);
                tvOrderList.get(0).setText(sorts[position]);
                mDropDownMenu.closeMenu();
                // A new sort starts again at page 1, so its response replaces the list instead of
                // appending to it.
                mPage = 1;
                // The user's role is sent only when logged in; otherwise 0 is sent.
                if (UserManager.getInstance().isLogin()){
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,UserManager.getInstance().getUser().getRole(),mSortType,mPage));
                }else{
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,0,mSortType,mPage));
                }
            }
        });

        View pullLayout = LayoutInflater.from(getActivity()).inflate(R.layout.template_pull,null);
        pullList = pullLayout.findViewById(R.id.pulllist);
        mRecyclerView = pullLayout.findViewById(R.id.list);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, pullList);
        mDropDownMenu.setOnMenuListener(this);

        pullList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reuses the last request with only the page reset, so the current tag and
                // sort are kept.
                mPage = 1;
                mApiTagData.setPage(mPage);
                enqueue(mApiTagData);
            }
        });
        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // mPage already points past the last loaded page, because each success increments
                // it.
                mApiTagData.setPage(mPage);
                enqueue(mApiTagData);
            }
        });

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);

        // Up to 10 recycled views are kept for view type 0.
        viewPool.setMaxRecycledViews(0, 10);


        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
        //这里需要用 RecyclerAdapterWithHF 包起来
        mRecyclerView.setAdapter(mAdapter);

        // Two columns with a horizontal gap of 10, side padding of 10 and bottom padding of 30.
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setMargin(0, 0, 0, 0);
        gridLayoutHelper.setPadding(10, 0, 10, 30);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setHGap(10);
        gridLayoutHelper.setBgColor(0xFFFFFFFF);
        gridLayoutHelper.setAutoExpand(false);

        gridAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper, R.layout.vlayout_good2, 4, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                ImageView iv = holder.getView(R.id.good_img);
                // position indexes mDatas directly; the item's thumb path is appended to a fixed
                // host prefix.
                Glide.with(TabFragment.this.getActivity()).load("http://shop.example" + mDatas.get(position).getThumb()).into(iv);
                holder.setText(R.id.good_title,mDatas.get(position).getTitle());
                holder.setText(R.id.good_price,""+mDatas.get(position).getPrice());

                // The listener is set again on every bind and captures this position's product id.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(TabFragment.this.getActivity(), mDatas.get(position).getProductid());
                    }
                });

            }

            // The count follows mDatas, so the grid refreshes whenever notifyDataSetChanged runs
            // after mDatas changes.
            @Override
            public int getItemCount() {
                return mDatas.size();
            }

        };


        delegateAdapter.addAdapter(gridAdapter);



        // The arguments must hold a Cate under EXTRA_CATE; with no bundle or no Cate, the calls
        // below throw NullPointerException.
        Bundle bundle = getArguments();
        Cate cate = bundle.getParcelable(EXTRA_CATE);
        is_tag = bundle.getInt("is_tag");
        mTagId = cate.getTagid();

        pullList.setLoadMoreEnable(true);


        // The first request goes out with mSortType 0 and mPage 1.
        if (UserManager.getInstance().isLogin()){
            enqueue(mApiTagData = new ApiTagData(cate.getTagid(),is_tag,UserManager.getInstance().getUser().getRole(),mSortType,mPage));
        }else{
            enqueue(mApiTagData = new ApiTagData(cate.getTagid(),is_tag,0,mSortType,mPage));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        if (success){

            // The cast holds because this class only enqueues ApiTagData requests; apiPath is not
            // checked.
            ApiTagData.Rsp tagDataRsp = (ApiTagData.Rsp)rsp;

            // Page 1 means a fresh query: the old items are dropped and the refresh indicator is
            // ended.
            if (mPage==1){
                mDatas.clear();
                pullList.refreshComplete();
            }

            mDatas.addAll(tagDataRsp.getData().getData());
            gridAdapter.notifyDataSetChanged();
            // Load-more stays enabled while pages remain: with mPage 1 and last_page 3 it passes
            // true; on page 3 it passes false.
            pullList.loadMoreComplete(mPage < tagDataRsp.getData().getLast_page());

            // This is the only place mPage advances, so a failed load leaves it unchanged.
            mPage++;
        } else {
            // Ends the refresh or load-more, so the same page can be asked for again.
            pullList.refreshComplete();
            pullList.loadMoreComplete(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.sort1,R.id.sort2,R.id.sort3})
    public void chooseQueryOrder(TextView textView){
        // All three headers are cleared first, then only the clicked one is highlighted.
        for (TextView tv:tvOrderList) {
            tv.setActivated(false);
            tv.setTextColor(getResources().getColor(R.color.color_333333));
        }
        textView.setActivated(true);
        textView.setTextColor(getResources().getColor(R.color.color_f8b809));
        // The header arrow is reset here; the cases below replace it.
        tvOrderList.get(0).setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon),null);

        switch (textView.getId()){
            // sort1 only opens the menu; no request is sent until a menu row is chosen.
            case R.id.sort1:
                textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.arrow_top,0);
                tvOrderList.get(1).setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.sort0,0);

                mDropDownMenu.showMenu();
                break;
            case R.id.sort2:
                tvOrderList.get(0).setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.arrow_bottom,0);
                if (mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }
                // Repeated taps flip 4 to 5 and back to 4; any other earlier value starts at 4.
                if (mSortType==4){
                    mSortType = 5;
                    textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.sort1,0);
                }else{
                    textView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.sort2,0);
                    mSortType = 4;
                }
                // Same text as sorts[0], so the header reads as the default again.
                tvOrderList.get(0).setText("综合排序");
                mPage = 1;
                if (UserManager.getInstance().isLogin()){
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,UserManager.getInstance().getUser().getRole(),mSortType,mPage));
                }else{
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,0,mSortType,mPage));
                }
                break;
            case R.id.sort3:
                tvOrderList.get(0).setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.arrow_bottom,0);
                tvOrderList.get(1).setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.sort0,0);
                if (mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }
                tvOrderList.get(0).setText("综合排序");

                // Same toggle as sort2: repeated taps flip 6 to 7 and back, and any other value
                // gives 6.
                if (mSortType==6){
                    mSortType = 7;
                }else{
                    mSortType = 6;
                }
                mPage = 1;
                if (UserManager.getInstance().isLogin()){
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,UserManager.getInstance().getUser().getRole(),mSortType,mPage));
                }else{
                    enqueue(mApiTagData = new ApiTagData(mTagId,is_tag,0,mSortType,mPage));
                }
                break;
            default:
                // Only the three sort ids are wired to this method.
                throw new UnsupportedOperationException();
        }
    }


    @Override
    public void onOpen(boolean isOpen) {
        // DropDownMenu calls this when it opens or closes; the header arrow points up while open
        // and down while closed.
        tvOrderList.get(0).setCompoundDrawablesWithIntrinsicBounds(0,0, isOpen?R.mipmap.arrow_top:R.mipmap.arrow_bottom,0);
    }
}
