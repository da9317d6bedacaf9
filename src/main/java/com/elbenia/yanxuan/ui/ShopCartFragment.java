/*
 * Shows the shopping cart as one RecyclerView built from three stacked vlayout sections: cart rows
 * read straight from UserManager's cart list, a fixed "猜你喜欢" title, and a two-column grid of liked
 * goods copied into mLikeData. Row checkboxes, quantity pickers and the select-all box each change
 * the local CartGoods, enqueue the matching Api request and call dealPrice, which recomputes the
 * footer count, total and checkout button from the checked rows. A CartEvent from the event bus
 * rebinds the rows, recomputes the totals and ends a running pull-to-refresh. Checkout hands the
 * checked rows to Route.toOrder, while the store/goods maps built by initCartData are touched only
 * by setupOneParentAllChildChecked.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.widgets.SimpleNumberPicker;
import com.elbenia.yanxuan.entity.GoodsBean;
import com.elbenia.yanxuan.entity.StoreBean;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiCartCollect;
import com.elbenia.yanxuan.network.api.ApiChangeNum;
import com.elbenia.yanxuan.network.api.ApiCheck;
import com.elbenia.yanxuan.network.api.ApiCheckAll;
import com.elbenia.yanxuan.network.api.ApiDelete;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.event.CartEvent;
import com.elbenia.yanxuan.network.event.LikeEvent;
import com.elbenia.yanxuan.utils.Util;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartFragment extends BaseFragment {

    private static final String TAG = "ShopCartFragment";
    /**
     * Child adapters in display order (cart rows, title, liked-goods grid), handed to the
     * DelegateAdapter once at the end of initView.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    @BindView(R.id.id_cb_select_all)
    CheckBox id_cb_select_all;
    @BindView(R.id.id_ll_editing_all_state)
    LinearLayout id_ll_editing_all_state;
    @BindView(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;
    @BindView(R.id.id_tv_edit_all)
    TextView id_tv_edit_all;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_tv_totalCount_jiesuan)
    TextView mTake;
    @BindView(R.id.id_tv_totalPrice)
    TextView mTotalPrice;
    @BindView(R.id.pull)
    PullListLayout pullListLayout;

    /**
     * Kept as fields so the event handlers and setupAllChecked can call notifyDataSetChanged on
     * just their own section.
     */
    BaseDelegateAdapter childAdapter, likeAdapter;

    /**
     * Both are reset and re-summed by dealPrice on every call, so they always reflect only the
     * currently checked rows, never a running delta.
     */
    int totalCount = 0;
    double totalPrice = 0.00;

    public ShopCartFragment() {
        // Required empty public constructor
    }

    public static ShopCartFragment getInstance() {
        return new ShopCartFragment();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void initView() {
        // Pulling only starts the cart reload; the spinner stays up until onEvent(CartEvent) calls
        // refreshComplete.
        pullListLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                UserManager.getInstance().retrieveCartList();
            }
        });
        mAdapters = new LinkedList<>();
        // 设置 VirtualLayoutManager 用于管理所有的子 LayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());

        //设置给 RecyclerView
        mRecyclerView.setLayoutManager(layoutManager);

        // 设置回收 ViewPool，所有的子 Adapter 都可以使用相同 Type 返回的 viewHolder
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caches up to 10 recycled holders of view type 0 in the shared pool; other view types
        // keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);

        // The true flag makes the DelegateAdapter use each child adapter's own view type directly
        // rather than remapping it per adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        //children
        initCartData();


        id_cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking one cart row also clears select-all (see the row listener), which
                // lands here with that row already unchecked. Returning while any row is unchecked
                // stops that from sending ApiCheckAll(0) and unchecking the whole cart on the
                // server; the user's own uncheck (every row still checked) sends it.
                if (!isChecked) {

                    for (int i = 0; i < UserManager.getInstance().getCartGoodsList().size(); i++) {
                        CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(i);
                        if (!cartGoods.isChecked()) {
                            return;
                        }
                    }
                    enqueue(new ApiCheckAll(0));
                } else {
                    enqueue(new ApiCheckAll(1));
                }
            }
        });
        //----------------Child_Adapter--------------------
        LinearLayoutHelper childLayoutHelper = new LinearLayoutHelper();
        childLayoutHelper.setMarginTop(Util.dpToPixel(getActivity(), 1));
        //其余使用系统默认参数
        childAdapter = new BaseDelegateAdapter(getActivity(), childLayoutHelper, R.layout.child_layout, 0, Config.CHILD_VIEW_TYPE) {
            // Binds the row at position to the CartGoods at the same index of UserManager's cart
            // list; every listener below captures that object, so each is set again on every bind
            // to follow recycling.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping anywhere on the row opens the product page for this entry's
                        // product id.
                        Route.toGood(getActivity(), cartGoods.getProductid());
                    }
                });
                CheckBox checkBox = holder.getView(R.id.id_cb_select_child);
                checkBox.setOnCheckedChangeListener(null); // a recycled row still has the listener of its previous goods
                checkBox.setChecked(cartGoods.isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The server call and local flag come first so dealPrice and the
                        // select-all loop below see the new state.
                        enqueue(new ApiCheck(cartGoods.getId(), isChecked ? 1 : 0));
                        cartGoods.setIsChecked(isChecked);
                        dealPrice();
                        // Checking the last unchecked row sets select-all, whose listener then
                        // sends ApiCheckAll(1); unchecking clears select-all, and that listener
                        // returns early because this row is now unchecked.
                        if (isChecked) {
                            for (int i = 0; i < UserManager.getInstance().getCartGoodsList().size(); i++) {
                                CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(i);
                                if (!cartGoods.isChecked()) {
                                    return;
                                }
                            }
                            id_cb_select_all.setChecked(true);
                        } else {
                            id_cb_select_all.setChecked(false);
                        }
                    }
                });


                holder.setText(R.id.tv_items_child, cartGoods.getTitle());
                // The price string is shown as it is; dealPrice parses this same string as a
                // double.
                holder.setText(R.id.id_tv_discount_price, cartGoods.getPrice());

                SimpleNumberPicker simpleNumberPicker = holder.getView(R.id.number_picker);
                // The picker starts from the cart quantity; each change is sent with ApiChangeNum
                // and stored locally before the totals are recomputed.
                simpleNumberPicker.setNumber(cartGoods.getNumber());
                simpleNumberPicker.setOnNumberChangedListener(new SimpleNumberPicker.OnNumberChangedListener() {
                    @Override
                    public void onNumberChanged(int number) {
                        enqueue(new ApiChangeNum(cartGoods.getId(), number));
                        cartGoods.setNumber(number);
                        dealPrice();
                    }
                });

                ImageView iv = holder.getView(R.id.id_iv_logo);
                Glide.with(getActivity()).load("http://shop.example" + cartGoods.getThumb()).into(iv);
            }

            @Override
            public int getItemCount() {
                // Zero rows when UserManager reports no cart, so the cart list is not read in that
                // case.
                return UserManager.getInstance().hasCart() ? UserManager.getInstance().getCartGoodsList().size() : 0;
            }
        };
        mAdapters.add(childAdapter);

        LinearLayoutHelper titleLayoutHelper6 = new LinearLayoutHelper();
        // Aspect ratio 4 makes the title row a quarter as tall as it is wide.
        titleLayoutHelper6.setAspectRatio(4);
        titleLayoutHelper6.setMarginTop(Util.dpToPixel(getActivity(), 10));
        //--------------------Title 适配器---------------------------
        BaseDelegateAdapter title6Adapter = new BaseDelegateAdapter(getActivity(),
                titleLayoutHelper6,
                R.layout.vlayout_floor_title,
                1,
                Config.TITLE_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.floor_title, "猜你喜欢");
            }
        };

        mAdapters.add(title6Adapter);


        // Seeds the grid with whatever like list UserManager already holds; a null list leaves the
        // grid empty until a LikeEvent arrives.
        if (UserManager.getInstance().getLikeList() != null) {
            this.mLikeData.clear();
            this.mLikeData.addAll(UserManager.getInstance().getLikeList());
        }
        GridLayoutHelper gridLayoutHelper4 = new GridLayoutHelper(2);
        //padding
        gridLayoutHelper4.setPadding(dp(10), 0, dp(10), 0);
        gridLayoutHelper4.setVGap(0);
        gridLayoutHelper4.setHGap(dp(10));
        gridLayoutHelper4.setAutoExpand(true);
        gridLayoutHelper4.setBgColor(Color.WHITE);

        likeAdapter = new BaseDelegateAdapter(getActivity(), gridLayoutHelper4, R.layout.vlayout_good2, Config.FLOOR_GOOD_TYPE, Config.FLOOR_GOOD2_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Positions index the local copy in mLikeData, which only initView and
                // onEvent(LikeEvent) refresh, not UserManager's list itself.
                LikeGoods likeGoods = mLikeData.get(position);
                ImageView iv = holder.getView(R.id.good_img);
                Glide.with(getActivity()).load("http://shop.example" + likeGoods.getThumb()).into(iv);
                holder.setText(R.id.good_title, likeGoods.getTitle());
                holder.setText(R.id.good_price, likeGoods.getPrice() + "");

                // Only the image opens the product page; the title and price are not clickable.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(getActivity(), likeGoods.getProductid());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mLikeData.size();
            }
        };
        mAdapters.add(likeAdapter);
        // All three sections are set at once, and their list order is their on-screen order.
        delegateAdapter.setAdapters(mAdapters);

        // Until the first dealPrice runs, the footer shows a count of 0 and checkout stays
        // disabled.
        mTake.setEnabled(false);
        id_cb_select_all.setText(MessageFormat.format(" 全选 ({0})", 0));
    }

    /**
     * Sticky, so registering also delivers the last CartEvent posted; it runs on the main thread
     * because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event) {
        // Ends a pull-to-refresh only if one is running; events that arrive without a refresh just
        // rebind and recompute.
        if (pullListLayout.isRefreshing()) {
            pullListLayout.refreshComplete();
        }
        childAdapter.notifyDataSetChanged();
        dealPrice();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LikeEvent event) {
        // A null like list keeps the previous grid data; otherwise the copy is replaced whole and
        // the grid rebound.
        if (UserManager.getInstance().getLikeList() != null) {
            this.mLikeData.clear();
            this.mLikeData.addAll(UserManager.getInstance().getLikeList());
            likeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Field initialisers run at construction, so this list exists before initView uses it even
     * though it is declared further down.
     */
    private List<LikeGoods> mLikeData = new ArrayList<>();

    /**
     * Swaps the footer between the checkout bar and the collect/delete bar; INVISIBLE keeps the
     * hidden bar's space so the footer height stays the same. The edit button's label set here is
     * what onViewClicked reads to choose the next state.
     */
    public void changeFootShowDeleteView(boolean showDeleteView) {
        if (showDeleteView) {
            id_tv_edit_all.setText("完成");
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
        } else {
            id_tv_edit_all.setText("编辑");
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Collect and delete act on the server's checked rows, so the cart is reloaded after
        // either reply whether or not it succeeded; replies to check and quantity requests trigger
        // no reload.
        switch (apiPath) {
            case "/index.php/api/cart/collect":
            case "/index.php/api/cart/delete_check":
                UserManager.getInstance().retrieveCartList();
                break;
        }
    }

    /**
     * View-type numbers for the sections plus static resource tables; interface fields are
     * implicitly public static final.
     */
    interface Config {
        int CHILD_VIEW_TYPE = 2;
        int PARENT_VIEW_TYPE = 1;
        int TITLE_VIEW_TYPE = 3;
        int FLOOR_THREE_TYPE = 4;
        int GRID_VIEW_TYPE = 5;
        int FLOOR_GOOD_TYPE = 6;
        int FLOOR_GOOD2_TYPE = 7;
        int CATEGORY_COUNTRY_VIEW_TYPE = 8;
        int CATEGORY_TAG_VIEW_TYPE = 7;
        int[] IMG_URLS = {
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
        String[] ITEM_NAMES = {"天猫",
                "聚划算",
                "天猫国际",
                "外卖",
                "天猫超市",
                "充值中心",
                "飞猪旅行",
                "领金币",
                "拍卖",
                "分类"};

        int[] GRID_URL = {R.mipmap.flashsale1,
                R.mipmap.flashsale2,
                R.mipmap.flashsale3,
                R.mipmap.flashsale4};

        int[] ITEM_URL = {R.mipmap.item1,
                R.mipmap.item2,
                R.mipmap.item3,
                R.mipmap.item4,
                R.mipmap.item5
        };
    }


    /**
     * Store entries keyed "parentName" holding a StoreBean; index i here matches index i in
     * childMapList_list.
     */
    List<Map<String, Object>> parentMapList = new ArrayList<Map<String, Object>>();//存放分组信息
    /**
     * One list per store of maps keyed "childName", each holding a GoodsBean.
     */
    List<List<Map<String, Object>>> childMapList_list = new ArrayList<List<Map<String, Object>>>();//存放所有子list

    /**
     * 初始化2表List数据
     */
    private void initCartData() {
        // Builds 4 stores with 3 goods each; even i uses "专营店" and odd i "旗舰店", so i = 1 gives
        // store name "旗舰店1" and goods ids "1_0" to "1_2".
        for (int i = 0; i < 4; i++) {
            String store = "旗舰店";
            if (i % 2 == 0) {
                store = "专营店";
            }
            Map<String, Object> parentMap = new HashMap<String, Object>();//分配分组空间
            parentMap.put("parentName", new StoreBean(i + "", store + i, false, false));//存入分组名称
            parentMapList.add(parentMap);//添加到分组
            List<Map<String, Object>> childMapList = new ArrayList<Map<String, Object>>();//子列表父list
            for (int j = 0; j < 3; j++) {               //分配子列表二维空间
                Map<String, Object> childMap = new HashMap<String, Object>();//分配子空间
                GoodsBean goodsBean = new GoodsBean(i + "_" + j, store + i + "下的商品" + j, "url", "均码，红色", 150.00, 120.00, 1, 1, false, false);
                childMap.put("childName", goodsBean);   //子级列表存入数据
                childMapList.add(childMap);     //将存入的数据添加到子级列表中
            }
            childMapList_list.add(childMapList);//将子级列表添加到子级父list中
        }

    }

    /**
     * 设置某一个分组中所有子项的的选择状态
     */
    private void setupOneParentAllChildChecked(boolean isChecked, int groupPosition) {
        Log.d(TAG, "setupOneParentAllChildChecked: ============");
        Log.d(TAG, "setupOneParentAllChildChecked: groupPosition:" + groupPosition);
        Log.d(TAG, "setupOneParentAllChildChecked: isChecked：" + isChecked);
        // groupPosition must be a valid index into both lists (0 to 3 after initCartData), or get
        // throws IndexOutOfBoundsException.
        StoreBean storeBean = (StoreBean) parentMapList.get(groupPosition).get("parentName");
        storeBean.setIsChecked(isChecked);//设置店铺选择状态
        List<Map<String, Object>> childMapList = childMapList_list.get(groupPosition);
        for (int j = 0; j < childMapList.size(); j++) {
            GoodsBean goodsBean = (GoodsBean) childMapList.get(j).get("childName");
            goodsBean.setIsChecked(isChecked);
        }
        //刷新适配器
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Re-sums from every checked cart entry: totalCount adds each quantity and totalPrice adds
     * quantity times parsed price. Checked rows priced "12.5" x2 and "3" x1 give a count of 3 and
     * a total of 28.0, shown as " 全选 (3)" and "￥28.0". A price string that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    public void dealPrice() {
        this.totalCount = 0;
        this.totalPrice = 0.00;
        for (int i = 0; i < UserManager.getInstance().getCartGoodsList().size(); i++) {
            CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(i);
           if(cartGoods.isChecked()){
               double price = Double.parseDouble(cartGoods.getPrice());
               this.totalCount += cartGoods.getNumber();
               this.totalPrice += cartGoods.getNumber() * price;
           }
        }
        // MessageFormat groups thousands, so a count of 1000 shows as "1,000".
        id_cb_select_all.setText(MessageFormat.format(" 全选 ({0})", this.totalCount));
        mTotalPrice.setText("￥" + this.totalPrice);
        // Checkout is enabled only while at least one unit is checked, and its background color
        // follows that enabled state.
        if (totalCount > 0) {
            mTake.setEnabled(true);
            mTake.setBackgroundResource(R.color.color_f8b500);
        } else {
            mTake.setEnabled(false);
            mTake.setBackgroundResource(R.color.color_cdcdcd);
        }
    }

    /**
     * Local change only. CompoundButton delivers the checked-change callback before the click, so
     * by the time this runs the select-all listener has already sent ApiCheckAll(1) or ApiCheckAll(0).
     */
    public void setupAllChecked(boolean isChecked) {
        for (int i = 0; i < UserManager.getInstance().getCartGoodsList().size(); i++) {
            CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(i);
            cartGoods.setIsChecked(isChecked);
        }
        childAdapter.notifyDataSetChanged();
        dealPrice();
    }


    @OnClick({R.id.id_iv_back, R.id.id_tv_edit_all, R.id.id_tv_save_star_all, R.id.id_tv_delete_all, R.id.id_cb_select_all, R.id.id_tv_totalCount_jiesuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_back:
                MainActivity mainActivity = (MainActivity) getActivity();
                // Back switches MainActivity to its first tab instead of finishing; the cast
                // requires the host activity to be a MainActivity.
                mainActivity.selectTab(0);

                break;
            case R.id.id_tv_edit_all:
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    // The current label decides the toggle: "编辑" opens the edit footer, and any
                    // other text closes it.
                    if (TextUtils.equals(tv.getText(), "编辑")) {
                        changeFootShowDeleteView(true);
                    } else {
                        changeFootShowDeleteView(false);
                    }
                }

                break;
            case R.id.id_tv_save_star_all:

                // The reply is handled in onBusinessResponse, which reloads the cart.
                enqueue(new ApiCartCollect());
                break;
            case R.id.id_tv_delete_all:

                enqueue(new ApiDelete());
                break;
            case R.id.id_cb_select_all:
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    // By the time the click arrives the box has already flipped, so its new state
                    // is applied to every row.
                    setupAllChecked(checkBox.isChecked());
                }
                break;

            case R.id.id_tv_totalCount_jiesuan:

                ArrayList<CartGoods> cartGoodsArrayList = new ArrayList<>();
                // Collects the checked entries in cart order and passes them to the order screen.
                for (int i = 0; i < UserManager.getInstance().getCartGoodsList().size(); i++) {
                    CartGoods cartGoods = UserManager.getInstance().getCartGoodsList().get(i);
                    if (cartGoods.isChecked()) {
                        cartGoodsArrayList.add(cartGoods);
                    }
                }
                Route.toOrder(getActivity(), cartGoodsArrayList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
