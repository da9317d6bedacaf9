/*
 * Renders the account ("mine") screen from the user cached in UserManager and routes its taps to
 * other screens. initView requests fresh user info and draws the screen at once from the cached
 * user. Each UserEvent that arrives while logged in redraws through load(), which rebuilds the
 * shortcut rows for the user's role. Accepting the upgrade dialog enqueues ApiIsLeader. On success
 * onBusinessResponse sets the static upgrade flag and requests user info again, so the next event
 * redraws the screen and plays the step-by-step guide. Pull-to-refresh also requests user info;
 * the UserEvent that follows ends the refresh spinner.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.elbenia.yanxuan.MainActivity;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseFragment;
import com.elbenia.yanxuan.base.GlideCircleTransform;
import com.elbenia.yanxuan.base.wrapper.BadgeWrapper;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiIsLeader;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserInfo;
import com.elbenia.yanxuan.network.event.UserEvent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class MineFragment extends BaseFragment {
    /**
     * Shortcut rows for role 1 users. The three label arrays fill mPersonLayout1, 2 and 3 in that
     * order. load() matches on these exact strings to attach click handlers, so changing a label
     * without changing its case leaves that tile unclickable.
     */
    private static final String[] TEXT_TYPE1_1 = {"余额", "我的团队", "我的业绩", "我的收益"};
    private static final String[] TEXT_TYPE1_2 = {"邀请", "收藏", "地址", ""};
    private static final String[] TEXT_TYPE1_3 = {"KOL ZONE","客服","帮助", "设置"};
    /**
     * Icons are matched to labels by index, so each DRAW array must keep the length and order of
     * its TEXT array. The 0 in the second row goes with the empty label, which yields an
     * icon-less, listener-less placeholder that keeps four tiles per row.
     */
    private static final int[] DRAW_TYPE1_1 = {R.mipmap.service_nav1, R.mipmap.service_nav2, R.mipmap.service_nav3, R.mipmap.service_nav4};
    private static final int[] DRAW_TYPE1_2 = {R.mipmap.service_nav5, R.mipmap.service_nav7, R.mipmap.service_nav8, 0};
    private static final int[] DRAW_TYPE1_3 = {R.mipmap.service_nav9, R.mipmap.service_nav10, R.mipmap.service_nav11, R.mipmap.service_nav12};
    /**
     * Shortcut rows for every role other than 1. These users only get mPersonLayout1 and 2; load()
     * hides the third row for them.
     */
    private static final String[] TEXT_TYPE2_1 = {"余额", "优惠券", "收藏", "地址"};
    private static final String[] TEXT_TYPE2_2 = {"足迹","客服","帮助", "设置"};
    private static final int[] DRAW_TYPE2_1 = {R.mipmap.service_nav1, R.mipmap.service_nav6, R.mipmap.service_nav7, R.mipmap.service_nav8};
    private static final int[] DRAW_TYPE2_2 = {R.mipmap.service_nav13, R.mipmap.service_nav10, R.mipmap.service_nav11, R.mipmap.service_nav12};

    @BindView(R.id.pull)
    PtrClassicFrameLayout pull;
    @BindView(R.id.image_avatar)
    ImageView image_avatar;
    @BindView(R.id.phone_number)
    TextView tvPhone;
    @BindView(R.id.label)
    TextView tvLabel;
    @BindView(R.id.person_layout1)
    LinearLayout mPersonLayout1;
    @BindView(R.id.person_layout2)
    LinearLayout mPersonLayout2;
    @BindView(R.id.person_layout3)
    LinearLayout mPersonLayout3;
    @BindView(R.id.to_lead)
    TextView to_lead;
    @BindView(R.id.recommend_code)
    TextView recommend_code;
    @BindView(R.id.qr)
    ImageView qr;
    @BindView(R.id.text_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.text_wait_ship)
    TextView tvWaitShip;
    @BindView(R.id.text_shipped)
    TextView tvShipped;
    @BindView(R.id.text_history)
    TextView tvHistory;
    @BindView(R.id.text_collect)
    TextView tvCollection;
    /**
     * Badge wrappers around the three order-status counters, created once in initView.
     */
    private BadgeWrapper mWaitPayBadge;
    private BadgeWrapper mWaitShipBadge;
    private BadgeWrapper mShippedBadge;
    /**
     * Set from UserManager on each logged-in UserEvent. load() and the click handlers read
     * UserManager directly instead of this field.
     */
    private UserInfo mUser;
    /**
     * Static, so it outlives this fragment instance. It is set only after a successful upgrade
     * response and is read in onEvent to decide whether to show the guide.
     */
    static boolean upgrade = false;

    /**
     * Kept in a field so the confirm action's listener can read the checkbox state of the dialog
     * it belongs to.
     */
    private QMUIDialog.CheckBoxMessageDialogBuilder checkBoxMessageDialogBuilder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Binds views and sets up refresh before the first draw. load() runs on the cached user
     * straight away, without waiting for the retrieveUserInfo request made just before it.
     */
    @Override
    protected void initView() {
        // A pull only re-requests user info. The spinner is stopped later in onEvent, once the
        // resulting UserEvent arrives.
        pull.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                UserManager.getInstance().retrieveUserInfo();
            }
        });
        mWaitPayBadge = new BadgeWrapper(tvWaitPay);
        mWaitShipBadge = new BadgeWrapper(tvWaitShip);
        mShippedBadge = new BadgeWrapper(tvShipped);
        UserManager.getInstance().retrieveUserInfo();
        load();
    }

    /**
     * A logged-out user is sent back to the first tab on every resume. The cast assumes this
     * fragment is hosted by MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserManager.getInstance().isLogin()) {
            ((MainActivity) getActivity()).selectTab(0);
        }
    }

    /**
     * Only the upgrade call is handled here. Any other API path falls through the default branch
     * without effect.
     */
    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/member/isLeader.html":
                if (success) {
                    // The flag must be set before the user info refresh, because the UserEvent
                    // that refresh produces is what checks the flag and starts the guide.
                    upgrade = true;
                    ToastWrapper.show("升级成功");
                    UserManager.getInstance().retrieveUserInfo();
                } else {
                    // On failure the server's message is shown, and the flag and user info are
                    // left unchanged.
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws everything that depends on the cached user: avatar, masked phone, role label,
     * upgrade entry and the shortcut rows. It is called from initView and from every logged-in
     * UserEvent, so each step first resets what an earlier call set.
     */
    private void load() {
        // The avatar address is the server base joined with the user's head path, cropped to a
        // circle by GlideCircleTransform.
        Glide.with(getActivity()).load("http://mall.example" + UserManager.getInstance().getUser().getHead())
                .transform(new GlideCircleTransform(getActivity())).into(image_avatar);
        String pNumber = UserManager.getInstance().getUser().getPhone();
        // Mask the middle digits of the phone number
        if (!TextUtils.isEmpty(pNumber) && pNumber.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pNumber.length(); i++) {
                char c = pNumber.charAt(i);
                // Indexes 3 to 6 become asterisks: 13812345678 gives 138****5678, and a
                // 7-character value 1234567 gives 123****. Values of 6 characters or fewer are
                // left unmasked, and tvPhone keeps its previous text.
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            tvPhone.setText(sb.toString());
        }
        // Without clearing, every redraw would append another full set of tiles to each row.
        mPersonLayout1.removeAllViews();
        mPersonLayout2.removeAllViews();
        mPersonLayout3.removeAllViews();
        // Hidden first, then shown only when role is 2 and is_leader is the string "1". For
        // example, role 2 with is_leader "0" keeps the upgrade entry hidden.
        to_lead.setVisibility(View.GONE);
        if (UserManager.getInstance().getUser().getRole() == 2 && TextUtils.equals("1", UserManager.getInstance().getUser().getIs_leader())){
            to_lead.setVisibility(View.VISIBLE);
        }
        // Role 1 gets the nameplate_1 label, the QR and recommend code views, and three visible
        // rows. Every other role value takes the else branch.
        if (UserManager.getInstance().getUser().getRole() == 1){
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nameplate_1, 0, 0, 0);
            tvLabel.setText("领创者KOL");
            qr.setVisibility(View.VISIBLE);
            recommend_code.setVisibility(View.VISIBLE);
            // Each tile is inflated with its row as parent but not attached (false), so the row's
            // layout params apply. It is added explicitly once its icon, text and listener are
            // set.
            for (int i = 0; i < TEXT_TYPE1_1.length; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_person, mPersonLayout1, false);
                TextView tv = v.findViewById(R.id.text_person);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, DRAW_TYPE1_1[i], 0, 0);
                tv.setText(TEXT_TYPE1_1[i]);
                // Handlers are chosen by label text. Team and earnings open web pages keyed by the
                // user's id, which is read at tap time rather than when the tile is built.
                switch (TEXT_TYPE1_1[i]){
                    case "余额":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toBalance(getActivity());
                            }
                        });
                        break;
                    case "我的团队":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/member_team.html?uid="+ UserManager.getInstance().getUser().getId());
                            }
                        });
                        break;
                    case "我的业绩":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toAchievement(getActivity());
                            }
                        });
                        break;
                    case "我的收益":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/earnings.html?uid="+ UserManager.getInstance().getUser().getId());
                            }
                        });
                        break;
                }
                mPersonLayout1.addView(v);
            }
            // The fourth entry is the empty placeholder. It matches no case, so it gets no
            // listener.
            for (int i = 0; i < TEXT_TYPE1_2.length; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_person, mPersonLayout2, false);
                TextView tv = v.findViewById(R.id.text_person);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, DRAW_TYPE1_2[i], 0, 0);
                tv.setText(TEXT_TYPE1_2[i]);
                switch (TEXT_TYPE1_2[i]){
                    case "邀请":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toShare(getActivity());
                            }
                        });
                        break;
                    case "收藏":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent collection = new Intent(getContext(), CollectionActivity.class);
                                startActivity(collection);
                            }
                        });
                        break;
                    case "地址":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toAddress(getActivity());
                            }
                        });
                        break;
                }
                mPersonLayout2.addView(v);
            }
            // The third row exists only for role 1 and is made visible at the end of this branch,
            // because the else branch hides it.
            for (int i = 0; i < TEXT_TYPE1_3.length; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_person, mPersonLayout3, false);
                TextView tv = v.findViewById(R.id.text_person);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, DRAW_TYPE1_3[i], 0, 0);
                tv.setText(TEXT_TYPE1_3[i]);
                switch (TEXT_TYPE1_3[i]){
                    case "KOL ZONE":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/learn_index.html?uid="+ UserManager.getInstance().getUser().getId());
                            }
                        });
                        break;
                    case "客服":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               HelpDialog.showHelpDialog(getContext());
                            }
                        });
                        break;
                    case "帮助":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/help_index.html?uid="+ UserManager.getInstance().getUser().getId());
                            }
                        });
                        break;
                    case "设置":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent set = new Intent(getContext(), SettingsActivity.class);
                                startActivity(set);
                            }
                        });
                        break;
                }
                mPersonLayout3.addView(v);
            }
            mPersonLayout3.setVisibility(View.VISIBLE);
        } else {
            // Non-role-1 users get the nameplate_3 label with the QR and recommend code hidden.
            // Their two rows reuse the same item layout and several of the same destinations as
            // role 1.
            tvLabel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nameplate_3, 0, 0, 0);
            tvLabel.setText("惠享用户");
            qr.setVisibility(View.GONE);
            recommend_code.setVisibility(View.GONE);
            // The first tile's text and handler match role 1's first tile, and the coupon tile
            // replaces the team entry.
            for (int i = 0; i < TEXT_TYPE2_1.length; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_person, mPersonLayout1, false);
                TextView tv = v.findViewById(R.id.text_person);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, DRAW_TYPE2_1[i], 0, 0);
                tv.setText(TEXT_TYPE2_1[i]);
                switch (TEXT_TYPE2_1[i]){
                    case "余额":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toBalance(getActivity());
                            }
                        });
                        break;
                    case "优惠券":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toCoupon(getActivity());
                            }
                        });
                        break;
                    case "收藏":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent collection = new Intent(getContext(), CollectionActivity.class);
                                startActivity(collection);
                            }
                        });
                        break;
                    case "地址":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toAddress(getActivity());
                            }
                        });
                        break;
                }
                mPersonLayout1.addView(v);
            }
            // The footprint tile opens TrackListActivity directly, the same destination as the
            // text_history view in onClick.
            for (int i = 0; i < TEXT_TYPE2_2.length; i++) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_person, mPersonLayout2, false);
                TextView tv = v.findViewById(R.id.text_person);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, DRAW_TYPE2_2[i], 0, 0);
                tv.setText(TEXT_TYPE2_2[i]);
                switch (TEXT_TYPE2_2[i]){
                    case "足迹":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent track = new Intent(getContext(), TrackListActivity.class);
                                startActivity(track);
                            }
                        });
                        break;
                    case "客服":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HelpDialog.showHelpDialog(getContext());
                            }
                        });
                        break;
                    case "帮助":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/help_index.html?uid="+ UserManager.getInstance().getUser().getId());
                            }
                        });
                        break;
                    case "设置":
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent set = new Intent(getContext(), SettingsActivity.class);
                                startActivity(set);
                            }
                        });
                        break;
                }
                mPersonLayout2.addView(v);
            }
            // Hidden here because a previous call may have shown the third row for a role 1 user.
            mPersonLayout3.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts only while logged in. Each event refreshes the phone and recommend code, redraws
     * through load(), and may schedule the upgrade guide.
     */
    @Override
    public void onEvent(UserEvent event) {
        super.onEvent(event);
        if (UserManager.getInstance().isLogin()) {
            // This is where a pull started in initView ends, since the pull handler itself only
            // issues the request.
            if (pull.isRefreshing()) {
                pull.refreshComplete();
            }
            // Repeats the masking from load() on the same user, so both paths give the same text.
            mUser = UserManager.getInstance().getUser();
            String pNumber = mUser.getPhone();
            if (!TextUtils.isEmpty(pNumber) && pNumber.length() > 6) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < pNumber.length(); i++) {
                    char c = pNumber.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                tvPhone.setText(sb.toString());
            }
            // The recommend code line is only overwritten when the user has one, so an empty value
            // keeps whatever text was there.
            if (!TextUtils.isEmpty(mUser.getInvitecode())){
                recommend_code.setText("推荐码:"+ mUser.getInvitecode());
            }
            // load() runs after the code above, so the rows rebuilt for the new role exist before
            // the delayed guide looks up mPersonLayout1's children.
            load();
            // After a successful upgrade, walk the user through the new KOL entries
            if (upgrade) {
                // Delayed by 2000 ms on mPersonLayout1's message queue. The highlights point at
                // tvLabel, recommend_code and the first row's tiles at positions 1, 0 and 2; for
                // role 1 these are the team, balance and performance tiles. Reordering
                // TEXT_TYPE1_1 changes which tile each page highlights.
                mPersonLayout1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // One fade-in and one fade-out, each 600 ms with fillAfter, are shared by
                        // all five guide pages rather than created per page.
                        Animation enterAnimation = new AlphaAnimation(0f, 1f);
                        enterAnimation.setDuration(600);
                        enterAnimation.setFillAfter(true);

                        Animation exitAnimation = new AlphaAnimation(1f, 0f);
                        exitAnimation.setDuration(600);
                        exitAnimation.setFillAfter(true);

                        // The guide is registered under the label "page2" with alwaysShow(false),
                        // so the library decides whether it appears again. The change, page and
                        // inflate listeners all have empty bodies.
                        NewbieGuide.with(getActivity())
                                .setLabel("page2")
                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                    @Override
                                    public void onShowed(Controller controller) {
                                    }
                                    @Override
                                    public void onRemoved(Controller controller) {

                                    }
                                }).setOnPageChangedListener(new OnPageChangedListener() {
                            @Override
                            public void onPageChanged(int page) {

                            }
                        })
                                .alwaysShow(false)
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(tvLabel)
                                        .setLayoutRes(R.layout.view_guide4)
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view) {
                                            }
                                        })
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation)
                                )
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(recommend_code)
                                        .setLayoutRes(R.layout.view_guide5)
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view) {
                                            }
                                        })
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation)
                                )
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(mPersonLayout1.getChildAt(1))
                                        .setLayoutRes(R.layout.view_guide6)
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view) {
                                            }
                                        })
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation)
                                )
                                .addGuidePage(GuidePage.newInstance()
                                        .addHighLight(mPersonLayout1.getChildAt(0))
                                        .setLayoutRes(R.layout.view_guide7)
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view) {
                                            }
                                        })
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation)
                                ).addGuidePage(GuidePage.newInstance()
                                        .addHighLight(mPersonLayout1.getChildAt(2))
                                        .setLayoutRes(R.layout.view_guide8)
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view) {
                                            }
                                        })
                                        .setEnterAnimation(enterAnimation)
                                        .setExitAnimation(exitAnimation)
                                ).show();
                    }
                }, 2000);
            }
        }
    }

    /**
     * Handles the fixed views in fragment_mine, as opposed to the tiles load() builds at runtime.
     * Most cases either start an activity, call a Route helper, or open a web page whose address
     * carries the current user's id.
     */
    @OnClick({R.id.image_avatar, R.id.to_lead, R.id.qr, R.id.text_wait_pay, R.id.text_wait_ship, R.id.text_shipped, R.id.text_service, R.id.text_help, R.id.text_custom_service, R.id.text_certificate, R.id.text_org, R.id.text_balance, R.id.text_setting, R.id.text_wait, R.id.text_collect, R.id.text_address, R.id.text_order_unconfirmed, R.id.text_history})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.qr:
                Route.toShare(getActivity());
                break;
            case R.id.text_history:
                Intent track = new Intent(getContext(), TrackListActivity.class);
                startActivity(track);
                break;
            case R.id.image_avatar:
                Route.toPerson(getActivity());
                break;
            case R.id.text_setting:
                Intent set = new Intent(getContext(), SettingsActivity.class);
                startActivity(set);
                break;
            case R.id.text_custom_service:
                HelpDialog.showHelpDialog(getContext());
                break;
            case R.id.text_balance:
                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/wallet_index.html?uid="+ UserManager.getInstance().getUser().getId());
                break;
            case R.id.text_certificate:
                break;
            case R.id.text_collect:
                Intent collection = new Intent(getContext(), CollectionActivity.class);
                startActivity(collection);
                break;
            case R.id.text_address:
                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/address_index.html?uid="+ UserManager.getInstance().getUser().getId());
                break;
            case R.id.text_order_unconfirmed:
                // Order list tabs are chosen by index: unconfirmed 0, waiting to pay 1, waiting to
                // ship 2, shipped 3, text_wait 4.
                Route.toOrderList(getActivity(), 0);
                break;
            case R.id.text_wait_pay:
                Route.toOrderList(getActivity(), 1);
                break;
            case R.id.text_wait_ship:
                Route.toOrderList(getActivity(), 2);
                break;
            case R.id.text_shipped:
                Route.toOrderList(getActivity(), 3);
                break;
            case R.id.text_wait:
                Route.toOrderList(getActivity(), 4);
                break;
            case R.id.text_help:
                Route.toWeb(getActivity(), "http://mall.example/index.php/api/wap/help_index.html?uid="+ UserManager.getInstance().getUser().getId());
                break;
            case R.id.text_org:
                break;
            case R.id.text_service:
                Route.toReject(getActivity());
                break;
            // Opens a confirm dialog whose checkbox starts ticked. Cancel only dismisses it. The
            // upgrade request is sent only from confirm, and its result comes back through
            // onBusinessResponse.
            case R.id.to_lead:
                checkBoxMessageDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(getActivity())
                        .setTitle("升级KOL")
                        .setMessage("平台领创者KOL协议")
                        .setChecked(true)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // With the box unticked, confirm does nothing and the dialog stays
                                // open. The request is enqueued before the dismiss.
                                if (checkBoxMessageDialogBuilder.isChecked()) {
                                    enqueue(new ApiIsLeader());
                                    dialog.dismiss();
                                }
                            }
                        });
                checkBoxMessageDialogBuilder.show();
                break;
        }
    }

    @OnClick(R.id.text_help)
    void navigateToHelp() {
    }
}
