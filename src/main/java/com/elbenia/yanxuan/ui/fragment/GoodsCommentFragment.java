/*
 * Shows a product's reviews in one RecyclerView laid out by vlayout, with a one-row header showing
 * the review count above a section of review rows. initView must run first, because it creates the
 * DelegateAdapter and adds the header adapter. setEvaluate then appends the reviews to the shared
 * mDatas list and adds a comment adapter. Both adapters read mDatas when they bind, so the header
 * count and the rows come from the same list. The fragment expects to be attached to a
 * GoodActivity.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.EvaluateBean;
import com.elbenia.yanxuan.ui.GoodActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends BaseFragment {


    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    public GoodActivity activity;


    /**
     * Created in initView; setEvaluate dereferences it, so setEvaluate called before initView
     * throws a NullPointerException.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * These view types are passed to the sub-adapters. With the DelegateAdapter built in initView,
     * they are what tells header and comment views apart.
     */
    int HEAD_VIEW_TYPE = 1;
    int COMMENT_VIEW_TYPE = 2;
    List<EvaluateBean> mDatas = new ArrayList<>();
    private BaseDelegateAdapter commentAdapter;

    /**
     * Appends rather than replaces, so the header count grows with every call. The new adapter's
     * item count is fixed at mDatas.size() when it is built, e.g. 3 existing reviews plus 2 new
     * gives an adapter of 5 rows.
     */
    public void setEvaluate(List<EvaluateBean> comment) {
        mDatas.addAll(comment);
        BaseDelegateAdapter commentAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.item_evaluate, mDatas.size(), COMMENT_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // The position here is relative to this sub-adapter, so position 0 is the first
                // review, not the header.
                EvaluateBean evaluateBean = mDatas.get(position);
                holder.setText(R.id.tv_evaluate, evaluateBean.getContent());
                holder.setText(R.id.tv_phone, evaluateBean.getPhone());
                holder.setText(R.id.tv_time, evaluateBean.getCreate_time());
                LinearLayout starContainer = holder.getView(R.id.rating_layout);
                int star = evaluateBean.getStar();
                // Child views below the star count show the filled icon, the rest the empty one.
                // For example, star 3 in a row of 5 icons gives children 0 to 2 star_2 and
                // children 3 and 4 star_1.
                for (int i = 0; i < starContainer.getChildCount(); i++) {
                    ImageView starView = (ImageView) starContainer.getChildAt(i);
                    if (i < star) {
                        starView.setImageResource(R.mipmap.star_2);
                    } else {
                        starView.setImageResource(R.mipmap.star_1);
                    }
                }


                LinearLayout gallery = holder.getView(R.id.id_gallery);
                // Rows are recycled, so images added for an earlier review must be cleared before
                // this review's images are added.
                gallery.removeAllViews();
                int margin = getResources().getDimensionPixelSize(R.dimen.size_10);
                int widthAndHeight = getResources().getDimensionPixelSize(R.dimen.size_77);
                for (int i = 0; i < evaluateBean.getImglist().size(); i++) {
                    String imgUrl = evaluateBean.getImglist().get(i);
                    if (TextUtils.isEmpty(imgUrl)) {
                        // Blank entries are skipped and add no view, so an image list of only
                        // empty strings leaves the gallery empty.
                        continue;
                    }
                    ImageView view = new ImageView(getActivity());
                    Glide.with(getActivity()).load("http://shop.example" + imgUrl).into(view);
                    gallery.addView(view);
                    // The params are read after addView because the LinearLayout supplies them
                    // then. The cast holds because the parent is a LinearLayout.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    lp.setMargins(0, 0, margin, 0);
                    lp.height = widthAndHeight;
                    lp.width = widthAndHeight;
                }
                // The horizontal container is hidden when no image was added, so a review without
                // pictures takes no extra height.
                if (gallery.getChildCount() == 0) {
                    holder.getView(R.id.hs).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.hs).setVisibility(View.VISIBLE);
                }

            }

        };
        delegateAdapter.addAdapter(commentAdapter);
        // Also rebinds the header, so its count picks up the newly appended reviews.
        delegateAdapter.notifyDataSetChanged();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a GoodActivity.
        this.activity = (GoodActivity) context;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_goods_comment;
    }

    private View mShapeChangeView;

    @Override
    protected void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Caps only view type 0 at 10 recycled views.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        BaseDelegateAdapter headAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.vlayout_comment_head, 1, HEAD_VIEW_TYPE) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The count is turned into a string before formatting, so MessageFormat inserts it
                // as is rather than as a grouped number, e.g. 1234 stays "1234" and not "1,234".
                holder.setText(R.id.comment_count, MessageFormat.format("({0}人评价)", mDatas.size() + ""));
            }
        };
        delegateAdapter.addAdapter(headAdapter);
    }


    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }
}
