/*
 * Shows one order's details and its packages. initView reads the "orderid" extra, sets up a
 * RecyclerView driven by vlayout's DelegateAdapter and requests ApiOrderDetail. onBusinessResponse
 * then drives the screen: a detail response fills the header, adjusts the action buttons for the
 * status, computes the money lines and rebuilds the package list through showList. Successful
 * receive or cancel responses request the detail again, and a successful delete closes the screen.
 * The click handlers read orderid, orderDetail and money, which the detail response sets.
 */
package com.elbenia.yanxuan.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.adapter.BaseDelegateAdapter;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiCancelOrder;
import com.elbenia.yanxuan.network.api.ApiDeleteOrder;
import com.elbenia.yanxuan.network.api.ApiOrderDetail;
import com.elbenia.yanxuan.network.api.ApiReceiveOrder;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.ProductBean;
import com.elbenia.yanxuan.utils.DrawUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.order_state)
    TextView order_state;
    @BindView(R.id.text_consignee)
    TextView text_consignee;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.ticket_type)
    TextView ticket_type;
    @BindView(R.id.order_good_money)
    TextView order_good_money;
    @BindView(R.id.order_ship_money)
    TextView order_ship_money;
    @BindView(R.id.order_total_money)
    TextView order_total_money;
    @BindView(R.id.order_cancel)
    TextView order_cancel;
    @BindView(R.id.order_pay)
    TextView order_pay;
    @BindView(R.id.tv_commend)
    TextView tv_commend;
    @BindView(R.id.list)
    RecyclerView mRecyclerView = null;
    @BindView(R.id.express_name)
    TextView express_name;
    @BindView(R.id.express_layout)
    LinearLayout express_layout;
    @BindView(R.id.mail_no)
    TextView mail_no;
    @BindView(R.id.comment_layout)
    RelativeLayout comment_layout;
    /**
     * Read once from the intent and used for every request and for the payment route.
     */
    String orderid;
    DelegateAdapter delegateAdapter;
    /**
     * Null until the first detail response arrives; each reload replaces it.
     */
    private Order orderDetail;
    private String account;
    /**
     * Amount handed to the payment route; null until a detail has loaded.
     */
    private String money;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.ddxq);
        // getStringExtra yields null when the extra is absent.
        orderid = getIntent().getStringExtra("orderid");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to ten recycled holders of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // The second argument tells vlayout that the sub-adapters report consistent item view
        // types, so holders can be shared across them; showList adds the sub-adapters later.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
        // The result arrives in onBusinessResponse under the detail path.
        enqueue(new ApiOrderDetail(orderid));
    }

    /**
     * Status 3 replaces the listener on order_pay, and status 4 and 9 replace the one on
     * order_cancel. After that, clicks on those views no longer reach this method.
     */
    @OnClick({R.id.order_cancel, R.id.order_pay, R.id.tv_commend})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.order_cancel:
                enqueue(new ApiCancelOrder(orderid));
                break;
            case R.id.order_pay:
                // Passes the amount from the last detail response: wait_money for an unpaid order,
                // real_money otherwise.
                Route.toPay(this, orderid, money, 1);

                break;
            case R.id.tv_commend:
                // The comment view can be tapped before the detail has loaded, so nothing happens
                // until orderDetail is set.
                if (orderDetail != null) {
                    Route.toComment(this, orderDetail);
                }

                break;
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Failed responses are ignored, and the screen keeps showing its last state.
        if (success) {
            // The path strings must match the paths the request classes report; an unmatched path
            // has no effect.
            switch (apiPath) {
                case "/index.php/api/order/receive_order":
                case "/index.php/api/order/cancel_order":
                    // Reloads the detail so the status text and buttons reflect the received or
                    // cancelled order.
                    enqueue(new ApiOrderDetail(orderid));
                    break;
                // After a delete there is nothing left to show, so the screen closes.
                case "/index.php/api/order/delete_order":
                    finish();
                    break;
                case "/index.php/api/order/detail":
                    // The cast relies on the detail path always carrying an ApiOrderDetail.Rsp.
                    ApiOrderDetail.Rsp detailRsp = (ApiOrderDetail.Rsp) rsp;
                    orderDetail = detailRsp.getData();

                    // The labels set here are overwritten by getStatusName() further down, so this
                    // switch lasts only through button and visibility changes. Apart from case 4
                    // showing order_cancel again (case 3 hides it), nothing here is undone on a
                    // reload, so changes made for an earlier status remain.
                    switch (orderDetail.getStatus()) {
                        case 1:
                            order_state.setText("待支付");
                            break;
                        case 2:
                            order_state.setText("待发货");
                            // Status 2 hides the whole footer.
                            findViewById(R.id.foot).setVisibility(View.GONE);
                            break;
                        case 3:
                            order_state.setText("待收货");
                            order_pay.setText("确认收货");
                            order_cancel.setVisibility(View.GONE);
                            // With this listener in place, the pay view asks to confirm receipt
                            // instead of opening payment.
                            order_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new AlertDialog.Builder(OrderDetailActivity.this)
                                            .setTitle("是否确认收货")
                                            .setIcon(android.R.drawable.ic_dialog_info)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Reads orderDetail at tap time, so the id comes
                                                    // from the latest loaded order; success lands in the
                                                    // receive_order case.
                                                    enqueue(new ApiReceiveOrder(orderDetail.getOrderid()));
                                                }
                                            })
                                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();

                                }
                            });
                            break;
                        case 4:
                            order_state.setText("待评价");
                            order_cancel.setText("删除订单");
                            order_cancel.setVisibility(View.VISIBLE);
                            comment_layout.setVisibility(View.VISIBLE);

                            order_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A successful delete lands in the delete_order case, which
                                    // finishes the activity.
                                    enqueue(new ApiDeleteOrder(orderid));
                                }
                            });
                            order_pay.setVisibility(View.GONE);
                            break;
                        case 5:
                            order_state.setText("已完成");
                            break;
                        case 9:
                            order_state.setText("已取消");
                            order_cancel.setText("删除订单");
                            order_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    enqueue(new ApiDeleteOrder(orderid));
                                }
                            });

                            order_pay.setVisibility(View.GONE);
                            break;
                    }
                    // The express block is shown only when a carrier name is present; an empty or
                    // null name leaves the block as it was.
                    if (!TextUtils.isEmpty(orderDetail.getExpress_name())) {
                        express_layout.setVisibility(View.VISIBLE);
                        express_name.setText(orderDetail.getExpress_name());
                        mail_no.setText(orderDetail.getMail_no());
                    }
                    order_state.setText(orderDetail.getStatusName());
                    text_consignee.setText("收货人:" + orderDetail.getName());
                    text_phone.setText(orderDetail.getPhone());
                    text_address.setText(orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getArea() + orderDetail.getAddress());
                    order_id.setText(orderDetail.getOrderid());
                    order_time.setText(orderDetail.getCreate_time());
                    ticket_type.setText(orderDetail.getInvoiceType());

                    // Status 1 shows the amount still owed and other statuses the amount paid; the
                    // same value goes into money for the payment route.
                    if (orderDetail.getStatus() == 1) {
                        order_total_money.setText("¥" + orderDetail.getWait_money());
                        money = orderDetail.getWait_money();
                    } else {
                        order_total_money.setText("¥" + orderDetail.getReal_money());
                        money = orderDetail.getReal_money();
                    }


                    // Float.valueOf throws NumberFormatException on a non-numeric fee and
                    // NullPointerException on a null one.
                    float ship = Float.valueOf(orderDetail.getPost_fee());
                    // Assumes UserManager holds a user; a null user throws here.
                    int role = UserManager.getInstance().getUser().getRole();

                    // roles 2 and 3 are shown without shipping cost
                    if (role == 2 || role == 3) {
                        ship = 0;
                    }
                    // The float prints with at least one decimal, so a fee of 12.5 shows as ¥+12.5
                    // and zero as ¥+0.0.
                    order_ship_money.setText("¥+" + ship);

                    // The goods amount is the order total minus the shipping shown. With total
                    // "100" and post fee "12.5", role 1 gives 100 − 12.5 = 87.5, while role 2 or 3
                    // zeroes shipping and gives 100.0. new BigDecimal(ship) takes the float's
                    // exact binary value, and floatValue rounds the difference back. A non-numeric
                    // total throws NumberFormatException.
                    BigDecimal totalFeeDecimal = new BigDecimal(orderDetail.getTotal());
                    BigDecimal shipDecimal = new BigDecimal(ship);

                    float goodmoney = totalFeeDecimal.subtract(shipDecimal).floatValue();

                    order_good_money.setText("¥+" + goodmoney);

                    showList(orderDetail);
                    break;

            }


        }
    }

    /**
     * Lays out each package as three sub-adapters in order: a title row, one row per product, then
     * a spacer. The main order's products come first, titled with the bare label. Each suborder
     * follows, titled with the label plus its 1-based number. For example, two main products and
     * two suborders give: title, two products, spacer; then title 1, its products, spacer; then
     * title 2, its products, spacer.
     */
    private void showList(Order orderDetail) {
        // the detail can be reloaded, so drop the adapters of the previous load
        delegateAdapter.clear();
        // getProduct() must not be null; an empty list skips the main block, so only suborders
        // appear.
        if(orderDetail.getProduct().size()>0) {
            LinearLayoutHelper titleLayoutHelper = new LinearLayoutHelper();
            titleLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));

            BaseDelegateAdapter title1Adapter = new BaseDelegateAdapter(this, titleLayoutHelper, R.layout.item_package_title, 1, 0) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.package_title, "包裹");
                }
            };
            delegateAdapter.addAdapter(title1Adapter);

            LinearLayoutHelper titleLayoutHelper2 = new LinearLayoutHelper();
            // The row count equals the product count, and position indexes directly into the main
            // product list.
            BaseDelegateAdapter productAdapter = new BaseDelegateAdapter(this, titleLayoutHelper2, R.layout.item_package_good, orderDetail.getProduct().size(), 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.text_good_name, orderDetail.getProduct().get(position).getProduct_title());
                    holder.setText(R.id.text_good_price, "¥" + orderDetail.getProduct().get(position).getMoney());

                    // The return button appears only for main-order products of a status-3 order.
                    // Suborder products never get one (their rows hide it, as they may reuse these).
                    if (orderDetail.getStatus() == 3) {
                        final TextView tv = holder.getView(R.id.text_good_back);
                        tv.setBackground(DrawUtil.getDrawable(60, getResources().getColor(R.color.color_ffffff), 1, getResources().getColor(R.color.color_e4e4e4)));
                        tv.setVisibility(View.VISIBLE);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the whole order plus the product of the row this listener
                                // was bound to.
                                Route.toBack(OrderDetailActivity.this, orderDetail, orderDetail.getProduct().get(position));
                            }
                        });
                    }
                    ImageView iv = holder.getView(R.id.iv_image);
                    // Glide loads the thumb path appended to a fixed host into the row's image
                    // view.
                    Glide.with(OrderDetailActivity.this).load("http://shop.example" + orderDetail.getProduct().get(position).getThumb()).into(iv);
                }
            };
            delegateAdapter.addAdapter(productAdapter);
            // Spacer row closing the package; it has no data, so binding does nothing.
            BaseDelegateAdapter bottomAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_space, 1, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {


                }
            };
            delegateAdapter.addAdapter(bottomAdapter);
        }
        // getSuborder() must not be null; an empty list adds no packages.
        for (int j = 0; j < orderDetail.getSuborder().size(); j++) {
            final List<ProductBean> list = orderDetail.getSuborder().get(j).getProduct();
            LinearLayoutHelper titleLayoutHelper = new LinearLayoutHelper();
            titleLayoutHelper.setMarginTop(getResources().getDimensionPixelSize(R.dimen.spacing_small));
            // A final copy is needed because the anonymous adapter outlives the loop; j = 0 gives
            // package 1.
            final int index = j + 1;

            BaseDelegateAdapter title1Adapter = new BaseDelegateAdapter(this, titleLayoutHelper, R.layout.item_package_title, 1, 0) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.package_title, "包裹" + (index ));

                }
            };
            delegateAdapter.addAdapter(title1Adapter);
            LinearLayoutHelper titleLayoutHelper2 = new LinearLayoutHelper();
            // Each suborder's rows index into that suborder's own product list, captured as list.
            BaseDelegateAdapter productAdapter = new BaseDelegateAdapter(this, titleLayoutHelper2, R.layout.item_package_good, list.size(), 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.text_good_name, list.get(position).getProduct_title());
                    holder.setText(R.id.text_good_price, "¥" + list.get(position).getMoney());
                    holder.getView(R.id.text_good_back).setVisibility(View.GONE);
                    ImageView iv = holder.getView(R.id.iv_image);
                    Glide.with(OrderDetailActivity.this).load("http://shop.example" + list.get(position).getThumb()).into(iv);
                }
            };
            delegateAdapter.addAdapter(productAdapter);
            BaseDelegateAdapter bottomAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_space, 1, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {


                }
            };
            delegateAdapter.addAdapter(bottomAdapter);

        }
        // Called once after every sub-adapter is added, so the RecyclerView redraws the rebuilt
        // list.
        delegateAdapter.notifyDataSetChanged();
    }
}
