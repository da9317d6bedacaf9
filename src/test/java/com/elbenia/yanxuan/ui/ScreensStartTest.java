package com.elbenia.yanxuan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.elbenia.yanxuan.AppTestBase;
import com.elbenia.yanxuan.InitActivity;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.entity.CardInfo;
import com.elbenia.yanxuan.network.entity.CartGoods;
import com.elbenia.yanxuan.network.entity.Cate;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.RejectBean;
import com.elbenia.yanxuan.ui.fragment.CouponFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsCommentFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsDetailFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsDetailWebFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsInfoFragment;
import com.elbenia.yanxuan.ui.fragment.OrderFragment;
import com.elbenia.yanxuan.ui.fragment.TabFragment;
import com.elbenia.yanxuan.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** Every manifest activity and every fragment starts, resumed, with its layout inflated and its views bound. */
public class ScreensStartTest extends AppTestBase {

    private static final Order ORDER = json("{'orderid':'YX201806010001','status':3,'total':'238.00','product':[{'id':1,"
            + "'productid':1002,'orderid':'YX201806010001','product_title':'意大利红酒','thumb':'/upload/goods/1002_1.jpg',"
            + "'number':1,'money':'238.00','total':'238.00','original_total':'238.00'}]}", Order.class);

    @Test
    public void everyScreenStartsBound() {
        signIn();
        waitUntil("addresses", () -> UserManager.getInstance().hasAddress());
        Map<Class<? extends Activity>, Consumer<Activity>> opens = new LinkedHashMap<>();
        // opened with no extras by MainActivity, SignInActivity, MineFragment, OrderPreviewActivity, WeChat; KolActivity has no caller
        for (Class<? extends Activity> plain : Arrays.asList(MainActivity.class, SignInActivity.class, SignUpActivity.class,
                ForgetPwdActivity.class, CollectionActivity.class, SettingsActivity.class, TrackListActivity.class, KolActivity.class,
                WithDrawActivity.class, TicketActivity.class, WXPayEntryActivity.class)) {
            opens.put(plain, a -> a.startActivity(new Intent(a, plain)));
        }
        opens.put(MultiImageSelectorActivity.class, a -> MultiImageSelector.create().count(3).start(a, 1));
        opens.put(CommentLargeImageActivity.class, a -> a.startActivity(new Intent(a, CommentLargeImageActivity.class)
                .putExtra("currentIndex", 0).putStringArrayListExtra("imageList", new ArrayList<>(Arrays.asList("/tmp/a.jpg")))));
        opens.put(EditAddressActivity.class, a -> a.startActivity(
                EditAddressActivity.getStartIntent(a, UserManager.getInstance().getDefaultAddress())));
        opens.put(TabActivity.class, a -> a.startActivity(new Intent(a, TabActivity.class).putExtra("country", "国家").putExtra("positon", 0)
                .putParcelableArrayListExtra("cates", new Gson().fromJson("[{'tagid':101,'parentid':10,'tagname':'法国','deep':2,'is_tag':1},"
                        + "{'tagid':102,'parentid':10,'tagname':'意大利','deep':2,'is_tag':1}]", new TypeToken<ArrayList<Cate>>() { }.getType()))));
        opens.put(GoodActivity.class, a -> Route.toGood(a, 1001));
        opens.put(CateDetailActivity.class, a -> Route.toCateDetail(a, "c-wine-week"));
        opens.put(LeadActivity.class, Route::toLead);
        opens.put(CouponActivity.class, Route::toCoupon);
        opens.put(CouponSelectActivity.class, a -> a.startActivity(new Intent(a, CouponSelectActivity.class).putExtra("form_type", 1)
                .putExtra("productid", 1001).putExtra("warehouse_code", "WH01").putExtra("number", 1)));
        opens.put(WebActivity.class, a -> Route.toWeb(a, "http://shop.example/index.php/api/wap/coupon_introduce"));
        opens.put(OrderActivity.class, a -> Route.toOrderList(a, 1));
        opens.put(SearchResultActivity.class, a -> Route.toSearchResult(a, "红酒"));
        opens.put(SearchActivity.class, Route::toSearch);
        opens.put(BalanceActivity.class, Route::toBalance);
        opens.put(CommentActivity.class, a -> Route.toComment(a, ORDER));
        opens.put(BackActivity.class, a -> Route.toBack(a, ORDER, ORDER.getProduct().get(0)));
        opens.put(RechargeActivity.class, Route::toRecharge);
        opens.put(ServiceActivity.class, Route::toReject);
        opens.put(RejectDetailActivity.class, a -> Route.toRejectDetail(a, json("{'id':1,'orderid':'YX201806010001','order_product_id':1,"
                + "'number':1,'info':'破损','status':1,'total':'238.00','thumb':'/upload/goods/1002_1.jpg'}", RejectBean.class)));
        opens.put(CardActivity.class, Route::toCard);
        opens.put(AddCardActivity.class, Route::toAddCard);
        opens.put(CheckActivity.class, Route::toCheck);
        opens.put(SafeActivity.class, Route::toSafe);
        opens.put(ResetActivity.class, Route::toReset);
        opens.put(TicketCheckActivity.class, Route::toAddTicket);
        opens.put(PayActivity.class, a -> Route.toPay((FragmentActivity) a, "YX201806010001", "238.00", 1));
        opens.put(OrderDetailActivity.class, a -> Route.toOrderDetail(a, "YX201806010001"));
        opens.put(SetPwdActivity.class, a -> Route.toSetPwd(a, MEMBER));
        opens.put(ImageActivity.class, a -> Route.toImage(a, "http://shop.example/upload/goods/1001_1.jpg"));
        opens.put(ManageAddressActivity.class, Route::toAddress);
        opens.put(ShareActivity.class, Route::toShare);
        opens.put(FeedbackActivity.class, Route::toFeedBack);
        opens.put(PersonInfoActivity.class, Route::toPersonInfo);
        opens.put(PersonActivity.class, Route::toPerson);
        opens.put(RealNameActivity.class, a -> Route.toRealName(a, 1));
        opens.put(CardInfoActivity.class, a -> Route.toCardInfo(a, json("{'bank':'中国银行','type':'储蓄卡','cardnum':'6222001234',"
                + "'realname':'王明','phone':'13800000002'}", CardInfo.class)));
        opens.put(OrderPreviewActivity.class, a -> Route.toOrder(a, new ArrayList<>(Arrays.asList(json("{'productid':1001,'number':1,"
                + "'thumb':'/upload/goods/1001_1.jpg','price':'238.00','title':'法国波尔多干红葡萄酒 750ml','weight':'1500'}", CartGoods.class))), "WH01"));
        opens.put(BarcodeActivity.class, Route::toBarcode);
        opens.put(AchievementActivity.class, Route::toAchievement);

        Set<String> manifest = new HashSet<>();
        for (ActivityInfo info : packageActivities()) {
            manifest.add(info.name);
        }
        manifest.remove(InitActivity.class.getName()); // StartTest starts the splash
        Set<String> tabled = new HashSet<>();
        for (Class<?> type : opens.keySet()) {
            tabled.add(type.getName());
        }
        assertEquals(manifest, tabled);

        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Activity> screens = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Consumer<Activity>> open : opens.entrySet()) {
            open.getValue().accept(from);
            Activity screen = follow(from, open.getKey());
            assertTrue(open.getKey().getSimpleName() + " resumed", ReflectionHelpers.<Boolean>getField(screen, "mResumed"));
            boolean ownLayout = screen.getClass() != WXPayEntryActivity.class && screen.getClass() != MultiImageSelectorActivity.class;
            if (ownLayout) {
                ViewGroup content = screen.findViewById(android.R.id.content);
                assertTrue(open.getKey().getSimpleName() + " layout", content.getChildCount() > 0);
                assertBound(screen);
            }
            screens.add(screen);
        }
        MainActivity main = (MainActivity) screens.get(0);
        for (int tab = 1; tab < 4; tab++) {
            main.selectTab(tab);
            idle();
        }

