/*
 * Static helpers that open each app screen from a given Context, packing the values that screen
 * reads into Intent extras under fixed string keys. Most helpers call startActivity and return at
 * once. toRecharge and toPay instead call startActivityForResult with request codes 1 and 13, so
 * the calling Activity's onActivityResult must check for those codes. toWithDraw reads the current
 * user from UserManager and may send the user to toRealName instead. The class holds no fields,
 * and each call builds its own Intent, so the only contract is that each key matches the one the
 * target screen reads.
 */
package com.elbenia.yanxuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.entity.CardInfo;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.ProductBean;
import com.elbenia.yanxuan.network.entity.RejectBean;
import com.elbenia.yanxuan.ui.AchievementActivity;
import com.elbenia.yanxuan.ui.AddCardActivity;
import com.elbenia.yanxuan.ui.BackActivity;
import com.elbenia.yanxuan.ui.BalanceActivity;
import com.elbenia.yanxuan.ui.BarcodeActivity;
import com.elbenia.yanxuan.ui.CardActivity;
import com.elbenia.yanxuan.ui.CardInfoActivity;
import com.elbenia.yanxuan.ui.CateDetailActivity;
import com.elbenia.yanxuan.ui.CheckActivity;
import com.elbenia.yanxuan.ui.CommentActivity;
import com.elbenia.yanxuan.ui.CouponActivity;
import com.elbenia.yanxuan.ui.CouponSelectActivity;
import com.elbenia.yanxuan.ui.FeedbackActivity;
import com.elbenia.yanxuan.ui.GoodActivity;
import com.elbenia.yanxuan.ui.ImageActivity;
import com.elbenia.yanxuan.ui.LeadActivity;
import com.elbenia.yanxuan.ui.ManageAddressActivity;
import com.elbenia.yanxuan.ui.OrderActivity;
import com.elbenia.yanxuan.ui.OrderDetailActivity;
import com.elbenia.yanxuan.ui.OrderPreviewActivity;
import com.elbenia.yanxuan.ui.PayActivity;
import com.elbenia.yanxuan.ui.PersonActivity;
import com.elbenia.yanxuan.ui.PersonInfoActivity;
import com.elbenia.yanxuan.ui.RealNameActivity;
import com.elbenia.yanxuan.ui.RechargeActivity;
import com.elbenia.yanxuan.ui.RejectDetailActivity;
import com.elbenia.yanxuan.ui.ResetActivity;
import com.elbenia.yanxuan.ui.SafeActivity;
import com.elbenia.yanxuan.ui.SearchActivity;
import com.elbenia.yanxuan.ui.SearchResultActivity;
import com.elbenia.yanxuan.ui.ServiceActivity;
import com.elbenia.yanxuan.ui.SetPwdActivity;
import com.elbenia.yanxuan.ui.ShareActivity;
import com.elbenia.yanxuan.ui.TicketCheckActivity;
import com.elbenia.yanxuan.ui.WebActivity;
import com.elbenia.yanxuan.ui.WithDrawActivity;

import java.util.ArrayList;

public class Route {

