/*
 * Shows a search box and a horizontal row of liked goods. initView fills the row from the like
 * list that UserManager holds, then wires the search view. A submitted query opens the results
 * screen, and back closes this screen. Each card in the row is sized to a third of the usable
 * width and loads its thumbnail with Glide. Tapping a card's image opens that good's page.
 */
package com.elbenia.yanxuan.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.LinearLayoutColorDivider;
import com.elbenia.yanxuan.base.utils.ScreenUtils;
import com.elbenia.yanxuan.base.widgets.SimpleSearchView;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.LikeGoods;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


	@BindView(R.id.search_view)
	SimpleSearchView mSearchView;

	@BindView(R.id.vp_recommend)
	RecyclerView mLikeList;
	/**
	 * Local copy of the like list that the adapter reads. It is refilled in place rather than
	 * replaced, so the adapter keeps pointing at the same list object.
	 */
	private List<LikeGoods> mLikeData = new ArrayList<>();

	@Override
	protected int getContentViewLayout() {
		return R.layout.activity_search;
	}

	@Override
	protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

	}

	@Override
	protected void initView() {
		showLikeList();
		mSearchView.setOnSearchListener(new SimpleSearchView.OnSearchListener() {
			@Override
			public void search(String text) {
				Route.toSearchResult(SearchActivity.this, text);
			}

			@Override
			public void back() {
				finish();
			}
		});
	}

	private void showLikeList() {
		// When UserManager has no like list, the row gets no layout manager or adapter and stays
		// blank.
		if (UserManager.getInstance().getLikeList() != null) {
			mLikeData.clear();
			mLikeData.addAll(UserManager.getInstance().getLikeList());

			LinearLayoutManager ll = new LinearLayoutManager(this);
			ll.setOrientation(LinearLayoutManager.HORIZONTAL);
			mLikeList.setLayoutManager(ll);

			// Removes the first existing decoration before adding a new one, so calling this
			// method again does not stack a second gap between cards.
			if (mLikeList.getItemDecorationCount() > 0) {
				mLikeList.removeItemDecoration(mLikeList.getItemDecorationAt(0));
			}
			RecyclerView.ItemDecoration itemDecoration = new LinearLayoutColorDivider(getResources(), android.R.color.transparent, R.dimen.spacing_small, 0);
			mLikeList.addItemDecoration(itemDecoration);
			// Width left after five dp(10) gaps. For example, on a 1080-wide screen where dp(10)
			// returns 30, this leaves 1080 - 150 = 930, so each card is 930 / 3 = 310 wide.
			int screenWidth = ScreenUtils.getScreenWidth()- dp(10)*5;
			int w = screenWidth / 3;
			BaseQuickAdapter<LikeGoods, BaseViewHolder> adapter = new BaseQuickAdapter<LikeGoods, BaseViewHolder>(R.layout.vlayout_good2, mLikeData) {
				@Override
				protected void convert(BaseViewHolder helper, LikeGoods item) {
					// Overrides the item layout's width on every bind, so recycled views also take
					// the computed width w.
					helper.itemView.getLayoutParams().width=w;


					ImageView iv = helper.getView(R.id.good_img);
					// The item's thumbnail path is appended to a fixed host prefix before Glide
					// loads it into the card image.
					Glide.with(SearchActivity.this).load("http://shop.example" + item.getThumb()).into(iv);
					helper.setText(R.id.good_title, item.getTitle());
					helper.setText(R.id.good_price, item.getPrice() + "");
					iv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Only the image, not the whole card, opens the good's page, using the
							// item captured for this bind.
							Route.toGood(SearchActivity.this, item.getProductid());
						}
					});
				}
			};
			mLikeList.setAdapter(adapter);
		}
	}
}
