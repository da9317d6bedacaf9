/*
 * The goods reply drives everything else. showGoods fills the banner, prices, tags and warehouse
 * list, starts the stock chain, enqueues the comment list and share link, and passes the html to
 * both the child detail fragment and GoodActivity. All replies arrive through onBusinessResponse,
 * which picks a handler by API path. mWareHouses, mStocks and mSelected are kept in step and read
 * by WareHouseAdapter and showCurrent, while mNumber follows the number picker. The cart, collect
 * and buy actions all wait for mGoods and a signed-in member.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.widgets.SimpleNumberPicker;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiAddCart;
import com.elbenia.yanxuan.network.api.ApiCollect;
import com.elbenia.yanxuan.network.api.ApiEvaluateList;
import com.elbenia.yanxuan.network.api.ApiGetStock;
import com.elbenia.yanxuan.network.api.ApiGoodsInfo;
import com.elbenia.yanxuan.network.api.ApiShareLink;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.EvaluateBean;
import com.elbenia.yanxuan.network.entity.GoodsInfo;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.entity.WareHouse;
import com.elbenia.yanxuan.network.event.LikeEvent;
import com.elbenia.yanxuan.ui.GoodActivity;
import com.elbenia.yanxuan.ui.HelpDialog;
import com.elbenia.yanxuan.ui.SignInActivity;
import com.elbenia.yanxuan.widget.SlideDetailsLayout;
import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品页: GoodActivity's first tab. Loads the goods by argument "id" or "link", then its stock per
 * warehouse, its comments and its share link; adds to the cart, collects and buys now. Below the
 * goods (sv_switch's second page) is its html detail.
 */
