/*
 * Builds the home screen as one RecyclerView whose rows come from a stack of section adapters
 * assembled in a vlayout DelegateAdapter: banner, direct, master, popular, platform and like
 * sections, top to bottom. initView creates every section adapter once, each bound to a list or
 * title string owned by the fragment, and then fires the network requests. onBusinessResponse
 * refills those lists in place or replaces the title strings, then notifies the matching adapter,
 * so all adapters must exist before any response can arrive. Pull-to-refresh re-requests the
 * section data, and a sticky LikeEvent reloads the liked goods from UserManager. Each section
 * title shows built-in text until its title request returns a non-empty string.
 */
package com.elbenia.yanxuan.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.elbenia.yanxuan.GlideImageLoader;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.LinearLayoutColorDivider;
import com.elbenia.yanxuan.base.utils.ScreenUtils;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiBlockTitle1;
import com.elbenia.yanxuan.network.api.ApiBlockTitle2;
import com.elbenia.yanxuan.network.api.ApiBlockTitle3;
import com.elbenia.yanxuan.network.api.ApiBlockTitle4;
import com.elbenia.yanxuan.network.api.ApiBlockTitle5;
import com.elbenia.yanxuan.network.api.ApiGetConfig;
import com.elbenia.yanxuan.network.api.ApiHomeData;
import com.elbenia.yanxuan.network.api.ApiLikeData;
import com.elbenia.yanxuan.network.api.ApiNewCoupon;
import com.elbenia.yanxuan.network.api.ApiNotice;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.HomeGoods;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.event.LikeEvent;
import com.elbenia.yanxuan.utils.APKVersionCodeUtils;
import com.elbenia.yanxuan.utils.Util;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";

    /**
     * Tag values sent with ApiHomeData. A reply is routed to a section only by comparing its first
     * item's tag name with these constants, so each value must equal the tag name the server puts
     * on its items.
     */
    private static final String TAG_DIRECT = "direct";
    private static final String TAG_MASTER = "masterpush";
    private static final String TAG_POPULAR = "popular";
    private static final String TAG_PLATFORM = "platformbest";
    private static final String TAG_NEW = "newproduct";
    private static final String TAG_BANNER = "firstbanner";
    private static final String TAG_PROFIT = "profitactivity";

    /**
     * Returns a new fragment on every call with no arguments attached; all state is built later in
     * initView.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.etKey)
    TextView etQuery;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.pull)
    PullListLayout pullListLayout;

    /**
     * Parent adapter for the whole list; the order in which child adapters are added to it is
     * their vertical order on screen.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Title adapters always hold exactly one row and rebind their text from the matching title
     * string; grid adapters size themselves from their backing list.
     */
    private BaseDelegateAdapter mLikeTitleAdapter;
    private BaseDelegateAdapter mLikeGridAdapter;

    private BaseDelegateAdapter mPlatformTitleAdapter;
    private BaseDelegateAdapter mPlatformGridAdapter;

    private BaseDelegateAdapter mMasterTitleAdapter;
    private BaseDelegateAdapter mMasterGridAdapter;

    private BaseDelegateAdapter mPopularAdapter;

    private BaseDelegateAdapter mDirectTitleAdapter;
    private BaseDelegateAdapter mDirectGridAdapter;

    private BaseDelegateAdapter bannerAdapter;

    /**
     * These list instances are captured by the section adapters when they are built, so responses
     * must clear and addAll into them; assigning a new list would leave the adapters drawing the
     * old one.
     */
    private List<LikeGoods> mLikeData = new ArrayList<>();

    private List<HomeGoods> mPlatformData = new ArrayList<>();
    private List<HomeGoods> mPopularData = new ArrayList<>();
    private List<HomeGoods> mMasterData = new ArrayList<>();
    private List<HomeGoods> mDirectData = new ArrayList<>();
    private List<HomeGoods> mBannerData = new ArrayList<>();
    /**
     * Section titles from the ApiBlockTitle1 to ApiBlockTitle5 replies, in that order: direct,
     * master, popular, platform, like. Null until a reply arrives; binding keeps the default text
     * while a value is null or empty.
     */
    private String mDir;
    private String mMaster;
    private String mPop;
    private String mPlatform;
    private String mLike;


    /**
     * Relative path of the popular section's background image. Empty means the binder loads its
     * fixed default image; otherwise the path is appended to the shop host.
     */
    private String mPopImg = "";

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // A refresh re-requests the seven tagged sections and the popular background, but not the
        // titles, notice or coupon, so titles keep their last values across refreshes.
        pullListLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                enqueue(new ApiHomeData(TAG_DIRECT));
                enqueue(new ApiHomeData(TAG_MASTER));
                enqueue(new ApiHomeData(TAG_POPULAR));
                enqueue(new ApiHomeData(TAG_PLATFORM));
                enqueue(new ApiHomeData(TAG_NEW));
                enqueue(new ApiHomeData(TAG_PROFIT));
                enqueue(new ApiHomeData(TAG_BANNER));
                enqueue(new ApiGetConfig("index_popular_banner"));
            }
        });

        //创建LayoutManager,VirtualLayoutManager也是继承自RecyclerView.LayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // VirtualLayoutManager lays out each child adapter with the layout helper it was created
        // with.
        mRecyclerView.setLayoutManager(layoutManager);

        //所有的子视图共用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps cached views of view type 0 at ten; other view types keep the pool's default cache
        // size.
        viewPool.setMaxRecycledViews(0, 10);

        //创建需要使用的delegateAdapter（将多个子Adapter装配进来的Adapter）
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // Adapters are built before any request is sent, because responses call
        // notifyDataSetChanged on these fields and would hit null otherwise. The order of these
        // calls fixes the order of sections on screen.
        addBanner(mBannerData);
        addDirect(mDirectData);
        addMaster(mMasterData);
        addPopular(mPopularData);
        addPlatform(mPlatformData);
        addLike(mLikeData);

        // Requests run independently and their replies may return in any order; each reply updates
        // only its own section.
        enqueue(new ApiHomeData(TAG_DIRECT));
        enqueue(new ApiHomeData(TAG_MASTER));
        enqueue(new ApiHomeData(TAG_POPULAR));
        enqueue(new ApiHomeData(TAG_PLATFORM));
        enqueue(new ApiHomeData(TAG_NEW));
        enqueue(new ApiHomeData(TAG_PROFIT));
        enqueue(new ApiHomeData(TAG_BANNER));
        enqueue(new ApiGetConfig("index_popular_banner"));
        // The notice request carries the app's version name; a reply with code 200 shows its title
        // as a toast.
        enqueue(new ApiNotice(APKVersionCodeUtils.getVerName(getActivity())));
        enqueue(new ApiBlockTitle1("1"));
        enqueue(new ApiBlockTitle2("2"));
        enqueue(new ApiBlockTitle3("3"));
        enqueue(new ApiBlockTitle4("4"));
        enqueue(new ApiBlockTitle5("5"));
        enqueue(new ApiNewCoupon());

        // Seeds the like grid from UserManager's cached list so it shows before any event; this
        // needs mLikeGridAdapter, which addLike created above.
        if(UserManager.getInstance().getLikeList()!=null){
            mLikeData.clear();
            mLikeData.addAll(UserManager.getInstance().getLikeList());
            mLikeGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Being sticky, the most recently posted LikeEvent is also delivered when this subscriber
     * registers. The handler runs on the main thread and replaces the whole like list with
     * UserManager's current list.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(LikeEvent event){
        if(UserManager.getInstance().getLikeList()!=null){
            mLikeData.clear();
            mLikeData.addAll(UserManager.getInstance().getLikeList());
            mLikeGridAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sends the image file with ACTION_SEND to one named component of another app; startActivity
     * throws ActivityNotFoundException when that component is not installed.
     */
    private void shareToTimeLine(File file) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "bulabulabula");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(intent);
    }

    /**
     * Same as shareToTimeLine apart from the target component class.
     */
    private void shareToFriend(File file) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "bulabulabula");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(intent);
    }

    /**
     * Tapping the search field opens the search screen instead of accepting typed input here.
     */
    @OnClick(R.id.etKey)
    void toSearch() {
        Route.toSearch(getActivity());
    }

    /**
     * Title replies are matched by their response class and handled whether or not success is set;
     * all other replies are handled by their API path in the switch below.
     */
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Any reply ends the refresh, so the indicator stops at the first of the several replies a
        // refresh triggers.
        if (pullListLayout.isRefreshing()) {
            pullListLayout.refreshComplete();
        }
        if (rsp instanceof ApiBlockTitle1.Rsp) {
            ApiBlockTitle1.Rsp data = (ApiBlockTitle1.Rsp) rsp;
            mDir = data.getData();
            mDirectTitleAdapter.notifyDataSetChanged();
        }else if (rsp instanceof ApiBlockTitle2.Rsp) {
            ApiBlockTitle2.Rsp data = (ApiBlockTitle2.Rsp) rsp;
            mMaster = data.getData();
            mMasterTitleAdapter.notifyDataSetChanged();
        }else if (rsp instanceof ApiBlockTitle3.Rsp) {
            ApiBlockTitle3.Rsp data = (ApiBlockTitle3.Rsp) rsp;
            mPop = data.getData();
            mPopularAdapter.notifyDataSetChanged();
        }else if (rsp instanceof ApiBlockTitle4.Rsp) {
            ApiBlockTitle4.Rsp data = (ApiBlockTitle4.Rsp) rsp;
            mPlatform = data.getData();
            mPlatformTitleAdapter.notifyDataSetChanged();
        }else if (rsp instanceof ApiBlockTitle5.Rsp) {
            ApiBlockTitle5.Rsp data = (ApiBlockTitle5.Rsp) rsp;
            mLike = data.getData();
            mLikeTitleAdapter.notifyDataSetChanged();
        }

        // Paths are compared as exact strings, so a reply whose path differs in any character
        // falls through every case and is ignored.
        switch (apiPath) {
            case "/index.php/api/Product/getListByTag.html":
                if (success) {
                    ApiHomeData.Rsp homeDataRsp = (ApiHomeData.Rsp) rsp;
                    // An empty list is ignored and the section keeps its old items. The section is
                    // picked from the first item's tag alone: a reply whose first item has tag
                    // name "masterpush" replaces mMasterData with all of its items and redraws the
                    // master grid.
                    if (homeDataRsp.getData().size() > 0) {
                        HomeGoods homeGoods = homeDataRsp.getData().get(0);
                        if (TextUtils.equals(homeGoods.getTagName(), TAG_BANNER)) {
                            mBannerData.clear();
                            mBannerData.addAll(homeDataRsp.getData());
                            bannerAdapter.notifyDataSetChanged();
                        }
                        if (TextUtils.equals(homeGoods.getTagName(), TAG_DIRECT)) {
                            mDirectData.clear();
                            mDirectData.addAll(homeDataRsp.getData());
                            mDirectGridAdapter.notifyDataSetChanged();
                        }

                        if (TextUtils.equals(homeGoods.getTagName(), TAG_MASTER)) {
                            mMasterData.clear();
                            mMasterData.addAll(homeDataRsp.getData());
                            mMasterGridAdapter.notifyDataSetChanged();
                        }

                        if (TextUtils.equals(homeGoods.getTagName(), TAG_POPULAR)) {
                            mPopularData.clear();
                            mPopularData.addAll(homeDataRsp.getData());
                            mPopularAdapter.notifyDataSetChanged();
                        }

                        if (TextUtils.equals(homeGoods.getTagName(), TAG_PLATFORM)) {
                            mPlatformData.clear();
                            mPlatformData.addAll(homeDataRsp.getData());
                            mPlatformGridAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // The like reply appends to whatever the list already holds instead of replacing it,
            // unlike the section branches above.
            case "/index.php/api/Product/getLikeList.html":
                if (success) {
                    ApiLikeData.Rsp likeRsp = (ApiLikeData.Rsp) rsp;
                    mLikeData.addAll(likeRsp.getData());
                    mLikeGridAdapter.notifyDataSetChanged();
                }
                break;
            // The config value is the relative path of the popular section's background; notifying
            // makes the popular row rebind and load it.
            case "/index.php/api/app/getConfig":
                if (success) {
                    ApiGetConfig.Rsp configRsp = (ApiGetConfig.Rsp) rsp;
                    mPopImg = configRsp.getData();
                    mPopularAdapter.notifyDataSetChanged();
                }
                break;
            case "/index.php/api/notice/index":
                if (success) {
                    ApiNotice.Rsp noticeRsp = (ApiNotice.Rsp) rsp;
                    // Both the success flag and a code of 200 are required before the toast is
                    // shown.
                    if (noticeRsp.getCode() == 200) {
                        ToastWrapper.show(noticeRsp.getData().getTitle());
                    }
                }
                break;
            case "/index.php/api/coupon/newCoupon ":
                if (success) {
                    ApiNewCoupon.Rsp couponRsp = (ApiNewCoupon.Rsp) rsp;
                    // The dialog is shown before its window content is replaced, since the window
                    // is set up by show(); the transparent background leaves only the custom
                    // layout visible.
                    if (couponRsp.getCode() == 200&&couponRsp.getData()!=null) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        window.setContentView(R.layout.dialog_coupon);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_message)
    void toMessage() {
        // Builds the message page address from the current user's id, so getUser() must not return
        // null when this is tapped.
        Route.toWeb(getActivity(), "http://shop.example/index.php/api/wap/message_index.html?uid=" + UserManager.getInstance().getUser().getId());
    }

    /**
     * Adds the like section: a one-row title followed by a two-column grid of liked goods.
     */
    private void addLike(final List<LikeGoods> data) {
        // header
        LinearLayoutHelper titleLayoutHelper6 = new LinearLayoutHelper();
        // The aspect ratio is width over height, so on a 1040px wide list the title row is 1040 /
        // 5.2 = 200px tall.
        titleLayoutHelper6.setAspectRatio(5.2f);
        titleLayoutHelper6.setMarginTop(Util.dpToPixel(getActivity(),10));
         // Shows the built-in title, then replaces it with mLike once that is non-empty.
         mLikeTitleAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper6, R.layout.vlayout_floor_title, 1, Config.FLOOR_TITLE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "猜你喜欢");
                if(!TextUtils.isEmpty(mLike)){
                    holder.setText(R.id.floor_title, mLike);
                }
            }
        };
        delegateAdapter.addAdapter(mLikeTitleAdapter);
        // grid
        GridLayoutHelper gridLayoutHelper4 = new GridLayoutHelper(2);
        gridLayoutHelper4.setPadding(dp(10), 0, dp(10), 0);
        gridLayoutHelper4.setVGap(0);
        gridLayoutHelper4.setHGap(dp(10));
        gridLayoutHelper4.setAutoExpand(false);
        // A white background fills the grid area, including its side padding.
        gridLayoutHelper4.setBgColor(0xFFFFFFFF);
        // The count passed here is only the list's size at construction; getItemCount below reads
        // the live list size so later additions appear.
        mLikeGridAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper4, R.layout.vlayout_good2, data.size(), Config.FLOOR_GOOD2_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final ImageView iv=holder.getView(R.id.good_img);
                Log.d("devlog","http://shop.example"+data.get(position).getThumb());
                // Thumb paths are relative and are prefixed with the shop host before loading.
                Glide.with(getActivity()).load("http://shop.example"+data.get(position).getThumb()).into(iv);
                holder.setText(R.id.good_title, data.get(position).getTitle());
                holder.setText(R.id.good_price, "¥"+data.get(position).getPrice());
                // The click listener keeps the position of this bind and opens the goods page for
                // that item's product id.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(getActivity(), data.get(position).getProductid());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        delegateAdapter.addAdapter(mLikeGridAdapter);
    }

    private void addNew(List<HomeGoods> data) {
    }

    /**
     * Adds the platform section: a title row and a three-column grid with 5dp between columns and
     * a 10dp margin on the sides and top.
     */
    private void addPlatform(final List<HomeGoods> data) {
        // header
        LinearLayoutHelper titleLayoutHelper5 = new LinearLayoutHelper();
        titleLayoutHelper5.setAspectRatio(5.2f);
        titleLayoutHelper5.setMarginTop(Util.dpToPixel(getActivity(),10));
         mPlatformTitleAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper5, R.layout.vlayout_floor_title, 1, Config.FLOOR_TITLE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "平台精选");
                if(!TextUtils.isEmpty(mPlatform)){
                    holder.setText(R.id.floor_title,mPlatform);
                }
            }
        };
        delegateAdapter.addAdapter(mPlatformTitleAdapter);

        // grid
        GridLayoutHelper gridLayoutHelper3 = new GridLayoutHelper(3);
        gridLayoutHelper3.setMargin(dp(10),dp(10),dp(10),0);
        gridLayoutHelper3.setVGap(0);
        gridLayoutHelper3.setHGap(dp(5));
        gridLayoutHelper3.setAutoExpand(false);
        // Like the other grids, the row count follows the live list through getItemCount.
        mPlatformGridAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper3, R.layout.vlayout_good1, data.size(), Config.FLOOR_GOOD_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final ImageView iv=holder.getView(R.id.good_img);
                Glide.with(getActivity()).load("http://shop.example" + data.get(position).getImage()).into(iv);
                holder.setText(R.id.good_title, data.get(position).getName());
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Platform items are opened by their link value rather than a product id.
                        Route.toGood(getActivity(), data.get(position).getLink());
                    }
                });
                holder.setText(R.id.good_price, "¥" + data.get(position).getPrice());
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        delegateAdapter.addAdapter(mPlatformGridAdapter);
    }

    /**
     * Adds the popular section as one row that holds its own horizontal RecyclerView of goods over
     * a background image.
     */
    private void addPopular(final List<HomeGoods> data) {
        // header
        LinearLayoutHelper titleLayoutHelper3 = new LinearLayoutHelper();
        // A 1.5 ratio makes this row two thirds as tall as it is wide, e.g. 720px wide gives 480px
        // tall.
        titleLayoutHelper3.setAspectRatio(1.5f);
        titleLayoutHelper3.setMarginTop(Util.dpToPixel(getActivity(),10));
         mPopularAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper3, R.layout.vlayout_floor_hor, 1, Config.FLOOR_HOR_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "人气推荐");
                if(!TextUtils.isEmpty(mPop)){
                    holder.setText(R.id.floor_title,mPop);
                }
                // The loaded image goes into this target, which sets it as the row's background
                // instead of an ImageView's content.
                final SimpleTarget target = new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation) {
                        holder.itemView.setBackground(resource);
                    }
                };

                // Without a configured path a fixed default image is used; with one, the relative
                // path is appended to the shop host.
                if(TextUtils.isEmpty(mPopImg)){
                    Glide.with(getActivity()).load("http://test.example/upload/Popular_banner.jpg").into(target);
                }else{
                    Glide.with(getActivity()).load("http://shop.example"+mPopImg).into(target);
                }

                RecyclerView recyclerView = holder.getView(R.id.hor_list);
                //设置布局管理器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                // Removes the divider added by the previous bind; without this each rebind would
                // stack one more decoration and widen the gaps.
                if (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
                }

                recyclerView.addItemDecoration(new LinearLayoutColorDivider(getResources(),
                        android.R.color.transparent, R.dimen.spacing_small, 0));
                recyclerView.setAdapter(new HorAdapter(data));
            }
        };
        delegateAdapter.addAdapter(mPopularAdapter);
    }

    /**
     * Adds the master section: a title row followed by a two-column grid of goods with name, info
     * and price.
     */
    private void addMaster(List<HomeGoods> data) {
        // header
        LinearLayoutHelper titleLayoutHelper2 = new LinearLayoutHelper();
        titleLayoutHelper2.setAspectRatio(5.2f);
        titleLayoutHelper2.setMarginTop(Util.dpToPixel(getActivity(),10));
        mMasterTitleAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper2, R.layout.vlayout_floor_title, 1, Config.FLOOR_TITLE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "大师推荐");
                if(!TextUtils.isEmpty(mMaster)){
                    holder.setText(R.id.floor_title,mMaster);
                }
            }
        };
        delegateAdapter.addAdapter(mMasterTitleAdapter);
        // grid
        GridLayoutHelper gridLayoutHelper2 = new GridLayoutHelper(2);
        // The negative top margin pulls the grid 30dp up under the title row. Padding and gap here
        // are raw pixels, not dp.
        gridLayoutHelper2.setMargin(dp(10), dp(-30), dp(10), 0);
        gridLayoutHelper2.setPadding(10, 0, 10, 30);
        gridLayoutHelper2.setVGap(0);
        gridLayoutHelper2.setHGap(10);
        gridLayoutHelper2.setBgColor(0xFFFFFFFF);
        gridLayoutHelper2.setAutoExpand(false);
        // Bound rows read from the data parameter, which is the same list as mMasterData.
        mMasterGridAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper2, R.layout.item_master, data.size(), Config.GRID_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                String url = "http://shop.example" + data.get(position).getImage();
                ImageView iv=holder.getView(R.id.good_img);
                Glide.with(getActivity()).load(url).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(getActivity(), data.get(position).getLink());
                    }
                });
                holder.setText(R.id.good_name, data.get(position).getName());
                holder.setText(R.id.good_info, data.get(position).getInfo());
                holder.setText(R.id.good_price, "¥" + data.get(position).getPrice());
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        delegateAdapter.addAdapter(mMasterGridAdapter);
    }

    /**
     * Adds the direct section, the first one below the banner; its title has no top margin, unlike
     * the later sections.
     */
    private void addDirect(final List<HomeGoods> data) {
        // header
        LinearLayoutHelper titleLayoutHelper = new LinearLayoutHelper();
        titleLayoutHelper.setAspectRatio(5.2f);
         mDirectTitleAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper, R.layout.vlayout_floor_title, 1, Config.FLOOR_TITLE_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "产区直供");
                if(!TextUtils.isEmpty(mDir)){
                    holder.setText(R.id.floor_title,mDir);
                }
            }
        };
        delegateAdapter.addAdapter(mDirectTitleAdapter);
        // grid
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setMargin(0, 0, 0, 0);
        // Padding and gaps in this grid are raw pixels, so their size on screen varies with screen
        // density.
        gridLayoutHelper.setPadding(50, 0, 50, 30);
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setHGap(20);
        gridLayoutHelper.setBgColor(0xFFFFFFFF);
        gridLayoutHelper.setAutoExpand(false);
        mDirectGridAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper, R.layout.item_good2, data.size(), Config.TYPE_DIRECT) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                HomeGoods homeGoods = data.get(position);
                holder.setText(R.id.tv_country, homeGoods.getCountry());
                holder.setText(R.id.tv_area, homeGoods.getArea());
                // The price is shown as received, without the currency sign the other sections
                // add.
                holder.setText(R.id.tv_price, homeGoods.getPrice());
                holder.setText(R.id.tv_info, homeGoods.getInfo());
                String url = "http://shop.example" + homeGoods.getImage();
                ImageView iv=holder.getView(R.id.iv_good);
                Glide.with(getActivity()).load(url).into(iv);
                // The whole cell is clickable here, while the other grids react only to taps on
                // the image.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(getActivity(), data.get(position).getLink());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        delegateAdapter.addAdapter(mDirectGridAdapter);
    }

    /**
     * Adds the banner as a single row; every bind rebuilds the image list from the current banner
     * data, so a notify after a reply shows the new images.
     */
    private void addBanner(final List<HomeGoods> data) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        bannerAdapter = new BaseDelegateAdapter(getActivity(), linearLayoutHelper, R.layout.vlayout_banner, 1, Config.BANNER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ArrayList<String> arrayList=new ArrayList<>();
                for(int i=0;i<data.size();i++) {
                    HomeGoods homeGoods = data.get(i);
                    // Image paths are relative and are prefixed with the shop host.
                    arrayList.add("http://shop.example"+homeGoods.getImage());
                }
                Banner mBanner=holder.getView(R.id.banner);
                //设置banner样式
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                //设置图片加载器
                mBanner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                mBanner.setImages(arrayList);
                //设置banner动画效果
                mBanner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                mBanner.isAutoPlay(true);
                //设置轮播时间
                mBanner.setDelayTime(5000);
                //设置指示器位置（当banner模式中有指示器时）
                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                // start() is called after all settings are applied, because it builds the pages
                // from them.
                mBanner.start();
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Type 2 opens a goods page with the item's link; any other type opens a
                        // category page with the same link.
                        if(data.get(position).getType()==2){
                            Route.toGood(getActivity(), data.get(position).getLink());
                        }else{
                            Route.toCateDetail(getActivity(), data.get(position).getLink());
                        }
                    }
                });
            }
        };
        delegateAdapter.addAdapter(bannerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "img" at 12345 gives "img12345";
     * a null type gives only the time.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * View type numbers for the section rows; with the DelegateAdapter built with true, distinct
     * layouts need distinct numbers here.
     */
    interface Config {

        int TYPE_DIRECT = 8;

        int BANNER_VIEW_TYPE = 1;

        int FLOOR_TITLE_TYPE = 2;

        int FLOOR_HOR_TYPE = 3;

        int FLOOR_THREE_TYPE = 4;

        int GRID_VIEW_TYPE = 5;

        int FLOOR_GOOD_TYPE =6;
        int FLOOR_GOOD2_TYPE=7;


        /**
         * IMG_URLS and ITEM_NAMES both hold ten entries, paired by index.
         */
        int[] IMG_URLS = new int[]{
                R.mipmap.ic_tian_mao,
                R.mipmap.ic_ju_hua_suan,
                R.mipmap.ic_tian_mao_guoji,
                R.mipmap.ic_waimai,
                R.mipmap.ic_chaoshi,
                R.mipmap.ic_voucher_center,
                R.mipmap.ic_travel,
                R.mipmap.ic_tao_gold,
                R.mipmap.ic_auction,
                R.mipmap.ic_classify
        };

        String[] ITEM_NAMES = new String[]{
                "天猫", "聚划算",
                "天猫国际", "外卖",
                "天猫超市", "充值中心",
                "飞猪旅行", "领金币",
                "拍卖", "分类"
        };

        int[] GRID_URL = new int[]{
                R.mipmap.flashsale1,
                R.mipmap.flashsale2,
                R.mipmap.flashsale3,
                R.mipmap.flashsale4
        };

        int[] ITEM_URL = new int[]{
                R.mipmap.item1,
                R.mipmap.item2,
                R.mipmap.item3,
                R.mipmap.item4,
                R.mipmap.item5,
        };
    }

    /**
     * Adapter for the popular section's horizontal strip, sized so three cards fit across the
     * screen.
     */
    public class HorAdapter extends BaseQuickAdapter<HomeGoods, BaseViewHolder> {
        int w = 0;

        public HorAdapter(List<HomeGoods> goods) {
            super(R.layout.item_good1, goods);
            // Subtracts five 10dp gaps from the screen width and splits the rest in three, e.g.
            // 1080px at 3x density: 1080 - 5*30 = 930, so w = 310px; integer division drops any
            // remainder.
            int width=ScreenUtils.getScreenWidth()-Util.dpToPixel(getActivity(),10)*5;
            w=width/3;
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final HomeGoods item) {
            // Changes the width on the existing layout params, which takes effect at the next
            // layout pass of the cell.
            viewHolder.itemView.getLayoutParams().width = w;
            viewHolder.setText(R.id.good_name, item.getName());
            viewHolder.setText(R.id.good_price, "¥" + item.getPrice());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Route.toGood(getActivity(), item.getLink());
                }
            });

            // Uses the adapter's own context for loading, with a cross-fade as the image appears.
            Glide.with(mContext).load("http://shop.example"+item.getImage()).crossFade().into((ImageView) viewHolder.getView(R.id.good_img));
        }
    }


}
