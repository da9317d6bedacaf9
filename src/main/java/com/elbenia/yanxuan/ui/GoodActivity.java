/*
 * Hosts a product page as three swipeable tabs (info, detail and comments) held in one pager with
 * a tab strip. Only the info fragment receives the launch intent's id and link. The activity's
 * public setters let fragments pass data to the detail and comment fragments, switch tabs, and
 * enable the share button with a WeChat API handle created at start.
 */
package com.elbenia.yanxuan.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.adapter.ItemTitlePagerAdapter;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.dialog.ShareDialog;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.EvaluateBean;
import com.elbenia.yanxuan.network.entity.ShareInfo;
import com.elbenia.yanxuan.ui.fragment.GoodsCommentFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsDetailFragment;
import com.elbenia.yanxuan.ui.fragment.GoodsInfoFragment;
import com.elbenia.yanxuan.widget.NoScrollViewPager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class GoodActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    public NoScrollViewPager vp_content;
    /**
     * The order of additions fixes the tab order and matches the three titles passed to the
     * adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.psts_tabs)
    public PagerSlidingTabStrip psts_tabs;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    private IWXAPI api;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_good;
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private GoodsInfoFragment goodsInfoFragment;
    private GoodsCommentFragment goodsCommentFragment;
    private GoodsDetailFragment goodsDetailFragment;

    @Override
    protected void initView() {
        goodsInfoFragment = new GoodsInfoFragment();
        Bundle bundle = new Bundle();
        // Each extra is copied only when present, so a missing id leaves the key absent instead of
        // storing 0.
        if(getIntent().hasExtra("id")){
            bundle.putInt("id",getIntent().getIntExtra("id",0));
        }
        if(getIntent().hasExtra("link")){
            bundle.putString("link",getIntent().getStringExtra("link"));
        }
        goodsInfoFragment.setArguments(bundle);
        fragmentList.add(goodsInfoFragment);
        goodsDetailFragment = new GoodsDetailFragment();
        fragmentList.add(goodsDetailFragment);
        goodsCommentFragment = new GoodsCommentFragment();
        fragmentList.add(goodsCommentFragment);
        vp_content.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品","详情", "评价"}));
        // A limit of 3 covers all three pages, so none of the fragments is torn down while the
        // user switches tabs.
        vp_content.setOffscreenPageLimit(3);
        psts_tabs.setViewPager(vp_content);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
    }

    /**
     * These forwarders use fragment fields set in initView, so they work only after initView has
     * run.
     */
    public void setHtml(String html) {
        goodsDetailFragment.setHtml(html);
    }

    public void setProductId(int id) {
        goodsDetailFragment.setProductId(id);
    }

    public void switchPage(int pos) {
        vp_content.setCurrentItem(pos);
    }

    public void setEvaluate(List<EvaluateBean> list) {
        goodsCommentFragment.setEvaluate(list);

    }

    /**
     * With null, nothing is attached and the share icon gets no listener from this code. Otherwise
     * each tap builds a dialog with the title and link, the launcher icon as its image, and the
     * API handle from initView.
     */
    public void setShareInfo(final ShareInfo shareInfo) {
        if(shareInfo!=null){
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     ShareDialog shareDialog = new ShareDialog(GoodActivity.this, R.style.common_dialog);
                     shareDialog.setTitle(shareInfo.getTitle());
                     shareDialog.setBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher));
                     shareDialog.setWebUrl(shareInfo.getLink());
                     shareDialog.setApi(api);
                     shareDialog.show();
                }
            });
        }
    }


}
