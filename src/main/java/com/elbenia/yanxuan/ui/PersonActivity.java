/*
 * Shows the signed-in user's profile hub: an avatar loaded with Glide and cut to a circle, the
 * role name, a barcode row that appears only when the user has a link, and an authenticated label
 * when is_authentication is "2". Clicking a row opens another screen through Route, except the
 * type row, which does nothing. Responses do arrive in onBusinessResponse, but no path changes the
 * screen.
 */
package com.elbenia.yanxuan.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.Route;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.GlideCircleTransform;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserInfo;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.barcode_layout)
    RelativeLayout barcode_layout;
    @BindView(R.id.person_type)
    TextView person_type;
    @BindView(R.id.person_real)
    TextView person_real;

    /**
     * Taken from UserManager in initView; the barcode check tests it for null, while the lines
     * above it read the user again from UserManager.
     */
    private UserInfo mUser;
    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_person;
    }


    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.grzx);
        mUser= UserManager.getInstance().getUser();
        // The user's head value is appended to a fixed image-host prefix to build the load
        // address.
        Glide.with(this)
                .load("http://img.example"+ UserManager.getInstance().getUser().getHead())
                .transform(new GlideCircleTransform(PersonActivity.this))
                .into(person_head);
        person_type.setText(UserManager.getInstance().getUser().getRolename());
        // The barcode row keeps its layout visibility unless the user exists and has a non-empty
        // link.
        if(mUser!=null&&!TextUtils.isEmpty(mUser.getLink())){
            barcode_layout.setVisibility(View.VISIBLE);
        }
        // Only the exact string "2" sets the label; any other value leaves the layout's text.
        if(TextUtils.equals(mUser.getIs_authentication(),"2")){
            person_real.setText("已认证");
        }
    }

    @OnClick({R.id.info_layout, R.id.safe_layout, R.id.real_layout, R.id.type_layout, R.id.ticket_layout, R.id.barcode_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_layout:
                //个人信息
                Route.toPersonInfo(PersonActivity.this);
                break;
            case R.id.safe_layout:
                //安全中心
                Route.toSafe(PersonActivity.this);
                break;
            case R.id.real_layout:
                //实名认证
                Route.toRealName(PersonActivity.this, RealNameActivity.FROM_SETTING);
                break;
            case R.id.type_layout:


                break;
            case R.id.ticket_layout:
                //添加车票
                Route.toAddTicket(PersonActivity.this);
                break;
            case R.id.barcode_layout:
                //二维码
                Route.toBarcode(PersonActivity.this);
                break;
            default:
                // Only the six ids in the annotation are bound, so this branch is reached only if
                // onClick is called some other way.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        if (success) {
            switch (apiPath) {
                case "/index.php/api/member_wallet/get_list":
                    break;
                default:
                    break;
            }
        }
    }
}