    /**
     * Passes a numeric product id under "id". The String overload below passes "link" instead, so
     * GoodActivity has to check which of the two extras is present.
     */
    public static void toGood(Context context, int id) {
        Intent intent = new Intent(context, GoodActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void toGood(Context context, String link) {
        Intent intent = new Intent(context, GoodActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    /**
     * Passes the link under "link", the same key that the String toGood overload uses.
     */
    public static void toCateDetail(Context context, String link) {
        Intent intent = new Intent(context, CateDetailActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    public static void toLead(Context context) {
        Intent intent = new Intent(context, LeadActivity.class);
        context.startActivity(intent);
    }

    public static void toCoupon(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    public static void toCouponSelect(Context context) {
        Intent intent = new Intent(context, CouponSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * The address goes under "url", the same key that toImage uses for ImageActivity.
     */
    public static void toWeb(Context context, String linkUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", linkUrl);
        context.startActivity(intent);
    }

    public static void toOrderList(Context context, int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        // The key is the literal "positon", and OrderActivity must read that exact string to
        // receive the value.
        intent.putExtra("positon", position);
        context.startActivity(intent);
    }

    public static void toSearchResult(Context context, String name) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    public static void toSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void toBalance(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * putExtra only accepts an Order here if Order is Parcelable or Serializable.
     */
    public static void toComment(Context context,Order order) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("order",order);
        context.startActivity(intent);
    }

    /**
     * Both objects travel in one Intent, under "order" and "product".
     */
    public static void toBack(Context context, Order order, ProductBean product) {
        Intent intent = new Intent(context, BackActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult needs one. The result
     * comes back to this Activity's onActivityResult with requestCode 1.
     */
    public static void toRecharge(Activity context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivityForResult(intent, 1);
    }

    /**
     * Opens ServiceActivity and passes no extras.
     */
    public static void toReject(Activity context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * The RejectBean goes under "reject" for RejectDetailActivity to read.
     */
    public static void toRejectDetail(Activity context, RejectBean reject) {
        Intent intent = new Intent(context, RejectDetailActivity.class);
        intent.putExtra("reject", reject);
        context.startActivity(intent);
    }

    /**
     * Withdrawal is allowed only when the current user has a real name. TextUtils.isEmpty treats
     * null and "" alike, so either sends the user to real-name verification with from = FROM_MONEY.
     * UserManager must already hold a user, since getUser() is dereferenced without a null check.
     */
    public static void toWithDraw(Context context) {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getRealname())) {
            Intent intent = new Intent(context, WithDrawActivity.class);
            context.startActivity(intent);
        } else {
            ToastWrapper.show("请先实名认证");
            toRealName(context, RealNameActivity.FROM_MONEY);
        }
    }

    public static void toCard(Context context) {
        Intent intent = new Intent(context, CardActivity.class);
        context.startActivity(intent);
    }

    public static void toAddCard(Context context) {
        Intent intent = new Intent(context, AddCardActivity.class);
        context.startActivity(intent);
    }

    public static void toCheck(Context context) {
        Intent intent = new Intent(context, CheckActivity.class);
        context.startActivity(intent);
    }

    public static void toSafe(Context context) {
        Intent intent = new Intent(context, SafeActivity.class);
        context.startActivity(intent);
    }

    public static void toReset(Context context) {
        Intent intent = new Intent(context, ResetActivity.class);
        context.startActivity(intent);
    }

    public static void toAddTicket(Context context) {
        Intent intent = new Intent(context, TicketCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * The price travels as a String under "price" and the order id under "orderid". The result
     * returns to this FragmentActivity's onActivityResult with requestCode 13, and "from" tells
     * PayActivity which caller started it.
     */
    public static void toPay(FragmentActivity context, String orderId, String price, int from) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("price", price);
        intent.putExtra("from", from);
        context.startActivityForResult(intent, 13);
    }

    /**
     * Uses the same "orderid" key as toPay.
     */
    public static void toOrderDetail(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderid", orderId);
        context.startActivity(intent);
    }

    /**
     * The phone number goes under "phone" for SetPwdActivity.
     */
    public static void toSetPwd(Context context, String phone) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    public static void toImage(Context context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toAddress(Context context) {
        Intent intent = new Intent(context, ManageAddressActivity.class);
        context.startActivity(intent);
    }

    public static void toShare(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    public static void toFeedBack(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void toPersonInfo(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    public static void toPerson(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    /**
     * "from" tells RealNameActivity which flow started it. toWithDraw passes FROM_MONEY.
     */
    public static void toRealName(Context context, int from) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void toCardInfo(Context context, CardInfo cardInfo) {
        Intent intent = new Intent(context, CardInfoActivity.class);
        // The key is all lowercase, "cardinfo".
        intent.putExtra("cardinfo", cardInfo);
        context.startActivity(intent);
    }

    /**
     * Cart checkout, marked type 2 and sent without a warehouse code.
     */
    public static void toOrder(Context context, ArrayList<CartGoods> goods) {
        Intent intent = new Intent(context, OrderPreviewActivity.class);
        // putParcelableArrayListExtra requires an ArrayList of Parcelable items, which is why the
        // parameter is typed as ArrayList<CartGoods>.
        intent.putParcelableArrayListExtra("data", goods);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Marked as type 1 and sent with "warehouse_code", unlike the two-argument overload above.
     * OrderPreviewActivity can use "type" to tell the two entry points apart.
     */
    public static void toOrder(Context context, ArrayList<CartGoods> goods,String warehouse_code) {
        Intent intent = new Intent(context, OrderPreviewActivity.class);
        intent.putParcelableArrayListExtra("data", goods);
        intent.putExtra("type", 1);
        intent.putExtra("warehouse_code",warehouse_code);
        context.startActivity(intent);
    }

    public static void toBarcode(Context context) {
        Intent intent = new Intent(context, BarcodeActivity.class);
        context.startActivity(intent);
    }

    public static void toAchievement(Context context) {
        Intent intent = new Intent(context, AchievementActivity.class);
        context.startActivity(intent);
    }
}
