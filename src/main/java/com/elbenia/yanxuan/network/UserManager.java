/*
 * Keeps one process-wide member state. The constructor restores the member and the session as JSON
 * from the "user" preferences file, and getInstance reloads the member lists when both were
 * restored. ApiClient stores a new session through setSession; setUser then stores the member and
 * loads the lists. The retrieve methods call the server through ApiClient, update the cache on the
 * main thread, and post sticky events, so screens that subscribe later still get the latest state.
 * The cart and address lists are final and refilled in place; the like list is reassigned.
 */
package com.elbenia.yanxuan.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.elbenia.yanxuan.App;
import com.elbenia.yanxuan.network.api.ApiAddressList;
import com.elbenia.yanxuan.network.api.ApiCartList;
import com.elbenia.yanxuan.network.api.ApiLikeData;
import com.elbenia.yanxuan.network.api.ApiUserInfo;
import com.elbenia.yanxuan.network.core.ApiClient;
import com.elbenia.yanxuan.network.core.IUserManager;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.CartBill;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.entity.Session;
import com.elbenia.yanxuan.network.entity.UserAddress;
import com.elbenia.yanxuan.network.entity.UserInfo;
import com.elbenia.yanxuan.network.event.AddressEvent;
import com.elbenia.yanxuan.network.event.CartEvent;
import com.elbenia.yanxuan.network.event.LikeEvent;
import com.elbenia.yanxuan.network.event.UserEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理: the signed-in member, its session (kept in SharedPreferences across restarts),
 * and its cart, like list and addresses. Changes are posted as sticky events.
 */
public class UserManager implements IUserManager {

    private static final String PREFS = "user";
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static UserManager sInstance;

    private final Gson mGson = new Gson();
    private UserInfo mUser;
    private Session mSession;
    private final List<CartGoods> mCartGoodsList = new ArrayList<>();
    private final List<UserAddress> mAddressList = new ArrayList<>();
    /**
     * Null until the first successful like reply and again after clear(), so getLikeList callers
     * must allow for null.
     */
    private List<LikeGoods> mLikeList;

