/*
 * Shows an order before it is placed: the goods passed in the intent, the delivery address,
 * shipping fee, invoice choice, coupon and a buyer note, and submits the order. initView lays out
 * the goods and sums their price, then, for role 1 users with a saved address, requests the
 * shipping fee. The network replies come back through onBusinessResponse, which stores the fee and
 * redraws the payable total. The address, invoice and coupon screens are opened with request codes
 * 11, 12 and 13, and their results, marked by result code 200, are handled in onActivityResult.
 * Values set along the way (address id, invoice, coupon, note) are read by submitOrder to build
 * the order request.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.AlertWrapper;
import com.elbenia.yanxuan.base.wrapper.ProgressWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiAddOrder;
import com.elbenia.yanxuan.network.api.ApiGetCartFee;
import com.elbenia.yanxuan.network.api.ApiGetFreight;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Address;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.Coupon;
import com.elbenia.yanxuan.network.entity.Payment;
import com.elbenia.yanxuan.network.entity.Shipping;
import com.elbenia.yanxuan.network.entity.UserAddress;
import com.elbenia.yanxuan.network.event.UserEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderPreviewActivity extends BaseActivity {

    /**
     * Payment code for which a successful order closes the screen without opening the payment
     * route.
     */
    private static final String PAYMENT_CASH_ON_DELIVERY = "cod";

    @BindView(R.id.text_consignee)
    TextView tvConsignee;
    @BindView(R.id.text_address)
    TextView tvAddress;
    @BindView(R.id.text_phone)
    TextView tvPhone;

    @BindView(R.id.text_shipping_price)
    TextView tvShippingPrice;
    @BindView(R.id.text_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.button_summit)
    TextView btnSubmit;
    @BindView(R.id.text_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice; //总共价格，运费+商品价格

    @BindView(R.id.layout_goods)
    LinearLayout goodsLayout;

    @BindView(R.id.tv_ticket)
    TextView tvTicket;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.et_commet)
    EditText et_comment_content;


    private List<Payment> mPaymentList;
    private List<Shipping> mShippingList;

    private AlertWrapper mAlertWrapper;
    private ProgressWrapper mProgressWrapper;

    private String mPaymentCode;
    private int mShippingId;
    private int mPaymentId;
    /**
     * Id of the chosen address. It stays 0 when the user has no saved address and picks none, and
     * it is sent as is in the order request.
     */
    private int mAddressId;

    private List<CartGoods> cartGoodsList ;

    int mType = 1  ;// 1 立即购买 2 购物车结算

    /**
     * Invoice JSON returned by the invoice screen. It is sent with the order and stays empty when
     * no invoice was chosen.
     */
    private String ticket_content ="";
    /**
     * Invoice type from the invoice screen, 0 for none; submitOrder turns any value above 0 into
     * the flag 1.
     */
    private int  invoice = 0;
    /**
     * All extras of the last invoice result, handed back to the invoice screen when it is opened
     * again.
     */
    private Bundle ticketBundle ;

    private Coupon mCoupon;

    /**
     * Shipping fee from the last successful fee reply. It stays 0 until one arrives, and so stays
     * 0 for users whose role is not 1, who never request it.
     */
    private double ship ;

    private String mContent = "";
    private String warehouse_code;

    /**
     * Goods subtotal, the sum of quantity times unit price set in showGoods; it leaves out
     * shipping and coupon.
     */
    private double  totalPrice ;

    /**
     * Mirrors the note field into mContent on every edit, so submitOrder reads the latest text
     * without touching the view.
     */
    @OnTextChanged(R.id.et_commet)
    void onTextChanged() {
        mContent = et_comment_content.getText().toString();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_order_preview;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.order_title_preview);
        mAlertWrapper = new AlertWrapper();
        mProgressWrapper = new ProgressWrapper();

        // The goods list must be present, and in buy-now mode non-empty, since later steps read
        // its first item.
        cartGoodsList = getIntent().getParcelableArrayListExtra("data");

        mType  = getIntent().getIntExtra("type",1);

        warehouse_code = getIntent().getStringExtra("warehouse_code");

        // Runs before the fee request because the buy-now freight request sends totalPrice, which
        // showGoods computes.
        showGoods(cartGoodsList);

        if (UserManager.getInstance().hasAddress()) {
            tvSelectAddress.setVisibility(View.GONE);
            UserAddress userAddress = UserManager.getInstance().getDefaultAddress();
            tvConsignee.setText("收货人:" + userAddress.getName());
            tvPhone.setText(userAddress.getPhone());
            tvAddress.setText(userAddress.getProvince() + userAddress.getCity() + userAddress.getArea() + userAddress.getAddress());
            mAddressId = userAddress.getAddressid();
            // Only role 1 users get a fee from the server; for others ship stays 0 and the total
            // shown is the goods subtotal.
            if (UserManager.getInstance().getUser().getRole() == 1) {
                if (mType ==1) {
                    // Buy-now sends the weight of all its pieces and the goods subtotal. Cart mode
                    // below sends only the province.
                    enqueue(new ApiGetFreight(userAddress.getProvinceid(),warehouse_code, cartGoodsList.get(0).getWeight(),totalPrice ));
                } else {
                    enqueue(new ApiGetCartFee(userAddress.getProvinceid()));
                }
            }


        } else {
            // Without a saved address only the prompt to choose one is shown, and mAddressId stays
            // 0 until a result arrives.
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvConsignee.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Runs for every reply, fee replies included, before the path is checked.
        mProgressWrapper.dismissProgress();

        switch (apiPath) {
            case "/index.php/api/order/addorder": {
                ApiAddOrder.Rsp addOrderRsp = (ApiAddOrder.Rsp) rsp;
                if (success) {
                    // A successful order triggers a fresh fetch of the cart list before the screen
                    // closes.
                    UserManager.getInstance().retrieveCartList();
                    if (PAYMENT_CASH_ON_DELIVERY.equals(mPaymentCode)) {
                        finish();
                    } else {
                        // The message field of the successful response is passed to the payment
                        // route together with goods plus shipping minus the coupon.
                        Route.toPay(this, addOrderRsp.getMsg(), "" + payable().floatValue(), 0);
                        finish();
                    }
                } else {
                    // No reply leaves addOrderRsp null.
                    ToastWrapper.show(addOrderRsp == null ? "提交订单失败" : addOrderRsp.getMsg());
                }
                break;
            }
            case "/index.php/api/order/get_freight_fee": {
                if (!success) {
                    // A failed fee reply keeps the previous ship value and leaves the labels
                    // unchanged.
                    break;
                }
                ApiGetFreight.Rsp freightRsp = (ApiGetFreight.Rsp) rsp;
                ship = freightRsp.getCost();
                tvShippingPrice.setText("¥" + ship);
                // Worked example: subtotal 39.8, fee 10.0 and no coupon show ¥49.8; doubleValue
                // turns the exact BigDecimal sum back into a double for display.
                tvTotalPrice.setText("¥" + payable().doubleValue());
                break;
            }
            case "/index.php/api/cart/get_cart_post_fee": {
                if (!success) {
                    break;
                }
                ApiGetCartFee.Rsp cartFeeRsp = (ApiGetCartFee.Rsp) rsp;
                // Cart-mode fee reply, handled the same way as the freight reply above.
                ship = cartFeeRsp.getCost();
                tvShippingPrice.setText("¥" + ship);
                tvTotalPrice.setText("¥" + payable().doubleValue());
                break;
            }
        }
    }

    @Override
    public void onEvent(UserEvent event) {
        super.onEvent(event);
    }

    @OnClick(R.id.layout_consignee)
    void navigateToManageAddress(View view){
        // Opens the address manager with request code 11. Only a result of 200 carrying an address
        // extra updates the screen.
        Intent manage = new Intent(this, ManageAddressActivity.class);
        startActivityForResult(manage, 11);
    }

    @OnClick(R.id.ticket_layout)
    void toTicket(View view){
        Intent intent = new Intent(this, TicketActivity.class);
        // Hands back the extras of the previous invoice result, if there is one.
        if (ticketBundle   != null ) {
            intent.putExtras(ticketBundle);
        }
        startActivityForResult(intent, 12);
    }

    @OnClick(R.id.coupon_layout)
    void toCoupon(View v) {
        Intent intent = new Intent(this, CouponSelectActivity.class);
        intent.putExtra("form_type",mType);
        // Buy-now mode also sends the single item's product id, warehouse and quantity; cart mode
        // sends only the mode.
        if (mType == 1) {
            CartGoods cartGoods = cartGoodsList.get(0);
            intent.putExtra("productid",cartGoods.getProductid());
            intent.putExtra("warehouse_code",warehouse_code);
            intent.putExtra("number",cartGoods.getNumber());
        }
        startActivityForResult(intent, 13);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A chosen address replaces the displayed one, reveals the address fields hidden in
        // initView and requests the fee for its province, as initView does.
        if(requestCode==11 && resultCode==200){
            UserAddress userAddress = data.getParcelableExtra("address");
            tvConsignee.setText("收货人:" + userAddress.getName());
            tvPhone.setText(userAddress.getPhone());
            tvAddress.setText(userAddress.getProvince() + userAddress.getCity() + userAddress.getArea() + userAddress.getAddress());
            mAddressId = userAddress.getAddressid();
            tvSelectAddress.setVisibility(View.GONE);
            tvConsignee.setVisibility(View.VISIBLE);
            tvPhone.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            if (UserManager.getInstance().getUser().getRole() == 1) {
                if (mType ==1) {
                    enqueue(new ApiGetFreight(userAddress.getProvinceid(),warehouse_code, cartGoodsList.get(0).getWeight(),totalPrice ));
                } else {
                    enqueue(new ApiGetCartFee(userAddress.getProvinceid()));
                }
            }
        }

        if (requestCode == 12 && resultCode == 200) {
            invoice = data.getIntExtra("type",0);
            // Types 1 to 3 set the summary label; any other value leaves the previous label in
            // place.
            if(invoice == 1){
                tvTicket.setText("纸质发票、明细、个人普票、");
            }else if (invoice  == 2) {
                tvTicket.setText("纸质发票、明细、单位普票、");
            } else if (invoice  == 3) {
                tvTicket.setText("纸质发票、明细、单位专票、");
            }

            ticket_content = data.getStringExtra("json");

            Log.d("devlog",ticket_content);

            // Kept whole so toTicket can pass it back to the invoice screen.
            ticketBundle = data.getExtras();

        }

        if (requestCode == 13 && resultCode == 200) {

            // A coupon choice updates the total at once; the coupon amount is subtracted in
            // payable.
            mCoupon = data.getParcelableExtra("coupon");
            tvCoupon.setText(mCoupon.getTitle());
            tvTotalPrice.setText("¥" + payable().doubleValue());
        }
    }

    /**
     * Goods plus shipping minus a chosen coupon, through BigDecimal built from their decimal
     * strings, so 0.1 + 0.2 adds to 0.3 instead of 0.30000000000000004.
     */
    private BigDecimal payable() {
        // The coupon price string must parse as a decimal, or the constructor throws
        // NumberFormatException; no coupon subtracts 0. Example: subtotal 59.9, ship 10.0 and
        // coupon "5" give 64.9.
        BigDecimal coupon = new BigDecimal(mCoupon != null ? mCoupon.getPrice() : "0");
        return new BigDecimal("" + totalPrice).add(new BigDecimal("" + ship)).subtract(coupon);
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.button_summit)
    void submitOrder() {
        // The progress stays up until the next reply reaches onBusinessResponse.
        mProgressWrapper.showProgress(this);
        ApiAddOrder apiOrderDone = null;
        // Cart checkout (mode 2) sends no product; buy-now sends the first item's product id,
        // warehouse and quantity. Both send the invoice flag, which is 1 when any invoice type was
        // chosen.
        if (mType == 2) {
            apiOrderDone = new ApiAddOrder(mAddressId, invoice>0?1:0, ticket_content,mContent);
        } else {
            CartGoods cartGoods = cartGoodsList.get(0);
            apiOrderDone = new ApiAddOrder(mAddressId, cartGoods.getProductid(),warehouse_code,cartGoods.getNumber(),invoice > 0?1:0, ticket_content , mContent);
        }
        if (mCoupon != null) {
            // The coupon id is sent as a string, and only when a coupon was picked.
            apiOrderDone.setCoupon(mCoupon.getCouponid()+"");
        }
        enqueue(apiOrderDone);
    }

    private void showAddress(Address address) {
        tvConsignee.setText(getString(R.string.order_consignee_name, address.getConsignee()));
        tvAddress.setText(String.format("(%s)%s%s - %s", address.getProvinceName(), address.getCityName(), address.getDistrictName(), address.getAddress()));
    }



    private void showGoods(List<CartGoods> goodsList) {
       totalPrice = 0 ;

        for (CartGoods goods : goodsList) {
            // Each row is inflated against goodsLayout without attaching, then added, so calling
            // this again would append a second set of rows.
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_goods, goodsLayout, false);
            GoodsItemHolder holder = new GoodsItemHolder(view);
            holder.bind(goods);
            goodsLayout.addView(view);
            // Each price string must parse as a double, or parsing throws NumberFormatException.
            // Example: 2 × "19.9" plus 1 × "5" adds to about 44.8.
            double price = Double.parseDouble(goods.getPrice());
            totalPrice += goods.getNumber() * price;
        }
        // Both labels start at the subtotal; the total label is later replaced with payable() once
        // a fee or coupon arrives.
        tvTotalPrice.setText("¥" + totalPrice);
        tvGoodsPrice.setText("¥" + totalPrice);
    }

    private String[] paymentsToStrings(List<Payment> paymentList) {
        ArrayList<String> list = new ArrayList<>();
        for (Payment payment : paymentList) {
            list.add(payment.getName());
        }
        return list.toArray(new String[list.size()]);
    }

    private String[] shippingsToStrings(List<Shipping> shippingList) {
        ArrayList<String> list = new ArrayList<>();
        for (Shipping shipping : shippingList) {
            list.add(shipping.getName() + "  " + shipping.getPrice());
        }
        return list.toArray(new String[list.size()]);
    }


    private void checkSubmitEnabled() {
        if (mPaymentId == 0 || mShippingId == 0) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Holds one goods row's views; Butter Knife fills them through
     * OrderPreviewActivity$GoodsItemHolder_ViewBinding.
     */
    final class GoodsItemHolder {

        @BindView(R.id.text_goods_name)
        TextView tvName;
        @BindView(R.id.text_price)
        TextView tvPrice;

        @BindView(R.id.iv_image)
        ImageView iv;

        @BindView(R.id.text_number)
        TextView tvNumber;
        private CartGoods mCartGoods;

        public GoodsItemHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bind(CartGoods cartGoods) {
            // Stored so onClick knows which product to open.
            mCartGoods = cartGoods;
            tvName.setText(mCartGoods.getTitle());
            int number = mCartGoods.getNumber();
            tvNumber.setText("x" + number);
            tvPrice.setText(mCartGoods.getPrice());
            Glide.with(OrderPreviewActivity.this).load("http://img.example" + cartGoods.getThumb()).into(iv);
        }

        /**
         * Bound with no id, so the whole row is the click target.
         */
        @OnClick
        void onClick() {
            Route.toGood(OrderPreviewActivity.this, mCartGoods.getProductid());
        }
    }
}
