/*
 * Runs a keyword search for goods and shows the results in a two-column grid with pull-to-refresh
 * and load-more paging. initView builds a drop-down filter panel with a price range and two
 * price-order toggles, then the pull list and the grid. It ends by calling search(), which creates
 * mApiSearch. The filter, refresh and load-more handlers all change and resend that same request,
 * so they depend on search() having run first. Every reply lands in onBusinessResponse, which uses
 * mPage to decide whether to replace or append to mDatas. It then tells the pull list whether more
 * pages may follow.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.widgets.DropDownMenu;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiSearch;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.TrackGood;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements DropDownMenu.OnMenuListener, TextView.OnEditorActionListener, TextWatcher {
	@BindView(R.id.sort1)
	TextView sort1;
	@BindView(R.id.sort2)
	TextView sort2;
	@BindView(R.id.sort_line1)
	View sort_line1;
	@BindView(R.id.sort_line2)
	View sort_line2;
	@BindView(R.id.etKey)
	EditText etQuery;

	@BindView(R.id.dropDownMenu)
	DropDownMenu mDropDownMenu;
	/**
	 * These two views come from a template inflated in initView rather than from view binding, so
	 * they are null until initView runs.
	 */
	PullListLayout pullList = null;
	RecyclerView mRecyclerView = null;


	List<TrackGood> mDatas=new ArrayList<>();

	/**
	 * Page number of the last request sent. A value of 1 makes the reply replace the list; higher
	 * values make it append.
	 */
	private int mPage = 1;

	private List<View> popupViews = new ArrayList<>();
	RecyclerAdapterWithHF mAdapter;
	BaseDelegateAdapter gridAdapter;

	EditText mMinEdit;
	EditText mMaxEdit;
	TextView mLow;
	TextView mHigh;


	ImageView mIcon1;
	ImageView mIcon2;

	@Override
	protected int getContentViewLayout() {
		return R.layout.activity_search_result;
	}

	@Override
	protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
		if (success) {
			ApiSearch.Rsp searchRsp = (ApiSearch.Rsp) rsp;


				// A first-page reply replaces the old results and ends the pull-to-refresh
				// animation.
				if (mPage == 1) {
					mDatas.clear();
					pullList.refreshComplete();
				}
			if (searchRsp.getData() != null) {
				mDatas.addAll(searchRsp.getData());
			}
				gridAdapter.notifyDataSetChanged();
				// Load-more stays enabled only while the server returns a non-null data list; a
				// null list switches it off.
				pullList.loadMoreComplete(searchRsp.getData()==null?false:true);
			} else {
				// On failure, the first page still clears the grid. The pull list is then stopped
				// in whichever state is running, either refresh or load-more.
				if (mPage == 1) {
					mDatas.clear();
					gridAdapter.notifyDataSetChanged();
				}
				if (pullList.isRefreshing())
					pullList.refreshComplete();
				else
					pullList.loadMoreComplete(false);
			}
	}

	private ApiSearch mApiSearch;

	@Override
	protected void initView() {

		// Clearing first keeps a repeated initView call from adding the filter panel twice.
		popupViews.clear();
		View filter = LayoutInflater.from(this).inflate(R.layout.menu_filter, null);
		View search=filter.findViewById(R.id.search);
		View reset=filter.findViewById(R.id.reset);

		 mMinEdit=filter.findViewById(R.id.low_price);
		 mMaxEdit=filter.findViewById(R.id.hign_price);

		 mLow=filter.findViewById(R.id.low_h);
		 mHigh=filter.findViewById(R.id.hign_l);

		 mIcon1=filter.findViewById(R.id.icon_1);
		 mIcon2=filter.findViewById(R.id.icon_2);




		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset only clears the inputs and sort choice in the panel. The request is left
				// unchanged until the panel's search button is pressed.
				mMinEdit.setText("");
				mMaxEdit.setText("");

				mSort=-1;
				mLow.setBackgroundResource(R.drawable.shape_12);
				mLow.setTextColor(getResources().getColor(R.color.color_4c4c4c));
				mHigh.setBackgroundResource(R.drawable.shape_12);
				mHigh.setTextColor(getResources().getColor(R.color.color_4c4c4c));
				mIcon1.setVisibility(View.GONE);
				mIcon2.setVisibility(View.GONE);

			}
		});


		mLow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selecting the low-price toggle highlights it and shows its icon. It also returns
				// the other toggle to its plain look, so only one toggle looks selected at a time.
				mSort=0;
				mLow.setBackgroundResource(R.drawable.shape_13);
				mLow.setTextColor(getResources().getColor(R.color.color_f8b809));
				mHigh.setBackgroundResource(R.drawable.shape_12);
				mHigh.setTextColor(getResources().getColor(R.color.color_4c4c4c));
				mIcon1.setVisibility(View.VISIBLE);
				mIcon2.setVisibility(View.GONE);
			}
		});

		mHigh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSort=1;
				mLow.setBackgroundResource(R.drawable.shape_12);
				mLow.setTextColor(getResources().getColor(R.color.color_4c4c4c));
				mHigh.setBackgroundResource(R.drawable.shape_13);
				mHigh.setTextColor(getResources().getColor(R.color.color_f8b809));
				mIcon1.setVisibility(View.GONE);
				mIcon2.setVisibility(View.VISIBLE);
			}
		});



		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// An empty box removes that bound from the request instead of sending zero.
				// Integer.valueOf throws NumberFormatException if the text is not a whole number.
				if(!TextUtils.isEmpty(mMinEdit.getText().toString())){
					mApiSearch.setMin(Integer.valueOf(mMinEdit.getText().toString()));
				}else{
					mApiSearch.removeMin();
				}

				if(!TextUtils.isEmpty(mMaxEdit.getText().toString())){
					mApiSearch.setMax(Integer.valueOf(mMaxEdit.getText().toString()));
				}else{
					mApiSearch.removeMax();
				}


				if(mSort>-1) {
					mApiSearch.setSort(mSort);
				}else{
					mApiSearch.removeSort();
				}

				// Filtering restarts at page 1, so the reply replaces the current grid rather than
				// being appended to it.
				mPage=1;
				mApiSearch.setPage(mPage);
				enqueue(mApiSearch);

				mDropDownMenu.closeMenu();


			}
		});



		popupViews.add(filter);

		View pullLayout = LayoutInflater.from(this).inflate(R.layout.template_pull, null);
		pullList = pullLayout.findViewById(R.id.pulllist);
		mRecyclerView = pullLayout.findViewById(R.id.list);
		// The filter panel is the only popup view, and pullList is the content shown under the
		// menu. The first argument is passed as null.
		mDropDownMenu.setDropDownMenu(null, popupViews, pullList);
		mDropDownMenu.setOnMenuListener(this);
		pullList.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Refresh reuses the current request with its filters and only resets the page.
				mPage = 1;
				mApiSearch.setPage(mPage);
				enqueue(mApiSearch);
			}
		});
		pullList.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void loadMore() {
				// Pre-increments mPage so the request asks for the next page. For example, after
				// page 1 this sends page 2, and the reply is appended.
				mApiSearch.setPage(++mPage);
				enqueue(mApiSearch);
			}
		});
		VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
		mRecyclerView.setLayoutManager(virtualLayoutManager);

