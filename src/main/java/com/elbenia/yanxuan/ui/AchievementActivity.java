/*
 * Shows a member's achievement summary as a pie chart of four order counts with a total amount,
 * and below it a list of orders for one chosen category. initView builds a drop-down list of two
 * recommended-order categories and a RecyclerView inside a pull layout whose refresh is disabled,
 * then requests the summary and the "self" order list. The tab clicks and the drop-down items each
 * enqueue ApiAchievementList with a type key, and onBusinessResponse dispatches on the API path:
 * it draws the pie for the summary, or refills mDatas for the list. mSelectView is shared by the
 * click handlers so that the tab matching the latest request is the highlighted one.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiAchievement;
import com.elbenia.yanxuan.network.api.ApiAchievementList;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.ui.fragment.GridDropDownAdapter;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AchievementActivity extends BaseActivity implements DropDownMenu.OnMenuListener {
    /**
     * Holds the single ListView that is handed to mDropDownMenu as its popup content.
     */
    private List<View> popupViews = new ArrayList<>();
    private GridDropDownAdapter typeAdapter;
    /**
     * Labels indexed by drop-down position; the item click handler maps position 0 to type "r_kol"
     * and position 1 to "r_benefit", and copies the label into tjdd.
     */
    private String[] types = {"推荐领创者KOL订单", "推荐惠享用户订单"};
    private String mType;
    PullListLayout pullList = null;
    RecyclerView mRecyclerView = null;
    /**
     * Backing list shared with the quick adapter; responses clear and refill it in place, so the
     * adapter keeps pointing at the same list.
     */
    List<Order> mDatas = new ArrayList<>();

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_self)
    TextView tv_self;
    @BindView(R.id.tjdd)
    TextView tjdd;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.animatedPieView)
    AnimatedPieView mAnimatedPieView;

    /**
     * Tab currently drawn as selected; each handler deselects it before pointing it at the new
     * tab, so only one tab stays highlighted.
     */
    private TextView mSelectView;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.wdyj);
        ListView typeView = new ListView(this);
        typeAdapter = new GridDropDownAdapter(this, Arrays.asList(types));
        // Starts at -1, which matches neither drop-down position, because the first list loaded is
        // "self" rather than a drop-down category.
        typeAdapter.setCheckItem(-1);
        typeView.setDividerHeight(0);
        typeView.setAdapter(typeAdapter);
        popupViews.add(typeView);
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the clicked position to the type key sent to the server; only positions 0
                // and 1 exist in types.
                if (position == 0) {
                    mType = "r_kol";
                }
                if (position == 1) {
                    mType = "r_benefit";
                }
                // Relabels the tjdd tab with the chosen category and moves the highlight to it,
                // then closes the menu before requesting that category's orders.
                tjdd.setText(types[position]);
                mSelectView.setSelected(false);
                mSelectView = tjdd;
                mSelectView.setSelected(true);
                typeAdapter.setCheckItem(position);
                mDropDownMenu.closeMenu();
                enqueue(new ApiAchievementList(mType));
            }
        });

        View pullLayout = LayoutInflater.from(this).inflate(R.layout.template_pull, null);
        pullList = pullLayout.findViewById(R.id.pulllist);

        pullList.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            // Returning false keeps the pull layout from starting a refresh, so pulling never
            // reaches the empty onRefreshBegin.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });

        mRecyclerView = pullLayout.findViewById(R.id.list);

        mRecyclerView.setBackgroundResource(R.color.color_ffffff);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds one row per Order; the price is the total with a yuan sign in front, e.g. a total
        // of 12.5 shows as "¥12.5".
        BaseQuickAdapter quickAdapter = new BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_achievement, mDatas) {
            @Override
            protected void convert(BaseViewHolder viewHolder, Order item) {
                viewHolder.setText(R.id.tv_time, item.getCreate_time());
                viewHolder.setText(R.id.tv_name, item.getNickname());
                viewHolder.setText(R.id.tv_price, "¥" + item.getTotal());
                viewHolder.setText(R.id.tv_no, item.getOrderid());
            }
        };
        // notifyDataSetChanged in onBusinessResponse is called through getAdapter, which returns
        // this wrapper rather than quickAdapter.
        RecyclerAdapterWithHF mAdapter = new RecyclerAdapterWithHF(quickAdapter);

        mRecyclerView.setAdapter(mAdapter);

        mDropDownMenu.setDropDownMenu(null, popupViews, pullList);
        mDropDownMenu.setOnMenuListener(this);

        // Initial load: the summary that feeds the pie, plus the "self" order list; both results
        // arrive in onBusinessResponse.
        enqueue(new ApiAchievement());
        enqueue(new ApiAchievementList("self"));

        // Highlights tv_self to match the "self" request just sent; mSelectView must be set here
        // because the click handlers dereference it.
        tv_self.setSelected(true);
        mSelectView = tv_self;
    }

    /**
     * Empty or null input gives black; otherwise a missing '#' is added before parsing, so
     * "8fd7f6" becomes "#8fd7f6" (RGB), and "FFFFD28C" becomes an eight-digit ARGB value with full
     * alpha.
     */
    private int getColor(String colorStr) {
        return TextUtils.isEmpty(colorStr) ? Color.BLACK : Color.parseColor(colorStr.startsWith("#") ? colorStr : "#" +
                colorStr);
    }

    @OnClick({R.id.tjdd, R.id.tv_self, R.id.tv_benefit})
    public void chooseQueryOrder(TextView view) {
        switch (view.getId()) {
            case R.id.tjdd:
                // Tapping tjdd only opens or closes the menu; its request is sent when a drop-down
                // item is chosen.
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                } else {
                    mDropDownMenu.showMenu();
                }
                break;
            // The self and benefit tabs close an open menu, move the highlight to the tapped tab
            // and request their own type key directly.
            case R.id.tv_self:
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                mSelectView.setSelected(false);
                mSelectView = view;
                mSelectView.setSelected(true);
                enqueue(new ApiAchievementList("self"));
                break;
            case R.id.tv_benefit:
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
                mSelectView.setSelected(false);
                mSelectView = view;
                mSelectView.setSelected(true);
                enqueue(new ApiAchievementList("benefit"));
                break;
            default:
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Each case handles the response whose request path equals the string, so these literals
        // must match the paths used by the two request classes.
        switch (apiPath) {
            case "/index.php/api/Member/achievement":
                ApiAchievement.Rsp pie = (ApiAchievement.Rsp) rsp;
                total.setText("¥" + pie.getData().getTotal());
                int self = pie.getData().getSelf_num();
                int benefit = pie.getData().getBenefit_num();
                int r_benefit = pie.getData().getRecommend_benefit_num();
                int r_kol = pie.getData().getRecommend_kol_num();
                // Each slice's value is one count and its description is the label followed by
                // that count, e.g. self = 5 gives "自购订单5", the text later shown in the toast.
                AnimatedPieViewConfig config = new AnimatedPieViewConfig();
                config.setDuration(0)
                        .setCanTouch(false)
                        .addData(new SimplePieInfo(self, getColor("8fd7f6"), "自购订单" + self), false)
                        .addData(new SimplePieInfo(benefit, getColor("c4b4e4"), "惠享用户订单" + benefit), false)
                        .addData(new SimplePieInfo(r_benefit, getColor("f7b8d2"), "推荐惠享用户订单" + r_benefit), false)
                        .addData(new SimplePieInfo(r_kol, getColor("FFFFD28C"), "推荐领创者订单" + r_kol), false)
                        .setDrawText(true)
                        .setDuration(1200)
                        .setTextLineStrokeWidth(4)
                        .setTextSize(28)
                        .setPieRadiusScale(0.8f)
                        .setOnPieSelectListener(new OnPieSelectListener<IPieInfo>() {
                            @Override
                            public void onSelectPie(@NonNull IPieInfo pieInfo, boolean isFloatUp) {
                                // The toast appears only when a slice floats up, not when it is
                                // released.
                                if (isFloatUp) {
                                    Toast.makeText(AchievementActivity.this, pieInfo.getDesc(), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        })
                        .setFocusAlphaType(17);
                // The config is applied first, then start draws the chart with it.
                mAnimatedPieView.applyConfig(config);
                mAnimatedPieView.start();
                break;
            case "/index.php/api/Member/achievementList":
                // The list is cleared before the null check, so a response without data empties
                // the list instead of leaving the previous category's rows.
                mDatas.clear();
                ApiAchievementList.Rsp temp = (ApiAchievementList.Rsp) rsp;
                if (temp.getData() != null) {
                    mDatas.addAll(temp.getData());
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            default:
        }
    }

    /**
     * Required by DropDownMenu.OnMenuListener; nothing reacts to the menu opening or closing.
     */
    @Override
    public void onOpen(boolean isOpen) {

    }
}
