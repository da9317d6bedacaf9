/*
 * Hosts four tab fragments under a bottom bar: tab selection goes through onTabSelected to
 * switchFragment, which hides the current fragment and shows or adds the target. Each fragment is
 * tagged with its class name, so retrieveFragments can recover them after the activity is
 * recreated. The mine tab needs a login; otherwise SignInActivity is started for a result and
 * onActivityResult either restores mLastTabId or shows mine. UserEvent moves to mine or home by
 * login state, CartEvent keeps the badge on the tab at position 2 in step with the cart, and
 * initView shows a three-page first-use guide.
 */
package com.elbenia.yanxuan;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.event.CartEvent;
import com.elbenia.yanxuan.network.event.UserEvent;
import com.elbenia.yanxuan.ui.CategoryFragment;
import com.elbenia.yanxuan.ui.HomeFragment;
import com.elbenia.yanxuan.ui.MineFragment;
import com.elbenia.yanxuan.ui.ShopCartFragment;
import com.elbenia.yanxuan.ui.SignInActivity;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabReselectListener;
import com.roughike.bottombar.OnTabSelectListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements OnTabSelectListener, OnTabReselectListener {
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    private HomeFragment homeFragment;
    private CategoryFragment categoryFragment;
    private ShopCartFragment shopCartFragment;
    private MineFragment mineFragment;
    /**
     * Fragment now visible; compared by identity in switchFragment and onBackPressed, and null
     * until the first switch.
     */
    private Fragment mCurrentFragment;
    private IWXAPI api;
    private MainContract.Presenter mPresenter;
    /**
     * Tab to go back to when sign-in is cancelled: the tab other than mine selected last (or the tab
     * reselected last), tab_home at first.
     */
    private int mLastTabId = R.id.tab_home;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Must run before the listeners are set, so onTabSelected reuses fragments the
        // FragmentManager restored instead of adding second copies under the same tag.
        retrieveFragments();
        bottomBar.setOnTabSelectListener(this);
        bottomBar.setOnTabReselectListener(this);

        // Both 600 ms fades keep their end state through setFillAfter and are shared by all three
        // guide pages.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // alwaysShow(false) leaves it to the library to show the guide under the label "page" only
        // once; pages appear in the order added: view_guide, then view_guide3, then view_guide2.
        NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {

                    }
                })
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view) {
                            }
                        })
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_guide3)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view) {
                                    }
                                })

                                .setEnterAnimation(enterAnimation)
                                .setExitAnimation(exitAnimation)

                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.view_guide2)
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @Override
                                    public void onLayoutInflated(View view) {
                                    }
                                })
                                .setEnterAnimation(enterAnimation)
                                .setExitAnimation(exitAnimation)
                )
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0 and only a positive index switches tabs, so this path never
        // selects position 0; index 2, for example, selects the third tab, the one whose badge
        // onEvent(CartEvent) sets.
        int index = intent.getIntExtra("index", 0);
        if (index > 0)
            bottomBar.selectTabAtPosition(index);
    }

    @Override
    protected void onBusinessResponse(String api, boolean success, ResponseEntity response) {

    }

    @Override
    public void onTabSelected(@IdRes int tabId) {
        // The mine tab is left out so a cancelled sign-in can fall back to the tab the user came
        // from.
        if (tabId != R.id.tab_mine)
            mLastTabId = tabId;
        switch (tabId) {
            case R.id.tab_home: {
                // Fragments are created lazily on first selection and then kept; retrieveFragments
                // may already have filled these fields.
                if (homeFragment == null) {
                    homeFragment = HomeFragment.getInstance();
                }
                switchFragment(homeFragment);
                break;
            }

            case R.id.tab_category: {
                if (categoryFragment == null) {
                    categoryFragment = CategoryFragment.getInstance();
                }
                switchFragment(categoryFragment);
                break;
            }
            case R.id.tab_cart: {
                if (shopCartFragment == null) {
                    shopCartFragment = ShopCartFragment.getInstance();
                }
                switchFragment(shopCartFragment);
                break;
            }
            case R.id.tab_mine: {
                // Without a login the mine fragment is not shown: the bar already highlights mine
                // while the previous fragment stays visible until onActivityResult picks a tab.
                if (UserManager.getInstance().isLogin()) {
                    if (mineFragment == null) {
                        mineFragment = MineFragment.newInstance();
                    }
                    switchFragment(mineFragment);
                } else {
                    Intent intent = new Intent(this, SignInActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            }
            default:
                // Any tab id not handled above crashes the activity.
                throw new UnsupportedOperationException("Illegal branch!");
        }
    }

    @Override
    public void onEvent(UserEvent info) {
        super.onEvent(info);
        // Login state is read from UserManager rather than from the event: signed in shows mine,
        // signed out returns to home.
        if (UserManager.getInstance().isLogin()) {
            bottomBar.selectTabWithId(R.id.tab_mine);
            if (mineFragment == null) {
                mineFragment = MineFragment.newInstance();
            }
            // Switching here keeps the outcome independent of whether selecting the tab also fires
            // onTabSelected; a second switch to the same fragment does nothing.
            switchFragment(mineFragment);
        } else {
            bottomBar.selectTabWithId(R.id.tab_home);
            if (homeFragment == null) {
                homeFragment = HomeFragment.getInstance();
            }
            switchFragment(homeFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // A cancelled sign-in restores mLastTabId. Any other result code is treated as signed in.
        // requestCode is not checked.
        if (resultCode == RESULT_CANCELED) {
            bottomBar.selectTabWithId(mLastTabId);
        } else {
            // Shows mine directly, without re-checking isLogin.
            bottomBar.selectTabWithId(R.id.tab_mine);
            if (mineFragment == null) {
                mineFragment = MineFragment.newInstance();
            }
            switchFragment(mineFragment);
        }
    }

    /**
     * Zero-based position, the same numbering onNewIntent and the cart badge use.
     */
    public void selectTab(int pos) {
        bottomBar.selectTabAtPosition(pos);
    }

    @Override
    public void onBackPressed() {
        // On any tab other than home, Back returns to home; on home it sends the whole task to the
        // background, keeping this activity and its fragments alive instead of finishing.
        if (mCurrentFragment != homeFragment) {
            bottomBar.selectTabWithId(R.id.tab_home);
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Sticky delivery hands over the latest CartEvent posted before this activity registered, and
     * MAIN runs it on the UI thread because it changes the badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event) {
        if (UserManager.getInstance().hasCart()) {
            // The badge shows the total goods count, e.g. 3 goods in the bill shows 3 on the tab
            // at position 2; with no cart the badge is removed, not set to 0.
            int total = UserManager.getInstance().getCartBill().getGoodsCount();
            bottomBar.getTabAtPosition(2).setBadgeCount(total);
        } else {
            bottomBar.getTabAtPosition(2).removeBadge();
        }
    }

    private void switchFragment(Fragment targetFragment) {
        // Selecting the fragment already visible does nothing, so repeated calls are harmless.
        if (mCurrentFragment != targetFragment) {

            FragmentTransaction trxn = getSupportFragmentManager().beginTransaction();
            // Null only before the first switch, when there is nothing to hide.
            if (mCurrentFragment != null)
                trxn.hide(mCurrentFragment);
            // A fragment is added once, tagged with its class name for retrieveFragments, and
            // afterwards only shown or hidden, which keeps its view and state.
            if (targetFragment.isAdded()) {
                trxn.show(targetFragment);
            } else {
                trxn.add(R.id.layout_container, targetFragment, targetFragment.getClass().getName());
            }
            // commit schedules the transaction instead of running it at once, while
            // mCurrentFragment changes now, so a second call in the same frame already sees the
            // new target.
            trxn.commit();
            mCurrentFragment = targetFragment;
        }
    }

    // 恢复Fragment
    private void retrieveFragments() {
        // After recreation the FragmentManager still holds the fragments added before, found by
        // the class-name tags switchFragment gave them; any fragment never added comes back null
        // and is created on first selection.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag(CategoryFragment.class.getName());
        shopCartFragment = (ShopCartFragment) fragmentManager.findFragmentByTag(ShopCartFragment.class.getName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
    }

    @Override
    public void onTabReSelected(int tabId) {
        mLastTabId = tabId;
    }

}
