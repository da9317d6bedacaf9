/*
 * Declares what a user-state holder must offer: presence checks, setters taking a UserInfo, void
 * retrieve methods for user info, addresses, cart and liked goods, and getters that return those
 * along with the Session.
 */
package com.elbenia.yanxuan.network.core;

import android.support.annotation.NonNull;

import com.elbenia.yanxuan.network.entity.CartBill;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.LikeGoods;
import com.elbenia.yanxuan.network.entity.Session;
import com.elbenia.yanxuan.network.entity.UserAddress;
import com.elbenia.yanxuan.network.entity.UserInfo;

import java.util.List;

public interface IUserManager {

    boolean hasUser();

    boolean hasAddress();

    boolean hasCart();

    boolean isLogin();

    void clear();

    void putUser(@NonNull UserInfo user);

    void retrieveUserInfo();

    void setUser(@NonNull UserInfo user);

    void retrieveAddressList();

    void retrieveLikeList();

    UserInfo getUser();

    Session getSession();

    void retrieveCartList();

    UserAddress getDefaultAddress();

    List<UserAddress> getAddressList();

    List<CartGoods> getCartGoodsList();

    CartBill getCartBill();

    List<LikeGoods> getLikeList();
}
