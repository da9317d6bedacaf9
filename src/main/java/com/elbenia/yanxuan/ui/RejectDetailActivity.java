/*
 * Detail screen for a return request. The request arrives as the Parcelable extra "reject" and
 * fills the image, order id, total, count and description. The screen also asks the server for the
 * request's detail by id. The back button opens a confirmation dialog. Confirming sends
 * ApiDisreBack for the same id, and a successful reply closes the screen.
 */
package com.elbenia.yanxuan.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.dialog.CustomDialog;
import com.elbenia.yanxuan.network.api.ApiDisreBack;
import com.elbenia.yanxuan.network.api.ApiRejectDetail;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.RejectBean;
import com.elbenia.yanxuan.utils.DrawUtil;

public class RejectDetailActivity extends BaseActivity {
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.back_type)
    TextView back_type;
    @BindView(R.id.back_comment)
    TextView back_comment;
    @BindView(R.id.back_num)
    TextView back_num;
    @BindView(R.id.back_price)
    TextView back_price;
    @BindView(R.id.back_btn)
    TextView back_btn;
    @BindView(R.id.text_good_name)

    TextView text_good_name;
    @BindView(R.id.text_good_price)

    TextView text_good_price;
    @BindView(R.id.iv_image)
    ImageView iv;
    /**
     * Set once in initView from the intent and read again when the withdrawal is confirmed.
     */
    private RejectBean rejectBean;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_rejectdetail;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.thxq);
        // Later lines dereference this without a check, so the starting intent must carry
        // "reject".
        rejectBean = getIntent().getParcelableExtra("reject");
        // The button background comes from DrawUtil, built with two color resources.
        back_btn.setBackground(DrawUtil.getDrawable(3, getResources().getColor(R.color.color_ffffff), 1, getResources().getColor(R.color.color_666666)));
        // The image URL is a fixed host prefix followed by the bean's thumb path, so getThumb must
        // return a path relative to that host.
        Glide.with(this).load("http://shop.example" + rejectBean.getThumb()).into(iv);
        // The goods name and price rows are hidden on this screen.
        text_good_name.setVisibility(View.GONE);
        text_good_price.setVisibility(View.GONE);
        order_id.setText(rejectBean.getOrderid());
        back_price.setText(rejectBean.getTotal());
        // Concatenation turns the value into text. Passing an int straight to setText would make
        // it be looked up as a string resource id instead.
        back_num.setText("" + rejectBean.getNumber());
        back_comment.setText(rejectBean.getInfo());
        // The reply is handled in onBusinessResponse under the detail path.
        enqueue(new ApiRejectDetail(rejectBean.getId()));
    }

    @OnClick({R.id.back_btn})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("如问题仍未解决，您可以重新发起申请");
                builder.setTitle("确认要撤回申请？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Sends the same id that loaded this screen. Success closes the activity
                        // in onBusinessResponse.
                        enqueue(new ApiDisreBack(rejectBean.getId()));
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // There is no default branch, so clicks from any other id do nothing.
                builder.create().show();
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        // Only a withdrawn request closes the screen. The detail reply leaves it open.
        if (success) {
            switch (apiPath) {
                case "/index.php/api/reject/disreback":
                    finish();
                    break;
                case "/index.php/api/reject/detail":
                    ApiRejectDetail.Rsp detailRsp=(ApiRejectDetail.Rsp ) rsp;
                    break;
            }
        }
    }
}
