/*
 * Shows one category's goods as a horizontal row of cards under a header image and a toolbar
 * title. initView works out the card width from the screen width, sets up the list and the
 * pull-to-refresh handler, and sends the detail request for the "link" extra from the launching
 * intent. A pull sends that same request again. onBusinessResponse first ends any running refresh.
 * On success it fills the header, replaces the contents of mDatas (the list the card adapter
 * reads) and notifies the wrapper adapter so the cards redraw.
 */
package com.elbenia.yanxuan.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.GlideRoundTransform;
import com.elbenia.yanxuan.base.LinearLayoutColorDivider;
import com.elbenia.yanxuan.base.utils.ScreenUtils;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiCateDetail;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CateDetail;
import com.elbenia.yanxuan.utils.DrawUtil;
import com.elbenia.yanxuan.utils.Util;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class CateDetailActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.pulllist)
    PullListLayout pullList;

    /**
     * Backing list of the card adapter. Only onBusinessResponse replaces its contents, so it stays
     * empty until the first successful response.
     */
    List<CateDetail.DataBean> mDatas = new ArrayList<>();
    private String link;
    /**
     * Card width in pixels. It is set once in initView, before the adapter binds any card.
     */
    private int w = 0;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_catedetail;
    }

    @Override
    protected void initView() {
        // Five 10dp gaps come off the screen width and the rest is split in two. For example, a
        // 1080px screen at density 3 gives 1080 - 5 × 30 = 930, so w is 465 and each card image is
        // 279 px tall.
        int width = ScreenUtils.getScreenWidth() - Util.dpToPixel(this, 10) * 5;
        w = width / 2;
        link = getIntent().getStringExtra("link");
        // The cast requires the pull list's parent to be a FrameLayout. The three 10dp margins are
        // written into the view's existing params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pullList.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.size_10);
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.size_10);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.size_10);
        mRecyclerView.setBackground(null);
        pullList.setEnabled(false);
        pullList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reuses the link read from the intent, so a refresh reloads the same category.
                enqueue(new ApiCateDetail(link));
            }
        });
        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
        // Five dp converted to pixels using the system display metrics. It is passed with white to
        // DrawUtil.getDrawable to build each card's background.
        int cor = (int) (5 * Resources.getSystem().getDisplayMetrics().density);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Cards scroll sideways. The transparent divider spaces them by the small spacing
        // dimension.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(
                new LinearLayoutColorDivider(getResources(), android.R.color.transparent, R.dimen.spacing_small, 0));
        BaseQuickAdapter mBaseQuickAdapter = new BaseQuickAdapter<CateDetail.DataBean, BaseViewHolder>(R.layout.item_cate,
                mDatas) {
            @Override
            protected void convert(BaseViewHolder viewHolder, CateDetail.DataBean item) {
                // Every card is forced to width w, whatever the layout file says, so the image
                // height set below stays in step with it.
                viewHolder.itemView.getLayoutParams().width=w;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Route.toGood(CateDetailActivity.this,item.getProductid());
                    }
                });
                viewHolder.itemView.setBackground(
                        DrawUtil.getDrawable(cor, getResources().getColor(R.color.color_ffffff)));
                viewHolder.setText(R.id.good_name, item.getTitle());
                viewHolder.setText(R.id.good_price, item.getPrice());
                viewHolder.setText(R.id.good_price2, item.getSales_price());
                TextView tv = viewHolder.getView(R.id.good_price2);
                // Strikes through the second price line, which shows the item's sales price.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.getView(R.id.good_img).getLayoutParams().height = (int) (w * 0.6);
                // Thumbnails load from a fixed host prefix joined with the item's cate_thumb path,
                // and GlideRoundTransform is given 5.
                Glide.with(mContext).load("http://shop.example" + item.getCate_thumb())
                        .transform(new GlideRoundTransform(CateDetailActivity.this, 5))
                        .into(((ImageView) viewHolder.getView(R.id.good_img)));
            }
        };
        // The RecyclerView holds this header-footer wrapper, not mBaseQuickAdapter, so
        // onBusinessResponse notifies the wrapper through getAdapter().
        RecyclerAdapterWithHF mAdapter = new RecyclerAdapterWithHF(mBaseQuickAdapter);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp under every card, on top of the divider's spacing.
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.size_10));
            }
        });
        pullList.setLoadMoreEnable(false);
        // First load; it runs as soon as the view is set up, without waiting for a pull.
        enqueue(new ApiCateDetail(link));
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Runs before the success check so that a failed refresh still stops its indicator.
        if (pullList.isRefreshing()) {
            pullList.refreshComplete();
        }
        // A failed request has no category to show, so the page keeps what it had.
        if (!success) {
            return;
        }
        switch (apiPath) {
            case "/index.php/api/product/catedetail":
                ApiCateDetail.Rsp cateDetailRsp = (ApiCateDetail.Rsp) rsp;
                CateDetail cateDetail = cateDetailRsp.getData();
                // The header part is optional. Without it, the image and title keep what they had,
                // while the card list is still replaced.
                if (cateDetail.getCate() != null) {
                    Glide.with(this).load("http://shop.example" + cateDetail.getCate().getThumb()).into(iv);
                    new ToolbarWrapper(this).setCustomTitle(cateDetail.getCate().getTitle());
                }

                // Clearing before adding replaces the list rather than appending to it, so a
                // refresh does not duplicate cards.
                mDatas.clear();
                mDatas.addAll(cateDetail.getData());
                mRecyclerView.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
