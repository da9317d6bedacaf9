/*
 * Shows a paged, pull-to-refresh list of orders whose filter code comes from the fragment's "type"
 * argument, loading pages through ApiOrderList with the inherited enqueue call and handling every
 * reply in onBusinessResponse. For each order in a page it adds separate sub-adapters to one
 * DelegateAdapter: a title row or a product summary row, one row per suborder, and an action row
 * whose buttons depend on the order status. The field mPage is shared by the refresh handler, the
 * load-more listener and the reply handler, and page 1 replaces everything already shown. Cancel,
 * delete and receive requests end in autoRefresh, which reloads the list from the first page.
 */
package com.elbenia.yanxuan.ui.fragment;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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
import com.elbenia.yanxuan.network.api.ApiCancelOrder;
import com.elbenia.yanxuan.network.api.ApiDeleteOrder;
import com.elbenia.yanxuan.network.api.ApiOrderList;
import com.elbenia.yanxuan.network.api.ApiReceiveOrder;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.ProductBean;
import com.elbenia.yanxuan.network.entity.SuborderBean;
import com.elbenia.yanxuan.widget.pulllistview.PullListLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    /**
     * Pull-to-refresh container that wraps the list; initView registers its refresh and load-more
     * callbacks, and onBusinessResponse closes both states.
     */
    @BindView(R.id.pulllist)
    PullListLayout pullList = null;

    /**
     * Driven by a VirtualLayoutManager, so each sub-adapter added to delegateAdapter lays out its
     * rows with its own layout helper.
     */
    @BindView(R.id.list)
    RecyclerView mRecyclerView = null;

    /**
     * Accumulates every order received since the last page-1 reply; the rows themselves are built
     * from the per-page list, not from this field.
     */
    List<Order> mDatas = new ArrayList<>();

    /**
     * Holds one sub-adapter per row group, in the order they were added, so insertion order
     * decides the order on screen.
     */
    DelegateAdapter delegateAdapter;

    /**
     * Wraps delegateAdapter for the pull library's header and footer support; this wrapper, not
     * delegateAdapter, is what the RecyclerView receives.
     */
    RecyclerAdapterWithHF mAdapter;
    /**
     * Reused for every page request; created in initView, so the refresh and load-more callbacks
     * depend on initView having run first.
     */
    private ApiOrderList mApiOrderList;
    /**
     * One-based page number; reset to 1 on refresh and incremented before each load-more request,
     * and onBusinessResponse reads it to decide between replacing and appending.
     */
    private int mPage = 1;
    /**
     * Order filter code read from the arguments and passed once to the ApiOrderList constructor.
     */
    private int mStatus=0;

    @Override

    protected int getContentViewLayout() {
        return R.layout.template_pull;
    }

    @Override
    protected void initView() {
        // Refresh handler; it is also what runs after autoRefresh in the cancel, delete and
        // receive replies.
        pullList.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply handler clear the old rows instead of appending a
                // second copy of them.
                mPage = 1;
                mApiOrderList.setPage(mPage);
                enqueue(mApiOrderList);

            }
        });

        // Each load-more moves one page forward; the reply is appended because mPage is then
        // greater than 1.
        pullList.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                mPage++;
                mApiOrderList.setPage(mPage);
                enqueue(mApiOrderList);

            }
        });
        //设置布局管理器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 item 个数比较多，需要设置）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Allows up to 10 recycled holders of view type 0 to be kept in this pool.
        viewPool.setMaxRecycledViews(0, 10);

        // The second argument lets sub-adapters with the same view type share holders, so a
        // recycled holder may still carry text, visibility and listeners from another order; the
        // bind methods below reset the relevant views each time.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // The wrapper must be set on the RecyclerView so that the pull library's load-more footer
        // can attach to it.
        mAdapter = new RecyclerAdapterWithHF(delegateAdapter);
        mRecyclerView.setAdapter(mAdapter);

        // getArguments must be non-null here; with no "type" key the filter defaults to 0.
        mStatus = this.getArguments().getInt("type",0);

        pullList.setLoadMoreEnable(true);

        // Creates the reusable request for page 1 and sends it, so the list loads once without the
        // user pulling.
        enqueue(mApiOrderList = new ApiOrderList(mPage,mStatus));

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
        // Dispatches on the request path; a reply whose path matches no case is ignored.
        switch (apiPath) {
            case "/index.php/api/order/order_list":
                if (success) {
                    ApiOrderList.Rsp orderListRsp = (ApiOrderList.Rsp) rsp;

                    // A page-1 reply, whether from the first load or a refresh, removes all
                    // earlier orders and sub-adapters before the new rows are added.
                    if (mPage == 1) {
                        mDatas.clear();
                        pullList.refreshComplete();
                        delegateAdapter.clear();
                    }

                    // Adds to the accumulated list; the rows below come only from this page's
                    // orders.
                    mDatas.addAll(orderListRsp.getOrderList());

                    List<Order> orders = orderListRsp.getOrderList();


                    // Each order appends its row groups in sequence: the title or product row, the
                    // suborder rows, then the action row.
                    for(int j=0;j<orders.size();j++) {
                        // Declared final because every anonymous adapter and click listener below
                        // keeps this order and reads from it when it binds or is clicked.
                        final Order order = orders.get(j);


                        LinearLayoutHelper titleLayoutHelper = new LinearLayoutHelper();
                        titleLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));
                        // An order with no products of its own gets only a title row with its
                        // order number and a fixed status label, and its content then comes from
                        // the suborder rows.
                        if (order.getProduct().size() == 0) {
                            BaseDelegateAdapter title1Adapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper, R.layout.item_order_title, 1, 0) {

                                @Override
                                public void onBindViewHolder(BaseViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    holder.setText(R.id.order_no_1, "订单编号:" + order.getOrderid());
                                    holder.setText(R.id.order_status_1, "订单状态: " + "已拆分");
                                }


                            };
                            delegateAdapter.addAdapter(title1Adapter);
                        }

                        // Orders that do have products get a summary row with status, total, item
                        // count and a thumbnail strip instead of the title row.
                        if (order.getProduct().size() > 0) {
                            LinearLayoutHelper titleLayoutHelper2 = new LinearLayoutHelper();
                            titleLayoutHelper2.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));
                            BaseDelegateAdapter productAdapter = new BaseDelegateAdapter(getActivity(), titleLayoutHelper2, R.layout.item_order, 1, 1) {
                                @Override
                                public void onBindViewHolder(BaseViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    // Indexes the product list with the row position; because this
                                    // sub-adapter is built for a single row, the value read is
                                    // always that of the first product.
                                    holder.setText(R.id.order_no_2, "订单编号:" + order.getProduct().get(position).getOrderid());
                                    holder.setText(R.id.order_status_2, order.getStatusName());
                                    holder.setText(R.id.order_price, "¥" + order.getTotal());    //支付总额
                                    holder.setText(R.id.order_sale_count, "共" + order.getProduct().size() + "件商品");


                                    // removeAllViews is required because holders are recycled;
                                    // without it each rebind would append another set of
                                    // thumbnails to the strip.
                                    LinearLayout linearLayout = holder.getView(R.id.id_gallery);
                                    linearLayout.removeAllViews();

                                    // Margin and thumbnail size are resource dimensions, so every
                                    // thumbnail is a square h by h pixels.
                                    int space = getResources().getDimensionPixelSize(R.dimen.size_10);
                                    int h = getResources().getDimensionPixelSize(R.dimen.size_107);


                                    // One ImageView per product; an order with 3 products gets 3
                                    // thumbnails, each with a margin of space on every side.
                                    for (int i = 0; i < order.getProduct().size(); i++) {
                                        ImageView imageView = new ImageView(getActivity());
                                        ProductBean productBean = order.getProduct().get(i);
                                        // Glide loads only when a thumbnail path exists; otherwise
                                        // the ImageView stays empty but still takes up its square.
                                        if (!TextUtils.isEmpty(productBean.getThumb())) {
                                            Glide.with(getActivity()).load("http://shop.example" + productBean.getThumb()).into(imageView);
                                        }


                                        // The layout params are read after addView because a
                                        // freshly created ImageView has none until LinearLayout
                                        // assigns defaults, which is what makes the cast to
                                        // LinearLayout.LayoutParams valid.
                                        linearLayout.addView(imageView);
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                        layoutParams.setMargins(space, space, space, space);
                                        layoutParams.height = h;
                                        layoutParams.width = h;
                                    }


                                    // The image area, the hs view and the gallery all open the
                                    // same order detail, so a tap on any part of the strip leads
                                    // there.
                                    holder.getView(R.id.order_imglayout).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Route.toOrderDetail(getActivity(),order.getOrderid());
                                        }
                                    });

                                    holder.getView(R.id.hs).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Route.toOrderDetail(getActivity(),order.getOrderid());
                                        }
                                    });

                                    holder.getView(R.id.id_gallery).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Route.toOrderDetail(getActivity(),order.getOrderid());
                                        }
                                    });



                                }

                            };

                            delegateAdapter.addAdapter(productAdapter);
                        }


                        // Builds one row per suborder; an order whose suborder list is empty
                        // produces no rows here.
                        BaseDelegateAdapter subOrderAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_order, order.getSuborder().size(), 1) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                // Each row binds its own suborder's number, total and products,
                                // while the status text still comes from the parent order.
                                SuborderBean suborderBean = order.getSuborder().get(position);
                                holder.setText(R.id.order_no_2, "订单编号:" + suborderBean.getOrderid());
                                holder.setText(R.id.order_status_2, order.getStatusName());
                                holder.setText(R.id.order_price, "¥" + suborderBean.getTotal());    //支付总额
                                holder.setText(R.id.order_sale_count, "共" + suborderBean.getProduct().size() + "件商品");
                                LinearLayout linearLayout = holder.getView(R.id.id_gallery);
                                linearLayout.removeAllViews();

                                int space = getResources().getDimensionPixelSize(R.dimen.size_10);
                                int h = getResources().getDimensionPixelSize(R.dimen.size_107);


                                // Builds the same thumbnail strip as the product row, this time
                                // from the suborder's products, clearing the strip first for the
                                // same recycling reason.
                                for (int i = 0; i < suborderBean.getProduct().size(); i++) {
                                    ImageView imageView = new ImageView(getActivity());
                                    ProductBean productBean = suborderBean.getProduct().get(i);
                                    if (!TextUtils.isEmpty(productBean.getThumb())) {
                                        Glide.with(getActivity()).load("http://shop.example" + productBean.getThumb()).into(imageView);
                                    }


                                    linearLayout.addView(imageView);
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    layoutParams.setMargins(space, space, space, space);
                                    layoutParams.height = h;
                                    layoutParams.width = h;
                                }
                                holder.getView(R.id.order_imglayout).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Every tap target in a suborder row opens the parent
                                        // order's detail, not a detail page keyed by the
                                        // suborder's number.
                                        Route.toOrderDetail(getActivity(),order.getOrderid());
                                    }
                                });

                                holder.getView(R.id.hs).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Route.toOrderDetail(getActivity(),order.getOrderid());
                                    }
                                });

                                holder.getView(R.id.id_gallery).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Route.toOrderDetail(getActivity(),order.getOrderid());
                                    }
                                });

                            }
                        };


                        delegateAdapter.addAdapter(subOrderAdapter);


                        // Action row whose buttons depend on order.getStatus(); getItemCount below
                        // removes it entirely for status 2.
                        BaseDelegateAdapter payAdapter = new BaseDelegateAdapter(getActivity(), new LinearLayoutHelper(), R.layout.item_order_pay, 1, 2) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);

                                // Status 1 shows both a pay button and a cancel button.
                                if(order.getStatus()==1) {
                                    holder.getView(R.id.order_pay).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.order_pay, "去支付");
                                    TextView pay = holder.getView(R.id.order_pay);
                                    pay.setTextColor(Color.parseColor("#f8b809"));


                                    holder.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Passes the parent order id and total to the payment
                                            // screen.
                                            Route.toPay(getActivity(), order.getOrderid(), order.getTotal(), 1);
                                        }
                                    });


                                    holder.getView(R.id.order_cancel).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.order_cancel, "取消订单");

                                    holder.getView(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The confirmation dialog is built from a custom
                                            // layout, and its two buttons dismiss it through the
                                            // shared alertDialog field.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.template_dialog, null);
                                            TextView title = view.findViewById(R.id.title);


                                            title.setText("确认要取消订单");


                                            Button btn = view.findViewById(R.id.positiveButton);

                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // alertDialog is assigned by builder.show() before
                                                    // this button can be tapped, so it refers to the
                                                    // dialog that contains the button.
                                                    alertDialog.dismiss();
                                                    // The cancel reply is handled in onBusinessResponse,
                                                    // which triggers a refresh so this row is rebuilt
                                                    // with the new status.
                                                    enqueue(new ApiCancelOrder(order.getOrderid()));
                                                }
                                            });

                                            Button cancel = view.findViewById(R.id.negativeButton);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });


                                            builder.setView(view);
                                            alertDialog = builder.show();

                                        }
                                    });


                                }
                                else
                                {
                                    // Any status other than 1 starts with both buttons hidden; the
                                    // checks below make them visible again only for statuses 4, 3
                                    // and 9.
                                    holder.getView(R.id.order_pay).setVisibility(View.GONE);
                                    holder.getView(R.id.order_cancel).setVisibility(View.GONE);
                                }

                                // Status 4 turns the pay button into a review entry and the cancel
                                // button into a delete entry with confirmation.
                                if(order.getStatus()==4) {
                                    holder.getView(R.id.order_pay).setVisibility(View.VISIBLE);
                                    TextView pay = holder.getView(R.id.order_pay);
                                    pay.setTextColor(Color.parseColor("#f8b809"));
                                    // The background is set only in the status 4 and 3 branches;
                                    // the status 1 branch does not set it.
                                    pay.setBackgroundResource(R.drawable.shape_8);
                                    holder.setText(R.id.order_pay, "评价晒单");

                                    holder.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The whole order is passed to the comment screen, not
                                            // just its id.
                                            Route.toComment(getActivity(), order);
                                        }
                                    });

                                    holder.getView(R.id.order_cancel).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.order_cancel, "删除订单");
                                    holder.getView(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.template_dialog, null);
                                            TextView title = view.findViewById(R.id.title);


                                            title.setText("确认要删除订单");


                                            Button btn = view.findViewById(R.id.positiveButton);

                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    // The delete reply also triggers a refresh, so the
                                                    // deleted order disappears after the list reloads.
                                                    enqueue(new ApiDeleteOrder(order.getOrderid()));
                                                }
                                            });

                                            Button cancel = view.findViewById(R.id.negativeButton);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });


                                            builder.setView(view);
                                            alertDialog = builder.show();

                                        }
                                    });
                                }
                              else  if(order.getStatus()==3) {
                                    // Status 3 offers only receive confirmation; the order_cancel
                                    // view stays hidden.
                                    holder.getView(R.id.order_pay).setVisibility(View.VISIBLE);
                                    TextView pay = holder.getView(R.id.order_pay);
                                    pay.setTextColor(Color.parseColor("#f8b809"));
                                    pay.setBackgroundResource(R.drawable.shape_8);
                                    holder.setText(R.id.order_pay, "确认收货");
                                    holder.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Unlike cancel and delete, confirming receipt sends
                                            // its request immediately, without a dialog.
                                            enqueue(new ApiReceiveOrder(order.getOrderid()));
                                        }
                                    });
                                    holder.getView(R.id.order_cancel).setVisibility(View.GONE);
                                }
                                else  if(order.getStatus()==9) {

                                    // Status 9 shows only the delete button; order_pay stays
                                    // hidden from the else branch above.
                                    holder.getView(R.id.order_cancel).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.order_cancel,"删除订单");

                                    holder.getView(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.template_dialog, null);
                                            TextView title = view.findViewById(R.id.title);


                                            title.setText("确认要删除订单");


                                            Button btn = view.findViewById(R.id.positiveButton);

                                            btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                    enqueue(new ApiDeleteOrder(order.getOrderid()));
                                                }
                                            });

                                            Button cancel = view.findViewById(R.id.negativeButton);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    alertDialog.dismiss();
                                                }
                                            });


                                            builder.setView(view);
                                            alertDialog = builder.show();

                                        }
                                    });


                                }




                            }

                            @Override
                            public int getItemCount() {
                                // A status of 2 gives this sub-adapter zero rows, so such orders
                                // have no action row; every other status gets one row, even when
                                // no button ends up visible.
                                return order.getStatus()==2?0:1;
                            }
                        };

                        delegateAdapter.addAdapter(payAdapter);

                    }

                    // The sub-adapters added above are drawn in a single pass after the loop.
                    delegateAdapter.notifyDataSetChanged();
                    // An empty page passes false and stops further load-more, while any non-empty
                    // page keeps it enabled, even if that page was the last one.
                    pullList.loadMoreComplete(!orderListRsp.getOrderList().isEmpty());

                } else {
                    // A failed list request ends a refresh and also disables load-more.
                    pullList.refreshComplete();
                    // Without this the load-more footer would stay in its loading state after a
                    // failed page request.
                    pullList.loadMoreComplete(false);
                }
                break;

            // The refresh runs whether or not the cancel request succeeded, so the list always
            // shows the server's current state.
            case "/index.php/api/order/cancel_order":
                pullList.autoRefresh();
                break;
            // Deleting an order reloads from page 1 in the same way, dropping any pages loaded
            // after the first.
            case "/index.php/api/order/delete_order":
                pullList.autoRefresh();
                break;
            // Confirming receipt likewise refreshes the list so the order's new status and buttons
            // appear.
            case "/index.php/api/order/receive_order":
                pullList.autoRefresh();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shared by every confirmation dialog on the page; each show() replaces it, so the dismiss
     * calls act on the most recently shown dialog.
     */
    AlertDialog alertDialog;

}
