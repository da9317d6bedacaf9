/*
 * Lets the user request a refund for one product of an order. initView reads the order and product
 * parcelables from the intent, shows the order id and prices, and requests the refund-reason list.
 * Submitting depends on state set elsewhere: reasonList arrives in onBusinessResponse, mBackType
 * is set by the reason picker, and account and comment are refreshed by onTextChanged. A
 * successful submit routes to the reject screen and closes this one.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.widgets.MultiSelectPopWindow;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.api.ApiReback;
import com.elbenia.yanxuan.network.api.ApiResonList;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.Order;
import com.elbenia.yanxuan.network.entity.ProductBean;
import com.elbenia.yanxuan.network.entity.Reason;

import java.util.ArrayList;
import java.util.List;

public class BackActivity extends BaseActivity {

    @BindView(R.id.order_id)
    TextView order_id;

    @BindView(R.id.back_price)
    TextView back_price;

    @BindView(R.id.total_price)
    TextView total_price;

    @BindView(R.id.back_type)
    TextView back_type;

    @BindView(R.id.alipay_account)
    EditText alipay_account;

    @BindView(R.id.back_comment)
    EditText back_comment;

    @BindView(R.id.push)
    Button push;

    @BindView(R.id.true_price)
    TextView true_price;

    private ProductBean mProductBean;
    private Order mOrder;
    private List<String> mTypeList;
    /**
     * Id of the chosen reason; it stays 0 until the picker confirms, and that 0 is what a submit
     * sends if no reason was picked.
     */
    private int mBackType;
    /**
     * account and comment copy the two edit fields on every keystroke; the submit reads these
     * copies rather than the views.
     */
    private String account;
    private String comment;
    /**
     * Filled by the reason-list response; the picker shows whatever this holds at the moment it is
     * tapped.
     */
    private List<Reason> reasonList;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_back;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.back);
        // Both extras are read without a null check, so callers must put an Order under "order"
        // and a ProductBean under "product".
        mOrder = getIntent().getParcelableExtra("order");
        mProductBean = getIntent().getParcelableExtra("product");
        order_id.setText(mOrder.getOrderid());
        total_price.setText(mProductBean.getTotal());
        // The refund amount starts as the product's money, the same value shown as the true price.
        true_price.setText(mProductBean.getMoney());
        back_price.setText(mProductBean.getMoney());
        mTypeList = new ArrayList<>();
        mTypeList.add("产品破损");
        mTypeList.add("仓库原因（少发漏发错发）");
        mTypeList.add("物流原因");
        mTypeList.add("包装问题（漏液，顶塞，污标）");
        mTypeList.add("其他");

        enqueue(new ApiResonList());
    }

    @OnClick({R.id.back_type, R.id.push})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_type:
                // The pop window is anchored on the submit button; confirming stores the reason's
                // id for the request and shows its name in back_type.
                new MultiSelectPopWindow.Builder<Reason>(this)
                        .setNameArray(reasonList)
                        .setConfirmListener(new MultiSelectPopWindow.OnConfirmClickListener<Reason>() {
                            @Override
                            public void onClick(Reason reason) {
                                mBackType = reason.getId();
                                back_type.setText(reason.getName());
                            }
                        })
                        .setTitle("退款原因")
                        .build()
                        .show(push);
                break;
            case R.id.push:
                // Every request carries the order id, the product's totals, number and id, plus
                // mBackType; info and account are added only when non-empty.
                ApiReback apiReback = new ApiReback(mOrder.getOrderid(), mProductBean.getOriginal_total(), mProductBean.getTotal(), mProductBean.getNumber(), mBackType, mProductBean.getId());
                if (!TextUtils.isEmpty(comment)) {
                    apiReback.setInfo(comment);
                }
                if (!TextUtils.isEmpty(account)) {
                    apiReback.setAccount(account);
                }
                enqueueRaw(apiReback);
                break;
        }
    }

    /**
     * Bound to both fields, so editing either one rereads both. Submit is enabled exactly when the
     * account text is non-empty: typing only a comment leaves it disabled.
     */
    @OnTextChanged({R.id.alipay_account, R.id.back_comment})
    void onTextChanged() {
        account = alipay_account.getText().toString();
        comment = back_comment.getText().toString();
        if (TextUtils.isEmpty(account)) {
            push.setEnabled(false);
        } else {
            push.setEnabled(true);
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            // The reason list is stored without checking the success flag.
            case "/index.php/api/reject/get_reson_list":
                ApiResonList.Rsp data = (ApiResonList.Rsp) rsp;
                reasonList = data.getData();
                break;
            case "/index.php/api/reject/reback":
                if (success) {
                    // On success it routes to the reject screen, then finishes so Back does not
                    // return here, then shows a toast; on failure the server's message is shown
                    // instead.
                    Route.toReject(this);
                    finish();
                    ToastWrapper.show("提交成功");
                } else {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
        }
    }
}