// save 2X than the default
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		mRecyclerView.setRecycledViewPool(viewPool);
		// Allows up to 10 recycled views of view type 0 in this pool.
		viewPool.setMaxRecycledViews(0, 10);
		DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
		mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
		// The recycler view holds the wrapper; the grid adapter reaches it through
		// delegateAdapter.
		mRecyclerView.setAdapter(mAdapter);


// Custom your layout.

		GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
		// Sets two columns with a horizontal gap of 10, padding of 10 on the left and right, and
		// 30 at the bottom.
		gridLayoutHelper.setMargin(0, 0, 0, 0);
		gridLayoutHelper.setPadding(10, 0, 10, 30);
		gridLayoutHelper.setVGap(0);

		gridLayoutHelper.setHGap(10);
		gridLayoutHelper.setBgColor(Color.WHITE);
		gridLayoutHelper.setAutoExpand(false);
		// The grid reads straight from mDatas, so every change to mDatas needs
		// notifyDataSetChanged on gridAdapter.
		gridAdapter = new BaseDelegateAdapter(this, gridLayoutHelper, R.layout.vlayout_good2, 4, 1) {
			@Override
			public void onBindViewHolder(BaseViewHolder holder, final int position) {

				ImageView iv=holder.getView(R.id.good_img);

				// Each bind reads mDatas at the given position. Only a tap on the image opens the
				// good's page.
				Glide.with(SearchResultActivity.this).load("http://shop.example"+mDatas.get(position).getThumb()).into(iv);
				holder.setText(R.id.good_title,  mDatas.get(position).getTitle());
				holder.setText(R.id.good_price, mDatas.get(position).getPrice() + "");
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Route.toGood(SearchResultActivity.this, mDatas.get(position).getProductid());
					}
				});
			}

			@Override
			public int getItemCount() {
				// The count follows mDatas, so the grid grows as pages are appended and empties
				// when page 1 clears it.
				return mDatas.size();
			}
		};

		delegateAdapter.addAdapter(gridAdapter);





		// The starting keyword comes from the "name" intent extra. If the extra is missing, the
		// box shows empty text and the first search is sent with empty text.
		String query = getIntent().getStringExtra("name");
		pullList.setLoadMoreEnable(true);


		etQuery.setText(query);

		etQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		etQuery.setInputType(InputType.TYPE_CLASS_TEXT);
		etQuery.setOnEditorActionListener(this);
		etQuery.addTextChangedListener(this);

		// Must run last, because it creates mApiSearch, which the handlers set up above use.
		search();
	}

	@Override
	public void onOpen(boolean open) {

	}

	@Override
	public void onStart() {
		super.onStart();


	}

	private void search() {
		mPage = 1;

		// Signed-out users search with role 0; otherwise the user's own role is sent.
		int role = 0;
		if (UserManager.getInstance().getUser() == null) {
			role=0;
		}else {
			role = UserManager.getInstance().getUser().getRole();
		}

		// Builds a new request from the role and the current text. The filter and paging handlers
		// then update this object.
		mApiSearch = new ApiSearch(role, etQuery.getText().toString());



		enqueue(mApiSearch);
	}

	@OnClick(R.id.sort_layout2)
	void priceSort() {
		// Tapping the price tab only restyles the tabs and opens the filter panel. The search runs
		// later, when the panel's search button is pressed.
		sort2.setTextColor(getResources().getColor(R.color.color_f8b809));
		sort1.setTextColor(getResources().getColor(R.color.color_333333));
		sort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort3, 0);

		sort_line1.setBackgroundResource(R.color.color_ffffff);
		sort_line2.setBackgroundResource(R.color.color_f8b809);

		mDropDownMenu.showMenu();
	}


	@OnClick(R.id.btn_left)
	void back() {
		finish();
	}

	@OnClick(R.id.search_clear)
	void searchClear(){
		// Clearing the box does not search again; only the keyboard's search action does.
		etQuery.setText("");
	}
	@OnClick(R.id.sort_layout1)
	void sort() {
		// Returns the tabs to their default look and closes the panel if it is open. It sends no
		// request, so the shown results keep their last filters.
		sort1.setTextColor(getResources().getColor(R.color.color_f8b809));
		sort2.setTextColor(getResources().getColor(R.color.color_333333));
		sort2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort0, 0);

		sort_line2.setBackgroundResource(R.color.color_ffffff);
		sort_line1.setBackgroundResource(R.color.color_f8b809);


		if (mDropDownMenu.isShowing()) {
			mDropDownMenu.closeMenu();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * -1 means no price order, 0 is set by the low-price toggle and 1 by the high-price toggle.
	 * The value is read only when the panel's search button is pressed.
	 */
	int  mSort=-1;
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action runs a search and consumes the event. Other actions
		// return false so the default handling applies.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			search();
			return true;
		}
		return false;
	}
}