        List<Class<?>> fragments = Arrays.asList(HomeFragment.class, CategoryFragment.class, ShopCartFragment.class, MineFragment.class,
                TabFragment.class, GoodsInfoFragment.class, GoodsDetailFragment.class, GoodsDetailWebFragment.class,
                GoodsCommentFragment.class, OrderFragment.class, CouponFragment.class, SettingsFragment.class);
        waitUntil("every fragment in its host", () -> {
            Set<Class<?>> seen = new HashSet<>();
            for (Object f : fragments(screens)) {
                seen.add(f.getClass());
            }
            return seen.containsAll(fragments);
        });
        for (Object f : fragments(screens)) {
            if (!f.getClass().getName().startsWith("com.elbenia")) {
                continue; // Glide's request managers
            }
            if (f instanceof Fragment) {
                assertTrue(f + " resumed", ((Fragment) f).isResumed());
                assertNotNull(f + " layout", ((Fragment) f).getView());
                assertBound(f);
            } else {
                assertTrue(f + " resumed", ((android.app.Fragment) f).isResumed());
                assertNotNull(f + " layout", ((android.app.Fragment) f).getView());
            }
        }
    }

    private static List<ActivityInfo> packageActivities() {
        try {
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            return Arrays.asList(pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragments of these screens and their children, support and framework ones. */
    private static List<Object> fragments(List<Activity> screens) {
        List<Object> all = new ArrayList<>();
        for (Activity screen : screens) {
            if (screen instanceof FragmentActivity) {
                all.addAll(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
            }
            all.addAll(screen.getFragmentManager().getFragments());
        }
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof Fragment) {
                all.addAll(((Fragment) all.get(i)).getChildFragmentManager().getFragments());
            }
        }
        return all;
    }

    /** The views ButterKnife binds (the screen's non-private view fields) are there. */
    private static void assertBound(Object screen) {
        for (Class<?> type = screen.getClass(); type.getName().startsWith("com.elbenia"); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isPrivate(mod) && !Modifier.isStatic(mod)) {
                    field.setAccessible(true);
                    try {
                        assertNotNull(type.getSimpleName() + "." + field.getName() + " bound", field.get(screen));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    private static <T> T json(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }
}
