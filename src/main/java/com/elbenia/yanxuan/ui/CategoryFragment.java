/*
 * Runs a two-pane category browser with a search box above it. The left list shows top-level tags
 * (deep 0). The right pane is a vlayout DelegateAdapter built by addList from the deep-1 and
 * deep-2 tags under the selected top-level tag, plus a banner of goods. initView and each
 * pull-to-refresh send both the tag-tree request and the goods request, and their responses may
 * reach onBusinessResponse in either order. The tree response regroups mData1, mDeep1 and mDeep2
 * and rebuilds the right pane. The goods response fills mBannerData, which the banner section
 * reads whenever it binds. Tapping a left row reselects it and calls addList again.
 */
package com.elbenia.yanxuan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.elbenia.yanxuan.GlideImageLoader;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.SimpleDividerDecoration;
import com.elbenia.yanxuan.network.api.ApiCateData;
import com.elbenia.yanxuan.network.api.ApiHomeData;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Cate;
import com.elbenia.yanxuan.network.entity.HomeGoods;
import com.elbenia.yanxuan.utils.Util;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends BaseFragment implements TextView.OnEditorActionListener, TextWatcher {
    private static final String TAG = "CategoryFragment";
    /**
     * Holds the right pane's sections. addList only appends to it, so every caller clears it
     * first.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The banner section from the latest addList call. It stays null until the first tree response
     * has built the pane.
     */
    private DelegateAdapter.Adapter bannerAdapter;
    @BindView(R.id.etKey)
    EditText etQuery;


    @BindView(R.id.recycler_left)
    RecyclerView mRecyclerViewLeft;

    @BindView(R.id.recycler_right)
    RecyclerView mRecyclerViewRight;

    @BindView(R.id.pull)
    PullListLayout pull;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Goods for the banner. The banner section reads this list for both its item count and its
     * image URLs.
     */
    List<HomeGoods> mBannerData = new LinkedList<>();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; any other action returns false and keeps the
        // editor's default handling.
        boolean dispose = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            dispose = true;
        }
        return dispose;
    }

    @OnClick(R.id.clear)
    void searchClear() {
        etQuery.setText("");
    }

    /**
     * An empty query does nothing, and the keyboard stays open.
     */
    public void search() {
        String query = etQuery.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            Route.toSearchResult(getActivity(), query);
            closeKeyBoard();
        }
    }

    public static CategoryFragment getInstance() {
        return new CategoryFragment();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView() {
        //one recycler
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewLeft.addItemDecoration(new SimpleDividerDecoration(getActivity(), R.dimen.divider_height));
        // QuickAdapter is built over mData1 itself, so the left list updates by changing mData1 in
        // place and then notifying.
        mRecyclerViewLeft.setAdapter(new QuickAdapter());
        //two recycler
        mAdapters = new LinkedList<>();

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerViewRight.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerViewRight.setRecycledViewPool(viewPool);
        // Caps the dedicated pool at 10 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerViewRight.setAdapter(delegateAdapter);
        // Both requests are in flight at once. Whichever response arrives first, the banner data
        // and the tree still end up combined.
        enqueue(new ApiCateData());
        enqueue(new ApiHomeData("tagname"));
        etQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etQuery.setInputType(InputType.TYPE_CLASS_TEXT);
        etQuery.setOnEditorActionListener(this);
        etQuery.addTextChangedListener(this);
        // A pull resends both requests. The first response to arrive ends the refresh, so the
        // indicator can stop before the second one lands.
        pull.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                enqueue(new ApiCateData());
                enqueue(new ApiHomeData("tagname"));
            }
        });
    }

    private void closeKeyBoard() {
        // Focus is cleared first, then the keyboard is hidden using the search field's window
        // token.
        etQuery.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etQuery.getWindowToken(), 0);
    }


    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Ends any running refresh before the path and success checks, so failures stop the
        // indicator as well.
        if (pull.isRefreshing()) {
            pull.refreshComplete();
        }
        switch (apiPath) {
            case "/index.php/api/Tag/getTreeTag.html":
                if (success) {
                    ApiCateData.Rsp cateRsp = (ApiCateData.Rsp) rsp;
                    List<Cate> cates = cateRsp.getData();

                    // All three groupings and the right pane are emptied before regrouping, so a
                    // refresh rebuilds rather than appending.
                    mData1.clear();
                    mDeep1.clear();
                    mDeep2.clear();
                    delegateAdapter.clear();
                    // Deep-0 tags go to mData1 in server order. Deep-1 and deep-2 tags are grouped
                    // by parentid, and tags of any other depth are dropped. For example, T(tagid
                    // 1, deep 0), A(10, deep 1, parent 1) and x(20, deep 2, parent 10) give mData1
                    // [T], mDeep1 {1: [A]} and mDeep2 {10: [x]}.
                    for (int i = 0; i < cates.size(); i++) {
                        Cate cate = cates.get(i);
                        if (cate.getDeep() == 0) {
                            mData1.add(cate);
                        } else {
                            if (cate.getDeep() == 1) {
                                if (mDeep1.containsKey(cate.getParentid())) {
                                    mDeep1.get(cate.getParentid()).add(cate);
                                } else {
                                    List<Cate> list = new ArrayList<>();
                                    mDeep1.put(cate.getParentid(), list);
                                    list.add(cate);
                                }
                            } else if (cate.getDeep() == 2) {
                                if (mDeep2.containsKey(cate.getParentid())) {
                                    mDeep2.get(cate.getParentid()).add(cate);
                                } else {
                                    List<Cate> list = new ArrayList<>();
                                    mDeep2.put(cate.getParentid(), list);
                                    list.add(cate);
                                }
                            }
                        }
                    }
                    // The first top-level tag is selected by default and its pane is built. The
                    // Cate objects are new, so no earlier selection carries over.
                    if (!mData1.isEmpty()) {
                        mData1.get(0).setSelected(true);
                        mRecyclerViewLeft.getAdapter().notifyDataSetChanged();
                        addList(mData1.get(0).getTagid());
                    } else {
                        // With no top-level tags, the right pane stays cleared and the left list
                        // is emptied.
                        mRecyclerViewLeft.getAdapter().notifyDataSetChanged();
                    }
                }
                break;//主页数据
            case "/index.php/api/Product/getListByTag.html":
                if (success) {
                    ApiHomeData.Rsp bannerRsp = (ApiHomeData.Rsp) rsp;
                    // An empty goods list leaves the previous banner data in place.
                    if (bannerRsp.getData().size() > 0) {
                        mBannerData.clear();
                        mBannerData.addAll(bannerRsp.getData());
                        // Only the banner section's own notice updates its row count in the delegate;
                        // before the tree is in, addList reads mBannerData when it builds the section.
                        if (bannerAdapter != null) bannerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                // Any other path throws. Only these two requests are enqueued by this fragment.
                throw new UnsupportedOperationException(apiPath);
        }
    }

    /**
     * View type ids and resource tables. BANNER_VIEW_TYPE, CATEGORY_TITLE_VIEW_TYPE and
     * CATEGORY_TAG_VIEW_TYPE are the ones addList passes to its sections.
     */
    interface Config {
        int BANNER_VIEW_TYPE = 1;
        int MENU_VIEW_TYPE = 2;
        int NEWS_VIEW_TYPE = 3;
        int TITLE_VIEW_TYPE = 4;
        int GRID_VIEW_TYPE = 5;
        int CATEGORY_TITLE_VIEW_TYPE = 6;
        int CATEGORY_TAG_VIEW_TYPE = 7;
        int CATEGORY_COUNTRY_VIEW_TYPE = 8;
        int[] IMG_URLS = new int[]{R.mipmap.ic_tian_mao, R.mipmap.ic_ju_hua_suan, R.mipmap.ic_tian_mao_guoji,
                R.mipmap.ic_waimai, R.mipmap.ic_chaoshi, R.mipmap.ic_voucher_center, R.mipmap.ic_travel,
                R.mipmap.ic_tao_gold, R.mipmap.ic_auction, R.mipmap.ic_classify};
        String[] ITEM_NAMES = new String[]{"天猫", "聚划算", "天猫国际", "外卖",
                "天猫超市", "充值中心", "飞猪旅行", "领金币", "拍卖", "分类"};
        int[] GRID_URL = new int[]{R.mipmap.flashsale1, R.mipmap.flashsale2, R.mipmap.flashsale3, R.mipmap.flashsale4};
        int[] ITEM_URL = new int[]{R.mipmap.item1, R.mipmap.item2, R.mipmap.item3, R.mipmap.item4, R.mipmap.item5};
    }


    /**
     * Top-level tags in server order. This is also the backing list of the left QuickAdapter, so
     * it is only changed in place.
     */
    private List<Cate> mData1 = new ArrayList<>();
    /**
     * Maps a top-level tagid to its deep-1 children.
     */
    private Map<Integer, List<Cate>> mDeep1 = new HashMap<>();
    /**
     * Maps a deep-1 tagid to its deep-2 children. Each list is an ArrayList, which the Parcelable
     * cast at the intent extras depends on.
     */
    private Map<Integer, List<Cate>> mDeep2 = new HashMap<>();

    /**
     * Builds the right pane for top-level tag tagId. It only appends adapters, so callers clear
     * delegateAdapter first. The banner always comes first. Then each deep-1 child of tagId that has
     * deep-2 children gets a title section and a tag section. For example, if mDeep1[1] is [A(10),
     * B(11)] and only mDeep2[10] = [x, y] exists, the result is banner, A title, A tags x and y; B
     * is skipped.
     */
    private void addList(final int tagId) {
        //Banner
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The banner row is 2.8 times as wide as it is tall, with a 15dp gap above it.
        linearLayoutHelper.setAspectRatio(2.8f);
        linearLayoutHelper.setMarginTop(Util.dpToPixel(getActivity(), 15));
        // The count of 1 given here is overridden by getItemCount below. That makes the banner
        // take no rows until mBannerData has entries.
        bannerAdapter = new BaseDelegateAdapter(getActivity(), linearLayoutHelper, R.layout.item_banner, 1, Config.BANNER_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // URLs are rebuilt from mBannerData on every bind, so a later goods response shows
                // up after bannerAdapter is notified.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < mBannerData.size(); i++) {
                    HomeGoods data = mBannerData.get(i);
                    arrayList.add("http://shop.example" + data.getImage());
                }
                Banner mBanner = holder.getView(R.id.banner);
                mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//显示圆形指示器
                mBanner.setImageLoader(new GlideImageLoader());
                mBanner.setImages(arrayList);
                mBanner.setBannerAnimation(Transformer.Default);
                mBanner.isAutoPlay(true);
                // Autoplay moves on every 5000 ms.
                mBanner.setDelayTime(5000);
                mBanner.setIndicatorGravity(BannerConfig.CENTER);
                mBanner.start();
                mBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
            }

            @Override
            public int getItemCount() {
                return mBannerData.isEmpty() ? 0 : 1;
            }
        };
        delegateAdapter.addAdapter(bannerAdapter);

        // When the top-level tag has no deep-1 children, the pane holds only the banner.
        List<Cate> cates = mDeep1.get(tagId);
        if (cates != null) {
            for (int j = 0; j < cates.size(); j++) {
                Cate cate = cates.get(j);
                // child is captured by both section adapters and by the click handlers, so it must
                // stay the same list object after this point.
                final List<Cate> child = mDeep2.get(cate.getTagid());
                if (child != null && !child.isEmpty()) {
                    //Category
                    LinearLayoutHelper titleLayoutHelper = new LinearLayoutHelper();
                    titleLayoutHelper.setMarginTop(Util.dpToPixel(getActivity(), 15));
                    BaseDelegateAdapter categoryTitleAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper, R.layout.vlayout_category_title, 1, Config.CATEGORY_TITLE_VIEW_TYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            TextView textView = holder.getView(R.id.category_title);
                            textView.setText(cate.getTagname());
                            ImageView imageView = holder.getView(R.id.category_icon);
                            if (!TextUtils.isEmpty(cate.getThumb())) {
                                Glide.with(getActivity()).load("http://shop.example" + cate.getThumb()).into(imageView);
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), TabActivity.class);
                                    // Opens TabActivity on the first entry of this group's deep-2
                                    // tags, with the deep-1 name passed as "country".
                                    intent.putParcelableArrayListExtra("cates", (ArrayList<? extends Parcelable>) child);
                                    intent.putExtra("country", cate.getTagname());
                                    intent.putExtra("positon", 0);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    delegateAdapter.addAdapter(categoryTitleAdapter);

                    BaseDelegateAdapter categoryTagAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.vlayout_category_tag, 1, Config.CATEGORY_TAG_VIEW_TYPE) {
                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            FlexboxLayout flexboxLayout = holder.getView(R.id.flexbox);
                            // Holders are reused, so old chips are removed before adding one chip
                            // per entry in child.
                            flexboxLayout.removeAllViews();
                            for (int i = 0; i < child.size(); i++) {
                                //代码创建自定义Item，添加到FlexboxLayout中显示
                                flexboxLayout.addView(createNewFlexItemTextView(child, i, cate.getTagname()));
                            }
                        }

                        @Override
                        public int getItemCount() {
                            // One row while child has entries, and none otherwise.
                            return (child != null && !child.isEmpty()) ? 1 : 0;
                        }
                    };
                    delegateAdapter.addAdapter(categoryTagAdapter);

                    //Category + Tag
                    categoryTagAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    /**
     * Builds one tappable tag chip for cates[position]: 8dp horizontal and 4dp vertical padding,
     * 6dp side margins and 16dp top margin.
     */
    private TextView createNewFlexItemTextView(List<Cate> cates, final int position, final String country) {
        final Cate cate = cates.get(position);
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(cate.getTagname());
        // The size is in sp, since setTextSize without a unit uses scaled pixels.
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setBackgroundResource(R.drawable.tag);
        // A tap passes the whole sibling list plus this chip's index, so TabActivity opens on the
        // tag that was tapped.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TabActivity.class);
                intent.putParcelableArrayListExtra("cates", (ArrayList<? extends Parcelable>) cates);
                intent.putExtra("country", country);
                intent.putExtra("positon", position);
                startActivity(intent);
            }
        });
        int padding_sm = Util.dpToPixel(getActivity(), 4);
        int padding_xl = Util.dpToPixel(getActivity(), 8);
        ViewCompat.setPaddingRelative(textView, padding_xl, padding_sm, padding_xl, padding_sm);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int margins = Util.dpToPixel(getActivity(), 6);
        int marginTop = Util.dpToPixel(getActivity(), 16);
        layoutParams.setMargins(margins, marginTop, margins, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to type. A null type gives the milliseconds
        // alone, and "img" gives "img" followed by the milliseconds.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Plain holder for a name, an id and a selection flag. It is an inner class, so each instance
     * needs an enclosing fragment.
     */
    public class Book {
        private String name;
        private int id;

        private boolean isSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Left-list adapter over mData1. Each row shows a marker and an accent text color when its
     * Cate is selected.
     */
    public class QuickAdapter extends BaseQuickAdapter<Cate, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.category_type, mData1);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final Cate item) {
            viewHolder.setText(R.id.title, item.getTagname());
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned between
            // selected and unselected rows.
            viewHolder.getView(R.id.iv).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            TextView textView = viewHolder.getView(R.id.title);
            textView.setTextColor(getActivity().getResources().getColor(item.isSelected() ? R.color.color_f8b809 : R.color.color_333333));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single selection: every row is cleared before the tapped one is set, so only
                    // one row stays marked.
                    for (int i = 0; i < mData1.size(); i++) {
                        mData1.get(i).setSelected(false);
                    }
                    item.setSelected(true);
                    notifyDataSetChanged();
                    // addList only appends, so the right pane is cleared before it is rebuilt for
                    // the tapped tag.
                    delegateAdapter.clear();
                    addList(item.getTagid());
                }
            });
        }
    }

}
