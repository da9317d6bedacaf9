/*
 * Adds a new delivery address, or edits one passed in by getStartIntent as JSON in the launch
 * intent. Text fields feed mConsignee, mTel and mDetail through onTextChanged. The province, city
 * and district ids come from a picker built over the region list that initView requests with
 * ApiRegion; handleRegionResult must fill mProvinces, mCities and mDistricts before selectRegion
 * will open it. Saving checks that all three texts are non-empty and all three ids non-zero, then
 * enqueues ApiAddressAdd or ApiAddressUpdate. onBusinessResponse tells the replies apart by API
 * path and reloads the user's address list after either save reply. It also closes the screen when
 * the save succeeds.
 */
package com.elbenia.yanxuan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.AddressPickerView;
import com.bigkoo.pickerview.model.Region;
import com.google.gson.Gson;
import com.elbenia.yanxuan.R;
import com.elbenia.yanxuan.base.BaseActivity;
import com.elbenia.yanxuan.base.wrapper.ToastWrapper;
import com.elbenia.yanxuan.base.wrapper.ToolbarWrapper;
import com.elbenia.yanxuan.network.UserManager;
import com.elbenia.yanxuan.network.api.ApiAddressAdd;
import com.elbenia.yanxuan.network.api.ApiAddressUpdate;
import com.elbenia.yanxuan.network.api.ApiRegion;
import com.elbenia.yanxuan.network.core.ResponseEntity;
import com.elbenia.yanxuan.network.entity.UserAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseActivity {
    private static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";
    @BindView(R.id.edit_consignee)
    EditText etConsignee;
    @BindView(R.id.edit_detail)
    EditText etDetail;
    @BindView(R.id.edit_tel)
    EditText etTel;
    @BindView(R.id.cb_defalut)
    CheckBox cbDefault;
    @BindView(R.id.text_region)
    TextView tvRegion;

    private String mConsignee;
    private String mTel;
    private String mDetail;
    private String mProvinceName;
    private String mCityName;
    private String mDistrictName;
    /**
     * Non-null only in edit mode; its address id is the one ApiAddressUpdate sends.
     */
    private UserAddress mAddress;

    /**
     * Zero means not chosen, and checkAddressComplete treats any zero id as an incomplete address.
     */
    private int mProvinceId;
    private int mCityId;
    private int mDistrictId;

    /**
     * Gson turns the address into JSON for the extra; initView parses it back into a new
     * UserAddress instance.
     */
    public static Intent getStartIntent(Context context, @Nullable UserAddress address) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS, new Gson().toJson(address));
        return intent;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_edit_adress;
    }

    @Override
    protected void initView() {
        String addressJson = getIntent().getStringExtra(EXTRA_ADDRESS);
        // An absent or empty extra leaves mAddress null, which selects the add title here and
        // ApiAddressAdd in saveAddress.
        if (!TextUtils.isEmpty(addressJson)) {
            mAddress = new Gson().fromJson(addressJson, UserAddress.class);
        }
        new ToolbarWrapper(this)
                .setCustomTitle(mAddress == null ? R.string.address_title_add : R.string.address_title_edit)
                .setCustomRight("保存");

        if (mAddress != null) {
            etConsignee.setText(mAddress.getName());
            etDetail.setText(mAddress.getAddress());
            etTel.setText(mAddress.getPhone());
            mProvinceId = mAddress.getProvinceid();
            mProvinceName = mAddress.getProvince();
            mCityId = mAddress.getCityid();
            mCityName = mAddress.getCity();
            mDistrictId = mAddress.getAreaid();
            mDistrictName = mAddress.getArea();
            // Builds the label from the stored names, e.g. names A, B and C give "A - BC".
            setRegionText();
            checkAddressComplete();
        }

        // Regions are requested in both modes because the picker needs the lists even when stored
        // ids are kept.
        enqueue(new ApiRegion());
    }

    @Override
    protected void onBusinessResponse(String apiPath, boolean success, ResponseEntity rsp) {
        switch (apiPath) {
            case "/index.php/api/member_address/add.html":
                // The list is reloaded before success is checked, so it is refreshed even when the
                // add fails.
                UserManager.getInstance().retrieveAddressList();
                if (success) {
                    ToastWrapper.show(R.string.address_msg_add_success);
                    finish();
                } else {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
            case "/index.php/api/member_address/edit.html":
                UserManager.getInstance().retrieveAddressList();
                if (success) {
                    ToastWrapper.show(R.string.address_msg_edit_success);
                    finish();
                } else {
                    ToastWrapper.show(rsp.getMsg());
                }
                break;
            case "/index.php/api/Area/getAreaList.html":
                if (success) {
                    ApiRegion.Rsp regionRsp = (ApiRegion.Rsp) rsp;
                    handleRegionResult(regionRsp.getRegions());
                } else {
                    // A failed region load wipes all ids and names, including those from an edited
                    // address, so saving stays blocked until a region is picked again.
                    clearRegionInfo();
                }
                break;
        }
    }

    @OnTextChanged({R.id.edit_consignee, R.id.edit_tel, R.id.edit_detail})
    void onTextChanged() {
        mConsignee = etConsignee.getText().toString();
        mTel = etTel.getText().toString();
        mDetail = etDetail.getText().toString();
        checkAddressComplete();
    }

    @OnClick(R.id.text_region)
    void selectRegion() {
        // An empty container means the region reply failed or has not arrived yet, and the picker
        // would have nothing to index.
        if (mProvinces.isEmpty() || mCities.isEmpty() || mDistricts.isEmpty()) {
            ToastWrapper.show("地址获取失败，请重新进入");
            return;
        }
        showPickerView();
    }

    @OnClick(R.id.standard_toolbar_right)
    void saveAddress() {
        boolean complete = checkAddressComplete();
        if (!complete) {
            ToastWrapper.show("地址未填写完整");
            return;
        }

        // Add versus update follows whether an address was passed in; the default flag is sent as
        // 1 when the box is checked and 0 otherwise.
        if (mAddress == null) {
            ApiAddressAdd apiAddressAdd = new ApiAddressAdd(mConsignee, mTel, mProvinceId,
                    mCityId, mDistrictId, mDetail, cbDefault.isChecked() ? 1 : 0);
            enqueue(apiAddressAdd);
        } else {
            ApiAddressUpdate apiAddressUpdate = new ApiAddressUpdate(mAddress.getAddressid(),
                    mConsignee, mTel, mProvinceId, mCityId, mDistrictId, mDetail, cbDefault.isChecked() ? 1 : 0);
            enqueue(apiAddressUpdate);
        }
    }

    private boolean checkAddressComplete() {
        return !TextUtils.isEmpty(mConsignee) && !TextUtils.isEmpty(mTel)
                && !TextUtils.isEmpty(mDetail) && mProvinceId != 0
                && mCityId != 0 && mDistrictId != 0;
    }

    private String[] regionsToStrings(List<Region> regionList) {
        ArrayList<String> list = new ArrayList<>();
        for (Region region : regionList) {
            list.add(region.getName());
        }
        return list.toArray(new String[list.size()]);
    }

    private void clearRegionInfo() {
        mProvinceId = 0;
        mCityId = 0;
        mDistrictId = 0;
        mProvinceName = null;
        mCityName = null;
        mDistrictName = null;
        tvRegion.setText(null);
    }

    /**
     * Splits the flat region list by level. Provinces go into mProvinces in response order, cities are
     * grouped under their parent province id, and districts under their parent city id. Entries
     * with any other level are dropped.
     */
    private void handleRegionResult(List<Region> data) {
        for (int i = 0; i < data.size(); i++) {
            Region entity = data.get(i);
            if (TextUtils.equals(entity.getLevel(), "province")) {
                mProvinces.add(entity);
            } else if (TextUtils.equals(entity.getLevel(), "city")) {
                // Lists keep response order under each parent id, which is the order the picker's
                // second and third columns index into.
                if (mCities.containsKey(entity.getParentId())) {
                    mCities.get(entity.getParentId()).add(entity);
                } else {
                    List<Region> list = new ArrayList<>();
                    mCities.put(entity.getParentId(), list);
                    list.add(entity);
                }
            } else if (TextUtils.equals(entity.getLevel(), "district")) {
                if (mDistricts.containsKey(entity.getParentId())) {
                    mDistricts.get(entity.getParentId()).add(entity);
                } else {
                    List<Region> list = new ArrayList<>();
                    mDistricts.put(entity.getParentId(), list);
                    list.add(entity);
                }
            }
        }
    }

    private void setRegionText() {
        String info = String.format("%s - %s%s", mProvinceName, mCityName, mDistrictName);
        tvRegion.setText(info);
    }

    /**
     * The picker's option indexes follow the order of these lists. options1 indexes mProvinces, and
     * options2 and options3 index the lists stored under the chosen parent ids.
     */
    private ArrayList<Region> mProvinces = new ArrayList<>();
    private Map<Integer, List<Region>> mCities = new HashMap<>();
    private Map<Integer, List<Region>> mDistricts = new HashMap<>();

    private void showPickerView() {
        AddressPickerView pvOptions = new AddressPickerView.Builder(EditAddressActivity.this, new AddressPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                StringBuilder stringBuilder = new StringBuilder();

                // options1 is a position in mProvinces, so it relies on the same list having been
                // given to setPicker.
                Region pro = mProvinces.get(options1);
                mProvinceId = pro.getId();
                stringBuilder.append(pro.getName());

                // A province with no city entries takes the else branch, which zeroes both lower
                // ids and leaves the address incomplete for saveAddress.
                if (mCities.containsKey(mProvinceId)) {
                    Region city = mCities.get(mProvinceId).get(options2);
                    mCityId = city.getId();
                    stringBuilder.append(city.getName());

                    // A city with no district entries leaves no district chosen.
                    mDistrictId = 0;
                    if (mDistricts.containsKey(mCityId)) {
                        // options3 indexes the chosen city's district list, e.g. options2 = 1
                        // picks the second city under the province and options3 = 0 that city's
                        // first district.
                        Region dis = mDistricts.get(mCityId).get(options3);
                        mDistrictId = dis.getId();
                        stringBuilder.append(dis.getName());
                    }

                    // Names are joined with no separator here, unlike the "province -
                    // citydistrict" form of setRegionText.
                    tvRegion.setText(stringBuilder.toString());
                    Log.d("EditAddressActivity", "onOptionsSelect() called with: options1 = [" + options1 + "], options2 = [" + options2 + "], options3 = [" + options3 + "], v = [" + v + "]");
                } else {
                    mCityId = 0;
                    mDistrictId = 0;
                    tvRegion.setText(stringBuilder.toString());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker gets the province list plus both parent-id maps and derives its lower columns
        // from the ids chosen above them.
        pvOptions.setPicker(mProvinces, mCities, mDistricts);
        pvOptions.show();
    }

}