public class GoodsInfoFragment extends BaseFragment {

    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.vp_item_goods_img)
    ConvenientBanner vp_item_goods_img;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_current_goods)
    RelativeLayout ll_current_goods;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.ll_pull_up)
    LinearLayout ll_pull_up;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_subtitle)
    TextView tv_goods_subtitle;
    @BindView(R.id.tv_one_price)
    TextView tv_one_price;
    @BindView(R.id.tv_two_price)
    TextView tv_two_price;
    @BindView(R.id.tv_three_price)
    TextView tv_three_price;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_current_goods)
    TextView tv_current_goods;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_good_comment)
    TextView tv_good_comment;
    /**
     * Holds one tag TextView per entry of getTagname, rebuilt on every showGoods.
     */
    @BindView(R.id.good_tag)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.button_show_cart)
    TextView btnCart;
    @BindView(R.id.button_help)
    TextView btnHelp;
    @BindView(R.id.button_collect)
    TextView btnCollect;
    @BindView(R.id.button_add_cart)
    Button btnAddCart;
    @BindView(R.id.button_buy)
    Button button_buy;
    @BindView(R.id.number_picker)
    SimpleNumberPicker simpleNumberPicker;
    @BindView(R.id.price_layout)
    LinearLayout price_layout;
    /**
     * Shows the warehouses; tapping tv_current_goods shows or hides it.
     */
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.live)
    TextView live;
    @BindView(R.id.get_money)
    TextView get_money;
    @BindView(R.id.vp_recommend)
    RecyclerView mLikeList;

    /**
     * Null until the goods reply is shown, so click actions that need the goods do nothing before
     * that.
     */
    private GoodsInfo mGoods;
    /**
     * The quantity chosen in the picker, starting at 1. It is used for add-to-cart, buy now and
     * the summary line.
     */
    private int mNumber = 1;
    private List<WareHouse> mWareHouses = new ArrayList<>();
    /**
     * 各仓库库存, -1 until its reply came. Stock is asked one warehouse at a time, mStockIndex is the
     * one asked now.
     */
    private List<Integer> mStocks = new ArrayList<>();
    private int mStockIndex;
    /**
     * Index into mWareHouses of the chosen warehouse, or -1 when there is none. showGoods resets
     * it to 0 whenever at least one warehouse exists.
     */
    private int mSelected = -1;
    private RecyclerView.Adapter mWareHouseAdapter;
    private List<LikeGoods> mLikeData = new ArrayList<>();
    /**
     * Created in initView and kept so the goods reply can hand it the html.
     */
    private GoodsDetailWebFragment mDetailFragment;

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initView() {
        // Picker changes update mNumber and the summary line at once; nothing is sent to the
        // server until a button is tapped.
        simpleNumberPicker.setNumber(mNumber);
        simpleNumberPicker.setOnNumberChangedListener(new SimpleNumberPicker.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(int number) {
                mNumber = number;
                showCurrent();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so scrolling passes to the enclosing page instead of the
        // warehouse list.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(mWareHouseAdapter = new WareHouseAdapter());
        mLikeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Recommendations stay hidden until a LikeEvent brings a non-empty list.
        ll_recommend.setVisibility(View.GONE);
        // 图文详情, the lower page of sv_switch
        mDetailFragment = new GoodsDetailWebFragment();
        // commitAllowingStateLoss lets the transaction go through even after state was saved,
        // though it is not kept in that saved state.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, mDetailFragment).commitAllowingStateLoss();

        // getArguments must be non-null. An id argument takes priority and link is the fallback;
        // both replies are handled by the same case below.
        Bundle bundle = getArguments();
        if (bundle.containsKey("id")) {
            enqueue(new ApiGoodsInfo(bundle.getInt("id")));
        } else {
            enqueue(new ApiGoodsInfo(bundle.getString("link")));
        }
    }

    /**
     * Casts without a check, so this fragment works only inside GoodActivity.
     */
    private GoodActivity host() {
        return (GoodActivity) getActivity();
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Each reply is routed by its API path string, so these cases must match the paths the Api
        // classes request.
        switch (apiPath) {
            case "/index.php/api/Product/detail.html":
            case "/index.php/api/Product/getProductByLink":
                // A success without data counts as a failure and shows the server message or the
                // fallback text.
                if (success && ((ApiGoodsInfo.Rsp) rsp).getData() != null) {
                    showGoods(((ApiGoodsInfo.Rsp) rsp).getData());
                } else {
                    ToastWrapper.show(message(rsp, "商品加载失败"));
                }
                break;
            case "/index.php/api/order/get_stock":
                if (success) {
                    // The reply is stored at mStockIndex, the warehouse asked last. The list is
                    // then redrawn so that row stops showing 查询中.
                    mStocks.set(mStockIndex, ((ApiGetStock.Rsp) rsp).getStock());
                    mWareHouseAdapter.notifyDataSetChanged();
                }
                // The index advances even on failure, so a failed warehouse keeps -1 and the chain
                // still goes on. With three warehouses, the replies for 0, 1 and 2 lead to
                // requests for 1, 2 and then none, since index 3 equals the size.
                mStockIndex++;
                requestStock();
                break;
            case "/index.php/api/cart/addcart":
                if (success) {
                    ToastWrapper.show("已加入购物车");
                    // After a successful add, the cart list is requested again through
                    // UserManager.
                    UserManager.getInstance().retrieveCartList();
                } else {
                    ToastWrapper.show(message(rsp, "加入购物车失败"));
                }
                break;
            case "/index.php/api/Member/collect":
                // Collect shows the server message in both outcomes, falling back to a fixed text
                // chosen by the result.
                ToastWrapper.show(message(rsp, success ? "收藏成功" : "收藏失败"));
                break;
            case "/index.php/api/Product_evaluate/index":
                if (success && ((ApiEvaluateList.Rsp) rsp).getData() != null) {
                    List<EvaluateBean> evaluates = ((ApiEvaluateList.Rsp) rsp).getData();
                    // The size of the reply's list replaces the count set from getEvaluatenum in
                    // showGoods, and the first comment's text becomes the preview. The whole list
                    // goes to GoodActivity.
                    tv_comment_count.setText("商品评价(" + evaluates.size() + ")");
                    tv_good_comment.setText(evaluates.isEmpty() ? "暂无评价" : evaluates.get(0).getContent());
                    host().setEvaluate(evaluates);
                }
                break;
            case "/index.php/api/product/shareLink":
                if (success) {
                    // The share data is held by GoodActivity, not here.
                    host().setShareInfo(((ApiShareLink.Rsp) rsp).getData());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Prefers the server's message; a null rsp or an empty message gives the fallback. For
     * example, a failed add with an empty message shows 加入购物车失败.
     */
    private static String message(ResponseEntity rsp, String other) {
        return rsp == null || TextUtils.isEmpty(rsp.getMsg()) ? other : rsp.getMsg();
    }

    private void showGoods(GoodsInfo goods) {
        mGoods = goods;
        List<String> images = new ArrayList<>();
        // Banner images come from the image list. The thumbnail stands in only when that list is
        // empty, and with neither the banner gets no pages.
        if (goods.getImglist() != null) {
            images.addAll(goods.getImglist());
        }
        if (images.isEmpty() && !TextUtils.isEmpty(goods.getThumb())) {
            images.add(goods.getThumb());
        }
        vp_item_goods_img.setPages(new CBViewHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createHolder() {
                return new ImageHolder();
            }
        }, images);

        tv_goods_title.setText(goods.getTitle());
        tv_goods_subtitle.setText(goods.getDescription());
        // Prices are shown as the server sends them, prefixed with ¥ and otherwise unformatted.
        tv_sale_price.setText("¥" + goods.getSales_price());
        tv_one_price.setText("¥" + goods.getRole_one_price());
        tv_two_price.setText("¥" + goods.getRole_two_price());
        tv_three_price.setText("¥" + goods.getRole_three_price());
        // A live value of 1 shows the live view; any other value hides it.
        live.setVisibility(goods.getLive() == 1 ? View.VISIBLE : View.GONE);
        // 赚: what the member keeps between the sale price and its own price
        get_money.setVisibility(View.GONE);
        // Both strings must parse as decimals, since new BigDecimal throws otherwise. With a sale
        // price of 99.00 and a price of 80.50 the gap is 18.50, shown as 赚¥18.50; a zero or
        // negative gap leaves the label hidden.
        if (!TextUtils.isEmpty(goods.getSales_price()) && !TextUtils.isEmpty(goods.getPrice())) {
            BigDecimal money = new BigDecimal(goods.getSales_price()).subtract(new BigDecimal(goods.getPrice()));
            if (money.signum() > 0) {
                get_money.setText("赚¥" + money.toPlainString());
                get_money.setVisibility(View.VISIBLE);
            }
        }

        // Old tags are removed first so a repeated goods reply does not pile them up.
        flexboxLayout.removeAllViews();
        List<String> tags = goods.getTagname();
        if (tags != null) {
            for (String tag : tags) {
                flexboxLayout.addView(createTagView(tag));
            }
        }
        // The activity row is shown only when there is at least one tag.
        ll_activity.setVisibility(tags == null || tags.isEmpty() ? View.GONE : View.VISIBLE);
        // A provisional count taken from the goods; the comment list reply overwrites it.
        tv_comment_count.setText("商品评价(" + (TextUtils.isEmpty(goods.getEvaluatenum()) ? "0" : goods.getEvaluatenum()) + ")");

        // Warehouses and stocks are rebuilt together so both lists always have the same size,
        // which onBindViewHolder relies on when it reads mStocks by position.
        mWareHouses.clear();
        mStocks.clear();
        if (goods.getWarehouse_list() != null) {
            mWareHouses.addAll(goods.getWarehouse_list());
        }
        for (int i = 0; i < mWareHouses.size(); i++) {
            mStocks.add(-1);
        }
        // The first warehouse is chosen by default. With none, add and buy show 暂无可选仓库 instead.
        mSelected = mWareHouses.isEmpty() ? -1 : 0;
        mWareHouseAdapter.notifyDataSetChanged();
        showCurrent();
        // The chain starts at warehouse 0, and each reply asks for the next.
        mStockIndex = 0;
        requestStock();

        // The html and product id go both to the child page and to GoodActivity.
        mDetailFragment.setHtml(goods.getContent());
        mDetailFragment.setProductId(goods.getProductid());
        host().setHtml(goods.getContent());
        host().setProductId(goods.getProductid());
        // Comments and the share link are requested only once the product id is known.
        enqueue(new ApiEvaluateList(goods.getProductid()));
        enqueue(new ApiShareLink(goods.getProductid()));
    }

    private void requestStock() {
        // Stops once the index passes the last warehouse; with an empty list nothing is asked at
        // all. mGoods is already set here because only showGoods starts the chain.
        if (mStockIndex < mWareHouses.size()) {
            enqueue(new ApiGetStock(mGoods.getCode(), mWareHouses.get(mStockIndex).getCode()));
        }
    }

    private void showCurrent() {
        // With warehouse A chosen and a quantity of 2, the line reads 已选: A 2件; with no warehouse
        // the name is left out.
        if (mSelected < 0) {
            tv_current_goods.setText("已选: " + mNumber + "件");
        } else {
            tv_current_goods.setText("已选: " + mWareHouses.get(mSelected).getName() + " " + mNumber + "件");
        }
    }

    private TextView createTagView(String tag) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setTextSize(12);
        // Tags use the same yellow as the chosen warehouse row.
        textView.setTextColor(Color.parseColor("#f8b809"));
        ViewCompat.setPaddingRelative(textView, dp(8), dp(4), dp(8), dp(4));
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp(4), dp(8), 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 猜你喜欢, from UserManager's like list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LikeEvent event) {
        // Being sticky, an event posted before this fragment registered is still delivered. The
        // list is rebuilt from UserManager rather than from the event.
        mLikeData.clear();
        if (UserManager.getInstance().getLikeList() != null) {
            mLikeData.addAll(UserManager.getInstance().getLikeList());
        }
        ll_recommend.setVisibility(mLikeData.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh adapter is set over mLikeData on every event, and tapping an item opens that
        // goods through Route.
        mLikeList.setAdapter(new BaseQuickAdapter<LikeGoods, BaseViewHolder>(R.layout.vlayout_good2, mLikeData) {
            @Override
            protected void convert(BaseViewHolder helper, final LikeGoods item) {
                helper.itemView.getLayoutParams().width = dp(110);
                ImageView iv = helper.getView(R.id.good_img);
                // Thumbnails are relative paths, joined to the shop host before loading.
                Glide.with(getActivity()).load("http://shop.example" + item.getThumb()).into(iv);
                helper.setText(R.id.good_title, item.getTitle());
                helper.setText(R.id.good_price, "¥" + item.getPrice());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Route.toGood(getActivity(), item.getProductid());
                    }
                });
            }
        });
    }

    /**
     * Cart, collection and buying need a signed-in member; otherwise the sign-in screen opens.
     */
    private boolean checkLogin() {
        // Returns false after opening sign-in, so the caller skips its request; the action is not
        // retried after signing in.
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        startActivity(new Intent(getActivity(), SignInActivity.class));
        return false;
    }

    private WareHouse selectedWareHouse() {
        // Shows a toast and returns null when there is no warehouse to choose.
        if (mSelected < 0) {
            ToastWrapper.show("暂无可选仓库");
            return null;
        }
        return mWareHouses.get(mSelected);
    }

    @OnClick({R.id.fab_up_slide, R.id.ll_pull_up, R.id.tv_current_goods, R.id.button_show_cart, R.id.button_help,
            R.id.button_collect, R.id.button_add_cart, R.id.button_buy, R.id.goto_commend})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_up_slide:
                // Scrolls the goods page to the top and slides the detail page closed.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
            case R.id.ll_pull_up:
                // Slides up to the html detail page.
                sv_switch.smoothOpen(true);
                break;
            case R.id.tv_current_goods:
                list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.button_show_cart:
                // MainActivity reads "index" in onNewIntent; 2 is the cart tab
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.button_help:
                HelpDialog.showHelpDialog(getActivity());
                break;
            case R.id.button_collect:
                // Ignored until the goods have loaded; after that, sign-in is checked before the
                // request is sent.
                if (mGoods != null && checkLogin()) {
                    enqueue(new ApiCollect(mGoods.getProductid()));
                }
                break;
            case R.id.button_add_cart:
                if (mGoods != null && checkLogin()) {
                    WareHouse wareHouse = selectedWareHouse();
                    if (wareHouse != null) {
                        // Adds mNumber of this product from the chosen warehouse. The reply shows
                        // a toast and refreshes the cart.
                        enqueue(new ApiAddCart(mGoods.getProductid(), wareHouse.getCode(), mNumber));
                    }
                }
                break;
            case R.id.button_buy:
                if (mGoods != null && checkLogin()) {
                    WareHouse wareHouse = selectedWareHouse();
                    if (wareHouse != null) {
                        CartGoods cartGoods = new CartGoods();
                        cartGoods.setProductid(mGoods.getProductid());
                        cartGoods.setThumb(mGoods.getThumb());
                        // The buy-now item uses the member price, or the sale price when that is
                        // empty. Its weight is the unit weight times the quantity, sent as text.
                        cartGoods.setPrice(TextUtils.isEmpty(mGoods.getPrice()) ? mGoods.getSales_price() : mGoods.getPrice());
                        cartGoods.setTitle(mGoods.getTitle());
                        cartGoods.setNumber(mNumber);
                        cartGoods.setWeight(mGoods.getWeight() * mNumber + "");
                        ArrayList<CartGoods> goods = new ArrayList<>();
                        goods.add(cartGoods);
                        // The single item goes straight to the order screen with the warehouse
                        // code, without passing through the cart.
                        Route.toOrder(getActivity(), goods, wareHouse.getCode());
                    }
                }
                break;
            case R.id.goto_commend:
                host().switchPage(2);
                break;
            default:
                break;
        }
    }

    /**
     * 仓库列表: name and stock; the tapped one is chosen.
     */
    private class WareHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, with no layout file.
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setPadding(dp(10), dp(8), dp(10), dp(8));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView textView = (TextView) holder.itemView;
            // For example, a warehouse named A with stock 12 reads A    库存: 12, and reads A    库存:
            // 查询中 while its stock is still -1.
            int stock = mStocks.get(position);
            textView.setText(mWareHouses.get(position).getName() + "    库存: " + (stock < 0 ? "查询中" : stock + ""));
            // The chosen row is yellow and the others are dark grey.
            textView.setTextColor(Color.parseColor(position == mSelected ? "#f8b809" : "#333333"));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. The full refresh recolours both the old
                    // and new rows, and showCurrent updates the summary.
                    mSelected = position;
                    notifyDataSetChanged();
                    showCurrent();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mWareHouses.size();
        }
    }

    /**
     * 轮播图 page: one image of the goods.
     */
    private static class ImageHolder implements Holder<String> {
        /**
         * Set by createView and used by UpdateUI, so each holder serves exactly one page view.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is a relative image path, joined to the shop host.
            Glide.with(context).load("http://shop.example" + data).into(imageView);
        }
    }
}
