/*
 * Collects invoice details for one of three invoice types and returns them to the caller as a
 * result. The radio buttons pick the type, and setType shows only the input boxes that type needs.
 * Every keystroke copies all six boxes into cached fields. topay checks the fields required for
 * the chosen type, builds a JSON object from them, and returns it along with the raw strings and
 * the type. The caller can then pass those same extras back in to prefill the form.
 */
package com.elbenia.yanxuan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.core.ResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketActivity extends BaseActivity {

    @BindView(R.id.ticket_type)
    RadioGroup radioGroup;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_workname)
    EditText et_workname;
    @BindView(R.id.et_worknumber)
    EditText et_worknumber;
    @BindView(R.id.et_open)
    EditText et_open;
    @BindView(R.id.et_openbank)
    EditText et_openbank;
    @BindView(R.id.et_openphone)
    EditText et_openphone;

    /**
     * These fields are filled only by onTextChanged, so topay sees what the text callbacks last
     * captured, including text in boxes that are now hidden.
     */
    private String name;
    private String workName;
    private String workNumber;
    private String open;
    private String openBank;
    private String openPhone;

    /**
     * 0 means no type has been chosen yet, while 1, 2 and 3 each select a set of boxes and a set
     * of required fields.
     */
    private int mType = 0;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initView() {
        new ToolbarWrapper(this).setCustomTitle(R.string.ticket_info);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type", 0);
            // setType runs before the radio check, and the check then fires the matching
            // OnCheckedChanged handler, which sets the same type again.
            setType(mType);
            switch (mType) {
                case 1:
                    radioGroup.check(R.id.rb_1);
                    et_name.setText(bundle.getString("name"));
                    break;
                case 2:
                    radioGroup.check(R.id.rb_2);
                    et_workname.setText(bundle.getString("workName"));
                    et_worknumber.setText(bundle.getString("workNumber"));
                    break;
                case 3:
                    radioGroup.check(R.id.rb_3);
                    et_workname.setText(bundle.getString("workName"));
                    et_worknumber.setText(bundle.getString("workNumber"));
                    et_open.setText(bundle.getString("open"));
                    et_openbank.setText(bundle.getString("openBank"));
                    et_openphone.setText(bundle.getString("openPhone"));
                    break;
                // With a type of 0 or an unknown value, no radio is checked and setType leaves the
                // boxes as the layout defines them.
                default:
                    break;
            }
        } else {
            // Without extras, checking the first radio fires typeChange1, so the screen starts as
            // type 1.
            radioGroup.check(R.id.rb_1);
        }


        et_name.clearFocus();
    }


    @OnClick(R.id.tv_topay)
    void topay() {
        // Returns early with a toast at the first missing required field, so no result is set in
        // that case.
        Intent intent = new Intent();
        JSONObject jsonObject = new JSONObject();
        // When mType is none of 1 to 3, no field is checked and the JSON stays empty ("{}").
        switch (mType) {
            case 1:
                if (TextUtils.isEmpty(name)) {
                    ToastWrapper.show("请输入姓名");
                    return;
                }
                try {
                    // A failed put is only printed, and the result is still returned with whatever
                    // keys were added.
                    jsonObject.put("姓名", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (TextUtils.isEmpty(workName)) {
                    ToastWrapper.show("请输入单位名称");
                    return;
                }
                if (TextUtils.isEmpty(workNumber)) {
                    ToastWrapper.show("请输入纳税人识别号");
                    return;
                }
                try {
                    jsonObject.put("单位名称", workName);
                    jsonObject.put("纳税人识别号", workNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                if (TextUtils.isEmpty(workName)) {
                    ToastWrapper.show("请输入单位名称");
                    return;
                }
                if (TextUtils.isEmpty(workNumber)) {
                    ToastWrapper.show("请输入纳税人识别号");
                    return;
                }
                if (TextUtils.isEmpty(open)) {
                    ToastWrapper.show("请输入开户账户");
                    return;
                }
                if (TextUtils.isEmpty(openBank)) {
                    ToastWrapper.show("请输入开户行以及开户行地址");
                    return;
                }
                if (TextUtils.isEmpty(openPhone)) {
                    ToastWrapper.show("请输入单位公司电话");
                    return;
                }
                try {
                    jsonObject.put("单位名称", workName);
                    jsonObject.put("纳税人识别号", workNumber);
                    jsonObject.put("开户账户", open);
                    jsonObject.put("开户行", openBank);
                    jsonObject.put("公司电话", openPhone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // All six strings are returned whatever the type, while the JSON holds only the chosen
        // type's fields. For example, type 2 with workName "A" and workNumber "B" gives two JSON
        // keys but a bundle with six entries.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("workName", workName);
        bundle.putString("workNumber", workNumber);
        bundle.putString("open", open);
        bundle.putString("openBank", openBank);
        bundle.putString("openPhone", openPhone);
        intent.putExtras(bundle);
        intent.putExtra("json", jsonObject.toString());
        intent.putExtra("type", mType);

        // The caller must look for result code 200 to read this data.
        setResult(200, intent);
        finish();
    }


    @OnCheckedChanged(R.id.rb_1)
    void typeChange1(boolean is) {
        if (is) {
            setType(1);
        }
    }

    /**
     * Sets mType and then shows the boxes for that type while hiding the rest, and any other value
     * changes mType without touching visibility.
     */
    private void setType(int t) {
        mType = t;
        switch (t) {
            case 1:
                et_name.setVisibility(View.VISIBLE);
                et_workname.setVisibility(View.GONE);
                et_worknumber.setVisibility(View.GONE);
                et_open.setVisibility(View.GONE);
                et_openbank.setVisibility(View.GONE);
                et_openphone.setVisibility(View.GONE);
                break;
            case 2:
                mType = 2;
                et_name.setVisibility(View.GONE);
                et_workname.setVisibility(View.VISIBLE);
                et_worknumber.setVisibility(View.VISIBLE);
                et_open.setVisibility(View.GONE);
                et_openbank.setVisibility(View.GONE);
                et_openphone.setVisibility(View.GONE);
                break;
            case 3:
                // Type 3 shows every box except the personal name box.
                et_name.setVisibility(View.GONE);
                et_workname.setVisibility(View.VISIBLE);
                et_worknumber.setVisibility(View.VISIBLE);
                et_open.setVisibility(View.VISIBLE);
                et_openbank.setVisibility(View.VISIBLE);
                et_openphone.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnCheckedChanged(R.id.rb_2)
    void typeChange2(boolean is) {
        if (is) {
            setType(2);
        }
    }

    @OnCheckedChanged(R.id.rb_3)
    void typeChange3(boolean is) {
        if (is) {
            setType(3);
        }
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {

    }

    /**
     * An edit in any of the six boxes refreshes all six cached values at once, so the caches never
     * lag behind a box the user did not touch.
     */
    @OnTextChanged(value = {R.id.et_name, R.id.et_workname, R.id.et_worknumber, R.id.et_openbank, R.id.et_open, R.id.et_openphone },
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged() {
        name = et_name.getText().toString();
        workName = et_workname.getText().toString();
        workNumber = et_worknumber.getText().toString();
        open = et_open.getText().toString();
        openBank = et_openbank.getText().toString();
        openPhone = et_openphone.getText().toString();
    }
}