    public static synchronized UserManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserManager();
            if (sInstance.isLogin()) { // 恢复的会话: 如 setUser 加载购物车、收藏和地址
                sInstance.retrieveMemberLists();
            }
        }
        return sInstance;
    }

    private UserManager() {
        // Gson returns null for a null string, so a missing entry leaves the field null and
        // isLogin false.
        mUser = mGson.fromJson(prefs().getString("user", null), UserInfo.class);
        mSession = mGson.fromJson(prefs().getString("session", null), Session.class);
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasUser() {
        return mUser != null;
    }

    @Override
    public boolean hasAddress() {
        return !mAddressList.isEmpty();
    }

    @Override
    public boolean hasCart() {
        return !mCartGoodsList.isEmpty();
    }

    @Override
    public boolean isLogin() {
        // Needs both parts: a member stored by putUser without a session still counts as signed
        // out.
        return mUser != null && mSession != null;
    }

    /**
     * 退出登录
     */
    @Override
    public void clear() {
        mUser = null;
        mSession = null;
        mCartGoodsList.clear();
        mAddressList.clear();
        mLikeList = null;
        // Removes both stored keys, so the next process start also begins signed out.
        prefs().edit().clear().apply();
        // A sticky post replaces the earlier sticky event of the same class, so late subscribers
        // see the signed-out state. No like or address event is posted here.
        EventBus.getDefault().postSticky(new UserEvent());
        EventBus.getDefault().postSticky(new CartEvent());
    }

    @Override
    public void putUser(@NonNull UserInfo user) {
        mUser = user;
        // apply() writes in the background; the in-memory field is already current for any
        // immediate reader.
        prefs().edit().putString("user", mGson.toJson(user)).apply();
    }

    /**
     * Called by the sender with the session of the sign-in reply.
     */
    public void setSession(Session session) {
        mSession = session;
        prefs().edit().putString("session", mGson.toJson(session)).apply();
    }

    /**
     * 登录成功: keeps the member, then loads its cart, like list and addresses.
     */
    @Override
    public void setUser(@NonNull UserInfo user) {
        // Stored before the event so UserEvent subscribers read the new member. The cart and
        // address loads that follow check isLogin, so setSession must have run first or they only
        // post empty events.
        putUser(user);
        EventBus.getDefault().postSticky(new UserEvent());
        retrieveMemberLists();
    }

    /** The member's cart, like list and addresses. */
    private void retrieveMemberLists() {
        retrieveCartList();
        retrieveLikeList();
        retrieveAddressList();
    }

    @Override
    public void retrieveUserInfo() {
        // The request needs mUser's phone; when signed out, nothing is sent and no event is
        // posted.
        if (!isLogin()) {
            return;
        }
        ApiClient.enqueue(new ApiUserInfo(mUser.getPhone()), new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                // A failed reply or one without a user keeps the cached member and posts nothing.
                if (success && ((ApiUserInfo.Rsp) rsp).getUser() != null) {
                    putUser(((ApiUserInfo.Rsp) rsp).getUser());
                    EventBus.getDefault().postSticky(new UserEvent());
                }
            }
        });
    }

    /**
     * Cart, like and address events follow every reply, so a waiting refresh ends.
     */
    @Override
    public void retrieveCartList() {
        if (!isLogin()) {
            // The event is posted even when signed out so a waiting refresh stops; the cached list
            // is left untouched here.
            EventBus.getDefault().postSticky(new CartEvent());
            return;
        }
        ApiClient.enqueue(new ApiCartList(mUser.getRole()), new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                // On failure the previous list stays, but the event below still fires.
                if (success) {
                    mCartGoodsList.clear();
                    List<CartGoods> list = ((ApiCartList.Rsp) rsp).getGoodsList();
                    if (list != null) {
                        for (CartGoods goods : list) {
                            // 勾选状态 comes from the server's is_checked
                            goods.setIsChecked(goods.getIs_checked() == 1);
                            mCartGoodsList.add(goods);
                        }
                    }
                }
                EventBus.getDefault().postSticky(new CartEvent());
            }
        });
    }

    @Override
    public void retrieveLikeList() {
        ApiClient.enqueue(new ApiLikeData(), new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                if (success) {
                    // A successful reply without data sets the like list to null.
                    mLikeList = ((ApiLikeData.Rsp) rsp).getData();
                }
                EventBus.getDefault().postSticky(new LikeEvent());
            }
        });
    }

    @Override
    public void retrieveAddressList() {
        if (!isLogin()) {
            EventBus.getDefault().postSticky(new AddressEvent());
            return;
        }
        ApiClient.enqueue(new ApiAddressList(), new ApiClient.Callback() {
            @Override
            public void onResponse(boolean success, ResponseEntity rsp) {
                if (success) {
                    // Cleared only on success, so a failed refresh keeps the addresses already
                    // shown.
                    mAddressList.clear();
                    if (((ApiAddressList.Rsp) rsp).getData() != null) {
                        mAddressList.addAll(((ApiAddressList.Rsp) rsp).getData());
                    }
                }
                EventBus.getDefault().postSticky(new AddressEvent());
            }
        });
    }

    @Override
    public UserInfo getUser() {
        return mUser;
    }

    @Override
    public Session getSession() {
        return mSession;
    }

    /**
     * 默认地址: the one marked is_default, else the first; null without addresses.
     */
    @Override
    public UserAddress getDefaultAddress() {
        for (UserAddress address : mAddressList) {
            // For example, addresses A(0), B(1) give B; A(0), C(0) give A; an empty list gives
            // null.
            if (address.getIs_default() == 1) {
                return address;
            }
        }
        return mAddressList.isEmpty() ? null : mAddressList.get(0);
    }

    @Override
    public List<UserAddress> getAddressList() {
        // The same instance across refreshes, so a held reference sees later updates.
        return mAddressList;
    }

    @Override
    public List<CartGoods> getCartGoodsList() {
        return mCartGoodsList;
    }

    /**
     * 勾选商品的数量和总价, counted from the cart list.
     */
    @Override
    public CartBill getCartBill() {
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (CartGoods goods : mCartGoodsList) {
            if (goods.isChecked()) {
                count += goods.getNumber();
                // Each checked line adds price times number. For example, 2 x 12.5 and 1 x 3 give
                // count 3 and a total worth 28.
                total = total.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getNumber())));
            }
        }
        // CartBill has only its Gson fields, so it is built from their JSON names
        JsonObject bill = new JsonObject();
        // toPlainString avoids exponent notation, so a value such as 1E+2 is written as 100.
        bill.addProperty("goods_price", total.toPlainString());
        bill.addProperty("real_goods_count", count);
        return mGson.fromJson(bill, CartBill.class);
    }

    @Override
    public List<LikeGoods> getLikeList() {
        return mLikeList;
    }
}
